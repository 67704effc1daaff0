/*
 * Configures the shared add-tax form for a business outside the listed tax countries. It shows the
 * national number, company name, country-of-incorporation spinner and beneficial-owner radios, and
 * hides the personal name fields. bindToUi binds the base form first, then injects the service and
 * bus, then builds the UI, because setupUI starts the country fetch through the injected service.
 * Countries load on an IO thread and fill a hint-wrapped spinner on the main thread. onNext saves
 * the TaxInfo directly through the service and reports the outcome with refresh events, analytics
 * and a dialog, or with error banners or a failure dialog.
 */
package com.evdedor.android.taxpayment.tax;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.taxpayment.adapters.CountryAdapter;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.model.Country;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.HintAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OtherBusinessAddTaxController extends AddTaxController {

    @Inject EvdeDorService service;
    CountryAdapter countryAdapter;
    HintAdapter countryHintAdapter;
    @Inject RxBus rxBus;

    @Override
    public void bindToUi(FragmentActivity activity) {
        super.bindToUi(activity);
        // Injection must come after the base binding and before setupUI, since getCountries
        // dereferences service.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        setupUI();
    }

    private void setupUI() {
        binding.taxNumberTextInput.setVisibility(View.VISIBLE);
        binding.taxNumberTextInput.setHint(activity.getString(R.string.add_tax_national_number));
        binding.addTaxWhatsThis.setVisibility(View.VISIBLE);

        binding.firstNameTextInput.setVisibility(View.GONE);
        binding.middleNameTextInput.setVisibility(View.GONE);
        binding.lastNameTextInput.setVisibility(View.GONE);
        binding.companyNameTextInput.setVisibility(View.VISIBLE);
        binding.taxCountryOfIncorporation.setVisibility(View.VISIBLE);
        binding.taxCountryOfIncorporationLabel.setVisibility(View.VISIBLE);
        binding.beneficialOwnerLabel.setVisibility(View.VISIBLE);
        binding.beneficialOwnerRadio.setVisibility(View.VISIBLE);
        binding.addressTextInput.setHint(EvdeDorApplication.getInstance()
                        .getString(R.string.add_tax_address_no_pobox_hint));
        // The spinner stays without an adapter until this asynchronous request succeeds; on
        // failure it is only logged and the spinner stays empty.
        getCountries();
        binding.addTaxWhatsThis.setOnClickListener(v -> onWhatsThisClicked());
    }

    private void getCountries() {
        service.getCountries()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(this::handleGetCountriesSuccess, this::handleGetCountriesFailure);
    }

    private void handleGetCountriesSuccess(List<Country> countries) {
        setCountryAdapter(countries);
    }

    private void setCountryAdapter(final List<Country> countries) {
        countryAdapter = new CountryAdapter(activity, countries);
        // Position 0 of the hint adapter is the placeholder row, so each country sits one position
        // higher than in countryAdapter.
        countryHintAdapter = new HintAdapter(countryAdapter, R.layout.activity_add_tax_country_spinner_hint, activity) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Cast assumes the hint and country row layouts inflate AppCompatTextView roots.
                AppCompatTextView view = (AppCompatTextView) super.getView(position, convertView, parent);

                if (position > 0) {
                    view.setText((String) countryHintAdapter.getItem(position));
                }
                // Left padding is forced to zero so the selected text lines up with the field
                // edge, keeping the other three paddings as inflated.
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

                return view;
            }

            @Override
            public View getDropDownView(int position, View view, ViewGroup parent) {
                // Country rows reuse the collapsed row view with the country text; only the
                // placeholder row at position 0 is built by the base drop-down view.
                if (position > 0) {
                    AppCompatTextView result = (AppCompatTextView) super.getView(position, view, parent);
                    result.setText((String) countryHintAdapter.getItem(position));
                    return result;
                }
                return super.getDropDownView(position, view, parent);
            }
        };

        binding.taxCountryOfIncorporation.setAdapter(countryHintAdapter);
        binding.taxCountryOfIncorporation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppCompatTextView selectedView = (AppCompatTextView) view;
                // Once a real country is picked, the text goes back to the normal colour, undoing
                // the red that subValidate sets on the placeholder.
                if (selectedView != null && !TextUtils.equals(EvdeDorApplication.getInstance().getResources().getString(R.string.global_dropdown_make_a_selection), selectedView.getText())) {
                    selectedView.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.wmGreyishBrown));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void handleGetCountriesFailure(Throwable throwable) {
        Timber.e(throwable.getMessage());
    }

    @Override
    protected String getNormalizedTaxNumber() {
        return binding.taxNumberEditText.getText().toString();
    }

    @Override
    protected boolean subValidate() {
        // Every field is checked rather than stopping at the first failure, so all errors show
        // together.
        boolean result = !TextUtils.isEmpty(binding.taxNumberEditText.getText());
        if(!result) {
            binding.taxNumberTextInput.setErrorEnabled(true);
            binding.taxNumberTextInput.setError(activity.getString(R.string.add_tax_national_id_error));
        } else {
            binding.taxNumberTextInput.setErrorEnabled(false);
        }

        if(TextUtils.isEmpty(binding.companyNameEditText.getText())) {
            binding.companyNameTextInput.setErrorEnabled(true);
            binding.companyNameTextInput.setError(activity.getString(R.string.add_tax_company_name_error));
            result = false;
        } else {
            binding.companyNameTextInput.setErrorEnabled(false);
        }

        if (TextUtils.isEmpty(binding.addressEditText.getText())) {
            binding.addressTextInput.setErrorEnabled(true);
            binding.addressTextInput.setError(EvdeDorApplication.getInstance().getString(R.string.add_tax_address_error_no_pobox));
            result = false;
        } else {
            binding.addressTextInput.setErrorEnabled(false);
        }

        // The country is judged by the displayed text: only the placeholder text fails. If there
        // is no selected view, as before countries load, this check passes.
        AppCompatTextView selectedView = (AppCompatTextView) binding.taxCountryOfIncorporation.getSelectedView();
        if (selectedView != null && TextUtils.equals(selectedView.getText(), EvdeDorApplication.getInstance().getResources().getString(R.string.global_dropdown_make_a_selection))) {
            selectedView.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.errorRed));
            result = false;
        }

        return result;
    }

    @Override
    protected void onNext(TaxInfo taxInfo) {
        // The loading view stays up until one of the two callbacks hides it.
        binding.globalLoading.showLoadingView();
        service.saveTax(taxInfo)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.newThread())
               .subscribe(this::taxInfoSubmitted, this::taxInfoError);
    }

    private void taxInfoError(Throwable e) {
        analyticsHandler.sendRxFailureAnalytics(R.string.tax_analytics_add_tax_event, R.string.add_tax_failure_dialog_message, e);
        binding.globalLoading.hideLoadingView();

        // Per-field messages from the server are shown as banners; any other error, or an empty
        // message list, falls back to the generic failure dialog.
        if(e instanceof EvdeDorService.ArrayUserFriendlyException) {
            List<String> errorMessages = ((EvdeDorService.ArrayUserFriendlyException) e).getDetailMessages();
            if(errorMessages != null && !errorMessages.isEmpty()) {
                showErrorBanners(errorMessages);
                return;
            }
        }
        DialogUtils.getAddTaxFailureDialog().show(activity.getSupportFragmentManager(), Integer.toString(1005));
    }

    private void taxInfoSubmitted(List<TaxInfo> taxInfoList) {
        binding.globalLoading.hideLoadingView();
        // An empty or null result is treated as a failure; null is not an
        // ArrayUserFriendlyException, so the generic dialog is shown.
        if(taxInfoList == null || taxInfoList.isEmpty()) {
            taxInfoError(null);
            return;
        }
        // Three refresh events are posted so subscribers listening for each code reload their
        // data.
        rxBus.post(new RefreshEvent(1));
        rxBus.post(new RefreshEvent(0));
        rxBus.post(new RefreshEvent(2));
        String submissionType = isResubmission
                ? activity.getString(R.string.tax_analytics_submission_resubmission)
                : activity.getString(R.string.tax_analytics_submission_initial);
        analyticsHandler.sendAddTaxInfoAnalytic(
                activity.getString(R.string.tax_analytics_country_other),
                activity.getString(R.string.tax_analytics_type_business),
                submissionType
        );
        CircleDialogFragment dialog = DialogUtils.getAddTaxAddedSuccessDialog();
        // Not cancelable, so the user must use the dialog's own action to leave it.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), CircleDialogFragment.class.getName());
    }

    protected void onWhatsThisClicked() {
        Intent intent = new Intent(activity, NationalIdListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public TaxInfo.Builder collectTaxInfo() {
        // For example, spinner position 3 gives country index 2; the placeholder at position 0
        // gives -1.
        int selectedCountryPosition = binding.taxCountryOfIncorporation.getSelectedItemPosition() - 1; // HintAdapter changes position by adding one
        // Null when the country list has not loaded yet.
        String countryIso3 = countryAdapter != null ? countryAdapter.getIso3(selectedCountryPosition) : null;
        return super.collectTaxInfo()
                .business(true)
                .companyName(binding.companyNameEditText.getText().toString())
                .countryOfIncorporation(countryIso3)
                .foreignStatusAccepted(false)
                .taxEntityTypeCode(getBeneficialOwnerType());
    }

    /**
     * Maps the checked radio id to an entity type; with no radio checked the id matches none of
     * the three and NONE is returned.
     */
    protected TaxInfo.TaxEntityType getBeneficialOwnerType() {
        int checkedRadioButtonId = binding.beneficialOwnerRadio.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.radio_owner_corporation) {
            return TaxInfo.TaxEntityType.CORP;
        }
        if (checkedRadioButtonId == R.id.radio_owner_disregarded_entity) {
            return TaxInfo.TaxEntityType.LLC_DISREGARDED;
        }
        if (checkedRadioButtonId == R.id.radio_owner_partnership) {
            return TaxInfo.TaxEntityType.PARTNER;
        }
        return TaxInfo.TaxEntityType.NONE;
    }
}
