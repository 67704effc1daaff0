/*
 * Sends a reimbursement request for an assignment from the shared payment-increase form. The base
 * class calls submitPaymentIncreaseRequest, which builds a Pricing from the amount and reason
 * fields and posts it to the service on a new thread, with the outcome delivered on the main
 * thread through dataHandler. A server or network failure records analytics and shows a toast,
 * while success returns RESULT_OK and closes the screen. isValidPricingForSubmit and getNewBudget
 * adapt the base form's validation and budget preview to the reimbursement amount.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.text.TextUtils;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.assignments.model.PricingBuilder;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.utils.BigDecimalUtilsKt;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.PricingUtils;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReimbursementRequestActivity extends PaymentIncreaseActivity {

    @Override
    protected PaymentIncreaseType getPaymentIncreaseType() {
        return PaymentIncreaseType.REIMBURSEMENT;
    }

    @Override
    protected void submitPaymentIncreaseRequest() {
        handleReimbursementSubmission();
    }

    private void handleReimbursementSubmission() {
        Pricing pricing = createExpectedPricing();
        // A null pricing is reported through dataHandler's failure path, so the loading state ends
        // and a toast asks for the missing input.
        if (pricing != null) {
            service.reimburse(assignmentId, pricing)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result     -> dataHandler.onHandleSuccess(() -> handleSuccess(result)),
                            throwable  -> dataHandler.onHandleFailure(() -> handleFail(throwable))
                    );
        } else {
            dataHandler.onHandleFailure(() -> Toast.makeText(ReimbursementRequestActivity.this, R.string.payment_increase_activity_incomplete_message, Toast.LENGTH_SHORT).show());
        }
    }

    private void handleSuccess(Result<APIResponse<List<Object>>> response) {
        // Result carries either a transport error or an HTTP response; isError is checked first so
        // response() is only read when one exists. A non-2xx reply counts as a failure too.
        if (!response.isError() && response.response().isSuccessful()) {
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the screen stays open so the user can retry, and the reply itself goes to
            // analytics with the reimbursement request type.
            getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                    EvdeDorApplication.getInstance().getString(R.string.payment_increase_activity_failure_message),
                    response,
                    getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_reimbursement));
            Toast.makeText(ReimbursementRequestActivity.this, R.string.payment_increase_activity_failure_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Covers errors emitted by the Rx stream itself rather than failed replies, and reports them
     * with the same message and request type.
     */
    private void handleFail(Throwable throwable) {
        getAnalyticsHandler().sendAssignmentActionRxFailureAnalytics(
                EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                EvdeDorApplication.getInstance().getString(R.string.payment_increase_activity_failure_message),
                throwable,
                getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_reimbursement));
        Toast.makeText(ReimbursementRequestActivity.this, R.string.payment_increase_activity_failure_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Pricing createExpectedPricing() {
        return new PricingBuilder()
                .reimbursement(BigDecimalUtilsKt.currencyToBigDecimal(binding.paymentIncreaseNewAmount.getText().toString()))
                .note(binding.paymentIncreaseReason.getText().toString())
                .build();
    }

    @Override
    protected boolean isValidPricingForSubmit(Pricing pricing) {
        // Submission needs a reimbursement above zero and a non-empty note; a zero amount or a
        // blank reason both fail.
        return pricing != null
                && BigDecimalUtilsKt.greaterThanZero(pricing.getReimbursement())
                && !TextUtils.isEmpty(pricing.getNote());
    }

    @Override
    protected String getNewBudget(Pricing modifiedPricing) {
        // The preview applies the base class's reductionPercent to the reimbursement amount
        // through PricingUtils.
        BigDecimal newBudget = PricingUtils.calculateReducedTotal(modifiedPricing.getReimbursement(), reductionPercent);

        // A result of zero or less shows the empty-total placeholder instead of a currency amount.
        if (BigDecimalUtilsKt.greaterThanZero(newBudget)) {
            return FormatUtils.localizedCurrencyString(newBudget);
        } else {
            return EvdeDorApplication.getInstance().getString(R.string.payment_increase_activity_empty_total);
        }
    }
}
