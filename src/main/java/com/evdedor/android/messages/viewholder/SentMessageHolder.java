/*
 * Shows a message the user sent, with a layout chosen by the message's sent state. While sending,
 * it shows the pending text, a sending label and a spinner. On error, it shows the pending text
 * with an error marker and a retry button. In any other state, it shows the stored text and its
 * formatted date. A retry tap hands the bound message to the listener set through setListener.
 */
package com.evdedor.android.messages.viewholder;

import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.databinding.ActivityMessagesSentViewBinding;
import com.evdedor.android.utils.FormatUtils;

public class SentMessageHolder extends MessageHolder {

    private SentMessageRetryListener listener;
    private final ActivityMessagesSentViewBinding binding;

    public void setListener(SentMessageRetryListener listener) {
        this.listener = listener;
    }

    public interface SentMessageRetryListener {
        void retryFailedMessage(IMessage message);
    }

    public SentMessageHolder(ActivityMessagesSentViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // The click handler is attached once here; onClickRetry reads the message field at tap
        // time, so it reaches whichever message is bound then.
        binding.messageRetry.setOnClickListener(view -> onClickRetry());
    }

    @Override
    public void configureForMessage(IMessage message) {
        super.configureForMessage(message);

        // Each branch sets the visibility of all four state views, so a holder reused for another
        // message never keeps views left over from the earlier state.
        switch (message.getSentState()) {
            case SENT_STATE_SENDING:
                binding.messageText.setText(message.getMessageToSend());
                binding.messageDate.setVisibility(View.VISIBLE);
                binding.messageDate.setText(R.string.messages_sending);
                binding.messageError.setVisibility(View.GONE);
                binding.messageRetry.setVisibility(View.GONE);
                binding.messageLoadingSpinner.setVisibility(View.VISIBLE);
                break;
            // Both the sending and error states show getMessageToSend; only the default branch
            // reads getText and the creation date.
            case SENT_STATE_ERROR:
                binding.messageText.setText(message.getMessageToSend());
                binding.messageError.setVisibility(View.VISIBLE);
                binding.messageRetry.setVisibility(View.VISIBLE);
                binding.messageLoadingSpinner.setVisibility(View.GONE);
                binding.messageDate.setVisibility(View.GONE);
                break;
            default:
                binding.messageText.setText(message.getText());
                binding.messageDate.setVisibility(View.VISIBLE);
                binding.messageDate.setText(FormatUtils.formatScheduleDate(message.getCreatedDate()));
                binding.messageError.setVisibility(View.GONE);
                binding.messageRetry.setVisibility(View.GONE);
                binding.messageLoadingSpinner.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    String getText() {
        return binding.messageText.getText().toString();
    }

    /**
     * Does nothing when no listener is set; otherwise passes the message from the last
     * configureForMessage call, which is null if the holder was never configured.
     */
    public void onClickRetry() {
        if (listener != null) {
            listener.retryFailedMessage(message);
        }
    }
}
