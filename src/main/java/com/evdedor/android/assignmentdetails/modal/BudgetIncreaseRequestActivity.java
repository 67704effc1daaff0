/*
 * Lets the user ask for a larger budget on an assignment by adapting one shared amount field to
 * the assignment's pricing type. configureViews fills in the present budget, the breakdown and the
 * terms, sets a hint for the pricing type, and adds watchers so the total and submit state refresh
 * as the amount or reason changes. On submit, createExpectedPricing copies the existing pricing,
 * puts the typed amount in place of the capped quantity, adds the reason as a note, and sends the
 * result through service.budgetIncrease. A successful response closes the screen with RESULT_OK,
 * and any failure sends analytics and shows a toast.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.text.Html;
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

public class BudgetIncreaseRequestActivity extends PaymentIncreaseActivity {

    @Override protected PaymentIncreaseType getPaymentIncreaseType() {
        return PaymentIncreaseType.BUDGET_INCREASE;
    }

    @Override protected void configureViews() {
        populateBudgetAndDetailView();

        // Both the amount and the reason feed the recalculated total, because
        // isValidPricingForSubmit needs a positive amount and a non-empty note.
        addTotalUpdateTextWatcher(
                binding.paymentIncreaseNewAmount, binding.paymentIncreaseReason);

        //Add specific hint to each pricing type view
        PricingUtils.PricingType pricingType = assignmentPricing.getPricingType();
        switch (pricingType) {
            case FLAT_PRICE:
                // Only flat price gets the currency watcher. This pairs with
                // createExpectedPricingForFlatPrice, which parses the field with
                // currencyToBigDecimal, while the quantity types are parsed as plain numbers.
                binding.paymentIncreaseNewAmount.addTextChangedListener(currencyTextWatcher);
                binding.paymentIncreaseNewAmountLayout.setHint(EvdeDorApplication.getInstance()
                        .getString(R.string.budget_increase_flat_hint));
                break;
            case BLENDED_PER_HOUR:
                binding.paymentIncreaseNewAmountLayout.setHint(EvdeDorApplication.getInstance()
                        .getString(R.string.budget_increase_blended_hint));
                break;
            case PER_UNIT:
                binding.paymentIncreaseNewAmountLayout.setHint(EvdeDorApplication.getInstance()
                        .getString(R.string.budget_increase_unit_hint));
                break;
            case PER_HOUR:
                binding.paymentIncreaseNewAmountLayout.setHint(EvdeDorApplication.getInstance()
                        .getString(R.string.budget_increase_hourly_hint));
                break;
            // UNKNOWN and INTERNAL keep the layout's own hint and get no currency watcher, yet
            // createExpectedPricing builds flat-price pricing for them.
            case UNKNOWN: /* no-op */
            case INTERNAL: /* no-op */
            default: break;
        }
        // Runs once after setup so the total and the submit state match the initial field contents
        // before the user types.
        updateTotalsAndSubmitState();
    }

    private void populateBudgetAndDetailView() {
        binding.paymentIncreasePresentBudget.setText(getPresentBudget());
        // The breakdown string is rendered as HTML markup, not as plain text.
        binding.paymentIncreaseBudgetDetail.setText(Html.fromHtml(getBudgetDetails()));

        final String budgetTermsString = FormatUtils.budgetTermsFormat(assignment);
        // The terms view is set only when a terms string exists; otherwise it keeps its layout
        // text.
        if (budgetTermsString != null)
            binding.paymentIncreaseBudgetTerms.setText(budgetTermsString);
    }

    private String getBudgetDetails() {
        return FormatUtils.budgetBreakDownFormat(assignmentPricing);
    }

    /**
     * The view's current text serves as the format pattern with one argument. The formatted result
     * replaces that pattern, so this works only on the first call. A null budget fills the
     * placeholder with the unknown-value string instead of a currency amount.
     */
    private String getPresentBudget() {
        BigDecimal budget = PricingUtils.getBudget(assignmentPricing);
        if (budget == null)
            return String.format(binding.paymentIncreasePresentBudget.getText().toString(),
                    EvdeDorApplication.getInstance()
                            .getString(R.string.payment_increase_activity_unknown_value));
        else
            return String.format(binding.paymentIncreasePresentBudget.getText().toString(), FormatUtils.localizedCurrencyString(budget));
    }

    @Override protected void submitPaymentIncreaseRequest() {
        handleBudgetIncreaseSubmission();
    }

    private void handleBudgetIncreaseSubmission() {
        Pricing expectedPricing = createExpectedPricing();

        // A null pricing, which comes from the default branch of createExpectedPricing, never
        // reaches the network and shows the incomplete-input toast instead.
        if (expectedPricing != null) {
            // The request runs on a new thread and its results come back on the main thread. The
            // success callback still has to inspect the HTTP outcome in handleSuccess.
            service.budgetIncrease(assignmentId, expectedPricing)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> dataHandler.onHandleSuccess(() -> handleSuccess(result)),
                            throwable -> dataHandler.onHandleFailure(() -> handleFail(throwable)));
        }
        else {
            dataHandler.onHandleFailure(() ->
                    Toast.makeText(BudgetIncreaseRequestActivity.this,
                            R.string.payment_increase_activity_incomplete_message,
                            Toast.LENGTH_SHORT).show());
        }
    }

    private void handleSuccess(Result<APIResponse<List<Object>>> objectResult) {
        // A Result carries either a transport error or a response. isError is checked first, so
        // response() is read only when a response exists, and a non-2xx response counts as a
        // failure too.
        if (objectResult.isError() || !objectResult.response().isSuccessful()) {
            getAnalyticsHandler()
                    .sendAssignmentActionFailureAnalytics(
                            EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                            EvdeDorApplication.getInstance().getString(R.string.payment_increase_activity_failure_message),
                            objectResult,
                            getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_budget));
            Toast.makeText(
                    BudgetIncreaseRequestActivity.this,
                    R.string.payment_increase_activity_failure_message,
                    Toast.LENGTH_SHORT)
                    .show();
        }
        else {
            // RESULT_OK tells the launching screen that the increase request was accepted.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Handles an exception thrown through the observable, as opposed to an error carried inside a
     * Result.
     */
    private void handleFail(Throwable throwable) {
        getAnalyticsHandler()
                .sendAssignmentActionRxFailureAnalytics(
                        EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                        EvdeDorApplication.getInstance().getString(R.string.payment_increase_activity_failure_message),
                        throwable,
                        getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_budget));
        Toast.makeText(
                BudgetIncreaseRequestActivity.this,
                R.string.payment_increase_activity_failure_message,
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override protected Pricing createExpectedPricing() {
        // UNKNOWN and INTERNAL fall through to the flat-price builder, so those types send the
        // typed amount as a flat price.
        switch (assignmentPricing.getPricingType()) {
            case FLAT_PRICE:
            case UNKNOWN:
            case INTERNAL:
                return createExpectedPricingForFlatPrice();
            case BLENDED_PER_HOUR:
                return createExpectedPricingForBlendedPerHour();
            case PER_UNIT:
                return createExpectedPricingForPerUnit();
            case PER_HOUR:
                return createExpectedPricingForPerHour();
            // Returning null makes handleBudgetIncreaseSubmission show the incomplete toast and
            // makes isValidPricingForSubmit return false.
            default: return null;
        }
    }

    /**
     * The hourly rates and the initial hours are copied unchanged, and only the cap on additional
     * hours comes from the field. For example, typing "5" sends maxAdditionalHours 5 with the
     * existing rates, expenses, bonus and the reason as the note.
     */
    private Pricing createExpectedPricingForBlendedPerHour() {
        return new PricingBuilder()
                .initialHours(assignmentPricing.getInitialHours())
                .blendedPerHour(assignmentPricing.getBlendedPerHour())
                .maxAdditionalHours(BigDecimalUtilsKt.toBigDecimal(binding.paymentIncreaseNewAmount.getText().toString()))
                .perAdditionalHour(assignmentPricing.getPerAdditionalHour())
                .additionalExpenses(assignmentPricing.getAdditionalExpenses())
                .bonus(assignmentPricing.getBonus())
                .note(binding.paymentIncreaseReason.getText().toString())
                .build();
    }

    /**
     * The typed amount becomes the new unit cap, and the per-unit rate, expenses and bonus are
     * carried over from the current pricing.
     */
    private Pricing createExpectedPricingForPerUnit() {
        return new PricingBuilder()
                .maxUnits(BigDecimalUtilsKt.toBigDecimal(binding.paymentIncreaseNewAmount.getText().toString()))
                .perUnit(assignmentPricing.getPerUnit())
                .additionalExpenses(assignmentPricing.getAdditionalExpenses())
                .bonus(assignmentPricing.getBonus())
                .note(binding.paymentIncreaseReason.getText().toString())
                .build();
    }

    /**
     * The typed amount becomes the new hours cap, and the hourly rate, expenses and bonus are
     * kept.
     */
    private Pricing createExpectedPricingForPerHour() {
        return new PricingBuilder()
                .maxHours(BigDecimalUtilsKt.toBigDecimal(binding.paymentIncreaseNewAmount.getText().toString()))
                .perHour(assignmentPricing.getPerHour())
                .additionalExpenses(assignmentPricing.getAdditionalExpenses())
                .bonus(assignmentPricing.getBonus())
                .note(binding.paymentIncreaseReason.getText().toString())
                .build();
    }

    /**
     * The field holds currency-formatted text for flat price, so it is parsed with
     * currencyToBigDecimal rather than toBigDecimal.
     */
    private Pricing createExpectedPricingForFlatPrice() {
        return new PricingBuilder()
                .flatPrice(BigDecimalUtilsKt.currencyToBigDecimal(binding.paymentIncreaseNewAmount.getText().toString()))
                .additionalExpenses(assignmentPricing.getAdditionalExpenses())
                .bonus(assignmentPricing.getBonus())
                .note(binding.paymentIncreaseReason.getText().toString())
                .build();
    }

    /**
     * Submission needs the field that createExpectedPricing filled from the amount to be positive
     * and the note to be non-empty. Which field is checked mirrors that method's switch.
     */
    @Override protected boolean isValidPricingForSubmit(Pricing pricing) {
        if (pricing == null) { return false; }

        BigDecimal stepOneToTest;

        switch (assignmentPricing.getPricingType()) {
            case FLAT_PRICE:
            case INTERNAL:
            case UNKNOWN:
                stepOneToTest = pricing.getFlatPrice();
                break;
            case BLENDED_PER_HOUR:
                stepOneToTest = pricing.getMaxAdditionalHours();
                break;
            case PER_UNIT:
                stepOneToTest = pricing.getMaxUnits();
                break;
            case PER_HOUR:
                stepOneToTest = pricing.getMaxHours();
                break;
            default:
                stepOneToTest = null;
                break;
        }

        // For example, per-hour pricing with maxHours 8 and the note "extra visit" passes, while
        // the same pricing with an empty note fails. In the default branch, null is passed to
        // greaterThanZero.
        return BigDecimalUtilsKt.greaterThanZero(stepOneToTest) && !TextUtils.isEmpty(pricing.getNote());
    }

    /**
     * Flat price applies the reductionPercent held by the base activity to the budget, while the
     * other types compute the budget from the pricing alone.
     */
    @Override protected String getNewBudget(Pricing pricing) {
        BigDecimal budget;
        if (pricing.getPricingType() == PricingUtils.PricingType.FLAT_PRICE)
            budget = PricingUtils.getBudget(pricing, reductionPercent);
        else
            budget = PricingUtils.getBudget(pricing);

        // Shows the empty-total string when the amount field is empty or the computed budget is
        // not above zero, so a zero or unparsed amount never appears as a currency total.
        if (!binding.paymentIncreaseNewAmount.getText().toString().isEmpty() && BigDecimalUtilsKt.greaterThanZero(budget)) {
            return FormatUtils.localizedCurrencyString(budget);
        } else {
            return EvdeDorApplication.getInstance()
                    .getString(R.string.payment_increase_activity_empty_total);
        }
    }
}
