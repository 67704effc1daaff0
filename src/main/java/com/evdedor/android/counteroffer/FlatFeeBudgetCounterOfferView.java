/*
 * Runs the budget section for flat-price assignments. The label shows the assignment's own flat
 * budget, and a text watcher on the price field recalculates the subtotal on every edit. Done
 * parses the typed price and the additional expense into a new Pricing on the application, then
 * redraws the section with the price as read-only text.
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
import com.evdedor.android.databinding.ActivityCounterOfferFlatFeeBudgetViewBinding;
import com.evdedor.android.utils.FormatUtils;

import java.math.BigDecimal;

import timber.log.Timber;

public class FlatFeeBudgetCounterOfferView extends BudgetCounterOfferView {

	ActivityCounterOfferFlatFeeBudgetViewBinding binding;

	public FlatFeeBudgetCounterOfferView(Context context) {
		// binding is used right after super(context), so the layout has to be inflated by then.
		// The base class's tiered-options and totals fields point at views in this layout.
		super(context);
		tieredOptionsView = binding.counterOfferTierOptions;
		totalsView = binding.counterOfferTotals;
		binding.flatFeeBudgetEdittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				//no-op
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// no-op
			}

			@Override
			public void afterTextChanged(Editable editable) {
				setSubtotalAmount(calculateSubtotal());
			}
		});
	}

	@Override
	void populateUI() {
		super.populateUI();

		Pricing assignmentPricing = assignment.getPricing();
		if (assignmentPricing != null && assignmentPricing.getFlatPrice() != null) {
			String budgetFormat = EvdeDorApplication.getInstance().getString(R.string.assignment_details_budget);
			// Rounded half-up to two places, so 12.345 is shown as 12.35.
			String assignmentBudget = FormatUtils.localizedCurrencyString(assignmentPricing.getFlatPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
			counterOfferBaseViewBinding.counterOfferLabel.setText(String.format(budgetFormat, assignmentBudget));
		} else {
			counterOfferBaseViewBinding.counterOfferLabel.setText(R.string.assignment_details_fragment_empty_budget);
		}

		Pricing appPricing = application.getPricing();
		// Once the application has a flat price, it is shown as read-only text and the edit field
		// and currency icon are hidden.
		if (appPricing != null && appPricing.getFlatPrice() != null) {
			binding.adjustSection.setVisibility(VISIBLE);
			binding.flatFeeBudgetEdittext.setVisibility(GONE);
			binding.flatFeeBudgetTextview.setVisibility(VISIBLE);
			binding.dollarIcon.setVisibility(GONE);
			binding.flatFeeBudgetTextview.setText(FormatUtils.localizedCurrencyString(appPricing.getFlatPrice().setScale(2, BigDecimal.ROUND_HALF_UP)));
		} else {
			binding.flatFeeBudgetTextview.setText("");
		}

		this.setSubtotalAmount(calculateSubtotal());
		// A null tiered-pricing flag is treated as not selected.
		onTierSelected(Boolean.TRUE.equals(application.getTieredPricingAccepted()));
		setEditMode(false);

	}

	@Override
	protected void onAdjustClicked() {
		super.onAdjustClicked();
		binding.flatFeeBudgetEdittext.setVisibility(VISIBLE);
		binding.flatFeeBudgetTextview.setVisibility(GONE);
		binding.dollarIcon.setVisibility(VISIBLE);
		binding.adjustSection.setVisibility(VISIBLE);

		Pricing pricing = application.getPricing();
		if (pricing != null && pricing.getFlatPrice() != null) {
			// toPlainString keeps the field a plain decimal that can be edited, such as 150.00.
			binding.flatFeeBudgetEdittext.setText(pricing.getFlatPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		} else {
			binding.flatFeeBudgetEdittext.setText("");
		}
		setFirstFocus(binding.flatFeeBudgetEdittext);
	}

	@Override
	protected void onDoneClicked() {
		binding.adjustSection.setVisibility(GONE);

		PricingBuilder builder = new PricingBuilder();
		// An empty or unparsable field leaves the flat price unset. A parse failure is only
		// logged, but the reimbursement is still set.
		if (!TextUtils.isEmpty(binding.flatFeeBudgetEdittext.getText())) {
			try {
				builder.flatPrice(new BigDecimal(binding.flatFeeBudgetEdittext.getText().toString()));
			} catch (NumberFormatException e) {
				Timber.d(e, "Failed to parse budget to float");
			}
		}
		builder.reimbursement(getAdditionalExpense());
		application = application.withPricing(builder.build());
		super.onDoneClicked();
		populateUI();
	}

	@Override
	View getLayoutResource() {
		binding = ActivityCounterOfferFlatFeeBudgetViewBinding.inflate(LayoutInflater.from(getContext()), this);
		return binding.getRoot();
	}

	/**
	 * The edit field takes priority; when it is empty, the price is read back from the formatted
	 * text view. Empty or unparsable input yields zero, so typing "abc" gives a subtotal of 0.
	 */
	BigDecimal calculateSubtotal() {
		BigDecimal feeDecimal = BigDecimal.ZERO;
		try {
			if (!TextUtils.isEmpty(binding.flatFeeBudgetEdittext.getText())) {
				feeDecimal = new BigDecimal(binding.flatFeeBudgetEdittext.getText().toString());
			} else if (!TextUtils.isEmpty(binding.flatFeeBudgetTextview.getText()))  {
				feeDecimal = FormatUtils.bigDecimalFromPriceString(binding.flatFeeBudgetTextview.getText().toString());
			}
		} catch (NumberFormatException e) {
			// do nothing
		}
		return feeDecimal;
	}
}
