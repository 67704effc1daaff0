/*
 * Fills the tax info screen from a TaxInfo. bindAndInit wires the status action and lets the
 * subclass update the status card. It then shows either the individual name fields or the company
 * name. Last, it fills the address rows, after the subclass adjusts the country-specific UI.
 * Subclasses supply statusUpdate and updateUiForCountryType, and the status action reopens
 * TaxAddSelectorActivity in resubmission mode.
 */
package com.evdedor.android.taxpayment.tax;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdedor.android.databinding.ActivityTaxInfoBinding;
import com.evdedor.android.taxpayment.model.TaxInfo;

// Everything that is common for all tax info controllers
public abstract class TaxInfoController {
    Activity activity;
    TaxInfo taxInfo;
    ActivityTaxInfoBinding binding;

    public TaxInfoController(Activity activity, TaxInfo taxInfo, ActivityTaxInfoBinding binding) {
        this.activity = activity;
        this.taxInfo = taxInfo;
        this.binding = binding;
    }

    public void bindAndInit() {
        binding.includeTaxInfoStatusCard.taxInfoStatusAction.setOnClickListener(v -> statusActionClicked());
        statusUpdate();

        // A null business flag counts as individual, so the name fields are shown.
        if (isBusiness()) {
            initForBusiness();
        } else {
            initForIndividual();
        }

        summaryUpdate();
    }

    void initForIndividual() {
        binding.includeTaxInfoSummaryCard.taxInfoIndividualNameContainer.setVisibility(View.VISIBLE);
        binding.includeTaxInfoSummaryCard.taxInfoCompanyNameContainer.setVisibility(View.GONE);

        binding.includeTaxInfoSummaryCard.taxInfoFirstName.setText(taxInfo.getFirstName());
        binding.includeTaxInfoSummaryCard.taxInfoMiddleName.setText(taxInfo.getMiddleName());
        binding.includeTaxInfoSummaryCard.taxInfoLastName.setText(taxInfo.getLastName());
    }

    void initForBusiness() {
        binding.includeTaxInfoSummaryCard.taxInfoIndividualNameContainer.setVisibility(View.GONE);
        binding.includeTaxInfoSummaryCard.taxInfoCompanyNameContainer.setVisibility(View.VISIBLE);

        binding.includeTaxInfoSummaryCard.taxInfoCompanyName.setText(taxInfo.getCompanyName());
    }

    void statusActionClicked() {
        // start the resubmission flow
        Intent intent = new Intent(activity, TaxAddSelectorActivity.class);
        // The selector reads this flag and locks its country spinner.
        intent.putExtra("TaxResubmission", true);
        activity.startActivity(intent);
    }

    void summaryUpdate() {
        // Without info, the country-specific UI and the address rows are left as inflated.
        if (taxInfo == null) {
            return;
        }

        // Runs before the address rows are filled, so subclasses set up their country-specific
        // parts first.
        updateUiForCountryType();

        binding.includeTaxInfoSummaryCard.taxInfoAddress.setText(taxInfo.getAddress());
        binding.includeTaxInfoSummaryCard.taxInfoCity.setText(taxInfo.getCity());
        binding.includeTaxInfoSummaryCard.taxInfoState.setText(taxInfo.getState());
        binding.includeTaxInfoSummaryCard.taxInfoZip.setText(taxInfo.getPostalCode());
        binding.includeTaxInfoSummaryCard.taxInfoCountry.setText(taxInfo.getCountry());
    }

    boolean isBusiness() {
        // Unboxes the Boolean in a null-safe way: null info or a null flag both give false.
        return taxInfo != null && taxInfo.getBusiness() != null && taxInfo.getBusiness();
    }

    abstract void statusUpdate();

    abstract void updateUiForCountryType();
}
