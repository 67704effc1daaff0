/*
 * Binds an invoiced card. The constructor fixes which payment controls show and routes the Fast
 * Funds and Send Reminder clicks. Each bind sets the due-date text and colour and whether the Fast
 * Funds controls appear. Clicks run commands from the action-command set held by the base class,
 * against the assignment that was bound last.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdedor.android.R;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.TimeUtils;

/**
 * Card for invoiced work awaiting payment: the due date (red once past due), Fast Funds while the
 * assignment can still be fast funded, and Send Reminder. FundsItemAnimator fades Fast Funds out
 * and Paid in after a fast fund.
 */
public class InvoicedCardHolder extends AssignmentCardHolder {

    public InvoicedCardHolder(final FragmentAssignmentsCardBinding binding, final AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);

        // Set once here because no bind changes Paid or Send Reminder; PaidCardHolder sets the
        // opposite pair.
        binding.includeCardContent.assignmentsCardPaid.setVisibility(View.GONE);
        binding.includeCardContent.assignmentsCardSendReminder.setVisibility(View.VISIBLE);
        binding.includeCardContent.assignmentsCardFastfunds.setOnClickListener(v -> fastFundsClicked());
        binding.includeCardContent.assignmentsCardSendReminder.setOnClickListener(v -> sendReminderClicked());
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions actions, Location locationObject) {
        super.configureForAssignment(assignment, actions, locationObject);

        // These defaults stand when the payment or its due date is missing: grey text reading the
        // no-date string.
        int dateColor = R.color.wmGreyishBrown;
        String dueDate = itemView.getContext().getString(R.string.global_no_date);
        if (assignment.getPayment() != null && assignment.getPayment().getDueDate() != null) {
            // Only a due date already past turns red; the text is formatted either way.
            if (TimeUtils.isPastDue(assignment.getPayment().getDueDate())) {
                dateColor = R.color.errorRed;
            }
            dueDate = FormatUtils.formatAssignmentCardDueDate(assignment.getPayment().getDueDate());
        }
        binding.includeCardContent.assignmentsCardDate.setText(dueDate);
        binding.includeCardContent.assignmentsCardDate.setTextColor(ContextCompat.getColor(itemView.getContext(), dateColor));

        // All three must hold: eligible exactly TRUE, fast funded not TRUE (null counts as not
        // funded), and not internal. For example, eligible TRUE, funded null and external gives
        // VISIBLE.
        boolean canFastFund = Boolean.TRUE.equals(assignment.getFastFundsEligible())
                && !Boolean.TRUE.equals(assignment.getFastFunded())
                && !assignment.isInternal();
        // The button, its icon and its label share one visibility, so they always appear or hide
        // together.
        int fastFundsVisibility = canFastFund ? View.VISIBLE : View.GONE;
        binding.includeCardContent.assignmentsCardFastfunds.setVisibility(fastFundsVisibility);
        binding.includeCardContent.assignmentsCardFastfundsIcon.setVisibility(fastFundsVisibility);
        binding.includeCardContent.assignmentsCardFastfundsLabel.setVisibility(fastFundsVisibility);
    }

    /**
     * Does nothing when hasActionCommands() is false or no assignment has been bound yet.
     */
    public void fastFundsClicked() {
        if (hasActionCommands() && assignment != null) {
            assignmentActionCommands.getFastFundCommand().doCommandForAssignment(assignment);
        }
    }

    public void sendReminderClicked() {
        if (hasActionCommands() && assignment != null) {
            assignmentActionCommands.getSendReminderCommand().doCommandForAssignment(assignment);
        }
    }
}
