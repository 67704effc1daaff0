package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.service.EvdeDorService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves an assignment to the local saved-work table. The toggle callback runs only when the row
 * was written.
 */
public class FavouriteCommand extends AsyncToggleCommand {

    @Inject
    EvdeDorDatabaseService dbService;
    @Inject
    EvdeDorService evdeDorService;

    public FavouriteCommand(Context context, AssignmentStatus status, AnalyticsHandler analyticsHandler) {
        super(context, status, analyticsHandler);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void doCommandForAssignment(Assignment assignment, StartCallback startCallback,
                                       FinishCallback finishCallback, ToggleCallback toggleCallback) {
        startCallback.onStarted();

        dbService.storeSavedAssignment(assignment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        saved -> {
                            if (Boolean.TRUE.equals(saved)) {
                                analyticsHandler.sendFavoriteAnalytics(assignment);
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
