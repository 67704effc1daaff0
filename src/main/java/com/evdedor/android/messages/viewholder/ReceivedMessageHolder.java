/*
 * Shows a message received from someone else. configureForMessage stores the message in the base
 * class, then fills in its text, its author and a formatted creation date. getText reads back the
 * shown text, which the base class copies on long press.
 */
package com.evdedor.android.messages.viewholder;

import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.databinding.ActivityMessagesReceivedViewBinding;
import com.evdedor.android.utils.FormatUtils;

public class ReceivedMessageHolder extends MessageHolder {

    private final ActivityMessagesReceivedViewBinding binding;

    public ReceivedMessageHolder(ActivityMessagesReceivedViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    @Override
    public void configureForMessage(IMessage message) {
        super.configureForMessage(message);

        binding.messageText.setText(message.getText());
        binding.messageAuthor.setText(message.getCreatedBy());
        binding.messageDate.setText(FormatUtils.formatScheduleDate(message.getCreatedDate()));
    }

    @Override
    public String getText() {
        return binding.messageText.getText().toString();
    }
}
