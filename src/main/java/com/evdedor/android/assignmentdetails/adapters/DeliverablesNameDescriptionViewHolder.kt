package com.evdedor.android.assignmentdetails.adapters

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdedor.android.assignments.model.DeliverableFile
import com.evdedor.android.databinding.ItemDeliverableDescriptionBinding

/**
 * One file to upload: a preview, and its name and description, which are written straight back
 * into the bound DeliverableFile as the user types.
 */
class DeliverablesNameDescriptionViewHolder(
    private val binding: ItemDeliverableDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var deliverableFile: DeliverableFile? = null

    init {
        binding.deliverableNameEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                deliverableFile?.name = s?.toString() ?: ""
            }
        })
        binding.deliverableDescriptionEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                deliverableFile?.description = s?.toString() ?: ""
            }
        })
    }

    fun bind(deliverableFile: DeliverableFile) {
        // Cleared first, so setting the texts below does not write into the previous file.
        this.deliverableFile = null
        binding.deliverableNameEditText.setText(deliverableFile.name)
        binding.deliverableDescriptionEditText.setText(deliverableFile.description)
        this.deliverableFile = deliverableFile

        Glide.with(binding.itemDeliverableDescriptionImagePreview)
            .load(Uri.parse(deliverableFile.fileUri.toString()))
            .into(binding.itemDeliverableDescriptionImagePreview)
    }

    private abstract class SimpleTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
