/*
 * RecyclerView adapter that shows either retention messages (ErrorResponse) or delete-account
 * requirements (Requirement) through data-binding rows. The kind is fixed once in init from the
 * type of the first element, and every row is inflated as that kind. As a result, a list mixing
 * the two types would fail when a row is cast. Binding casts the item at each position to the type
 * its holder expects.
 */
package com.evdedor.android.deleteaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.databinding.DeleteAccountRequirementListItemBinding
import com.evdedor.android.databinding.DeleteAccountRetentionListItemBinding
import com.evdedor.android.deleteaccount.model.Requirement
import com.evdedor.android.extensionfuncations.ErrorResponse

class DeleteAccountRequirementAdapter(private val list: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten in init before any view holder can be created.
     */
    private var viewTypeId = 3
    companion object {
        private const val VIEW_TYPE_RETENTION = 0
        private const val VIEW_TYPE_REQUIREMENT = 1
    }

    inner class DeleteAccountRequirementViewHolder(private val binding: DeleteAccountRequirementListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            DeleteAccountRequirementListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bindRequirement(position: Int) {
            // Throws ClassCastException if the item at this position is not a Requirement.
            binding.requirement = list[position] as Requirement
        }
    }

    inner class DeleteAccountRetentionViewHolder(private val binding: DeleteAccountRetentionListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            DeleteAccountRetentionListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bindRetention(position: Int) {
            binding.errorResponse = list[position] as ErrorResponse
        }
    }

    init {
        viewTypeId =
            if (list.first() is ErrorResponse) {
                VIEW_TYPE_RETENTION
            } else {
                VIEW_TYPE_REQUIREMENT
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Branches on viewTypeId rather than the viewType argument, so every row gets the same
        // holder kind.
        return when (viewTypeId) {
            VIEW_TYPE_RETENTION -> DeleteAccountRetentionViewHolder(parent)
            VIEW_TYPE_REQUIREMENT -> DeleteAccountRequirementViewHolder(parent)
            else -> throw Throwable("Invalid viewType Id")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on the holder's class, which always matches the kind chosen in init.
        when (holder) {
            is DeleteAccountRequirementViewHolder -> holder.bindRequirement(position)
            is DeleteAccountRetentionViewHolder -> holder.bindRetention(position)
        }
    }
}
