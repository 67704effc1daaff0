/*
 * Collects a typed name and date, plus a foreign-status checkbox for users outside the USA, and
 * keeps the Submit item enabled only while validate passes. Submit opens a confirmation dialog.
 * Its positive answer under id 1006 stamps the signature onto TaxInfo and calls service.saveTax on
 * a new thread. On success, three RefreshEvents are posted on rxBus and a non-cancelable result
 * dialog is chosen by country and resubmission. On failure, the code either returns 999 with an
 * "errors" list to the preview screen or shows a failure dialog. Dialog button presses are routed
 * by dialog id through onPositiveClicked and onNegativeClicked.
 */
package com.evdedor.android.taxpayment.tax;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityTaxInfoSignatureBinding;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaxInfoSignatureActivity extends BaseActivity implements TextWatcher, CircleDialogFragment.CircleDialogButtonClickedListener, ConfirmationDialogFragment.DialogButtonClickedListener {

	TaxInfo taxInfo;

	/**
	 * Read from the "TaxResubmission" extra; it picks the USA success dialog and the submission
	 * label sent to analytics.
	 */
	boolean isResubmission = false;

	ActivityTaxInfoSignatureBinding binding;
	/**
	 * Assigned through TaxInfoSignatureActivity_MembersInjector, like rxBus below.
	 */
	EvdeDorService service;
	RxBus rxBus;
	/**
	 * Holds the running save so onDestroy can stop its callbacks after the screen is gone.
	 */
	private Subscription saveSubscription;

	@Override
	protected int getSnackBarParentId() {
		return binding.taxInfoSignatureContainer.getId();
	}

	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Inflated before super.onCreate so getRootView and getSnackBarParentId can return views
		// if BaseActivity uses them there.
		binding = ActivityTaxInfoSignatureBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);
		EvdeDorApplication.getInstance().getAppComponent().inject(this);
		binding.includeToolbar.globalToolbar.setNavigationIcon(R.drawable.global_back_button_white);
		setSupportActionBar(binding.includeToolbar.globalToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		taxInfo = getIntent().getParcelableExtra(TaxInfo.TAX_INFO_KEY);
		isResubmission = getIntent().getBooleanExtra("TaxResubmission", false);
		init();
	}

	@Override
	protected void onDestroy() {
		if (saveSubscription != null) {
			saveSubscription.unsubscribe();
		}
		super.onDestroy();
	}

	void init() {
		binding.taxInfoSignatureCheckBox.setOnCheckedChangeListener((v, c) -> onCheckedBoxChanged());
		// The activity watches both fields, but only afterTextChanged acts, by refreshing the
		// menu.
		binding.taxInfoSignatureFirstAndLastName.addTextChangedListener(this);
		binding.taxInfoSignatureDate.addTextChangedListener(this);

		// For the USA the checkbox is hidden, and validate skips it there, so a hidden, unchecked
		// box cannot block submission.
		if (Country.CountryMapHelper.isUSA(taxInfo.getCountry())) {
			binding.taxInfoSignatureTitle.setText(R.string.tax_info_signature_title_usa);
			binding.taxInfoSignatureDisclaimerLabel.setText(R.string.tax_info_signature_disclaimer_label_usa);
			binding.taxInfoSignatureDisclaimer.setText(R.string.tax_info_signature_disclaimer_usa);
			binding.taxInfoSignatureCheckBox.setVisibility(View.GONE);
		} else {
			binding.taxInfoSignatureTitle.setText(R.string.tax_info_signature_title_other);
			binding.taxInfoSignatureDisclaimerLabel.setText(R.string.tax_info_signature_disclaimer_label_other);
			binding.taxInfoSignatureDisclaimer.setText(R.string.tax_info_signature_disclaimer_other);
			binding.taxInfoSignatureCheckBox.setVisibility(View.VISIBLE);
		}

		// Pre-filling today's date means the date check in validate passes unless the user clears
		// the field. The saved signature date comes from the clock at confirmation, not from this
		// text.
		binding.taxInfoSignatureDate.setText(FormatUtils.formatTaxInfoDate(System.currentTimeMillis()));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		@MenuRes int menuId = R.menu.activity_tax_info_signature_menu;
		if (menuId != 0) {
			getMenuInflater().inflate(menuId, menu);
		}
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// Item 0 is the submit action; it is re-evaluated on every text or checkbox change through
		// invalidateOptionsMenu.
		menu.getItem(0).setEnabled(validate());
		return true;
	}

	boolean validate() {
		if (Country.CountryMapHelper.isUSA(taxInfo.getCountry())) {
			return !TextUtils.isEmpty(binding.taxInfoSignatureFirstAndLastName.getText())
					&& !TextUtils.isEmpty(binding.taxInfoSignatureDate.getText());
		} else {
			return !TextUtils.isEmpty(binding.taxInfoSignatureFirstAndLastName.getText())
					&& !TextUtils.isEmpty(binding.taxInfoSignatureDate.getText())
					&& binding.taxInfoSignatureCheckBox.isChecked();
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		if (item.getItemId() == R.id.tax_info_signature_submit) {
			// Only shows the confirmation dialog; the save itself starts in onPositiveClicked
			// under id 1006.
			DialogUtils.getConfirmTaxSubmitDialog().show(getSupportFragmentManager(), Integer.toString(1006));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Also called with null from taxInfoSubmitted; null fails the instanceof check and leads
	 * straight to the failure dialog.
	 */
	private void taxInfoError(final Throwable e) {
		binding.globalLoading.hideLoadingView();

		getAnalyticsHandler().sendRxFailureAnalytics(
			R.string.tax_analytics_add_tax_event,
			R.string.add_tax_failure_dialog_message,
			e);
		// Only a non-empty detail list is returned to the caller, as result 999 with an "errors"
		// extra, and the preview screen passes it further back. A null or empty list falls through
		// to failure dialog 1005, whose negative button opens support.
		if (e instanceof EvdeDorService.ArrayUserFriendlyException) {
			EvdeDorService.ArrayUserFriendlyException ex = (EvdeDorService.ArrayUserFriendlyException) e;
			List<String> detailMessages = ex.getDetailMessages();
			if (detailMessages != null) {
				if (!detailMessages.isEmpty()) {
					Intent intent = new Intent();
					intent.putStringArrayListExtra("errors", new ArrayList<String>(((EvdeDorService.ArrayUserFriendlyException) e).getDetailMessages()));
					setResult(999, intent);
					finish();
					return;
				}
			}
		}

		DialogUtils.getAddTaxFailureDialog().show(getSupportFragmentManager(), Integer.toString(1005));
	}

	private void taxInfoSubmitted(final List<TaxInfo> taxInfoList) {
		binding.globalLoading.hideLoadingView();
		// A null or empty reply from the server is treated as a failure.
		if (taxInfoList == null || taxInfoList.isEmpty()) {
			taxInfoError(null);
			return;
		}

		String taxType = getString(taxInfo.getTaxEntityTypeCode().equals(TaxInfo.TaxEntityType.INDIVIDUAL)
			? R.string.tax_analytics_type_individual
			: R.string.tax_analytics_type_business);
		String taxSubmission = getString(isResubmission
			? R.string.tax_analytics_submission_resubmission
			: R.string.tax_analytics_submission_initial);

		// The three events are posted in the order 1, 0, 2 before the result dialog is shown.
		RefreshEvent firstEvent = new RefreshEvent(1);
		RefreshEvent secondEvent = new RefreshEvent(0);
		RefreshEvent thirdEvent = new RefreshEvent(2);
		rxBus.post(firstEvent);
		rxBus.post(secondEvent);
		rxBus.post(thirdEvent);

		CircleDialogFragment f;
		// For the USA, a resubmission shows the update-success dialog and a first submission shows
		// the pending-verification dialog; every other country shows the added-success dialog.
		if (Country.CountryMapHelper.isUSA(taxInfo.getCountry())) {
			if (isResubmission) {
				f = DialogUtils.getAddTaxUpdateSuccessDialog();
			} else {
				f = DialogUtils.getAddTaxPendingVerificationDialog();
			}

			getAnalyticsHandler().sendAddTaxInfoAnalytic(getString(R.string.tax_analytics_country_usa), taxType, taxSubmission);
		} else {
			f = DialogUtils.getAddTaxAddedSuccessDialog();
			getAnalyticsHandler().sendAddTaxInfoAnalytic(getString(R.string.tax_analytics_country_other), taxType, taxSubmission);
		}

		// Not cancelable, so the dialog can be left only through its buttons.
		f.setCancelable(false);
		f.show(getSupportFragmentManager(), CircleDialogFragment.class.getName());
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

	}

	@Override
	public void afterTextChanged(final Editable s) {
		textChanged();
	}

	void textChanged() {
		invalidateOptionsMenu();
	}

	void onCheckedBoxChanged() {
		invalidateOptionsMenu();
	}

	@Override
	public void onPositiveClicked(final int dialogId) {
		switch (dialogId) {
			case 1003:
			case 1004:
				// RESULT_OK is set before finishing so the preview screen's onActivityResult also
				// finishes it, while PaymentLandingActivity opens with the signed taxInfo.
				Intent intent = new Intent(this, PaymentLandingActivity.class);
				intent.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
				setResult(RESULT_OK);
				startActivity(intent);
				finish();
				break;
			case 1006:
				binding.globalLoading.showLoadingView();
				// The signature date is the current time at confirmation. The foreign-status flag
				// is whatever the checkbox holds, and the signature is the typed name.
				taxInfo = taxInfo.withSignatureDate(Calendar.getInstance().getTimeInMillis())
						.withForeignStatusAccepted(binding.taxInfoSignatureCheckBox.isChecked())
						.withSignature(binding.taxInfoSignatureFirstAndLastName.getText().toString());
				// The request runs on a new thread; both taxInfoSubmitted and taxInfoError are
				// called on the main thread.
				saveSubscription = service.saveTax(taxInfo).observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.newThread())
					.subscribe(this::taxInfoSubmitted, this::taxInfoError);
				break;
		}
	}

	@Override
	public void onNegativeClicked(final int dialogId) {
		switch (dialogId) {
			case 1018:
			case 1003:
			case 1004:
				// If TaxPaymentSetupLandingActivity is already in the task, CLEAR_TOP removes the
				// screens above it, this one included, and SINGLE_TOP hands the intent to that
				// existing instance.
				Intent i = new Intent(this, TaxPaymentSetupLandingActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				break;
			case 1005:
				// 1005 is the tag given to the failure dialog in taxInfoError.
				IntentUtils.launchSupportIntent(this);
				break;
		}
	}
}
