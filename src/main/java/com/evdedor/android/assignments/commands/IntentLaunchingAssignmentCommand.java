package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;

/**
 * A command that builds an intent for an assignment and hands it to its delegate to start.
 */
public abstract class IntentLaunchingAssignmentCommand extends AssignmentCommand {

    protected IntentDelegate delegate;

    public IntentLaunchingAssignmentCommand(Context context, AssignmentStatus status, IntentDelegate delegate) {
        super(context, status);
        this.delegate = delegate;
    }

    public IntentLaunchingAssignmentCommand(Context context, IntentDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    public abstract void doCommandForAssignment(Assignment assignment);
}
