package com.evdedor.android.assignments.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.GlobalPageErrorViewBinding;

/**
 * Full-page row shown when a list could not be loaded.
 */
public class GlobalErrorHolder extends RecyclerView.ViewHolder {
    public GlobalPageErrorViewBinding binding;

    public GlobalErrorHolder(@NonNull final GlobalPageErrorViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
