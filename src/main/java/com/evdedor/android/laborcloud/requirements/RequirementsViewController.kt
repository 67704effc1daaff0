package com.evdedor.android.laborcloud.requirements

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdedor.android.R
import com.evdedor.android.laborcloud.model.Requirement
import com.evdedor.android.laborcloud.model.TalentPool
import com.evdedor.android.utils.RequirementUtils

/**
 * Fills the requirements screen for one requirement category: toolbar title, category icon, how
 * many requirements remain, and the list of requirements (grouped under titles when the category
 * holds more than one type).
 */
class RequirementsViewController(
    private val activity: RequirementsActivity,
    private val callback: RequirementHolderCallback
) {

    private var adapter: RequirementsAdapter? = null

    /**
     * typeOrdinal is the TalentPool.RequirementsType ordinal the screen was opened with.
     */
    fun bind(requirements: List<Requirement>, typeOrdinal: Int) {
        val type = TalentPool.RequirementsType.values()[typeOrdinal]
        val binding = activity.binding

        activity.supportActionBar?.setTitle(type.titleId)
        binding.requirementsToolbar.globalToolbar.setTitle(type.titleId)
        binding.requirementsIcon.setImageResource(type.iconId)

        val remaining = RequirementUtils.getNumRequirementsLeft(requirements)
        binding.requirementsDescription.text = if (remaining == 0) {
            activity.getString(R.string.talent_pool_requirements_completed)
        } else {
            String.format(activity.getString(R.string.talent_pool_requirements_remaining), remaining)
        }

        val currentAdapter = adapter ?: RequirementsAdapter(type, callback).also {
            adapter = it
            binding.requirementsRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.requirementsRecyclerView.adapter = it
        }
        currentAdapter.showTitles = requirements.mapNotNull { it.translatedTypeName }.distinct().size > 1
        currentAdapter.setRequirementsList(requirements)
    }
}
