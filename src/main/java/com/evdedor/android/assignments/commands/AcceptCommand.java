/*
 * Runs the accept action for an assignment, either through a confirmation dialog or directly once
 * a tiered pricing choice has been made. The dialog can also hand off to a counteroffer command,
 * which caches the assignment first. The accept request runs on a new thread and delivers its
 * result on the main thread. On success the local status becomes ASSIGNED, then success analytics
 * and the success callback run. On failure the server error is mapped to an
 * AsyncAssignmentFailureType for the failure callback. The start callback always fires before the
 * request, and the finish callback always fires after either outcome.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.ErrorResponse;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.network.UserFriendlyErrorMappings;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcceptCommand extends ApplyAcceptCommand {

    @Inject
    EvdeDorService service;

    /**
     * May be null. In that case the dialog never offers a counteroffer button, even when the
     * assignment allows counteroffers.
     */
    private CounterOfferCommand counterOfferCommand;

    public AcceptCommand(Context context, AssignmentStatus status, CounterOfferCommand counterOfferCommand,
                         AnalyticsHandler analyticsHandler) {
        super(context, status, analyticsHandler);
        // Injection runs after the superclass constructor and fills the service field. Every
        // request path depends on it, so no command method can be called before the constructor
        // returns.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        this.counterOfferCommand = counterOfferCommand;
    }

    /**
     * The plain entry point always goes through the confirmation dialog. The dialog may in turn
     * route tiered pricing assignments to the payment options screen rather than accepting.
     */
    public void doCommandForAssignment(Assignment assignment, AsyncAssignmentCommand.StartCallback startCallback, AsyncAssignmentCommand.FinishCallback finishCallback) {
        showAcceptDialog(assignment, startCallback, finishCallback);
    }

    /**
     * Skips the dialog and sends the accept request at once, carrying the chosen pricing flag.
     * Dialog-driven accepts pass null here instead of a boolean.
     */
    @Override
    public void doCommandForAssignmentWithTieredPricing(Assignment assignment, AsyncAssignmentCommand.StartCallback startCallback, AsyncAssignmentCommand.FinishCallback finishCallback, boolean selectedTieredPricing) {
        accept(assignment, startCallback, finishCallback, selectedTieredPricing);
    }

    /**
     * From the details screen, a tiered pricing assignment goes straight to payment options with
     * no dialog. Boolean.TRUE.equals treats a null flag as false, so such assignments fall through
     * to the dialog path.
     */
    public void doCommandForAssignmentDetails(final Assignment assignment, AsyncAssignmentCommand.StartCallback startCallback, AsyncAssignmentCommand.FinishCallback finishCallback) {
        if (Boolean.TRUE.equals(assignment.getHasTieredPricing())) {
            startPaymentOptionsActivity(assignment);
        } else {
            doCommandForAssignment(assignment, startCallback, finishCallback);
        }
    }

    private void showAcceptDialog(Assignment assignment, AsyncAssignmentCommand.StartCallback startCallback, AsyncAssignmentCommand.FinishCallback finishCallback) {
        // With no context the method does nothing and no callbacks fire, so callers get neither
        // start nor finish.
        if (context != null) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context)
                    .title(R.string.assignment_action_accept_dialog_title)
                    .positiveText(R.string.assignment_action_accept_button_text)
                    .onPositive((dialog, which1) -> {
                        if (Boolean.TRUE.equals(assignment.getHasTieredPricing())) {
                            startPaymentOptionsActivity(assignment);
                        } else {
                            accept(assignment, startCallback, finishCallback, null);
                        }
                        dialog.dismiss();
                    });

            // The message is built in order: off-platform payment text and a blank line, if any,
            // then the accept description. For example, an empty formatted payment string leaves
            // only the description.
            StringBuilder message = new StringBuilder();
            String formattedOffPlatformPayment = FormatUtils.formatOffPlatformPaymentForApply(assignment);
            if (!TextUtils.isEmpty(formattedOffPlatformPayment)) {
                message.append(formattedOffPlatformPayment);
                message.append("\n\n");
            }
            message.append(context.getString(R.string.assignment_action_accept_dialog_description));

            // Offering a counteroffer needs both the assignment to allow it and a command to
            // handle it. Cancel then moves to the neutral button, so the negative slot can hold
            // the counteroffer action.
            if (AssignmentUtils.isCounterOfferEnabled(assignment) && counterOfferCommand != null) {
                String content = message.append(' ')
                        .append(context.getString(R.string.assignment_action_apply_dialog_counteroffer))
                        .toString();

                dialogBuilder.content(content)
                        .neutralText(R.string.global_cancel)
                        .onNeutral((dialog, which) -> dialog.dismiss())
                        .negativeText(R.string.assignment_action_counteroffer_button_text)
                        .onNegative((dialog, which) -> {
                            counterOffer(assignment);
                            dialog.dismiss();
                        });
            } else {
                // Without a counteroffer, the negative button is simply cancel.
                dialogBuilder.content(message.toString())
                        .negativeText(R.string.global_cancel)
                        .onNegative((dialog, which) -> dialog.dismiss());
            }

            dialogBuilder.show();
        }
    }

    private void accept(final Assignment assignment, AsyncAssignmentCommand.StartCallback startCallback, AsyncAssignmentCommand.FinishCallback finishCallback, Boolean selectedTieredPricing) {
        // Runs before the request is subscribed, so callers can show progress right away.
        startCallback.onStarted();

        // Work runs on a fresh thread, and both callbacks below are delivered on the Android main
        // thread, where dialogs and views can be touched.
        service.accept(assignment, selectedTieredPricing)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    result -> {
                        // A result counts as success only if it carries no error and its HTTP
                        // response is successful. Any non-2xx response goes to the failure branch.
                        if (!result.isError() && result.response().isSuccessful()) {
                            // Local status is updated first. Success analytics and successCallback
                            // run only when that update emits.
                            service.updateAssignmentStatus(assignment, AssignmentStatus.ASSIGNED)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(params -> {
                                    analyticsHandler.sendAcceptSuccessAnalytics(assignment);
                                    successCallback.onSuccess(assignment);
                                });
                        } else {
                            analyticsHandler.sendAssignmentActionFailureAnalytics(
                                    context.getString(R.string.assignment_details_activity_analytics_assignmentaction),
                                    context.getString(R.string.assignment_details_activity_accept_failure_message),
                                    result,
                                    context.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_accept));
                            final ErrorResponse errorResponse = service.parseErrorResponse(result);
                            // Stays UNKNOWN unless the error body parses and includes metadata.
                            // The server message is mapped to a user-friendly string, and that
                            // string picks the failure type.
                            AsyncAssignmentFailureType failureType = AsyncAssignmentFailureType.UNKNOWN;

                            if (errorResponse != null && errorResponse.getMetaData() != null) {
                                String errorMessage = UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(errorResponse.getMetaData().getMessage());
                                failureType = AsyncAssignmentFailureType.failureTypeFromString(context, errorMessage);
                            }
                            failureCallback.onFailure(assignment, failureType);
                        }
                        // Runs for both branches. On success it fires right after the status
                        // update is subscribed, so it can come before successCallback.
                        finishCallback.onComplete();
                    },
                    error -> {
                        // Covers errors raised by the stream itself rather than an HTTP failure.
                        // These always report UNKNOWN.
                        analyticsHandler.sendAssignmentActionRxFailureAnalytics(
                                context.getString(R.string.assignment_details_activity_analytics_assignmentaction),
                                context.getString(R.string.assignment_details_activity_accept_failure_message),
                                error,
                                context.getString(R.string.assignment_details_activity_analytics_assignmentaction_type_accept));
                        failureCallback.onFailure(assignment, AsyncAssignmentFailureType.UNKNOWN);
                        finishCallback.onComplete();
                    }
                );
    }

    private void counterOffer(final Assignment assignment) {
        // The assignment is cached before the counteroffer command launches its screen.
        service.setCachedAssignment(assignment);
        counterOfferCommand.doCommandForAssignment(assignment);
    }
}
