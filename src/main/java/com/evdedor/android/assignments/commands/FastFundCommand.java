package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.funds.FastFundsPaymentActivity;

/**
 * Opens the fast-funds payment screen for an invoiced assignment. The screen finishes with result
 * 1001 and the extras assignmentId, oldAvailableAmount and newAvailableAmount.
 */
public class FastFundCommand extends IntentLaunchingAssignmentCommand {

    public FastFundCommand(Context context, AssignmentStatus status, IntentDelegate delegate) {
        super(context, status, delegate);
    }

    public FastFundCommand(Context context, IntentDelegate delegate) {
        super(context, delegate);
    }

    @Override
    public void doCommandForAssignment(Assignment assignment) {
        if (context != null && assignment != null) {
            Intent intent = new Intent(context, FastFundsPaymentActivity.class);
            intent.putExtra("id", assignment.getId());
            delegate.launchIntentFromCommand(intent, this);
        }
    }
}
