package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.messages.MessagesActivity;
import com.evdedor.android.messages.QuestionsActivity;

/**
 * Opens the conversation of an assignment: questions while the work is still offered (a "sent"
 * server status), messages once it is the worker's.
 */
public class MessagesCommand extends IntentLaunchingAssignmentCommand {

    public MessagesCommand(Context context, AssignmentStatus status, IntentDelegate delegate) {
        super(context, status, delegate);
    }

    public MessagesCommand(Context context, IntentDelegate delegate) {
        super(context, delegate);
    }

    @Override
    public void doCommandForAssignment(Assignment assignment) {
        if (context != null && assignment != null) {
            AssignmentStatus status = getStatus() != null
                    ? getStatus()
                    : AssignmentStatus.fromLocalStatus(resolveStatusForAssignment(assignment));
            Intent intent = new Intent(context, status.isSentServerStatus() ? QuestionsActivity.class : MessagesActivity.class);
            intent.putExtra("id", assignment.getId());
            if (assignment.getCompany() != null) {
                intent.putExtra("employerId", assignment.getCompany().getId());
            }
            delegate.launchIntentFromCommand(intent, this);
        }
    }
}
