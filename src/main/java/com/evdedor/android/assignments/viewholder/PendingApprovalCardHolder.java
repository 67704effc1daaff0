/*
 * Fills an assignment card for work awaiting approval. After the base holder binds the shared card
 * fields, this replaces the posted-date line with the time tracked on the job and sets the date
 * line to the completion date. The posted-date view is shown only when the tracking entries format
 * to a non-empty string; otherwise it is hidden.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.evdedor.android.R;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.utils.FormatUtils;

public class PendingApprovalCardHolder extends AssignmentCardHolder {

    public PendingApprovalCardHolder(@NonNull FragmentAssignmentsCardBinding binding, @NonNull AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);
    }

    @Override
    public void configureForAssignment(@NonNull Assignment assignment, @NonNull AssignmentActions action, Location location) {
        // Runs first so that the text and visibility set below are applied after the base binding.
        super.configureForAssignment(assignment, action, location);
        // With no time tracking at all, the posted-date view is hidden, the same as when the
        // entries format to empty text.
        if (assignment.getTimeTracking() != null) {
            String timeTrackedText = FormatUtils.assignmentCardTimeOnJobFormat(assignment.getTimeTracking().getTrackingEntries());
            if (!TextUtils.isEmpty(timeTrackedText)) {
                binding.includeCardContent.assignmentsCardPostedDate.setText(timeTrackedText);
                binding.includeCardContent.assignmentsCardPostedDate.setVisibility(View.VISIBLE);
            } else {
                binding.includeCardContent.assignmentsCardPostedDate.setVisibility(View.GONE);
            }
        } else {
            binding.includeCardContent.assignmentsCardPostedDate.setVisibility(View.GONE);
        }
        // Fallback text, kept when milestones are missing or the completed date is null or
        // negative.
        String completedDate = itemView.getContext().getString(R.string.assignment_card_complete_no_date);
        if (assignment.getMilestones() != null) {
            Long completedCalendar = assignment.getMilestones().getCompletedDate();
            // A negative value such as -1 counts as no date, so the fallback string stays.
            if (completedCalendar != null && completedCalendar >= 0) {
                completedDate = FormatUtils.formatAssignmentCardCompletedDate(completedCalendar);
            }
        }
        binding.includeCardContent.assignmentsCardDate.setText(completedDate);
    }
}
