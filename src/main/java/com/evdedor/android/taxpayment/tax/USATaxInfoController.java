/*
 * Fills the tax info summary card and the status card for a U.S. taxpayer from the TaxInfo given
 * to the superclass constructor. updateUiForCountryType chooses business or individual labels and
 * number formats, then shows the classification, the address label and the delivery method.
 * statusUpdate sets the status card's icon, text, color, action and disclaimer for the record's
 * display status. Both methods read the inherited taxInfo and write only to the inherited binding.
 */
package com.evdedor.android.taxpayment.tax;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.databinding.ActivityTaxInfoBinding;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.FormatUtils;

public class USATaxInfoController extends TaxInfoController {

    public USATaxInfoController(Activity activity, TaxInfo taxInfo, ActivityTaxInfoBinding binding) {
        super(activity, taxInfo, binding);
    }

    @Override
    void updateUiForCountryType() {
        // Businesses get the EIN label and format and never show the business-name row.
        // Individuals get the SSN format and show that row only when a "business as" name is
        // present.
        if (isBusiness()) {
            binding.includeTaxInfoSummaryCard.taxInfoTaxNumberLabel.setText(R.string.tax_info_tax_number_label_business_usa);
            binding.includeTaxInfoSummaryCard.taxInfoTaxNumber.setText(FormatUtils.formatEin(taxInfo.getTaxNumber()));
            // Visibility is set explicitly in every branch, so calling the method again after the
            // data changes leaves no stale row showing.
            binding.includeTaxInfoSummaryCard.taxInfoBusinessNameLabel.setVisibility(View.GONE);
            binding.includeTaxInfoSummaryCard.taxInfoBusinessName.setVisibility(View.GONE);
        } else {
            binding.includeTaxInfoSummaryCard.taxInfoTaxNumberLabel.setText(R.string.tax_info_ssn_label_usa);
            binding.includeTaxInfoSummaryCard.taxInfoTaxNumber.setText(FormatUtils.formatSsn(taxInfo.getTaxNumber()));
            // TextUtils.isEmpty treats null and "" alike, so either one hides the business-name
            // row.
            if (!TextUtils.isEmpty(taxInfo.getBusinessAsName())) {
                binding.includeTaxInfoSummaryCard.taxInfoBusinessNameLabel.setVisibility(View.VISIBLE);
                binding.includeTaxInfoSummaryCard.taxInfoBusinessName.setVisibility(View.VISIBLE);
                binding.includeTaxInfoSummaryCard.taxInfoBusinessName.setText(taxInfo.getBusinessAsName());
            } else {
                binding.includeTaxInfoSummaryCard.taxInfoBusinessNameLabel.setVisibility(View.GONE);
                binding.includeTaxInfoSummaryCard.taxInfoBusinessName.setVisibility(View.GONE);
            }
        }
        //business and individual
        binding.includeTaxInfoSummaryCard.taxInfoClassificationLabel.setVisibility(View.VISIBLE);
        binding.includeTaxInfoSummaryCard.taxInfoClassificationLabel.setText(R.string.tax_info_classification_label);
        binding.includeTaxInfoSummaryCard.taxInfoClassification.setVisibility(View.VISIBLE);
        // getTaxEntityTypeCode() is dereferenced directly, so the TaxInfo must carry a non-null
        // entity type before this runs.
        binding.includeTaxInfoSummaryCard.taxInfoClassification.setText(taxInfo.getTaxEntityTypeCode().getDisplayNameRes());

        binding.includeTaxInfoSummaryCard.taxInfoAddressLabel.setText(R.string.tax_info_address_label);

        // The guard is needed because a switch on a null enum throws NullPointerException. With a
        // null method, the delivery views keep whatever visibility they already had.
        if (taxInfo.getDeliveryMethod() != null) {
            binding.includeTaxInfoSummaryCard.taxInfoDeliveryLabel.setVisibility(View.VISIBLE);
            binding.includeTaxInfoSummaryCard.taxInfoDelivery.setVisibility(View.VISIBLE);
            // Only PAPER and DIGITAL are mapped to display strings here.
            switch (taxInfo.getDeliveryMethod()) {
                case PAPER:
                    binding.includeTaxInfoSummaryCard.taxInfoDelivery.setText(R.string.tax_info_paper);
                    break;
                case DIGITAL:
                    binding.includeTaxInfoSummaryCard.taxInfoDelivery.setText(R.string.tax_info_electronic);
                    break;
            }
        }
    }

    @Override
    void statusUpdate() {
        // Each handled status sets all five status-card views, so switching between statuses
        // leaves nothing from the previous one. A null status would throw here, as with any enum
        // switch.
        switch (taxInfo.getDisplayStatus()) {
            case VERIFIED:
                binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.VISIBLE);
                binding.includeTaxInfoStatusCard.taxInfoStatusIcon.setImageResource(R.drawable.global_check_circle_green);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setText(R.string.tax_info_verified);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.wmLightGreen));
                // Only the REJECTED case makes the action view visible; the other handled cases
                // hide it.
                binding.includeTaxInfoStatusCard.taxInfoStatusAction.setVisibility(View.GONE);
                binding.includeTaxInfoStatusCard.taxInfoStatusDisclaimer.setVisibility(View.GONE);
                break;
            case REJECTED:
                binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.VISIBLE);
                binding.includeTaxInfoStatusCard.taxInfoStatusIcon.setImageResource(R.drawable.global_cancel_circle_red);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setText(R.string.tax_info_rejected);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.errorRed));
                binding.includeTaxInfoStatusCard.taxInfoStatusAction.setVisibility(View.VISIBLE);
                binding.includeTaxInfoStatusCard.taxInfoStatusDisclaimer.setVisibility(View.GONE);
                break;
            case PENDING: {
                binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.VISIBLE);
                binding.includeTaxInfoStatusCard.taxInfoStatusIcon.setImageResource(R.drawable.global_error_outline_squash);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setText(R.string.tax_info_pending_verification);
                binding.includeTaxInfoStatusCard.taxInfoStatusText.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.wmSquash));
                binding.includeTaxInfoStatusCard.taxInfoStatusAction.setVisibility(View.GONE);
                binding.includeTaxInfoStatusCard.taxInfoStatusDisclaimer.setVisibility(View.VISIBLE);
                // The signature date is formatted and substituted into the disclaimer string's
                // placeholder by String.format.
                String disclaimer = FormatUtils.formatTaxInfoStatusDate(taxInfo.getSignatureDate());
                binding.includeTaxInfoStatusCard.taxInfoStatusDisclaimer.setText(
                        String.format(EvdeDorApplication.getInstance().getString(R.string.tax_info_pending_verification_disclaimer), disclaimer)
                );
            }
            break;
            // Any other display status leaves the status card exactly as it was.
            default:
                break;
        }
    }
}
