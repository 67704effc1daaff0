package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.service.EvdeDorService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declines one assignment. The service sends the decline, sets the local status to DECLINED and
 * reports the analytics, so this command only drives the callbacks.
 */
public class DeclineCommand extends AsyncAssignmentCommand {

    /**
     * Set by the app component in the constructor. Package-visible so the injector can assign it.
     */
    @Inject
    EvdeDorService service;

    public DeclineCommand(Context context, AssignmentStatus status, AnalyticsHandler analyticsHandler) {
        super(context, status, analyticsHandler);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    public void doCommandForAssignment(Assignment assignment, StartCallback startCallback, FinishCallback finishCallback) {
        startCallback.onStarted();

        service.decline(assignment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        results -> {
                            successCallback.onSuccess(assignment);
                            finishCallback.onComplete();
                        },
                        error -> {
                            failureCallback.onFailure(assignment, AsyncAssignmentFailureType.UNKNOWN);
                            finishCallback.onComplete();
                        });
    }
}
