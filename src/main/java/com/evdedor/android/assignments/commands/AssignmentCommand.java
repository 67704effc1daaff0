/*
 * Holds a context and an optional fixed status that command subclasses use when resolving an
 * assignment's status.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;

/**
 * Base class for Assignment Commands, deals with tracking AssignmentStatus.
 */
public abstract class AssignmentCommand {
    Context context;
    private AssignmentStatus status;

    public AssignmentCommand(Context context, AssignmentStatus status) {
        this.context = context;
        this.status = status;
    }

    /**
     * Leaves status null, so resolution always falls back to each assignment's own status.
     */
    public AssignmentCommand(Context context) {
        this(context, null);
    }

    /**
     * A status fixed at construction wins. For example, a command built with a status returns its
     * local status whatever the assignment says, while one built without a status returns
     * assignment.getStatus().
     */
    final String resolveStatusForAssignment(Assignment assignment) {
        if(status != null)
            return status.getLocalStatus();
        else
            return assignment.getStatus();
    }

    public AssignmentStatus getStatus() {
        return status;
    }
}
