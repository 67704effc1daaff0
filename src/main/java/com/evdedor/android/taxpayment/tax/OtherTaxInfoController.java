/*
 * Adjusts the tax info summary and status cards for records outside the listed tax countries.
 * updateUiForCountryType switches labels and the classification row between business and
 * individual records and always shows the tax number under a national ID label. statusUpdate shows
 * the status card only for pending records and hides it for verified or rejected ones.
 */
package com.evdedor.android.taxpayment.tax;

import android.app.Activity;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.databinding.ActivityTaxInfoBinding;
import com.evdedor.android.taxpayment.model.TaxInfo;

public class OtherTaxInfoController extends TaxInfoController {

    public OtherTaxInfoController(Activity activity, TaxInfo taxInfo, ActivityTaxInfoBinding binding) {
        super(activity, taxInfo, binding);
    }

    @Override
    void updateUiForCountryType() {
        // Business records show their entity type in the classification row; individual records
        // hide that row entirely.
        if(isBusiness()) {
            binding.includeTaxInfoSummaryCard.taxInfoAddressLabel.setText(R.string.tax_info_business_address_label_no_po_box);
            binding.includeTaxInfoSummaryCard.taxInfoClassificationLabel.setVisibility(View.VISIBLE);
            binding.includeTaxInfoSummaryCard.taxInfoClassification.setVisibility(View.VISIBLE);
            binding.includeTaxInfoSummaryCard.taxInfoClassificationLabel.setText(R.string.tax_info_classification_label_other);
            // Requires a non-null entity type code on business records.
            binding.includeTaxInfoSummaryCard.taxInfoClassification.setText(taxInfo.getTaxEntityTypeCode().getDisplayNameRes());
        } else {
            binding.includeTaxInfoSummaryCard.taxInfoAddressLabel.setText(R.string.tax_info_address_label_no_po_box);
            binding.includeTaxInfoSummaryCard.taxInfoClassificationLabel.setVisibility(View.GONE);
            binding.includeTaxInfoSummaryCard.taxInfoClassification.setVisibility(View.GONE);
        }
        binding.includeTaxInfoSummaryCard.taxInfoTaxNumberLabel.setText(R.string.tax_info_national_id_label);
        binding.includeTaxInfoSummaryCard.taxInfoTaxNumber.setText(taxInfo.getTaxNumber());
        // The business name row is hidden in both branches.
        binding.includeTaxInfoSummaryCard.taxInfoBusinessNameLabel.setVisibility(View.GONE);
        binding.includeTaxInfoSummaryCard.taxInfoBusinessName.setVisibility(View.GONE);
    }

    @Override
    void statusUpdate() {
        // Statuses other than the three handled leave the status card as it was.
        switch(taxInfo.getDisplayStatus()) {
            case VERIFIED:
            case REJECTED: {
                binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.GONE);
                break;
            }

            case PENDING: {
                binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.VISIBLE);
                binding.includeTaxInfoStatusCard.taxInfoStatusIcon.setImageResource(R.drawable.global_error_outline_squash);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setText(R.string.tax_info_pending_verification);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.wmSquash));
                // A pending record offers no action or disclaimer, only the icon and text.
                binding.includeTaxInfoStatusCard.taxInfoStatusAction.setVisibility(View.GONE);
                binding.includeTaxInfoStatusCard.taxInfoStatusDisclaimer.setVisibility(View.GONE);
                break;
            }
        }
    }

}
