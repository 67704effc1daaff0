/*
 * Lets the user pick a country and an individual-or-business type, then opens AddTaxActivity with
 * the derived tax type, the resubmission flag and the chosen country's ISO code. onCreate injects
 * the service, reads the resubmission flag, starts the country fetch and wires the two toggles and
 * the spinner. The fetch result fills the spinner later, on the main thread. The toggles and the
 * spinner all end in configureTaxClassificationState, which decides whether the classification row
 * is visible. When AddTaxActivity returns RESULT_OK under request code 1, this screen finishes
 * too.
 */
package com.evdedor.android.taxpayment.tax;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityTaxAddSelectorBinding;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.taxpayment.adapters.CountryAdapter;
import com.evdedor.android.taxpayment.model.Country;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TaxAddSelectorActivity extends BaseModalActivity {
    /**
     * Read from the "TaxResubmission" extra; it locks the country spinner and is passed on
     * unchanged to AddTaxActivity.
     */
    boolean isResubmission;
    ActivityTaxAddSelectorBinding binding;
    @Inject EvdeDorService service;
    /**
     * Exists only after countries load; onOptionsItemSelected looks up ISO codes in it by spinner
     * position.
     */
    CountryAdapter countryAdapter;
    /**
     * Set by getCountries and unsubscribed in onDestroy.
     */
    Subscription countriesSubscription;

    /**
     * User needs to select their country of residence
     * and their desired tax classification type. When coming from
     * the resubmission flow, the country selection is disabled.
     *
     * The user's own country from the profile info is pre-selected, if it can be found.
     */
    @Override protected int getMenuResId() {
        return R.menu.activity_add_tax;
    }

    @Override protected int getSnackBarParentId() {
        return binding.taxAddSelectorRoot.getId();
    }

    @Override protected View getRootView() {
        return binding.getRoot();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // getRootView and getSnackBarParentId both read the binding, so it is inflated before
        // super.onCreate.
        binding = ActivityTaxAddSelectorBinding.inflate(getLayoutInflater());
        // Fills service, which getCountries uses below; injection must come before that call.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);


        isResubmission = getIntent().getBooleanExtra("TaxResubmission", false);

        // The result is delivered through the main thread's queue, so the spinner has no adapter
        // for the rest of onCreate.
        getCountries();

        binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardTypeLabel.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_semi_bold));
        binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountryLabel.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_semi_bold));
        binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardClassificationLabel.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_semi_bold));
        binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.setOnCheckedChangeListener((buttonView, isChecked) -> individualToggleHandler());
        binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtBusiness.setOnCheckedChangeListener((buttonView, isChecked) -> businessToggleHandler());
        binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The null check covers a missing row view; the selected text is greyish brown
                // when the row is enabled and light grey when disabled.
                AppCompatTextView tv = (AppCompatTextView) view;
                if (tv != null) {
                    int colorId = view.isEnabled() ? R.color.wmGreyishBrown : R.color.wmLightGrey;
                    tv.setTextColor(getResources().getColor(colorId));
                }
                // Every country change re-evaluates the classification row, since the row depends
                // on the selected country.
                configureTaxClassificationState();
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // On resubmission the country cannot be changed; otherwise the spinner is explicitly
        // enabled.
        if (isResubmission) {
            binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.setSelection(0);
            binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.setEnabled(false);
        } else {
            binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.setEnabled(true);
        }

        // Checking Individual fires individualToggleHandler, which disables it and unchecks
        // Business, so the pair starts with Individual selected.
        binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.setChecked(true);
        binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtBusiness.setChecked(false);
    }

    private void getCountries() {
        // Whichever handler runs, success or failure, hides this loading view again.
        binding.globalLoading.showLoadingView();
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch views directly.
        countriesSubscription = service.getCountries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleGetCountriesSuccess, this::handleGetCountriesFailure);
    }

    /**
     * Installs the adapter and then tries to pre-select the profile's country;
     * getBestMatchOfCountry returning -1 means no match, and the spinner keeps its default first
     * position.
     */
    private void handleGetCountriesSuccess(List<Country> countries) {
        binding.globalLoading.hideLoadingView();
        countryAdapter = new CountryAdapter(this, countries);
        binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.setAdapter(countryAdapter);
        Profile profile = UserProvider.getInstance().getProfile();
        if (profile.getAddress().getCountry() != null) {
            int countryPos = countryAdapter.getBestMatchOfCountry(profile.getAddress().getCountry());
            if (countryPos != -1) {
                binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.setSelection(countryPos);
            }
        }

    }

    /**
     * Only logs; the spinner keeps no adapter, so getSelectedItem stays null and Next falls
     * through to the base handling.
     */
    private void handleGetCountriesFailure(Throwable throwable) {
        binding.globalLoading.hideLoadingView();
        Timber.e(throwable.getMessage());
    }

    /**
     * Checking a toggle disables it so it can't be unchecked by tapping it again, and enables the
     * other one, so the pair acts like radio buttons. Unchecking only refreshes the classification
     * row.
     */
    protected void individualToggleHandler() {
        if (binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.isChecked()) {
            binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.setEnabled(false);
            // This change fires businessToggleHandler, which sees Business unchecked and only
            // refreshes the classification row.
            binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtBusiness.setChecked(false);
            binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtBusiness.setEnabled(true);
        }
        configureTaxClassificationState();
    }

    /**
     * Mirror of individualToggleHandler for the Business toggle.
     */
    protected void businessToggleHandler() {
        if (binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtBusiness.isChecked()) {
            binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtBusiness.setEnabled(false);
            binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.setChecked(false);
            binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.setEnabled(true);
        }
        configureTaxClassificationState();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Next goes ahead only when a country is selected; otherwise the item goes to the base
        // class.
        if (item.getItemId() == R.id.tax_add_next) {
            if (binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.getSelectedItem() != null && binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.getSelectedItemPosition()
                    > -1) {
                // The spinner items are read as name strings, which equalsUSA and equalsCanada
                // compare.
                String country = (String) binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.getSelectedItem();
                // The toggle chooses INDIVIDUAL or BUSINESS and the country chooses US, CDN or
                // OTHER. For example, Business with the Canada name gives CDN_BUSINESS, and
                // Individual with any other name gives OTHER_INDIVIDUAL.
                AddTaxActivity.TaxType type = binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.isChecked()
                        ? (equalsUSA(country) ? AddTaxActivity.TaxType.US_INDIVIDUAL
                                            : (
                                                    equalsCanada(country)
                                                            ? AddTaxActivity.TaxType.CDN_INDIVIDUAL
                                                            : AddTaxActivity.TaxType.OTHER_INDIVIDUAL))
                        : (equalsUSA(country) ? AddTaxActivity.TaxType.US_BUSINESS
                                           : (
                                                   equalsCanada(country)
                                                           ? AddTaxActivity.TaxType.CDN_BUSINESS
                                                           : AddTaxActivity.TaxType.OTHER_BUSINESS));
                Intent intent = new Intent(this, AddTaxActivity.class);
                // The enum is sent as its toString name.
                intent.putExtra("TaxType", type.toString());
                intent.putExtra("TaxResubmission", isResubmission);
                // The ISO code is looked up at the same spinner position, so it belongs to the
                // name used above.
                intent.putExtra("TaxCountryKey", countryAdapter.getIso(binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.getSelectedItemPosition()));
                // Request code 1 is the value onActivityResult checks before closing this screen.
                startActivityForResult(intent, 1);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, keeps the selector open for another
        // choice.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        if (countriesSubscription != null) {
            // Stops a late countries result from reaching the handlers after the activity is
            // destroyed.
            countriesSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void configureTaxClassificationState() {
        // The row is shown only when Individual is checked and the selected name equals the USA
        // string resource. For example, Business with USA, or Individual with Canada, hides it.
        if (binding.includeTaxAddSelectorSelectionCard.includeTaxAddSelectorTaxAuthorityType.taxAddSelectionTogglebtIndividual.isChecked() && TextUtils.equals(
                (String) binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardCountrySpinner.getSelectedItem(),
                EvdeDorApplication.getInstance().getString(R.string.tax_selector_country_usa)
        )) {
            binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardClassificationLabel.setVisibility(View.VISIBLE);
            binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardClassificationText.setVisibility(View.VISIBLE);

        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the card.
            binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardClassificationLabel.setVisibility(View.GONE);
            binding.includeTaxAddSelectorSelectionCard.taxAddSelectionCardClassificationText.setVisibility(View.GONE);
        }
    }

    /**
     * True when the name equals either the CountryMapHelper USA name or the USA string resource.
     * TextUtils.equals accepts null arguments without throwing.
     */
    private boolean equalsUSA(String country) {
        return TextUtils.equals(country, com.evdedor.android.profile.model.Country.CountryMapHelper.USA.getName()) || TextUtils.equals(country, EvdeDorApplication.getInstance().getString(R.string.tax_selector_country_usa));
    }

    /**
     * The same two-way match as equalsUSA, for Canada.
     */
    private boolean equalsCanada(String country) {
        return TextUtils.equals(country, com.evdedor.android.profile.model.Country.CountryMapHelper.CAN.getName()) || TextUtils.equals(country, EvdeDorApplication.getInstance().getString(R.string.tax_selector_country_canada));
    }

}
