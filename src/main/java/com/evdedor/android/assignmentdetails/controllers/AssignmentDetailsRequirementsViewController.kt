/*
 * Fills the requirements section of an assignment-details screen. bind shows the section only when
 * the list is non-empty and the status is invited or available; otherwise it hides all four views.
 * For each requirement type that has any requirements, it adds a label with the remaining count.
 * Tapping a label opens the requirements screen for that type with request code 22, so the
 * fragment receives the result. Types with requirements still remaining come first, followed by
 * fully met types. A progress bar and text are then set up from the overall counts.
 */
package com.evdedor.android.assignmentdetails.controllers

import android.view.View

import androidx.fragment.app.Fragment

import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.databinding.FragmentAssignmentDetailsRequirementsBinding
import com.evdedor.android.laborcloud.model.Requirement
import com.evdedor.android.laborcloud.model.TalentPool
import com.evdedor.android.laborcloud.requirements.getRequirementsIntent
import com.evdedor.android.laborcloud.views.TalentPoolRequirementsLabel
import com.evdedor.android.utils.RequirementUtils

class AssignmentDetailsRequirementsViewController(
    private val fragment: Fragment,
    fragmentAssignmentDetailsRequirementsBinding: FragmentAssignmentDetailsRequirementsBinding
) {

    private val binding = fragmentAssignmentDetailsRequirementsBinding
    /**
     * Holds the list from the last bind call and is assigned before it is read.
     */
    private lateinit var assignmentRequirements: List<Requirement>

    fun bind(requirements: List<Requirement>, status: String, assignmentId: Long) {
        // Views are made visible up front and hidden again in the else branch when the section
        // does not apply.
        showRequirementSet()
        this.assignmentRequirements = requirements
        if (assignmentRequirements.isNotEmpty() && (allowedStatus(status))) {
            showRequirementSet()
            val sortedList = arrayListOf<TalentPoolRequirementsLabel>()
            val unsortedList = arrayListOf<TalentPoolRequirementsLabel>()
            // Clears labels from an earlier bind so that binding again does not duplicate them.
            binding.fragmentAssignmentRequirementsContainer.removeAllViews()
            // Types with zero requirements get no label, so with two of the types in use only two
            // labels are added.
            TalentPool.RequirementsType.values().forEach { type ->
                if (RequirementUtils.getNumTotalRequirementsForType(requirements, type) != 0) {
                    val talentPoolLabel = TalentPoolRequirementsLabel(fragment.context)
                    talentPoolLabel.setUpRequirement(
                        type,
                        RequirementUtils.getNumRequirementsRemainingForType(requirements, type)
                    )
                    talentPoolLabel.setOnClickListener {
                        // If the fragment is detached, context is null and the tap does nothing.
                        fragment.context?.let { context ->
                            val intent = context.getRequirementsIntent(
                                RequirementUtils.getRequirementsListForType(requirements, type),
                                type,
                                assignmentId
                            )
                            // 22 is the request code for the requirements screen
                            intent?.run { fragment.startActivityForResult(this, 22) }
                        }
                    }
                    // Types with nothing remaining go to sortedList and types still open go to
                    // unsortedList.
                    if (RequirementUtils.getNumRequirementsRemainingForType(requirements, type) == 0) {
                        sortedList.add(talentPoolLabel)
                    } else {
                        unsortedList.add(talentPoolLabel)
                    }
                }
            }

            // Appending the met types to the open ones gives the order shown, with open types
            // first, each group in enum order.
            unsortedList.apply {
                addAll(sortedList)
            }.forEach {
                binding.fragmentAssignmentRequirementsContainer.addView(it)
            }

            val total = RequirementUtils.getNumTotalRequirements(requirements)
            val completed = RequirementUtils.getNumRequirementsLeft(requirements)

            RequirementUtils.setupProgressBarUI(
                total,
                completed,
                fragment.context,
                binding.fragmentAssignmentRequirementsProgressBar,
                binding.fragmentAssignmentRequirementsProgressText
            )
        } else {
            hideRequirementSet()
        }
    }

    /**
     * The comparison ignores case, so for example "available" matches AVAILABLE's local status.
     */
    private fun allowedStatus(status: String) = AssignmentStatus.INVITED.localStatus.equals(status, true) ||
        AssignmentStatus.AVAILABLE.localStatus.equals(status, true)

    private fun hideRequirementSet() {
        binding.fragmentAssignmentRequirementsContainer.visibility = View.GONE
        binding.fragmentAssignmentRequirementsProgressBar.visibility = View.GONE
        binding.fragmentAssignmentRequirementsProgressText.visibility = View.GONE
        binding.fragmentAssignmentRequirementsSepProgress.visibility = View.GONE
    }

    private fun showRequirementSet() {
        binding.fragmentAssignmentRequirementsContainer.visibility = View.VISIBLE
        binding.fragmentAssignmentRequirementsProgressBar.visibility = View.VISIBLE
        binding.fragmentAssignmentRequirementsProgressText.visibility = View.VISIBLE
        binding.fragmentAssignmentRequirementsSepProgress.visibility = View.VISIBLE
    }
}
