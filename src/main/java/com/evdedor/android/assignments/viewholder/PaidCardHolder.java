/*
 * Binds a paid card: the constructor shows Paid and hides Fast Funds and Send Reminder once per
 * holder, and each bind replaces the date line with text FormatUtils builds from the payment.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;
import android.view.View;

import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.utils.FormatUtils;

/**
 * Card for paid work. The date line shows when it was paid.
 */
public class PaidCardHolder extends AssignmentCardHolder {

    public PaidCardHolder(final FragmentAssignmentsCardBinding binding, final AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);

        // Fixed for the holder's life, since no bind touches these three views; InvoicedCardHolder
        // shows the opposite set.
        binding.includeCardContent.assignmentsCardFastfunds.setVisibility(View.GONE);
        binding.includeCardContent.assignmentsCardSendReminder.setVisibility(View.GONE);
        binding.includeCardContent.assignmentsCardPaid.setVisibility(View.VISIBLE);
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions actions, Location locationObject) {
        super.configureForAssignment(assignment, actions, locationObject);

        // No null check here: the whole payment object, which can be null, is handed to the
        // formatter as is.
        binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.formatPaidDate(assignment.getPayment()));
    }
}
