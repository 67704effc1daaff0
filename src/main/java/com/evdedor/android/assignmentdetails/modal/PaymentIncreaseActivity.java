/*
 * Base modal screen where the user enters an extra amount and a reason for an assignment (a budget
 * increase, reimbursement or bonus, chosen by the subclass through getPaymentIncreaseType), sees
 * the resulting total and submits it. onCreate reads the assignment id, pricing and assignment
 * from the intent, works out any tiered-pricing discount, wires the text fields and wraps
 * submitPaymentIncreaseRequest in a DataHandler. Every text edit, and the creation of the menu,
 * reruns updateTotalsAndSubmitState, which asks the subclass for the expected pricing, its display
 * total and whether submitting is allowed.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.assignments.model.TieredPricing;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.handlers.refresh.DataHandler;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityPaymentIncreaseBinding;
import com.evdedor.android.utils.CurrencyTextWatcher;

import java.math.BigDecimal;

public abstract class PaymentIncreaseActivity extends BaseModalActivity implements TextWatcher {

	PaymentIncreaseType paymentIncreaseType;
	Pricing assignmentPricing;
	Assignment assignment;
	long assignmentId;
	EvdeDorService service;
	DataHandler dataHandler;
	private boolean indeterminate = true;
	MenuItem submitMenuItem;
	CurrencyTextWatcher currencyTextWatcher;

	@Override
	protected int getMenuResId() {
		return R.menu.global_modal_submit_menu;
	}

	@Override
	protected int getSnackBarParentId() {
		return binding.paymentIncreaseContainer.getId();
	}

	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	/**
	 * Starts false in onCreate and becomes true only when the assignment reports tiered pricing
	 * and that pricing carries a non-null acceptance flag set to true.
	 */
	Boolean tieredPricingAccepted;
	BigDecimal reductionPercent;
	Long termsDays;
	ActivityPaymentIncreaseBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The binding is inflated before super.onCreate so getRootView and getSnackBarParentId
		// already have views to return during the base class setup.
		binding = ActivityPaymentIncreaseBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);
		EvdeDorApplication.getInstance().getAppComponent().inject(this);
		Intent intent = getIntent();

		paymentIncreaseType = getPaymentIncreaseType();
		// Falls back to -1 when the intent carries no "id" extra.
		assignmentId = intent.getLongExtra("id", -1);

		setTitle(paymentIncreaseType.getTitleResId());
		binding.paymentIncreaseDescription.setText(paymentIncreaseType.getDescriptionResId());

		binding.paymentIncreaseNewAmountLayout.setHint(EvdeDorApplication.getInstance().getString(paymentIncreaseType.getHintResId()));

		assignmentPricing = intent.getParcelableExtra("pricing_key");

		assignment = intent.getParcelableExtra("assignment_key");

		tieredPricingAccepted = false;
		// getHasTieredPricing returns a Boolean, so the null check comes first to avoid an
		// unboxing NullPointerException.
		if (assignment != null && assignment.getHasTieredPricing() != null && assignment.getHasTieredPricing()) {
			TieredPricing tieredPricing = assignment.getTieredPricing();
			if (tieredPricing != null && tieredPricing.getTieredPricingAccepted() != null) {
				tieredPricingAccepted = tieredPricing.getTieredPricingAccepted();
				// When tiered pricing was accepted, the discount percent and discount terms apply;
				// otherwise the reduction is zero and the terms come from the assignment's normal
				// payment. If the acceptance flag is null, both fields stay null and the
				// disclaimer is never shown.
				reductionPercent = tieredPricingAccepted ? tieredPricing.getDiscountPercent() : BigDecimal.ZERO;
				termsDays = tieredPricingAccepted ? tieredPricing.getDiscountTerms() : assignment.getPayment().getPaymentTermsDays();
			}
		}

		currencyTextWatcher = new CurrencyTextWatcher();

		configureViews();
		// Submitting goes through dataHandler.fetchData, which is handed
		// submitPaymentIncreaseRequest along with the loading view.
		dataHandler = new DataHandler(binding.globalLoading, () -> submitPaymentIncreaseRequest());
	}

	protected void configureViews() {
		binding.paymentIncreasePresentBudget.setVisibility(View.GONE);
		binding.paymentIncreaseBudgetDetail.setVisibility(View.GONE);
		binding.paymentIncreaseBudgetTerms.setVisibility(View.GONE);
		binding.paymentIncreaseBudgetSeparator.setVisibility(View.GONE);
		// The currency watcher is added before this activity's own watcher, so it runs first on
		// each amount change and the totals are recomputed afterwards.
		binding.paymentIncreaseNewAmount.addTextChangedListener(currencyTextWatcher);
		addTotalUpdateTextWatcher(binding.paymentIncreaseNewAmount, binding.paymentIncreaseReason);
		// Runs before the menu exists, so submitMenuItem is still null here and only the totals
		// are filled in.
		updateTotalsAndSubmitState();
	}

	protected abstract PaymentIncreaseType getPaymentIncreaseType();

	protected void addTotalUpdateTextWatcher(EditText... editTexts) {
		for(EditText editText : editTexts) {
			editText.addTextChangedListener(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		submitMenuItem = menu.findItem(R.id.global_submit_item);
		// Runs again now that the submit item exists, so its enabled state reflects the current
		// input.
		updateTotalsAndSubmitState();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.global_submit_item) {
			dataHandler.fetchData();
			return true;
		}
		else {
			return super.onOptionsItemSelected(menuItem);
		}
	}

	protected abstract boolean isValidPricingForSubmit(Pricing pricing);

	protected void updateTotalsAndSubmitState() {
		Pricing pricing = createExpectedPricing();
		String newBudget = getNewBudget(pricing);
		binding.paymentIncreaseTotalAmount.setText(newBudget);
		binding.paymentIncreaseTotal.setVisibility(View.VISIBLE);
		binding.paymentIncreaseTotalAmount.setVisibility(View.VISIBLE);
		// The discount disclaimer appears only when tiered pricing is accepted, a percent is known
		// and the total is not the empty-total placeholder string.
		if (tieredPricingAccepted && reductionPercent != null && !newBudget.equals(EvdeDorApplication.getInstance().getString(R.string.payment_increase_activity_empty_total))) {
			binding.paymentIncreaseTotalReductionDisclaimer.setVisibility(View.VISIBLE);
			binding.paymentIncreaseTotalReductionDisclaimer.setText(
					EvdeDorApplication.getInstance().getString(R.string.payment_options_expedited_payment, reductionPercent)
			);
		} else {
			binding.paymentIncreaseTotalReductionDisclaimer.setVisibility(View.GONE);
		}

		// Null until onCreateOptionsMenu has run.
		if (submitMenuItem != null) {
			submitMenuItem.setEnabled(isValidPricingForSubmit(pricing));
		}
	}

	protected abstract Pricing createExpectedPricing();

	protected abstract void submitPaymentIncreaseRequest();

	protected abstract String getNewBudget(Pricing pricing);

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// An edit in either the amount or the reason field recomputes the total and the submit
		// state.
		updateTotalsAndSubmitState();
	}
}
