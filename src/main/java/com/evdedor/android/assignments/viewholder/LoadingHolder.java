package com.evdedor.android.assignments.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.GlobalPageLoadingViewBinding;

/**
 * Footer row shown while the next page of a list loads.
 */
public class LoadingHolder extends RecyclerView.ViewHolder {
    public GlobalPageLoadingViewBinding binding;

    public LoadingHolder(@NonNull final GlobalPageLoadingViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
