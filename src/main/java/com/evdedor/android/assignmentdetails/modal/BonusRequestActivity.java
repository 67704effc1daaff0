/*
 * Bonus variant of the payment-increase screen: it builds a Pricing from the amount field, parsed
 * as currency, with the reason field as the note, then validates, posts and reports it. The
 * submission uses the parent's service, assignmentId and dataHandler, and every outcome goes
 * through dataHandler's onHandleSuccess or onHandleFailure. A successful response ends the screen
 * with RESULT_OK; a failed response or a thrown error sends failure analytics tagged with the
 * bonus request type and shows the same failure toast.
 */
package com.evdedor.android.assignmentdetails.modal;

import static com.evdedor.android.utils.BigDecimalUtilsKt.currencyToBigDecimal;
import static com.evdedor.android.utils.BigDecimalUtilsKt.greaterThanZero;

import android.text.TextUtils;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.assignments.model.PricingBuilder;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.PricingUtils;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BonusRequestActivity extends PaymentIncreaseActivity {

  @Override
  protected PaymentIncreaseType getPaymentIncreaseType() {
    return PaymentIncreaseType.BONUS;
  }

  @Override
  protected void submitPaymentIncreaseRequest() {
    handleBonusSubmission();
  }

  private void handleBonusSubmission() {
    Pricing pricing = createExpectedPricing();
    // The else branch runs only if createExpectedPricing returns null, and it reports the form as
    // incomplete.
    if (pricing != null) {
      service.bonus(
          assignmentId,
          pricing
      ).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> dataHandler.onHandleSuccess(() -> handleSuccess(response)),
              error -> dataHandler.onHandleFailure(() -> handleFail(error)));
    } else {
      dataHandler.onHandleFailure(() ->
          Toast.makeText(
              this,
              R.string.payment_increase_activity_incomplete_message,
              Toast.LENGTH_SHORT
          ).show()
      );
    }
  }

  private void handleSuccess(Result<APIResponse<List<Object>>> response) {
    // isError is checked first because an error Result has no response; a non-2xx response also
    // counts as a failure.
    if (!response.isError() && response.response().isSuccessful()) {
      setResult(RESULT_OK);
      finish();
    } else {
      getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
          EvdeDorApplication.getInstance().getString(
              R.string.assignment_details_activity_analytics_assignmentaction),
          EvdeDorApplication.getInstance().getString(
              R.string.payment_increase_activity_failure_message),
          response,
          getString(
              R.string.assignment_details_activity_analytics_assignmentaction_request_type_bonus));
      Toast.makeText(
          this,
          R.string.payment_increase_activity_failure_message,
          Toast.LENGTH_SHORT
      ).show();
    }
  }
  private void handleFail(Throwable error) {
    // Errors thrown in the chain take the Rx analytics path but show the same toast as a failed
    // response.
    getAnalyticsHandler()
        .sendAssignmentActionRxFailureAnalytics(EvdeDorApplication.getInstance().getString(
            R.string.assignment_details_activity_analytics_assignmentaction),
            EvdeDorApplication.getInstance().getString(
                R.string.payment_increase_activity_failure_message), error,
                getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_bonus)
        );
    Toast.makeText(
        this,
        R.string.payment_increase_activity_failure_message,
        Toast.LENGTH_SHORT
    ).show();
  }

  @Override
  protected Pricing createExpectedPricing() {
    // The amount text goes through currencyToBigDecimal; isValidPricingForSubmit decides later
    // whether the result may be sent.
    return new PricingBuilder()
        .bonus(currencyToBigDecimal(binding.paymentIncreaseNewAmount.getText().toString()))
        .note(binding.paymentIncreaseReason.getText().toString())
        .build();
  }

  @Override
  protected boolean isValidPricingForSubmit(Pricing pricing) {
    // Both parts are required: a bonus of 0 with any note fails, and a positive bonus with an
    // empty reason also fails.
    return pricing != null && greaterThanZero(pricing.getBonus()) && !TextUtils.isEmpty(
        pricing.getNote());
  }

  @Override
  protected String getNewBudget(Pricing pricing) {
    // The displayed total is the bonus reduced by the parent's reductionPercent; a result of zero
    // or below shows the empty-total text instead of a currency amount.
    BigDecimal newTotal = PricingUtils.calculateReducedTotal(
        pricing.getBonus(),
        reductionPercent
    );
    if (greaterThanZero(newTotal)) {
      return FormatUtils.localizedCurrencyString(newTotal);
    } else {
      return EvdeDorApplication.getInstance().getString(
          R.string.payment_increase_activity_empty_total);
    }
  }
}
