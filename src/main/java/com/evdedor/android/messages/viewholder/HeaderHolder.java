/*
 * Wraps a header row's view binding so a list adapter can hold the row and set its header text
 * through setText.
 */
package com.evdedor.android.messages.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.ActivityMessagesHeaderViewBinding;

public class HeaderHolder extends RecyclerView.ViewHolder {

    private final ActivityMessagesHeaderViewBinding binding;

    public HeaderHolder(ActivityMessagesHeaderViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setText(String text) {
        binding.headerText.setText(text);
    }
}
