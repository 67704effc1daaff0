package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.messages.MessagesActivity;

/**
 * Opens the assignment's messages with a payment reminder already typed in, which the messages
 * screen reads from REMINDER_KEY and leaves ready to send.
 */
public class SendReminderCommand extends IntentLaunchingAssignmentCommand {

    public SendReminderCommand(Context context, AssignmentStatus status, IntentDelegate delegate) {
        super(context, status, delegate);
    }

    @Override
    public void doCommandForAssignment(Assignment assignment) {
        if (context != null && assignment != null) {
            Intent intent = new Intent(context, MessagesActivity.class);
            intent.putExtra("id", assignment.getId());
            if (assignment.getCompany() != null) {
                intent.putExtra("employerId", assignment.getCompany().getId());
            }
            intent.putExtra("REMINDER_KEY", context.getString(R.string.assignment_card_send_reminder_message, assignment.getTitle()));
            delegate.launchIntentFromCommand(intent, this);
        }
    }
}
