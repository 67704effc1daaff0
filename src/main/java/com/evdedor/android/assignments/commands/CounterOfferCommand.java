/*
 * Launches a counteroffer screen for an assignment through the intent delegate. Both constructors
 * inject the remote config, so it is available whichever one is used. A local preference and a
 * remote flag together choose between the new screen and the older one. Only the assignment id is
 * passed to the chosen screen.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.counteroffer.CounterOfferActivity;
import com.evdedor.android.counteroffer.NewCounterofferActivity;
import com.evdedor.android.preferences.PreferenceProvider;

import javax.inject.Inject;

public class CounterOfferCommand extends IntentLaunchingAssignmentCommand {

    /**
     * Filled by injection in either constructor and read on every launch.
     */
    @Inject FirebaseRemoteConfig remoteConfig;

    public CounterOfferCommand(Context context, AssignmentStatus status, IntentDelegate delegate) {
        super(context, status, delegate);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Builds the command with no fixed status, so status resolution falls back to each
     * assignment's own status.
     */
    public CounterOfferCommand(Context context, IntentDelegate delegate) {
        super(context, delegate);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    public void doCommandForAssignment(Assignment assignment) {
        // A null assignment returns early, and no intent is built.
        if (assignment == null) {
            return;
        }

        if (context != null) {
            Intent intent;

            // The new screen is used when either the local preference or the remote flag is true.
            // Boolean.TRUE.equals makes a non-true remote value count as false.
            if (PreferenceProvider.BooleanPrefs.NEW_COUNTEROFFER_ENABLED.get() || Boolean.TRUE.equals(remoteConfig.getBoolean("new_counteroffer_enabled"))) {
                intent = new Intent(context, NewCounterofferActivity.class);
            } else {
                intent = new Intent(context, CounterOfferActivity.class);
            }
            // Only the id is sent as an extra, so the target screen must fetch or look up the
            // assignment itself.
            intent.putExtra("assignmentId", assignment.getId());

            delegate.launchIntentFromCommand(intent, this);
        }
    }
}
