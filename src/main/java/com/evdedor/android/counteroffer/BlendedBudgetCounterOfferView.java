/*
 * Counter-offer section for blended pricing: an initial hourly rate and hour count, plus an
 * additional hourly rate and a maximum number of additional hours. populateUI() shows the
 * assignment's current budget and rates as labels. When the application carries all four values,
 * it also fills both the read-only text views and the edit fields. The view watches all four edit
 * fields and recomputes the subtotal on every change. Adjust switches to the edit fields; done
 * reads them into a new Pricing, replaces the application, notifies the listener through the
 * superclass chain and redraws everything.
 */
package com.evdedor.android.counteroffer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.assignments.model.PricingBuilder;
import com.evdedor.android.databinding.ActivityCounterOfferBlendedBudgetViewBinding;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.PricingUtils;

import java.math.BigDecimal;

import rx.functions.Action1;

import timber.log.Timber;

public class BlendedBudgetCounterOfferView extends BudgetCounterOfferView implements TextWatcher {

  ActivityCounterOfferBlendedBudgetViewBinding binding;

  public BlendedBudgetCounterOfferView(Context context) {
    super(context);
    // binding is already set here because getLayoutResource() ran during the super constructor.
    // The parent class needs these two child views before populateUI() is called.
    tieredOptionsView = binding.counterOfferTierOptions;
    totalsView = binding.counterOfferTotals;

    // All four fields report to afterTextChanged, so any edit refreshes the subtotal.
    binding.blendedOfferInitialNumHoursEdittext.addTextChangedListener(this);
    binding.blendedOfferInitialHourlyRateEdittext.addTextChangedListener(this);
    binding.blendedOfferAdditionalNumHoursEdittext.addTextChangedListener(this);
    binding.blendedOfferAdditionalHourlyRateEdittext.addTextChangedListener(this);
  }

  @Override
  void populateUI() {
    // Pushes the assignment and any reimbursement to the tier and totals views first; this
    // requires a non-null application.
    super.populateUI();
    if (assignment.getPricing() != null) {
      Pricing pricing = assignment.getPricing();

      String assignmentDetailsBudgetString =
          EvdeDorApplication.getInstance().getString(R.string.assignment_details_budget);
      BigDecimal maxSpend = PricingUtils.getBudget(assignment.getPricing());
      if (maxSpend != null) {
        // Rounds to cents before formatting, e.g. 1234.567 becomes 1234.57.
        maxSpend = maxSpend.setScale(2, BigDecimal.ROUND_HALF_UP);
        assignmentDetailsBudgetString =
                String.format(assignmentDetailsBudgetString, FormatUtils.localizedCurrencyString(maxSpend));
        counterOfferBaseViewBinding.counterOfferLabel.setText(assignmentDetailsBudgetString);
      } else {
        counterOfferBaseViewBinding.counterOfferLabel.setText(R.string.assignment_details_fragment_empty_budget);
      }

      String initialHourlyRateString = FormatUtils.localizedCurrencyString(pricing.getBlendedPerHour());
      String initialHourlyRateStringDisplay =
              getContext().getString(R.string.counter_offer_initial_hourly_rate) + initialHourlyRateString;
      // Each hour label is set only when its value exists, so a missing value leaves that label's
      // text unchanged.
      String initialMaxNumHoursString = null;
      if (pricing.getInitialHours() != null) {
        // Shown with two decimals, e.g. 8 hours appears as 8.00.
        initialMaxNumHoursString = pricing.getInitialHours().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

        String initialMaxNumHoursStringDisplay =
                getContext().getString(R.string.counter_offer_initial_max_hours) + initialMaxNumHoursString;

        binding.blendedCurrentInitialNumHours.setText(initialMaxNumHoursStringDisplay);
      }
      binding.blendedCurrentInitialHourlyRateLabel.setText(initialHourlyRateStringDisplay);

      String additionalHourlyRateString = FormatUtils.localizedCurrencyString(pricing.getPerAdditionalHour());
      String additionalHourlyRateStringDisplay =
              getContext().getString(R.string.counter_offer_additional_hourly_rate) + additionalHourlyRateString;

      String additionalMaxNumHoursString = null;
      if (pricing.getMaxAdditionalHours() != null) {
        additionalMaxNumHoursString = pricing.getMaxAdditionalHours().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        String additionalMaxNumHoursStringDisplay =
                getContext().getString(R.string.counter_offer_additional_max_hours) + additionalMaxNumHoursString;

        binding.blendedCurrentAdditionalNumHours.setText(additionalMaxNumHoursStringDisplay);
      }
      binding.blendedCurrentAdditionalHourlyRateLabel.setText(additionalHourlyRateStringDisplay);

    } else {
      counterOfferBaseViewBinding.counterOfferLabel.setText(R.string.assignment_details_fragment_empty_budget);
    }

    // The fields are pre-filled from the application's pricing, not the assignment's. Writing the
    // edit fields fires afterTextChanged, which recomputes the subtotal before the explicit call
    // below.
    if (isValidPricing()) {
      binding.adjustSection.setVisibility(VISIBLE);
      Pricing pricing = application.getPricing();
      binding.blendedOfferInitialHourlyRateTextview.setText(FormatUtils.localizedCurrencyStringWithNoSymbol(pricing.getBlendedPerHour()));
      binding.blendedOfferInitialHourlyRateEdittext.setText(pricing.getBlendedPerHour().toPlainString());
      binding.blendedOfferInitialNumHoursTextview.setText(pricing.getInitialHours().toPlainString());
      binding.blendedOfferInitialNumHoursEdittext.setText(pricing.getInitialHours().toPlainString());

      binding.blendedOfferAdditionalHourlyRateTextview.setText(FormatUtils.localizedCurrencyStringWithNoSymbol(pricing.getPerAdditionalHour()));
      binding.blendedOfferAdditionalHourlyRateEdittext.setText(pricing.getPerAdditionalHour().toPlainString());
      binding.blendedOfferAdditionalNumHoursTextview.setText(pricing.getMaxAdditionalHours().toPlainString());
      binding.blendedOfferAdditionalNumHoursEdittext.setText(pricing.getMaxAdditionalHours().toPlainString());
    } else {
      binding.adjustSection.setVisibility(GONE);
    }

    setSubtotalAmount(calculateSubtotal());
    // A null acceptance flag counts as not selected.
    onTierSelected((Boolean.TRUE.equals(application.getTieredPricingAccepted())));
    // populateUI always ends in read-only mode, including when it is called again after done.
    setEditMode(false);
  }

  /**
   * All four values are required because the fill step dereferences each of them without a null
   * check.
   */
  private boolean isValidPricing() {
    return application != null
            && application.getPricing() != null
            && application.getPricing().getBlendedPerHour() != null
            && application.getPricing().getInitialHours() != null
            && application.getPricing().getPerAdditionalHour() != null
            && application.getPricing().getMaxAdditionalHours() != null;
  }

  @Override
  protected void onAdjustClicked() {
    super.onAdjustClicked();
    binding.blendedOfferInitialHourlyRateTextview.setVisibility(GONE);
    binding.blendedOfferInitialHourlyRateEdittext.setVisibility(VISIBLE);
    binding.blendedOfferInitialNumHoursTextview.setVisibility(GONE);
    binding.blendedOfferInitialNumHoursEdittext.setVisibility(VISIBLE);

    binding.blendedOfferAdditionalHourlyRateTextview.setVisibility(GONE);
    binding.blendedOfferAdditionalHourlyRateEdittext.setVisibility(VISIBLE);
    binding.blendedOfferAdditionalNumHoursTextview.setVisibility(GONE);
    binding.blendedOfferAdditionalNumHoursEdittext.setVisibility(VISIBLE);

    binding.adjustSection.setVisibility(VISIBLE);
    // Focuses the initial hourly rate field with its text selected and raises the keyboard.
    setFirstFocus(binding.blendedOfferInitialHourlyRateEdittext);
  }

  @Override
  protected void onDoneClicked() {
    // Fields with empty or unparsable text are never set on the builder. The expense comes from
    // the totals view.
    PricingBuilder pricingBuilder = new PricingBuilder();

    binding.blendedOfferInitialHourlyRateTextview.setVisibility(VISIBLE);
    binding.blendedOfferInitialHourlyRateEdittext.setVisibility(GONE);
    binding.blendedOfferInitialNumHoursTextview.setVisibility(VISIBLE);
    binding.blendedOfferInitialNumHoursEdittext.setVisibility(GONE);
    binding.blendedOfferAdditionalHourlyRateTextview.setVisibility(VISIBLE);
    binding.blendedOfferAdditionalHourlyRateEdittext.setVisibility(GONE);
    binding.blendedOfferAdditionalNumHoursTextview.setVisibility(VISIBLE);
    binding.blendedOfferAdditionalNumHoursEdittext.setVisibility(GONE);
    binding.adjustSection.setVisibility(GONE);

    readUserValue(binding.blendedOfferInitialHourlyRateEdittext, pricingBuilder::blendedPerHour);
    readUserValue(binding.blendedOfferInitialNumHoursEdittext, pricingBuilder::initialHours);
    readUserValue(binding.blendedOfferAdditionalHourlyRateEdittext, pricingBuilder::perAdditionalHour);
    readUserValue(binding.blendedOfferAdditionalNumHoursEdittext, pricingBuilder::maxAdditionalHours);
    pricingBuilder.reimbursement(getAdditionalExpense());

    // The application is replaced before super.onDoneClicked(), so the listener is notified after
    // it already holds the new pricing.
    application = application.withPricing(pricingBuilder.build());

    // This hides the keyboard, swaps the buttons, notifies the listener and leaves edit mode.
    // populateUI() then redraws the labels, fields and subtotal from the new application.
    super.onDoneClicked();
    populateUI();
  }

  /**
   * Passes the parsed field value to the given setter. An empty field is skipped; text that
   * BigDecimal cannot parse is logged at debug level and ignored.
   */
  void readUserValue(EditText editText, Action1<BigDecimal> appliy) {
    if (!TextUtils.isEmpty(editText.getText())) {
      try {
        BigDecimal newVal = new BigDecimal(editText.getText().toString());
        appliy.call(newVal);
      } catch (NumberFormatException e) {
        Timber.d(e, "Failed to User Input");
      }
    }
  }

  @Override
  View getLayoutResource() {
    // Called from the base init() during construction. Inflating with this as the parent attaches
    // the layout, and its root is what the base binding binds to.
    binding = ActivityCounterOfferBlendedBudgetViewBinding.inflate(LayoutInflater.from(getContext()), this);
    return binding.getRoot();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no-op */ }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) { /* no-op */ }

  @Override
  public void afterTextChanged(Editable s) {
    // Runs on every change in any of the four watched fields.
    setSubtotalAmount(calculateSubtotal());
  }

  /**
   * The subtotal is initial rate times initial hours plus additional rate times additional hours,
   * e.g. 40 x 10 plus 60 x 5 gives 400 + 300 = 700. Any empty or unparsable field counts as zero,
   * so its product drops out.
   */
  BigDecimal calculateSubtotal() {
    BigDecimal initialRateTendered = parseOrZero(binding.blendedOfferInitialHourlyRateEdittext);
    BigDecimal initialHoursTendered = parseOrZero(binding.blendedOfferInitialNumHoursEdittext);
    BigDecimal additionalRateTendered = parseOrZero(binding.blendedOfferAdditionalHourlyRateEdittext);
    BigDecimal additionalHoursTendered = parseOrZero(binding.blendedOfferAdditionalNumHoursEdittext);

    BigDecimal initialNewPrice = initialRateTendered.multiply(initialHoursTendered);
    BigDecimal additingalNewPrice = additionalRateTendered.multiply(additionalHoursTendered);

    BigDecimal newPrice = initialNewPrice.add(additingalNewPrice);
    return newPrice;
  }

  /**
   * The zero fallback keeps the live subtotal computable mid-edit, e.g. while a field holds only
   * "." or "-".
   */
  private BigDecimal parseOrZero(EditText editText) {
    String text = editText.getText().toString();
    if (text.isEmpty()) {
      return BigDecimal.ZERO;
    }
    try {
      return new BigDecimal(text);
    } catch (NumberFormatException e) {
      return BigDecimal.ZERO;
    }
  }
}
