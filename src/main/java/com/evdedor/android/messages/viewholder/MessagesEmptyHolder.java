/*
 * Holds the empty-state row's root view for the list; it keeps no binding reference and binds no
 * data.
 */
package com.evdedor.android.messages.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.databinding.ActivityMessagesEmptyViewBinding;

public class MessagesEmptyHolder extends RecyclerView.ViewHolder {

    public MessagesEmptyHolder(ActivityMessagesEmptyViewBinding binding) {
        super(binding.getRoot());
    }
}
