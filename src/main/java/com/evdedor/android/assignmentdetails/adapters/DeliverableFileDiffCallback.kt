package com.evdedor.android.assignmentdetails.adapters

import androidx.recyclerview.widget.DiffUtil

import com.evdedor.android.assignments.model.DeliverableFile

/**
 * Rows are the same file when their URIs match; their content is the same when name and
 * description match too.
 */
class DeliverableFileDiffCallback : DiffUtil.ItemCallback<DeliverableFile>() {

    override fun areItemsTheSame(oldItem: DeliverableFile, newItem: DeliverableFile): Boolean =
        oldItem.fileUri == newItem.fileUri

    override fun areContentsTheSame(oldItem: DeliverableFile, newItem: DeliverableFile): Boolean =
        oldItem == newItem
}
