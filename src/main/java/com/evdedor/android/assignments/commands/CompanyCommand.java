/*
 * Opens the company screen for an assignment's company by building an intent and passing it to the
 * delegate.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.company.CompanyActivity;

public class CompanyCommand extends IntentLaunchingAssignmentCommand {

    public CompanyCommand(Context context, AssignmentStatus status,
                          IntentDelegate delegate) {
        super(context, status, delegate);
    }

    public void doCommandForAssignment(Assignment assignment) {
        // Nothing is launched unless context, assignment and company are present and the company
        // number is non-empty. The id is not checked.
        if (context != null && assignment != null && assignment.getCompany() != null
                && !TextUtils.isEmpty(assignment.getCompany().getNumber())) {
            Intent intent = new Intent(context, CompanyActivity.class);
            // The company number and id travel under these two extra keys, so the receiving screen
            // must read the same keys.
            intent.putExtra("companyNumberKey", assignment.getCompany().getNumber());
            intent.putExtra("companyIdKey", assignment.getCompany().getId());
            // The delegate performs the launch and is told which command asked for it.
            delegate.launchIntentFromCommand(intent, this);
        }
    }
}
