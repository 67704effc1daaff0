/*
 * Assignment card for the assigned state. It adds a posted date and a date line to the base card
 * after the base binding has run. The date line prefers the confirm-by end date once the confirm
 * window has opened. Otherwise it uses the resolved start, then the resolved window, and falls
 * back to a "no date" string.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;

import com.evdedor.android.R;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.utils.FormatUtils;

import java.util.Date;

public class AssignedCardHolder extends AssignmentCardHolder {

    public AssignedCardHolder(final FragmentAssignmentsCardBinding binding, final AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions actions, Location locationObject) {
        super.configureForAssignment(assignment, actions, locationObject);

        if (assignment.getSentDate() != null) {
            binding.includeCardContent.assignmentsCardPostedDate.setText(FormatUtils.assignmentCardPostedDateFormat(assignment.getSentDate().longValue(), System.currentTimeMillis()));
        }

        // Same rule as the applied card: a confirm window that has already begun shows its end
        // date and skips the schedule.
        if (assignment.getConfirmWindowStart() != null && assignment.getConfirmWindowEnd() != null) {
            Date confirmWindowStartDate = new Date(assignment.getConfirmWindowStart());
            if (!new Date().before(confirmWindowStartDate)) {
                binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.formatAssignmentCardConfirmDate(assignment.getConfirmWindowEnd()));
                return;
            }
        }

        // Default text stays in place when there is no schedule, or when it has neither a resolved
        // start nor a full resolved window.
        String timeString = itemView.getContext().getString(R.string.global_no_date);
        if (assignment.getSchedule() != null) {
            if (assignment.getSchedule().getResolvedStart() != null) {
                timeString = FormatUtils.formatAssignmentCardDate(assignment.getSchedule().getResolvedStart());
            } else if (assignment.getSchedule().getResolvedWindowBegin() != null && assignment.getSchedule().getResolvedWindowEnd() != null) {
                timeString = FormatUtils.formatAssignmentCardDate(assignment.getSchedule().getResolvedWindowBegin(), assignment.getSchedule().getResolvedWindowEnd());
            }
        }

        binding.includeCardContent.assignmentsCardDate.setText(timeString);
    }
}
