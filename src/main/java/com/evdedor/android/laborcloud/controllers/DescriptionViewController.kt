/*
 * Fills the talent pool description section with a title and body, using string resources when
 * either is null, and sets up a join button controller from the member's state.
 * configureDescriptionUI must run before talentPoolJoinButtonController is read, because that
 * lateinit field is assigned only there.
 */
package com.evdedor.android.laborcloud.controllers

import android.view.View
import com.evdedor.android.R
import com.evdedor.android.laborcloud.TalentPoolActivity
import com.evdedor.android.laborcloud.model.GroupMembership

class DescriptionViewController(activity: TalentPoolActivity) : TalentPoolController(activity) {

    private val descriptionBinding = activity.binding.talentPoolDescription
    lateinit var talentPoolJoinButtonController: TalentPoolJoinButtonController

    fun bindData(title: String?, description: String?) {
        val descriptionTitle = title ?: activity.resources.getString(R.string.talent_pool_no_title_default_text)
        val descriptionBody = description ?: activity.resources.getString(R.string.talent_pool_no_description_default_text)

        descriptionBinding.talentPoolDescriptionTitle.text = descriptionTitle
        descriptionBinding.talentPoolDescriptionBody.setText(descriptionBody)
    }

    fun configureDescriptionUI(groupMembership: GroupMembership?, laborCloudIdentifier: String?, requiresApproval: Boolean, approvalStatus: GroupMembership.ApprovalStatus?) {
        // A new controller is built on every call, even when groupMembership is null; in that case
        // the join button UI is not set up at all.
        talentPoolJoinButtonController = TalentPoolJoinButtonController(activity, laborCloudIdentifier)

        groupMembership?.let {
            talentPoolJoinButtonController.apply {
                setRequiresApproval(requiresApproval)
                setApprovalStatus(approvalStatus)

                // Only an explicit "not eligible" disables joining
                setEligible(it.isEligible != false)
                setUpDescriptionJoinButtonUI(it.isMember, it.invitation)
            }
        }
    }

    /**
     * Hides the join button and the decline-invitation button together; this class has no call
     * that shows them again.
     */
    fun hideNoRequirementsJoinButton() {
        descriptionBinding.talentPoolNoRequirementsJoinButton.visibility = View.GONE
        descriptionBinding.talentPoolNoRequirementsDeclineInvitation.visibility = View.GONE

    }

}
