/*
 * Cancels the worker's application on the server, then deletes the local assignment and reports
 * success. On an unsuccessful response or a stream error it sends failure analytics and calls the
 * failure callback. Network and database work runs on new threads, and every callback is delivered
 * on the main thread. The service is injected in the constructor, so a command must be fully
 * constructed before doCommandForAssignment is called.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.service.EvdeDorService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Withdraws the worker's application to an assignment. On success the assignment is removed
 * from the local database before success is reported, since it is no longer the worker's.
 */
public class WithdrawCommand extends AsyncAssignmentCommand {

    /**
     * Set by the app component in the constructor. Package-visible so the injector can assign it.
     */
    @Inject
    EvdeDorService service;

    public WithdrawCommand(Context context, AssignmentStatus status, AnalyticsHandler analyticsHandler) {
        super(context, status, analyticsHandler);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    public void doCommandForAssignment(Assignment assignment, StartCallback startCallback, FinishCallback finishCallback) {
        startCallback.onStarted();

        service.cancel(assignment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // isError is checked first because a Retrofit Result that holds an
                            // error has no response. A response that arrived with a code outside
                            // 200 to 299 also counts as failure.
                            if (!result.isError() && result.response().isSuccessful()) {
                                // The success callback waits until the local row is gone.
                                service.delete(assignment)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(params -> {
                                            // Analytics and success fire only after the delete
                                            // emits a value.
                                            analyticsHandler.sendCancelApplicationSuccessAnalytics(assignment);
                                            successCallback.onSuccess(assignment);
                                        });
                            } else {
                                // The three resource strings label the action, its failure message
                                // and the withdraw action type, and the Result is passed along
                                // with them.
                                analyticsHandler.sendAssignmentActionFailureAnalytics(
                                        context.getString(R.string.assignment_details_activity_analytics_assignmentaction),
                                        context.getString(R.string.assignment_details_activity_withdraw_failure_message),
                                        result,
                                        context.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_withdraw));
                                failureCallback.onFailure(assignment, AsyncAssignmentFailureType.UNKNOWN);
                            }
                            // On the success path this runs as soon as the delete is subscribed,
                            // so the caller gets onComplete before onSuccess, which is posted to
                            // the main thread later.
                            finishCallback.onComplete();
                        },
                        error -> {
                            // A stream error, as opposed to an unsuccessful response, uses the Rx
                            // variant of the failure analytics and passes the Throwable instead of
                            // a Result.
                            analyticsHandler.sendAssignmentActionRxFailureAnalytics(
                                    context.getString(R.string.assignment_details_activity_analytics_assignmentaction),
                                    context.getString(R.string.assignment_details_activity_withdraw_failure_message),
                                    error,
                                    context.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_withdraw));
                            failureCallback.onFailure(assignment, AsyncAssignmentFailureType.UNKNOWN);
                            finishCallback.onComplete();
                        });
    }
}
