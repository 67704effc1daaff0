/*
 * Base for on/off commands whose outcome is reported through a toggle callback, with optional
 * start and finish hooks.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.analytics.AnalyticsHandler;

import timber.log.Timber;

public abstract class AsyncToggleCommand extends AsyncAssignmentCommand {

    public AsyncToggleCommand(Context context, AssignmentStatus status, AnalyticsHandler analyticsHandler) {
        super(context, status, analyticsHandler);
    }

    /**
     * Convenience overload that fills the start and finish hooks with logging no-ops, so
     * subclasses always receive non-null callbacks.
     */
    public void doCommandForAssignment(Assignment assignment, ToggleCallback toggleCallback) {
        doCommandForAssignment(assignment, () -> Timber.i("No start callback provided"),
                () -> Timber.i("No finish callback provided"),
                toggleCallback);
    }

    /**
     * Subclasses perform the toggle and call toggleCallback when it succeeds.
     */
    public abstract void doCommandForAssignment(Assignment assignment, StartCallback startCallback,
                                                FinishCallback finishCallback, ToggleCallback toggleCallback);


    /**
     * Signals that the toggle took effect and carries no result.
     */
    public interface ToggleCallback {
        void onSuccessfulToggle();
    }
}
