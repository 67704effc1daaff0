/*
 * Static helpers fill the deliverables section of an assignment details fragment from the
 * assignment's deliverables configuration, writing straight to the fragment's view binding. One
 * method shows the overview as HTML in a web view, or hides it. The other decides whether any
 * deadline is shown and, if so, picks a pre-start duration, a remaining-hours countdown with
 * reminder, or a deadline-over message. Both read getDeliverablesConfiguration() without a null
 * check, so the assignment must carry one.
 */
package com.evdedor.android.assignmentdetails;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.DeliverablesConfiguration;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

public class DeliverablesConfigurationUtils {

    public static void updateInstructions(AssignmentDetailsDeliverablesFragment fragment, Assignment assignment) {
        DeliverablesConfiguration deliverablesConfiguration = assignment.getDeliverablesConfiguration();

        if (!TextUtils.isEmpty(deliverablesConfiguration.getOverview())) {

            String data = FormatUtils.formatHtmlForFontFamily(deliverablesConfiguration.getOverview());
            // The formatted overview is loaded as UTF-8 HTML with no base URL or history URL.
            fragment.binding.fragmentAssignmentDeliverablesInstructions.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            // A transparent background lets the surrounding layout show behind the HTML.
            fragment.binding.fragmentAssignmentDeliverablesInstructions.setBackgroundColor(Color.TRANSPARENT);
            fragment.binding.fragmentAssignmentDeliverablesInstructions.setVisibility(View.VISIBLE);
            fragment.binding.fragmentAssignmentDeliverablesInstructionsTitle.setVisibility(View.VISIBLE);

        } else {
            fragment.binding.fragmentAssignmentDeliverablesInstructions.setVisibility(View.GONE);

            // With no overview, the title still stays visible whenever hoursToComplete is set.
            if (assignment.getDeliverablesConfiguration().getHoursToComplete() == null) {
                fragment.binding.fragmentAssignmentDeliverablesInstructionsTitle.setVisibility(View.GONE);
            }

        }
    }

    public static void updateDeadline(AssignmentDetailsDeliverablesFragment fragment, Assignment assignment) {
        // if invoiced or paid, hide the deadline
        // if hoursToComplete for Assignment is null or not positive, hide the deadline
        if (AssignmentStatus.INVOICED.getLocalStatus().equals(assignment.getStatus()) || AssignmentStatus.PAID.getLocalStatus().equals(assignment.getStatus()) || assignment.getDeliverablesConfiguration().getHoursToComplete() == null || assignment.getDeliverablesConfiguration().getHoursToComplete() <= 0) {
            // The null test on hoursToComplete comes before the <= 0 test, so short-circuiting
            // keeps the unboxing from ever seeing null; invoiced or paid assignments hide all
            // three deadline views.
            fragment.binding.fragmentAssignmentDeliverablesDeadline.setVisibility(View.GONE);
            fragment.binding.fragmentAssignmentDeliverablesDeadlineRemind.setVisibility(View.GONE);
            fragment.binding.fragmentAssignmentDeliverablesDeadlineIcon.setVisibility(View.GONE);

        } else {
            fragment.binding.fragmentAssignmentDeliverablesDeadlineIcon.setVisibility(View.VISIBLE);
            fragment.binding.fragmentAssignmentDeliverablesDeadline.setVisibility(View.VISIBLE);

            // if before deadline, update deadline time
            // else show that the deadline is over
            if (AssignmentUtils.isBeforeDeadline(assignment)) {
                String text;

                if (AssignmentUtils.isBeforeStartDate(assignment)) {
                    fragment.binding.fragmentAssignmentDeliverablesDeadlineRemind.setVisibility(View.GONE);
                    // Before the start date, the message uses the full hoursToComplete value
                    // rather than a countdown, and the reminder is hidden.
                    text = FormatUtils.formatDeliverableRequirementBeforeDeadline(assignment.getDeliverablesConfiguration().getHoursToComplete());
                } else {
                    fragment.binding.fragmentAssignmentDeliverablesDeadlineRemind.setVisibility(View.VISIBLE);
                    // Remaining milliseconds are divided by 3,600,000 per hour and rounded, so
                    // 5,400,000 ms left gives 1.5 and then 2 hours.
                    int hours = (int) (long) Math.round(((float) AssignmentUtils.getDeadlineDate(assignment) - System.currentTimeMillis()) / 3600000f);
                    text = FormatUtils.formatDeliverableRequirementDeadline(hours);
                }

                fragment.binding.fragmentAssignmentDeliverablesDeadline.setText(text);
            } else {
                // Once the deadline has passed, a fixed string resource replaces the countdown and
                // the reminder is hidden.
                fragment.binding.fragmentAssignmentDeliverablesDeadline.setText(R.string.deliverable_requirement_deadline_over);
                fragment.binding.fragmentAssignmentDeliverablesDeadlineRemind.setVisibility(View.GONE);
            }
        }
    }
}
