/*
 * Shows a fixed list of requirement view states in a RecyclerView, each row inflated with data
 * binding from the requirement item layout. The list is sorted once by status at construction.
 * Positions therefore index the sorted copy, not the list passed in. Every holder receives the
 * same click listener, which is set as a binding variable on its row.
 */
package com.evdedor.android.recruitingcampaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.R
import com.evdedor.android.databinding.LaborCloudRequirementItemBinding
import com.evdedor.android.laborcloud.model.CriterionStatus
import com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState

class LaborCloudRequirementsAdapter(
    private val requirements: List<LaborCloudRequirementViewState>,
    private val onClickListener: LaborCloudRequirementClickListener
) : RecyclerView.Adapter<LaborCloudRequirementsAdapter.LaborCloudRequirementsHolder>() {

    /**
     * sortedBy is stable, so requirements with equal status keep their incoming order. For
     * example, [COMPLETED, NOT_COMPLETED, FAILED] becomes [NOT_COMPLETED, FAILED, COMPLETED].
     */
    private val sortedRequirements = requirements.sortedBy { getStatusOrder(it) }

    private val listener = onClickListener

    // Requirements that still need action come first, completed ones last
    private fun getStatusOrder(state: LaborCloudRequirementViewState): Int {
        // Any status not listed here ranks Int.MAX_VALUE, so it sorts after COMPLETED.
        return when (state.status) {
            CriterionStatus.NOT_COMPLETED -> 0
            CriterionStatus.REVIEW -> 1
            CriterionStatus.FAILED -> 2
            CriterionStatus.EXPIRED -> 3
            CriterionStatus.PENDING -> 4
            CriterionStatus.COMPLETED -> 5
            else -> Int.MAX_VALUE
        }
    }

    override fun getItemCount(): Int = sortedRequirements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaborCloudRequirementsHolder {
        return LaborCloudRequirementsHolder.from(parent)
    }

    override fun onBindViewHolder(holder: LaborCloudRequirementsHolder, position: Int) {
        holder.bind(sortedRequirements[position], listener)
    }

    class LaborCloudRequirementsHolder(private val binding: LaborCloudRequirementItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LaborCloudRequirementViewState, listener: LaborCloudRequirementClickListener) {
            binding.requirementViewState = item
            binding.clickListener = listener
            // Applies the new variables at once, so a recycled row does not show the previous
            // item's data until the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): LaborCloudRequirementsHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val binding = DataBindingUtil.inflate<LaborCloudRequirementItemBinding>(inflater, R.layout.labor_cloud_requirement_item, parent, false)
                return LaborCloudRequirementsHolder(binding)
            }
        }

    }

    /**
     * Receives the view state of the row's item; one instance is shared by every holder.
     */
    interface LaborCloudRequirementClickListener {
        fun onRequirementClicked(req: LaborCloudRequirementViewState)
    }
}
