/*
 * Collects tax info from a U.S. individual: a masked SSN, first, middle and last names, and an
 * optional "business as" name toggled by the Yes and No buttons. subValidate checks these fields,
 * collectTaxInfo adds them to the superclass builder with the entity type fixed to INDIVIDUAL, and
 * onNext opens the preview screen. bindToUi must run before the other methods because it sets up
 * the mask and the listeners.
 */
package com.evdedor.android.taxpayment.tax;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evdedor.android.R;
import com.evdedor.android.taxpayment.model.TaxInfo;

import java.util.regex.Pattern;

/**
 * Add US Individual Tax Controller
 * <p>
 * A tax controller to make it easier to view the add tax fragment and done
 * with the verbose logic can be located here
 */

public class USIndividualAddTaxController extends AddTaxController {

    @Override
    public void bindToUi(FragmentActivity activity) {
        super.bindToUi(activity);
        setupUI();
    }

    private void setupUI() {
        binding.taxNumberTextInput.setVisibility(View.VISIBLE);
        binding.businessAsNameRadio.setVisibility(View.VISIBLE);
        binding.dbaLabel.setVisibility(View.VISIBLE);

        // The mask groups three, two and four digits, so typing 123456789 displays 123-45-6789.
        MaskedTextChangedListener taxNumberTextWatcher = new MaskedTextChangedListener("[000]-[00]-[0000]", false,
                binding.taxNumberEditText,
                null, null
        );
        binding.taxNumberEditText.addTextChangedListener(taxNumberTextWatcher);
        binding.taxNumberEditText.setOnFocusChangeListener(taxNumberTextWatcher);

        binding.radioYes.setOnClickListener(v -> businessRadioYesClick());
        binding.radioNo.setOnClickListener(v -> businessRadioNoClick());
    }

    @Override
    protected String getNormalizedTaxNumber() {
        // Returns the text exactly as typed, dashes included.
        return binding.taxNumberEditText.getText().toString();
    }

    @Override
    protected boolean subValidate() {
        // Every check runs even after one fails, so every invalid field shows its error together.
        boolean result = true;

        //dba
        if (binding.radioYes.isChecked() && TextUtils.getTrimmedLength(binding.businessNameEditText.getText()) <= 0) {
            result = false;
            binding.businessNameTextInput.setErrorEnabled(true);
            binding.businessNameTextInput.setError(activity.getString(R.string.add_tax_business_as_name_error));
        } else {
            binding.businessNameTextInput.setErrorEnabled(false);
        }

        //tax number
        if (!Pattern.matches("^(\\d{3}-?\\d{2}-?\\d{4}|XXX-XX-XXXX)$", binding.taxNumberEditText.getText())) {
            result = false;
            binding.taxNumberTextInput.setErrorEnabled(true);
            binding.taxNumberTextInput.setError(activity.getString(R.string.add_tax_social_security_number_error));
        } else {
            binding.taxNumberTextInput.setErrorEnabled(false);
        }

        //first name
        if (TextUtils.isEmpty(binding.firstNameEditText.getText().toString().trim())) {
            result = false;
            binding.firstNameTextInput.setErrorEnabled(true);
            binding.firstNameTextInput.setError(activity.getString(R.string.add_tax_first_name_error));
        } else {
            binding.firstNameTextInput.setErrorEnabled(false);
        }

        //last name
        if (TextUtils.isEmpty(binding.lastNameEditText.getText().toString().trim())) {
            result = false;
            binding.lastNameTextInput.setErrorEnabled(true);
            binding.lastNameTextInput.setError(activity.getString(R.string.add_tax_last_name_error));
        } else {
            binding.lastNameTextInput.setErrorEnabled(false);
        }

        return result;
    }

    @Override
    protected void onNext(TaxInfo taxInfo) {
        Intent i = new Intent(activity, TaxInfoPreviewActivity.class);
        i.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
        // Forwards the TaxResubmission flag from this screen's intent, defaulting to false, and
        // starts the preview with request code 1.
        i.putExtra("TaxResubmission", activity.getIntent().getBooleanExtra("TaxResubmission", false));
        activity.startActivityForResult(i, 1);
    }

    @Override
    public TaxInfo.Builder collectTaxInfo() {
        // All three names are trimmed, and an empty middle name is passed as an empty string.
        TaxInfo.Builder builder = super.collectTaxInfo()
                .firstName(binding.firstNameEditText.getText().toString().trim())
                .middleName(binding.middleNameEditText.getText().toString().trim())
                .lastName(binding.lastNameEditText.getText().toString().trim())
                .taxEntityTypeCode(TaxInfo.TaxEntityType.INDIVIDUAL);
        // The DBA name is added only while Yes is checked, so text left in the hidden field is
        // dropped.
        if (binding.radioYes.isChecked()) {
            builder.businessAsName(binding.businessNameEditText.getText().toString());
        }
        return builder;
    }

    void businessRadioYesClick() {
        binding.businessNameTextInput.setVisibility(View.VISIBLE);
    }

    void businessRadioNoClick() {
        binding.businessNameTextInput.setVisibility(View.GONE);
    }

}
