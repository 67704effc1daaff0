/*
 * Card view holder for saved work; it adds nothing to FindWorkCardHolder and passes the binding
 * and action commands straight to it.
 */
package com.evdedor.android.feed;

import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;

public class SavedWorkCardHolder extends FindWorkCardHolder {
    public SavedWorkCardHolder(FragmentAssignmentsCardBinding binding, AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);
    }
}
