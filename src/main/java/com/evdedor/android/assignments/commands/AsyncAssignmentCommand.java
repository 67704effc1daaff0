/*
 * Adds success and failure callbacks and an analytics handler to assignment commands whose work
 * finishes later. The callbacks default to logging no-ops, so subclasses can call them without
 * null checks until a caller sets real ones. The setters return this so they can be chained after
 * construction. Start and finish callbacks are passed per call, not stored.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.analytics.AnalyticsHandler;

import timber.log.Timber;

public abstract class AsyncAssignmentCommand extends AssignmentCommand {

    /**
     * Default that only logs. Replaced through setSuccessCallback.
     */
    SuccessCallback successCallback = assignment -> Timber.i("No success callback provided");
    FailureCallback failureCallback = (assignment, failureType) -> Timber.i("No failure callback provided");
    AnalyticsHandler analyticsHandler;

    public AsyncAssignmentCommand(Context context, AssignmentStatus status, AnalyticsHandler analyticsHandler) {
        super(context, status);
        this.analyticsHandler = analyticsHandler;
    }

    /**
     * Replaces the stored callback for every later run of this command, not just the next one.
     */
    public AsyncAssignmentCommand setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
        return this;
    }

    public AsyncAssignmentCommand setFailureCallback(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
        return this;
    }

    /**
     * Invoked just before the asynchronous work begins.
     */
    public interface StartCallback {
        void onStarted();
    }

    /**
     * Invoked after the work ends, whether it succeeded or failed.
     */
    public interface FinishCallback {
        void onComplete();
    }

    public interface SuccessCallback {
        void onSuccess(Assignment assignment);
    }

    public interface FailureCallback {
        void onFailure(Assignment assignment, AsyncAssignmentFailureType failureType);
    }

}
