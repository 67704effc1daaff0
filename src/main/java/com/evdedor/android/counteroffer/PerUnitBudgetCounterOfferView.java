/*
 * Shows and edits a counter-offer budget priced either per unit or per hour. populateUI summarizes
 * the assignment's budget and rate, fills the rate and maximum fields from the application's
 * pricing, and shows their product as the subtotal. Both edit texts report to afterTextChanged,
 * which recomputes that subtotal on every change. onDoneClicked parses the two fields into a new
 * Pricing through PricingWrapper, adds the additional expense as reimbursement, stores the result
 * on the application and then repopulates. PricingConfiguration decides which Pricing fields and
 * label strings apply, so one view serves both kinds of pricing.
 */
package com.evdedor.android.counteroffer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.assignments.model.PricingBuilder;
import com.evdedor.android.databinding.ActivityCounterOfferPerUnitBudgetViewBinding;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.PricingUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import timber.log.Timber;

public class PerUnitBudgetCounterOfferView extends BudgetCounterOfferView implements TextWatcher {

	/**
	 * Pairs the string resource for the rate label with the one for the maximum label; populateUI
	 * prefixes shown values with them, and PricingWrapper switches on the constant to pick hour or
	 * unit fields.
	 */
	enum PricingConfiguration {

		perHour(R.string.counter_offer_hourly_rate, R.string.counter_offer_max_hours),
		perUnit(R.string.counter_offer_unit_rate, R.string.counter_offer_max_units);

		int pricingRateString;
		int pricingMaxString;

		PricingConfiguration(int pricingRateString, int pricingMaxString) {
			this.pricingRateString = pricingRateString;
			this.pricingMaxString = pricingMaxString;
		}
	}

	/**
	 * Fixed in the constructor from isPerUnit; every PricingWrapper built in this class is given
	 * this value.
	 */
	PricingConfiguration configuration;
	ActivityCounterOfferPerUnitBudgetViewBinding binding;

	public PerUnitBudgetCounterOfferView(Context context, boolean isPerUnit) {
		super(context);

		// binding is assigned only in getLayoutResource, yet it is read here right after
		// super(context), so these lines depend on that inflation having already run.
		tieredOptionsView = binding.counterOfferTierOptions;
		totalsView = binding.counterOfferTotals;

		if  (isPerUnit) {
			configuration = PricingConfiguration.perUnit;
		} else  {
			configuration = PricingConfiguration.perHour;
		}

		// Both fields share this watcher, so editing either one refreshes the subtotal through
		// afterTextChanged.
		binding.perUnitRateEdittext.addTextChangedListener(this);
		binding.perUnitMaxUnitsEdittext.addTextChangedListener(this);
	}

	@Override
	void populateUI() {
		super.populateUI();

		// The top label and the read-only rate and maximum lines describe the assignment's own
		// pricing; the adjust section further down is filled from the application's pricing
		// instead.
		if (assignment.getPricing() != null) {
			PricingWrapper pricingWrapper = new PricingWrapper(assignment.getPricing(), configuration);
			String activityTotalBudgetSummary = EvdeDorApplication.getInstance().getString(R.string.assignment_details_budget);
			BigDecimal budgetAmount = PricingUtils.getBudget(assignment.getPricing());

			if (budgetAmount != null) {
				// The budget is rounded half-up to cents before formatting, e.g. 12.345 is shown
				// as 12.35.
				String formattedBudget = FormatUtils.localizedCurrencyString(budgetAmount.setScale(2, RoundingMode.HALF_UP));
				counterOfferBaseViewBinding.counterOfferLabel.setText(String.format(activityTotalBudgetSummary, formattedBudget));
			} else {
				counterOfferBaseViewBinding.counterOfferLabel.setText(R.string.assignment_details_fragment_empty_budget);
			}

			String pricePerString;
			// Unit rates use the per-unit minimum and maximum fraction digits, so rates finer than
			// cents can appear; hourly rates use the default currency formatting.
			if (configuration == PricingConfiguration.perUnit) {
				pricePerString = FormatUtils.localizedCurrencyString(pricingWrapper.getPricePer(), FormatUtils.PER_UNIT_DEFAULT_MIN_FRACTION_DIGITS, FormatUtils.PER_UNIT_DEFAULT_MAX_FRACTION_DIGITS);
			} else {
				pricePerString = FormatUtils.localizedCurrencyString(pricingWrapper.getPricePer());
			}

			String pricePerLabel = EvdeDorApplication.getInstance().getString(configuration.pricingRateString);
			String totalBudgetLabel = pricePerLabel + pricePerString;

			// With no maximum, the current-units line keeps whatever text it already had;
			// otherwise the maximum is shown with two decimals, e.g. 8 becomes 8.00.
			if (pricingWrapper.getMax() != null) {
				String bigDecimalString = pricingWrapper.getMax().setScale(2, RoundingMode.HALF_UP).toPlainString();
				String maxUnitsLabel = EvdeDorApplication.getInstance().getString(configuration.pricingMaxString);
				String currentUnitsLabel = maxUnitsLabel + bigDecimalString;
				binding.perUnitCurrentUnits.setText(currentUnitsLabel);
			}
			binding.perUnitCurrentUnitRateLabel.setText(totalBudgetLabel);

		} else {
			counterOfferBaseViewBinding.counterOfferLabel.setText(R.string.assignment_details_fragment_empty_budget);
		}

		// The adjust section appears only when the application carries a rate together with its
		// maximum, for units or for hours.
		if (isValidPricing()) {
			binding.adjustSection.setVisibility(View.VISIBLE);

			PricingWrapper pricingWrapper = new PricingWrapper(application.getPricing(), configuration);
			binding.perUnitRateTextview.setText(FormatUtils.localizedCurrencyStringWithNoSymbolCustomDecimals(pricingWrapper.getPricePer(), FormatUtils.PER_UNIT_DEFAULT_MIN_FRACTION_DIGITS, FormatUtils.PER_UNIT_DEFAULT_MAX_FRACTION_DIGITS));
			// The edit texts get plain strings so that calculateSubtotal and onDoneClicked can
			// parse them back with new BigDecimal; setting them also fires afterTextChanged.
			binding.perUnitRateEdittext.setText(pricingWrapper.getPricePer().toPlainString());
			binding.perUnitMaxUnitsEdittext.setText(pricingWrapper.getMax().toPlainString());
			binding.perUnitMaxUnitsTextview.setText(pricingWrapper.getMax().toPlainString());
		} else {
			binding.adjustSection.setVisibility(View.GONE);
		}

		binding.perUnitOfferMaximumUnitsLabel.setText(configuration.pricingMaxString);
		binding.perUnitOfferUnitRateLabel.setText(configuration.pricingRateString);

		// Recomputed here as well, because when the pricing is not valid the edit texts are not
		// refilled and no text change fires.
		setSubtotalAmount(calculateSubtotal());
		onTierSelected(Boolean.TRUE.equals(application.getTieredPricingAccepted()));

		setEditMode(false);
	}

	/**
	 * True when the application has a pricing that holds both a per-unit rate and max units, or
	 * both a per-hour rate and max hours; a rate without its matching maximum fails.
	 */
	private boolean isValidPricing() {
		return application != null && application.getPricing() != null
				&& ((application.getPricing().getPerUnit() != null && application.getPricing().getMaxUnits() != null)
				|| (application.getPricing().getPerHour() != null && application.getPricing().getMaxHours() != null));
	}

	@Override
	protected void onAdjustClicked() {
		super.onAdjustClicked();
		// Each read-only text view is swapped for its edit text so the rate and maximum can be
		// typed.
		binding.perUnitMaxUnitsTextview.setVisibility(GONE);
		binding.perUnitMaxUnitsEdittext.setVisibility(VISIBLE);

		binding.perUnitRateTextview.setVisibility(GONE);
		binding.perUnitRateEdittext.setVisibility(VISIBLE);

		binding.adjustSection.setVisibility(VISIBLE);

		setFirstFocus(binding.perUnitRateEdittext);
	}

	@Override
	protected void onDoneClicked() {
		// Starts from a new Pricing rather than the application's, so the stored pricing is built
		// only from the rate and maximum parsed below plus the reimbursement.
		PricingWrapper pricingWrapper = new PricingWrapper(new Pricing(), configuration);

		binding.perUnitMaxUnitsTextview.setVisibility(VISIBLE);
		binding.perUnitMaxUnitsEdittext.setVisibility(GONE);

		binding.perUnitRateTextview.setVisibility(VISIBLE);
		binding.perUnitRateEdittext.setVisibility(GONE);

		binding.adjustSection.setVisibility(GONE);

		// Empty input leaves the rate unset, and a parse failure is only logged, e.g. "1,5" throws
		// NumberFormatException and the rate stays unset.
		if (!TextUtils.isEmpty(binding.perUnitRateEdittext.getText())) {
			try {
				BigDecimal perUnitPerHour = new BigDecimal(binding.perUnitRateEdittext.getText().toString());
				pricingWrapper.setPricePer(perUnitPerHour);
			} catch (NumberFormatException nfe) {
				Timber.d(nfe, "Failed to parse per unit");
			}
		}
		if (!TextUtils.isEmpty(binding.perUnitMaxUnitsEdittext.getText())) {
			try {
				BigDecimal maxUnits = new BigDecimal(binding.perUnitMaxUnitsEdittext.getText().toString());
				pricingWrapper.setMax(maxUnits);
			} catch (NumberFormatException nfe) {
				Timber.d(nfe, "Failed to parse Max Units");
			}
		}

		Pricing pricingWithoutReimbursement = pricingWrapper.getPricing();
		Pricing pricing = new PricingBuilder(pricingWithoutReimbursement).reimbursement(getAdditionalExpense()).build();
		// The new pricing is stored before populateUI runs so the redraw reads the edited values.
		application = application.withPricing(pricing);

		super.onDoneClicked();

		populateUI();
	}

	@Override
	View getLayoutResource() {
		// Inflates into this view and keeps the binding that the rest of the class reads.
		binding = ActivityCounterOfferPerUnitBudgetViewBinding.inflate(LayoutInflater.from(getContext()), this);
		return binding.getRoot();
	}

	@Override
	public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
		// Intentionally blank
	}

	@Override
	public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
		// Intentionally blank
	}

	@Override
	public void afterTextChanged(Editable editable) {
		setSubtotalAmount(calculateSubtotal());
	}

	/**
	 * Empty fields count as zero, so the subtotal stays zero until both are filled; e.g. max 8 and
	 * rate 12.50 give 100.00, with scale 0 + 2. Any unparsable text, such as a lone ".", makes the
	 * whole result zero.
	 */
	BigDecimal calculateSubtotal() {
		try {
			BigDecimal maxUnitsSum = binding.perUnitMaxUnitsEdittext.getText().toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(binding.perUnitMaxUnitsEdittext.getText().toString());
			BigDecimal maxUnitRateSum = binding.perUnitRateEdittext.getText().toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(binding.perUnitRateEdittext.getText().toString());

			return maxUnitsSum.multiply(maxUnitRateSum);
		} catch (NumberFormatException nfe) {
			Timber.d(nfe, "Failed to parse subtotal inputs");
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Maps rate and maximum accessors onto the hour or unit fields of a Pricing; the setters
	 * rebuild it through PricingBuilder and replace the held reference, so getPricing must be read
	 * after the last set.
	 */
	static class PricingWrapper {

		private Pricing pricing;
		private PricingConfiguration configuration;

		PricingWrapper(Pricing pricing, PricingConfiguration configuration) {
			this.pricing = pricing;
			this.configuration = configuration;
		}

		Pricing getPricing() {
			return pricing;
		}

		/**
		 * Any configuration other than perHour reads and writes the unit fields.
		 */
		BigDecimal getPricePer() {
			if (configuration == PricingConfiguration.perHour) {
				return pricing.getPerHour();
			} else {
				return pricing.getPerUnit();
			}
		}

		void setPricePer(BigDecimal pricePer) {
			if (configuration == PricingConfiguration.perHour) {
				pricing = new PricingBuilder(pricing).perHour(pricePer).build();
			} else {
				pricing = new PricingBuilder(pricing).perUnit(pricePer).build();
			}
		}

		BigDecimal getMax() {
			if (configuration == PricingConfiguration.perHour) {
				return pricing.getMaxHours();
			} else {
				return pricing.getMaxUnits();
			}
		}

		void setMax(BigDecimal max) {
			if (configuration == PricingConfiguration.perHour) {
				pricing = new PricingBuilder(pricing).maxHours(max).build();
			} else {
				pricing = new PricingBuilder(pricing).maxUnits(max).build();
			}
		}
	}
}
