package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;

/**
 * Opens the details screen of an assignment. The status goes along as its ordinal, which is how
 * AssignmentDetailsActivity reads it.
 */
public class OpenAssignmentCommand extends IntentLaunchingAssignmentCommand {

    public OpenAssignmentCommand(Context context, AssignmentStatus status, IntentDelegate delegate) {
        super(context, status, delegate);
    }

    @Override
    public void doCommandForAssignment(Assignment assignment) {
        if (context != null && assignment != null) {
            AssignmentStatus status = getStatus() != null
                    ? getStatus()
                    : AssignmentStatus.fromLocalStatus(resolveStatusForAssignment(assignment));
            Intent intent = new Intent(context, AssignmentDetailsActivity.class);
            intent.putExtra("id", assignment.getId());
            intent.putExtra("assignmentKey", status.ordinal());
            delegate.launchIntentFromCommand(intent, this);
        }
    }
}
