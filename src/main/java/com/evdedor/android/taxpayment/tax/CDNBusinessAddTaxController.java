/*
 * Canadian business variant of the add-tax form. It shows a masked business-number field and a
 * company name field, hiding the personal-name fields. Valid input is sent through
 * service.saveTax. Success posts three refresh events, sends analytics and shows a success dialog;
 * failure shows server detail messages as banners or else a failure dialog.
 */
package com.evdedor.android.taxpayment.tax;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.DialogUtils;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * service and rxBus are injected only inside bindToUi, so onNext must not run before binding.
 */
public class CDNBusinessAddTaxController extends AddTaxController {

    @Inject
    EvdeDorService service;

    @Inject
    RxBus rxBus;

    /**
     * super runs first because it sets activity, which setupUI reads; injection follows.
     */
    @Override
    public void bindToUi(FragmentActivity fragmentActivity) {
        super.bindToUi(fragmentActivity);

        setupUI();

        ((EvdeDorApplication) fragmentActivity.getApplication()).getAppComponent().inject(this);
    }

    private void setupUI() {
        binding.taxNumberTextInput.setVisibility(View.VISIBLE);
        binding.taxNumberTextInput.setHint(activity.getString(R.string.add_tax_canada_business_number));
        // The mask formats input as nine digits, two letters, four digits with hyphens, for
        // example 123456789-RT-0001. The same listener handles focus changes.
        MaskedTextChangedListener listener = new MaskedTextChangedListener("[000000000]-[AA]-[0000]", false, binding.taxNumberEditText, null, null);
        binding.taxNumberEditText.addTextChangedListener(listener);
        binding.taxNumberEditText.setOnFocusChangeListener(listener);

        binding.companyNameTextInput.setVisibility(View.VISIBLE);
        binding.companyNameTextInput.setHint(activity.getString(R.string.add_tax_company_name));
        binding.firstNameTextInput.setVisibility(View.GONE);
        binding.middleNameTextInput.setVisibility(View.GONE);
        binding.lastNameTextInput.setVisibility(View.GONE);

        binding.addTaxDisclaimerContainer.setVisibility(View.VISIBLE);
        binding.addTaxDisclaimer.setText(R.string.add_tax_canada_tax_info_business);
    }

    @Override
    protected boolean subValidate() {
        boolean isValid = true;
        // Accepts nine digits, two characters from the letter class and four digits, with the
        // hyphens optional, or exactly the all-X string. For example, 123456789RT0001 and
        // 123456789-RT-0001 both match.
        boolean isTaxNumberValid = Pattern.matches("^(\\d{9}-?[a-zA-z]{2}-?\\d{4}|XXXXXXXXX-XX-XXXX)$", binding.taxNumberEditText.getText().toString().trim());

        // verify tax number validation
        if (!isTaxNumberValid) {
            isValid = false;
            binding.taxNumberTextInput.setErrorEnabled(true);
            binding.taxNumberTextInput.setError(activity.getString(R.string.add_tax_canada_business_number_error));
        } else {
            binding.taxNumberTextInput.setErrorEnabled(false);
        }

        // verify company name
        if (TextUtils.getTrimmedLength(binding.companyNameEditText.getText()) < 1) {
            isValid = false;
            binding.companyNameTextInput.setErrorEnabled(true);
            binding.companyNameTextInput.setError(activity.getString(R.string.add_tax_company_name_error));
        } else {
            binding.companyNameTextInput.setErrorEnabled(false);
        }

        return isValid;
    }

    @Override
    protected void onNext(TaxInfo taxInfoRequest) {
        // The loading view is hidden again in both result callbacks.
        binding.globalLoading.showLoadingView();

        service.saveTax(taxInfoRequest)
                .observeOn(AndroidSchedulers.mainThread()) // Make sure the response is delivered on the main thread
                .subscribeOn(Schedulers.newThread()) // Create a new thread to make the network request
                .subscribe(
                        this::taxInfoSubmitted,
                        this::taxInfoError);
    }

    /**
     * Also called with null when the server returns no cards. Analytics then gets null, and the
     * instanceof test fails, so the failure dialog is shown.
     */
    private void taxInfoError(Throwable throwable) {
        analyticsHandler.sendRxFailureAnalytics(
                R.string.tax_analytics_add_tax_event,
                R.string.add_tax_failure_dialog_message,
                throwable);

        binding.globalLoading.hideLoadingView();

        // Server detail messages become banners; only when there are none does the generic dialog
        // appear.
        if (throwable instanceof EvdeDorService.ArrayUserFriendlyException) {
            List<String> messages = ((EvdeDorService.ArrayUserFriendlyException) throwable).getDetailMessages();
            if (messages != null && !messages.isEmpty()) {
                showErrorBanners(messages);
                return;
            }
        }

        // Show an error dialog
        DialogUtils.getAddTaxFailureDialog().show(activity.getSupportFragmentManager(), Integer.toString(1005));
    }

    /**
     * A null or empty response counts as failure. On success, RefreshEvent codes 1, 0 and 2 are
     * posted before analytics and a non-cancelable success dialog.
     */
    private void taxInfoSubmitted(List<TaxInfo> taxInfoCards) {
        binding.globalLoading.hideLoadingView();

        if (taxInfoCards != null && !taxInfoCards.isEmpty()) {

            RefreshEvent refreshEvents = new RefreshEvent(1);
            RefreshEvent refreshFunds = new RefreshEvent(0);
            RefreshEvent refreshTax = new RefreshEvent(2);
            rxBus.post(refreshEvents);
            rxBus.post(refreshFunds);
            rxBus.post(refreshTax);

            // analytics report
            String submissionStr = isResubmission ? activity.getString(R.string.tax_analytics_submission_resubmission) : activity.getString(R.string.tax_analytics_submission_initial);
            analyticsHandler.sendAddTaxInfoAnalytic(
                    activity.getString(R.string.tax_analytics_country_canada),
                    activity.getString(R.string.tax_analytics_type_business),
                    submissionStr);

            CircleDialogFragment successDialog = DialogUtils.getAddTaxAddedSuccessDialog();
            successDialog.setCancelable(false);
            successDialog.show(activity.getSupportFragmentManager(), CircleDialogFragment.class.getName());
        } else {
            // onError
            taxInfoError(null);
        }
    }

    @Override
    protected String getNormalizedTaxNumber() {
        // Returns the text as entered, untrimmed, including the hyphens the mask adds.
        return binding.taxNumberEditText.getText().toString();
    }

    /**
     * Overrides the base business flag to true and adds the company name.
     */
    @Override
    public TaxInfo.Builder collectTaxInfo() {
        TaxInfo.Builder baseBuilder = super.collectTaxInfo();

        baseBuilder.business(true)
                .companyName(binding.companyNameEditText.getText().toString());

        return baseBuilder;
    }
}
