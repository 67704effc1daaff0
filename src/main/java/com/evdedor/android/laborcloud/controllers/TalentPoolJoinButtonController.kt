/*
 * Drives the join, apply and decline-invitation buttons of a talent pool screen, which appear
 * twice: on a requirements card and in a description section with no requirements. At
 * construction, both sets of buttons are wired to the same handlers. The activity then sets
 * eligibility, approval requirement and approval status before calling one of the two
 * setUp...JoinButtonUI methods, since those methods and the analytics choice read that shared
 * state. Join and decline requests run on an IO thread and return to the main thread, where the
 * loading view is hidden and, on success, the visible section is redrawn.
 */
package com.evdedor.android.laborcloud.controllers

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityTalentPoolDescriptionBinding
import com.evdedor.android.databinding.IncludeActivityTalentPoolRequirementsCardBinding
import com.evdedor.android.laborcloud.TalentPoolActivity
import com.evdedor.android.laborcloud.model.GroupInvitation
import com.evdedor.android.laborcloud.model.GroupMembership
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * When talentPoolIdentifier is null, the join and decline clicks do nothing at all: no request, no
 * dialog and no analytics.
 */
class TalentPoolJoinButtonController(private val activity: TalentPoolActivity, private val talentPoolIdentifier: String?) {

    /**
     * Set by the appComponent.inject call in init, before any click can reach a handler that uses
     * it.
     */
    @Inject
    lateinit var service: EvdeDorService

    /**
     * Read from activity.binding at construction, so the activity's binding must already exist
     * when this controller is created.
     */
    private val requirementCardBinding: IncludeActivityTalentPoolRequirementsCardBinding = activity.binding.talentPoolRequirementsCard

    private val descriptionBinding: ActivityTalentPoolDescriptionBinding = activity.binding.talentPoolDescription

    /**
     * With the defaults (not eligible, no approval required, no status), the card shows the
     * apply-anyway label, while the description shows the join label.
     */
    private var isEligible = false

    private var requiresApproval = false

    /**
     * A null status falls through to the open "join or apply" branch in both setup methods.
     */
    private var approvalStatus: GroupMembership.ApprovalStatus? = null

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)

        // The card and description buttons share these handlers, so either section starts the same
        // request for the same identifier.
        requirementCardBinding.talentPoolJoinApplyButton.setOnClickListener { onJoinClick() }
        requirementCardBinding.talentPoolDeclineInvitation.setOnClickListener { onDeclineClick() }
        requirementCardBinding.talentPoolJoinedButton.setOnClickListener { onJoinedClick() }

        descriptionBinding.talentPoolNoRequirementsJoinButton.setOnClickListener { onJoinClick() }
        descriptionBinding.talentPoolNoRequirementsDeclineInvitation.setOnClickListener { onDeclineClick() }
        descriptionBinding.talentPoolNoRequirementsJoinedButton.setOnClickListener { onJoinedClick() }
    }

    fun setEligible(eligible: Boolean) {
        isEligible = eligible
    }

    fun setRequiresApproval(requiresApproval: Boolean) {
        this.requiresApproval = requiresApproval
    }

    fun setApprovalStatus(approvalStatus: GroupMembership.ApprovalStatus?) {
        this.approvalStatus = approvalStatus
    }

    fun onJoinClick() {
        val laborCloudId: String? = talentPoolIdentifier

        if (laborCloudId != null) {
            // Shown before the request starts, and hidden again by both the success and the
            // failure handler.
            activity.binding.globalLoading.showLoadingView()

            service
                    .applyGroup(laborCloudId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleJoinSuccess() }) { handleJoinFailure() }

            // The event is picked from the current flags: eligible with approval gives apply,
            // eligible without approval gives join, and any ineligible case gives apply-anyway
            // whatever requiresApproval is.
            val analyticsStringId: Int =
                    if (isEligible && requiresApproval) {
                        R.string.analytics_talent_pool_apply
                    } else if (isEligible && !requiresApproval) {
                        R.string.analytics_talent_pool_join
                    } else {
                        R.string.analytics_talent_pool_apply_anyway
                    }
            // Sent right after subscribing, so it is recorded before the request's outcome is
            // known, including when the request later fails.
            activity.analyticsHandler.sendTalentPoolAnalytics(
                    activity.getString(analyticsStringId),
                    laborCloudId
            )
        }
    }

    /**
     * Redraws as a member with no invitation, which hides the decline button. The flags are not
     * updated here, so with requiresApproval true and status still null, the label reads "applied"
     * rather than "joined".
     */
    private fun handleJoinSuccess() {
        activity.binding.globalLoading.hideLoadingView()

        // Update whichever join section is currently shown
        if (activity.binding.talentPoolRequirementsCard.root.visibility == View.VISIBLE) {
            setUpRequirementsJoinButtonUI(true, null)
        } else {
            setUpDescriptionJoinButtonUI(true, null)
        }

        // Rebuilds the options menu so that the setMenuVisibility(false) applied during the redraw
        // takes effect.
        activity.invalidateOptionsMenu()
    }

    /**
     * On failure, only the loading view is hidden; no message is shown and the buttons keep their
     * previous state.
     */
    private fun handleJoinFailure() {
        activity.binding.globalLoading.hideLoadingView()
    }

    /**
     * The decline only happens after the user confirms with the positive button in this dialog;
     * cancel just dismisses it.
     */
    fun onDeclineClick() {
        val idToDecline: String? = talentPoolIdentifier
        if (idToDecline != null) {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.talent_pool_requirements_decline_invitation)
                    .setMessage(R.string.decline_invitation_body)
                    .setPositiveButton(R.string.decline) { di, i ->
                        declineInvitation(idToDecline)
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.global_cancel) { di, i -> di.dismiss() }
                    .create()
                    .show()
        }
    }

    /**
     * Follows the same pattern as joining: loading view, background request, and an analytics
     * event sent right away rather than on success.
     */
    protected fun declineInvitation(laborCloudIdentifier: String) {
        activity.binding.globalLoading.showLoadingView()

        service
                .declineGroup(laborCloudIdentifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleDeclineSuccess() }) { handleDeclineFailure() }

        activity.analyticsHandler.sendTalentPoolAnalytics(
                activity.getString(R.string.analytics_talent_pool_decline),
                laborCloudIdentifier
        )
    }

    /**
     * Redraws as a non-member with no invitation. approvalStatus is left unchanged, so if it is
     * PENDING or DECLINED, that branch is drawn instead of the open join state.
     */
    private fun handleDeclineSuccess() {
        activity.binding.globalLoading.hideLoadingView()
        activity.showSnackBarCustomMessage(activity.getString(R.string.decline_successful))

        if (activity.binding.talentPoolRequirementsCard.root.visibility == View.VISIBLE) {
            setUpRequirementsJoinButtonUI(false, null)
        } else {
            setUpDescriptionJoinButtonUI(false, null)
        }
    }

    private fun handleDeclineFailure() {
        activity.binding.globalLoading.hideLoadingView()
    }

    /**
     * The branches are checked in order: membership first, then PENDING, then DECLINED, and
     * otherwise the open state. A null isMember counts as not a member.
     */
    fun setUpDescriptionJoinButtonUI(isMember: Boolean?, invitation: GroupInvitation?) {
        if (isMember == true) {
            descriptionBinding.talentPoolNoRequirementsJoinButton.visibility = View.GONE
            descriptionBinding.talentPoolNoRequirementsJoinedButton.visibility = View.VISIBLE

            // Eligibility plays no part here. Example: a member with requiresApproval true and
            // status PENDING gets the "applied" label.
            val buttonTextId: Int =
                    if (!requiresApproval || approvalStatus == GroupMembership.ApprovalStatus.APPROVED) {
                        R.string.talent_pool_requirements_joined
                    } else {
                        R.string.title_applied
                    }
            descriptionBinding.talentPoolNoRequirementsJoinedButton.setText(buttonTextId)

            descriptionBinding.talentPoolNoRequirementsDeclineInvitation.visibility = View.GONE

            activity.setMenuVisibility(false)
        } else if (approvalStatus == GroupMembership.ApprovalStatus.PENDING) {
            descriptionBinding.talentPoolNoRequirementsJoinButton.visibility = View.GONE
            descriptionBinding.talentPoolNoRequirementsJoinedButton.visibility = View.VISIBLE
            descriptionBinding.talentPoolNoRequirementsDeclineInvitation.visibility = View.GONE

            activity.setMenuVisibility(false)

            descriptionBinding.talentPoolNoRequirementsJoinedButton.setText(R.string.title_applied)
        } else if (approvalStatus == GroupMembership.ApprovalStatus.DECLINED) {
            descriptionBinding.talentPoolNoRequirementsJoinButton.visibility = View.GONE
            descriptionBinding.talentPoolNoRequirementsJoinedButton.visibility = View.GONE
            descriptionBinding.talentPoolNoRequirementsDeclineInvitation.visibility = View.GONE

            activity.setMenuVisibility(false)
        } else {
            // The same resource labels both the button and the menu entry, so they always match in
            // this section.
            val buttonTextId: Int =
                    if (requiresApproval) {
                        R.string.talent_pool_requirements_apply
                    } else {
                        R.string.talent_pool_requirements_join
                    }

            descriptionBinding.talentPoolNoRequirementsJoinButton.setText(buttonTextId)

            descriptionBinding.talentPoolNoRequirementsJoinButton.visibility = View.VISIBLE
            descriptionBinding.talentPoolNoRequirementsJoinedButton.visibility = View.GONE

            activity.setMenuVisibility(true)
            activity.setMenuTextResId(buttonTextId)

            // The decline button is shown only when an invitation is passed, and only in this open
            // state.
            descriptionBinding.talentPoolNoRequirementsDeclineInvitation.visibility =
                    if (invitation == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses the same branch order as the description version, but here the labels also depend on
     * isEligible.
     */
    fun setUpRequirementsJoinButtonUI(isMember: Boolean?, invitation: GroupInvitation?) {
        if (isMember == true) {
            requirementCardBinding.talentPoolJoinApplyButton.visibility = View.GONE
            requirementCardBinding.talentPoolJoinedButton.visibility = View.VISIBLE

            // Example: a member who is not eligible, with no approval required and a null status,
            // gets "applied" here, while the description version would show "joined" for the same
            // inputs.
            val buttonTextId: Int =
                    if ((!requiresApproval && isEligible)
                            || approvalStatus == GroupMembership.ApprovalStatus.APPROVED) {
                        R.string.talent_pool_requirements_joined
                    } else {
                        R.string.title_applied
                    }
            requirementCardBinding.talentPoolJoinedButton.setText(buttonTextId)

            requirementCardBinding.talentPoolDeclineInvitation.visibility = View.GONE

            activity.setMenuVisibility(false)
        } else if (approvalStatus == GroupMembership.ApprovalStatus.PENDING) {
            requirementCardBinding.talentPoolJoinApplyButton.visibility = View.GONE
            requirementCardBinding.talentPoolJoinedButton.visibility = View.VISIBLE
            requirementCardBinding.talentPoolDeclineInvitation.visibility = View.GONE

            activity.setMenuVisibility(false)

            requirementCardBinding.talentPoolJoinedButton.setText(R.string.title_applied)
        } else if (approvalStatus == GroupMembership.ApprovalStatus.DECLINED) {
            requirementCardBinding.talentPoolJoinApplyButton.visibility = View.GONE
            requirementCardBinding.talentPoolJoinedButton.visibility = View.GONE
            requirementCardBinding.talentPoolDeclineInvitation.visibility = View.GONE

            activity.setMenuVisibility(false)
        } else {
            requirementCardBinding.talentPoolJoinApplyButton.visibility = View.VISIBLE
            requirementCardBinding.talentPoolJoinedButton.visibility = View.GONE

            activity.setMenuVisibility(true)

            requirementCardBinding.talentPoolDeclineInvitation.visibility =
                    if (invitation == null) View.GONE else View.VISIBLE

            // The label choice mirrors the analytics choice in onJoinClick. In the ineligible
            // case, the button says apply-anyway but the menu entry uses the plain apply text.
            if (isEligible && requiresApproval) {
                requirementCardBinding.talentPoolJoinApplyButton.setText(R.string.talent_pool_requirements_apply)
                activity.setMenuTextResId(R.string.talent_pool_requirements_apply)
            } else if (isEligible && !requiresApproval) {
                requirementCardBinding.talentPoolJoinApplyButton.setText(R.string.talent_pool_requirements_join)
                activity.setMenuTextResId(R.string.talent_pool_requirements_join)
            } else {
                requirementCardBinding.talentPoolJoinApplyButton.setText(R.string.talent_pool_requirements_apply_anyway)
                activity.setMenuTextResId(R.string.talent_pool_requirements_apply)
            }
        }
    }

    // Tapping the joined button has no action
    private fun onJoinedClick() {

    }

}
