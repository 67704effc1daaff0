package com.evdedor.android.assignmentdetails.adapters

import androidx.recyclerview.widget.RecyclerView

import com.evdedor.android.assignments.model.DeliverableFile
import com.evdedor.android.databinding.ItemDeliverableDescriptionBinding

/**
 * One file to upload: a preview, and its name and description. The row's data binding shows the
 * bound DeliverableFile and writes the edited name and description straight back into it.
 */
class DeliverablesNameDescriptionViewHolder(
    private val binding: ItemDeliverableDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(deliverableFile: DeliverableFile) {
        binding.deliverable = deliverableFile
        binding.executePendingBindings()
    }
}
