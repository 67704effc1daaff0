/*
 * Shows a list of DeliverableFile items, each row inflated from the deliverable-description layout
 * and filled by its view holder's bind. ListAdapter uses DeliverableFileDiffCallback to compare a
 * newly submitted list with the current one, so only changed rows are rebound.
 */
package com.evdedor.android.assignmentdetails.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.evdedor.android.assignments.model.DeliverableFile
import com.evdedor.android.databinding.ItemDeliverableDescriptionBinding

class DeliverablesNameDescriptionAdapter :
    ListAdapter<DeliverableFile, DeliverablesNameDescriptionViewHolder>(DeliverableFileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliverablesNameDescriptionViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemDeliverableDescriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeliverablesNameDescriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeliverablesNameDescriptionViewHolder, position: Int) {
        val deliverableFile = getItem(position)
        holder.bind(deliverableFile)
    }
}
