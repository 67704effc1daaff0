/*
 * Keeps one single-choice dialog row's binding with its holder. The binding's root becomes the
 * item view, and adapters reach the row's views through the public field.
 */
package com.evdedor.android.profile;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.FragmentSingleChoiceDialogItemBinding;

public class SingleChoiceDialogHolder extends RecyclerView.ViewHolder {
    public FragmentSingleChoiceDialogItemBinding binding;

    public SingleChoiceDialogHolder(FragmentSingleChoiceDialogItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }
}
