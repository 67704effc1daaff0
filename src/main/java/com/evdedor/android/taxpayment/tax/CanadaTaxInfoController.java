/*
 * Fills the tax-info summary and status cards for a Canadian record. updateUiForCountryType uses
 * isBusiness to choose between a business-number label and formatter and a social insurance number
 * label and formatter. It then hides the business-name and classification rows and sets the
 * address label. statusUpdate shows the status card only for PENDING, with a warning icon,
 * squash-colored text and no action or disclaimer; VERIFIED and REJECTED hide it.
 */
package com.evdedor.android.taxpayment.tax;

import android.app.Activity;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.databinding.ActivityTaxInfoBinding;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.FormatUtils;

public class CanadaTaxInfoController extends TaxInfoController {

  public CanadaTaxInfoController(Activity activity, TaxInfo taxInfo, ActivityTaxInfoBinding binding) {
    super(activity, taxInfo, binding);
  }

  @Override
  void updateUiForCountryType() {
    // The two branches differ only in the label and formatter; both read the same
    // taxInfo.getTaxNumber().
    if (isBusiness()) {
      binding.includeTaxInfoSummaryCard.taxInfoTaxNumberLabel.setText(R.string.tax_info_tax_number_label_business_canada);
      binding.includeTaxInfoSummaryCard.taxInfoTaxNumber.setText(FormatUtils.formatCanadianBusinessNumber(taxInfo.getTaxNumber()));
    } else {
      binding.includeTaxInfoSummaryCard.taxInfoTaxNumberLabel.setText(R.string.tax_info_ssn_label_canada);
      binding.includeTaxInfoSummaryCard.taxInfoTaxNumber.setText(FormatUtils.formatSin(taxInfo.getTaxNumber()));
    }

    binding.includeTaxInfoSummaryCard.taxInfoBusinessNameLabel.setVisibility(View.GONE);
    binding.includeTaxInfoSummaryCard.taxInfoBusinessName.setVisibility(View.GONE);
    binding.includeTaxInfoSummaryCard.taxInfoClassificationLabel.setVisibility(View.GONE);
    binding.includeTaxInfoSummaryCard.taxInfoClassification.setVisibility(View.GONE);
    binding.includeTaxInfoSummaryCard.taxInfoAddressLabel.setText(R.string.tax_info_address_label);
  }

  @Override
  void statusUpdate() {
    // Any display status other than the three listed leaves the status card untouched.
    switch (taxInfo.getDisplayStatus()) {
      case VERIFIED:
        binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.GONE);
        break;
      case PENDING:
        binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.VISIBLE);
        binding.includeTaxInfoStatusCard.taxInfoStatusIcon.setImageResource(R.drawable.global_error_outline_squash);
        binding.includeTaxInfoStatusCard.taxInfoStatusText.setText(R.string.tax_info_pending_verification);
        // The color is taken from the application instance's resources rather than from the
        // activity.
        binding.includeTaxInfoStatusCard.taxInfoStatusText.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.wmSquash));
        binding.includeTaxInfoStatusCard.taxInfoStatusAction.setVisibility(View.GONE);
        binding.includeTaxInfoStatusCard.taxInfoStatusDisclaimer.setVisibility(View.GONE);
        break;
      case REJECTED:
        binding.includeTaxInfoStatusCard.taxInfoStatusCard.setVisibility(View.GONE);
        break;
    }
  }
}
