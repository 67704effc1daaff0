/*
 * Builds the requirements card: one clickable label for each requirement type in use, with
 * unfinished types listed first, then a progress bar and a join button set from approval and
 * eligibility state. Dependencies such as service are injected when the controller is constructed.
 * Each configureRequirementsUI call clears the container and creates a new join button controller,
 * so calling it again refreshes the card.
 */
package com.evdedor.android.laborcloud.controllers

import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.laborcloud.TalentPoolActivity
import com.evdedor.android.laborcloud.model.GroupMembership
import com.evdedor.android.laborcloud.model.Requirement
import com.evdedor.android.laborcloud.model.TalentPool
import com.evdedor.android.laborcloud.requirements.getRequirementsIntent
import com.evdedor.android.laborcloud.views.TalentPoolRequirementsLabel
import com.evdedor.android.utils.RequirementUtils

class RequirementsCardViewController(activity: TalentPoolActivity) : TalentPoolController(activity) {

    private val requirementCardBinding = activity.binding.talentPoolRequirementsCard
    lateinit var service: EvdeDorService
    lateinit var talentPoolJoinButtonController: TalentPoolJoinButtonController
    /**
     * Copied from the last non-null membership passed in, and null until one has been configured.
     */
    private var isEligible: Boolean? = null

    private var laborCloudIdentifier: String? = null

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    fun configureRequirementsUI(groupMembership: GroupMembership?, laborCloudIdentifier: String?, requiresApproval: Boolean) {
        this.laborCloudIdentifier = laborCloudIdentifier
        talentPoolJoinButtonController = TalentPoolJoinButtonController(activity, laborCloudIdentifier)

        val incompleteRequirements = ArrayList<TalentPoolRequirementsLabel>()
        val completeRequirements = ArrayList<TalentPoolRequirementsLabel>()

        // The container is cleared before the null check, so a null membership leaves the card
        // empty and repeated calls never stack duplicate labels.
        requirementCardBinding.talentPoolRequirementsContainer.removeAllViews()

        groupMembership?.let {
            this@RequirementsCardViewController.isEligible = it.isEligible
            val memberRequirements = it.requirements as List<Requirement>

            for (type in TalentPool.RequirementsType.values()) {
                val numRequirements = RequirementUtils.getNumTotalRequirementsForType(memberRequirements, type)

                // Types with zero requirements get no label; a pool using only two types shows
                // just two labels.
                if (numRequirements != 0) {
                    val label = TalentPoolRequirementsLabel(activity)
                    label.setUpRequirement(type, RequirementUtils.getNumRequirementsRemainingForType(memberRequirements, type))
                    // On click, the handler takes that type's requirements from the captured
                    // memberRequirements list and opens the requirements screen for the type.
                    label.setOnClickListener {
                        val requirementsForType = RequirementUtils.getRequirementsListForType(memberRequirements, type)
                        activity.startActivity(activity.getRequirementsIntent(requirementsForType, type))
                    }
                    // A type counts as complete only when nothing remains: 3 total with 0
                    // remaining goes to completeRequirements, and 3 with 1 remaining goes to
                    // incompleteRequirements.
                    if (RequirementUtils.getNumRequirementsRemainingForType(memberRequirements, type) == 0) {
                        completeRequirements.add(label)
                    } else {
                        incompleteRequirements.add(label)
                    }

                }
            }

            // Incomplete requirements are listed before complete ones
            val allRequirementCards = ArrayList<TalentPoolRequirementsLabel>(incompleteRequirements)
            allRequirementCards.addAll(completeRequirements)

            for (requirementCard in allRequirementCards) {
                requirementCardBinding.talentPoolRequirementsContainer.addView(requirementCard)
            }

            talentPoolJoinButtonController.apply {
                setRequiresApproval(requiresApproval)
                setApprovalStatus(groupMembership.approvalStatusValue)
                // A null eligibility counts as eligible, so only an explicit false disables
                // joining, as in the description controller.
                setEligible(groupMembership.isEligible ?: true)
                setUpRequirementsJoinButtonUI(it.isMember, it.invitation)
            }


            // Totals across all types, not a single type, drive the progress bar and its
            // description text.
            val totalNumRequirements = RequirementUtils.getNumTotalRequirements(memberRequirements)
            val numRequirementsLeft = RequirementUtils.getNumRequirementsLeft(memberRequirements)
            RequirementUtils.setupProgressBarUI(totalNumRequirements,
                    numRequirementsLeft,
                    activity,
                    requirementCardBinding.talentPoolProgressBar,
                    requirementCardBinding.talentPoolProgressBarDescription)
        }


    }

}
