/*
 * Configures the shared add-tax form for an individual outside the listed tax countries, showing
 * the national number field, a disclaimer and a link to the national ID list. Validation requires
 * the tax number and first and last names, and onNext does not save directly: it passes the
 * collected TaxInfo to a signature screen.
 */
package com.evdedor.android.taxpayment.tax;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdedor.android.R;
import com.evdedor.android.taxpayment.model.TaxInfo;

public class OtherIndividualAddTaxController extends AddTaxController {

    @Override
    public void bindToUi(FragmentActivity activity) {
        super.bindToUi(activity);
        setupUI();
    }

    private void setupUI() {
        binding.taxNumberTextInput.setVisibility(View.VISIBLE);
        binding.taxNumberTextInput.setHint(activity.getString(R.string.add_tax_national_number));

        // The disclaimer container must be made visible as well, or the text set below would not
        // appear.
        binding.addTaxDisclaimerContainer.setVisibility(View.VISIBLE);
        binding.addTaxDisclaimer.setText(R.string.add_tax_other_tax_info);
        binding.addTaxWhatsThis.setVisibility(View.VISIBLE);
        binding.addTaxWhatsThis.setOnClickListener(v -> onWhatsThisClicked());
    }

    @Override
    protected String getNormalizedTaxNumber() {
        return binding.taxNumberEditText.getText().toString();
    }

    @Override
    protected boolean subValidate() {
        boolean result = !TextUtils.isEmpty(binding.taxNumberEditText.getText());
        if(!result) {
            binding.taxNumberTextInput.setErrorEnabled(true);
            binding.taxNumberTextInput.setError(activity.getString(R.string.add_tax_national_id_error));
        } else {
            binding.taxNumberTextInput.setErrorEnabled(false);
        }

        // Names are trimmed before the check, so whitespace-only input fails; the tax number check
        // above does not trim.
        if(TextUtils.isEmpty(binding.firstNameEditText.getText().toString().trim())) {
            binding.firstNameTextInput.setErrorEnabled(true);
            binding.firstNameTextInput.setError(activity.getString(R.string.add_tax_first_name_error));
            result = false;
        } else {
            binding.firstNameTextInput.setErrorEnabled(false);
        }

        if(TextUtils.isEmpty(binding.lastNameEditText.getText().toString().trim())) {
            binding.lastNameTextInput.setErrorEnabled(true);
            binding.lastNameTextInput.setError(activity.getString(R.string.add_tax_last_name_error));
            result = false;
        } else {
            binding.lastNameTextInput.setErrorEnabled(false);
        }
        return result;
    }

    @Override
    protected void onNext(TaxInfo taxInfo) {
        // The TaxInfo goes to the signature screen together with the resubmission flag; the result
        // comes back to the activity under request code 1.
        Intent intent = new Intent(activity, TaxInfoSignatureActivity.class);
        intent.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
        intent.putExtra("TaxResubmission", isResubmission);
        activity.startActivityForResult(intent, 1);
    }

    protected void onWhatsThisClicked() {
        Intent intent = new Intent(activity, NationalIdListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public TaxInfo.Builder collectTaxInfo() {
        // The middle name is not validated and is sent even when empty; the entity type is always
        // INDIVIDUAL.
        return super.collectTaxInfo()
                .firstName(binding.firstNameEditText.getText().toString())
                .lastName(binding.lastNameEditText.getText().toString())
                .middleName(binding.middleNameEditText.getText().toString())
                .taxEntityTypeCode(TaxInfo.TaxEntityType.INDIVIDUAL);
    }
}
