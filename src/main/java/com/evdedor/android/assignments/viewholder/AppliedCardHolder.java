/*
 * Assignment card for the applied state. It reuses the base card binding and swaps the action row
 * for a single withdraw button. Binding delegates to the base class first, because the base stores
 * the assignment that the withdraw handler and payment options read. After that it shows the
 * posted date and either the confirmation deadline or the start date. Bundle children hide
 * withdraw in favour of a view-bundle link, and the location text is reduced to city and state.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;
import android.view.View;

import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.utils.FormatUtils;

import java.util.Date;

public class AppliedCardHolder extends AssignmentCardHolder {

    /**
     * Hides apply, decline, message and reminder once at construction, leaving withdraw as the
     * only action in its idle state.
     */
    public AppliedCardHolder(final FragmentAssignmentsCardBinding binding, final AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);

        this.binding.includeCardContent.assignmentsCardApply.setVisibility(View.GONE);
        this.binding.includeCardContent.assignmentsCardDecline.setVisibility(View.GONE);
        this.binding.includeCardContent.assignmentsCardMessage.setVisibility(View.GONE);
        this.binding.includeCardContent.assignmentsCardSendReminder.setVisibility(View.GONE);
        getWithdrawButton().setVisibility(View.VISIBLE);
        getWithdrawButton().setState(AsyncButton.AsyncButtonState.NORMAL);
        binding.includeCardContent.assignmentsCardWithdraw.setOnClickListener(v -> {
            withdrawClicked();
        });
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions actions, Location locationObject) {
        // Must run first, because it assigns this.assignment and calls the overridden
        // configureBundles and getFormattedLocation below.
        super.configureForAssignment(assignment, actions, locationObject);
        configurePaymentOptions();

        if (assignment.getSentDate() != null) {
            binding.includeCardContent.assignmentsCardPostedDate.setText(FormatUtils.assignmentCardPostedDateFormat(assignment.getSentDate().longValue(), System.currentTimeMillis()));
        }

        // Once the current time has reached the confirm-window start, the card shows the
        // confirm-by end date and returns early, skipping the schedule text. For example, a start
        // one hour ago shows the end date, while a start tomorrow falls through to
        // formatStartDate.
        if (assignment.getConfirmWindowStart() != null && assignment.getConfirmWindowEnd() != null) {
            Date confirmWindowStartDate = new Date(assignment.getConfirmWindowStart());
            if (!new Date().before(confirmWindowStartDate)) {
                binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.formatAssignmentCardConfirmDate(assignment.getConfirmWindowEnd()));
                return;
            }
        }
        binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.formatStartDate(assignment.getSchedule()));
    }

    @Override
    protected void configureBundles(final Assignment assignment) {
        super.configureBundles(assignment);
        // A work-bundle child cannot be withdrawn on its own here; its card shows the view-bundle
        // link instead.
        getWithdrawButton().setVisibility(assignment.getWorkBundleId() != null ? View.GONE : View.VISIBLE);
        binding.includeCardContent.assignmentsCardViewBundle.setVisibility(assignment.getWorkBundleId() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getFormattedLocation(com.evdedor.android.assignments.model.Location location) {
        // Formats only city and state. A null location yields null, which makes setLocation show
        // the virtual or empty-address text.
        return (location != null) ? FormatUtils.assignmentCardLocationFormat(location.getCity(), location.getState()) : null;
    }

    /**
     * Does nothing without commands. The two callbacks switch the button to LOADING and back to
     * NORMAL, and the withdraw command decides when each one runs.
     */
    public void withdrawClicked() {
        if (hasActionCommands()) {
            assignmentActionCommands
                    .getWithdrawCommand()
                    .doCommandForAssignment(
                            this.assignment,
                            () -> getWithdrawButton().setState(AsyncButton.AsyncButtonState.LOADING),
                            () -> getWithdrawButton().setState(AsyncButton.AsyncButtonState.NORMAL)
                    );
        }
    }

    public AsyncButton getWithdrawButton() {
        return binding.includeCardContent.assignmentsCardWithdraw;
    }
}
