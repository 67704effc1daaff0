/*
 * Fills an in-progress assignment card on top of the shared binding the base class does first. The
 * posted-date line is built from the sent date measured against the current clock, and the date
 * line shows the schedule formatted as a due date.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;

import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.utils.FormatUtils;

/**
 * Card for work in progress. The date line shows when the work is due.
 */
public class InProgressCardHolder extends AssignmentCardHolder {

    public InProgressCardHolder(final FragmentAssignmentsCardBinding binding, final AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions actions, Location locationObject) {
        super.configureForAssignment(assignment, actions, locationObject);

        // The posted-date text is only set when a sent date exists; otherwise this method leaves
        // that view as it was.
        if (assignment.getSentDate() != null) {
            binding.includeCardContent.assignmentsCardPostedDate.setText(FormatUtils.assignmentCardPostedDateFormat(assignment.getSentDate().longValue(), System.currentTimeMillis()));
        }
        binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.formatDueDate(assignment.getSchedule()));
    }
}
