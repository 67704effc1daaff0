/*
 * Removes a saved assignment from the local database off the main thread and reports the outcome
 * on the main thread. The constructor injects the database service from the app component.
 * doCommandForAssignment then signals start and runs the removal. On a true result it sends
 * analytics and calls the toggle and success callbacks; otherwise it calls the failure callback.
 * Every path, including a stream error, ends with the finish callback.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.database.EvdeDorDatabaseService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Removes an assignment from the local saved-work table.
 */
public class UnFavouriteCommand extends AsyncToggleCommand {

    @Inject
    EvdeDorDatabaseService dbService;

    public UnFavouriteCommand(Context context, AssignmentStatus status, AnalyticsHandler analyticsHandler) {
        super(context, status, analyticsHandler);
        // Injection runs after the superclass constructor, so dbService is still null while that
        // constructor executes.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void doCommandForAssignment(Assignment assignment, StartCallback startCallback,
                                       FinishCallback finishCallback, ToggleCallback toggleCallback) {
        // Start is signalled synchronously, before the removal is subscribed.
        startCallback.onStarted();

        dbService.removeSavedAssignment(assignment.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        removed -> {
                            // Boolean.TRUE.equals counts a null result the same as false, as a
                            // failure, without risking an unboxing exception.
                            if (Boolean.TRUE.equals(removed)) {
                                analyticsHandler.sendUnfavoriteAnalytics(assignment);
                                toggleCallback.onSuccessfulToggle();
                                successCallback.onSuccess(assignment);
                            } else {
                                failureCallback.onFailure(assignment, AsyncAssignmentFailureType.UNKNOWN);
                            }
                            finishCallback.onComplete();
                        },
                        error -> {
                            failureCallback.onFailure(assignment, AsyncAssignmentFailureType.UNKNOWN);
                            finishCallback.onComplete();
                        });
    }
}
