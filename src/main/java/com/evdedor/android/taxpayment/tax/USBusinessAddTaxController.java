/*
 * Collects tax info from a U.S. business: it shows the EIN and company fields, hides the
 * personal-name fields, and tracks the federal tax classification the user picks. The four non-LLC
 * radio buttons set selectedTaxClassification through onClick. The LLC radio button shows a
 * spinner whose position maps to an LLC sub-type, and spinner selections update the same field.
 * subValidate checks the EIN, the company name and the optional DBA name. collectTaxInfo adds
 * company name, business flag and classification to the superclass builder, and onNext opens the
 * preview screen. bindToUi must run first because it installs all listeners.
 */
package com.evdedor.android.taxpayment.tax;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.taxpayment.model.TaxInfo;

import java.util.regex.Pattern;

/**
 * Add US Business Tax Controller
 * <p>
 * A tax information controller for collecting tax info from U.S. businesses
 */

public class USBusinessAddTaxController extends AddTaxController implements View.OnClickListener {
    /**
     * Created once and reused across setupUI calls. The order of its three entries must match the
     * positions in getClassificationFromSpinner.
     */
    ArrayAdapter<String> taxClassificationAdapter;

    /**
     * Starts as INDIVIDUAL, the same value the sole proprietor button sets. A form submitted
     * without any classification click is therefore sent as INDIVIDUAL.
     */
    TaxInfo.TaxEntityType selectedTaxClassification = TaxInfo.TaxEntityType.INDIVIDUAL;

    @Override
    public void bindToUi(FragmentActivity activity) {
        // The superclass runs first because setupUI reads the inherited binding and activity
        // fields.
        super.bindToUi(activity);
        setupUI();
    }

    private void setupUI() {
        binding.taxNumberTextInput.setVisibility(View.VISIBLE);
        binding.taxNumberTextInput.setHint(EvdeDorApplication.getInstance().getString(R.string.add_tax_employer_identification_number));
        // The mask groups two digits, a dash, then seven digits, so typing 123456789 displays
        // 12-3456789. The same listener is registered both as a text watcher and as a focus
        // listener.
        MaskedTextChangedListener taxNumberTextWatcher = new MaskedTextChangedListener("[00]-[0000000]", false,
                binding.taxNumberEditText,
                null, null
        );
        binding.taxNumberEditText.addTextChangedListener(taxNumberTextWatcher);
        binding.taxNumberEditText.setOnFocusChangeListener(taxNumberTextWatcher);

        binding.companyNameTextInput.setVisibility(View.VISIBLE);
        binding.firstNameTextInput.setVisibility(View.GONE);
        binding.middleNameTextInput.setVisibility(View.GONE);
        binding.lastNameTextInput.setVisibility(View.GONE);
        binding.businessAsNameRadio.setVisibility(View.VISIBLE);
        binding.dbaLabel.setVisibility(View.VISIBLE);
        binding.federalTaxClassificationLabel.setVisibility(View.VISIBLE);
        binding.federalTaxClassificationRadio.setVisibility(View.VISIBLE);

        binding.enterTaxClassificationSpinner.getBackground().setColorFilter(
                activity.getResources().getColor(R.color.brownishGrey),
                PorterDuff.Mode.SRC_ATOP);

        // The null check keeps the three items from being added again when bindToUi runs more than
        // once.
        if (taxClassificationAdapter == null) {
            taxClassificationAdapter = new ArrayAdapter<>(
                    activity, R.layout.global_dropdown_item_1line_selected_item_contrast
            );
            taxClassificationAdapter.add(EvdeDorApplication.getInstance().getString(R.string.tax_entity_type_c_corporation));
            taxClassificationAdapter.add(EvdeDorApplication.getInstance().getString(R.string.tax_entity_type_s_corporation));
            taxClassificationAdapter.add(EvdeDorApplication.getInstance().getString(R.string.tax_entity_type_partnership));
        }
        binding.enterTaxClassificationSpinner.setAdapter(taxClassificationAdapter);

        // Yes and No only toggle the DBA name field, and LLC opens the spinner. The other four
        // buttons share this class's onClick, which routes them to radioNonLLCClicked.
        binding.radioYes.setOnClickListener(v -> businessRadioYesClick());
        binding.radioNo.setOnClickListener(v -> businessRadioNoClick());
        binding.radioLlc.setOnClickListener(v -> radioLLCClicked());
        binding.radioSoleProprietor.setOnClickListener(this);
        binding.radioCCorporation.setOnClickListener(this);
        binding.radioSCorporation.setOnClickListener(this);
        binding.radioPartnership.setOnClickListener(this);

        binding.enterTaxClassificationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onItemSelectedFromSpinner(view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected String getNormalizedTaxNumber() {
        // Returns the text exactly as typed, dash included; no digits are stripped here.
        return binding.taxNumberEditText.getText().toString();
    }

    @Override
    protected boolean subValidate() {
        // All three checks run even after one fails, so every invalid field shows its error at
        // once.
        boolean result = true;

        //tax number
        if (!Pattern.matches("^(\\d{2}-?\\d{7}|XX-XXXXXXX)$", binding.taxNumberEditText.getText())) {
            result = false;
            binding.taxNumberTextInput.setErrorEnabled(true);
            binding.taxNumberTextInput.setError(activity.getString(R.string.add_tax_employer_identification_number_error));
        } else {
            binding.taxNumberTextInput.setErrorEnabled(false);
        }

        //company name
        if (TextUtils.getTrimmedLength(binding.companyNameEditText.getText()) <= 0) {
            result = false;
            binding.companyNameTextInput.setErrorEnabled(true);
            binding.companyNameTextInput.setError(activity.getString(R.string.add_tax_company_name_error));
        } else {
            binding.companyNameTextInput.setErrorEnabled(false);
        }

        //business as name
        if (binding.radioYes.isChecked() && TextUtils.getTrimmedLength(binding.businessNameEditText.getText()) <= 0) {
            result = false;
            binding.businessNameTextInput.setErrorEnabled(true);
            binding.businessNameTextInput.setError(activity.getString(R.string.add_tax_business_as_name_error));
        } else {
            binding.businessNameTextInput.setErrorEnabled(false);
        }

        return result;
    }

    @Override
    protected void onNext(TaxInfo taxInfo) {
        Intent i = new Intent(activity, TaxInfoPreviewActivity.class);
        i.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
        // Forwards the TaxResubmission flag from this screen's own intent, defaulting to false,
        // and starts the preview with request code 1.
        i.putExtra("TaxResubmission", activity.getIntent().getBooleanExtra("TaxResubmission", false));
        activity.startActivityForResult(i, 1);
    }

    @Override
    public TaxInfo.Builder collectTaxInfo() {
        // The company name is passed untrimmed, unlike the checks in subValidate, which trim it.
        TaxInfo.Builder builder = super.collectTaxInfo()
                .companyName(binding.companyNameEditText.getText().toString())
                .business(Boolean.TRUE)
                .taxEntityTypeCode(selectedTaxClassification);
        // A DBA name left in the field after switching to No is ignored, because only a checked
        // Yes adds it.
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

    /**
     * Hides the LLC spinner and maps the clicked button's id to an entity type. An id that matches
     * none of the four leaves selectedTaxClassification unchanged.
     */
    void radioNonLLCClicked(RadioButton radioButton) {
        binding.enterTaxClassificationLabel.setVisibility(View.GONE);
        binding.enterTaxClassificationSpinner.setVisibility(View.GONE);
        int id = radioButton.getId();
        if (id == R.id.radio_sole_proprietor) {
            selectedTaxClassification = TaxInfo.TaxEntityType.INDIVIDUAL;
        } else if (id == R.id.radio_c_corporation) {
            selectedTaxClassification = TaxInfo.TaxEntityType.C_CORP;
        } else if (id == R.id.radio_s_corporation) {
            selectedTaxClassification = TaxInfo.TaxEntityType.S_CORP;
        } else if (id == R.id.radio_partnership) {
            //NOT LLC
            selectedTaxClassification = TaxInfo.TaxEntityType.PARTNER;
        }
    }

    void radioLLCClicked() {
        binding.enterTaxClassificationLabel.setVisibility(View.VISIBLE);
        binding.enterTaxClassificationSpinner.setVisibility(View.VISIBLE);

        // Reuses the spinner's current position, so choosing LLC again restores the sub-type shown
        // there; position 1 gives LLC_S_CORPORATION. With no selection, Android returns
        // INVALID_POSITION (-1), which maps to LLC_C_CORPORATION.
        int position = binding.enterTaxClassificationSpinner.getSelectedItemPosition();
        selectedTaxClassification = getClassificationFromSpinner(position);
    }

    void onItemSelectedFromSpinner(View view, int position) {
        //Sets the text color to the "spinner collapsed" view when an item in the dropdown is selected
        AppCompatTextView selectedItem = (AppCompatTextView) view;
        if (selectedItem != null) {
            selectedItem.setTextColor(EvdeDorApplication.getInstance().getResources().getColor(R.color.wmGreyishBrown));
        }

        selectedTaxClassification = getClassificationFromSpinner(position);
    }

    /**
     * Positions follow the adapter's order: 0 is C corporation, 1 is S corporation, 2 is
     * partnership. Any other value, including -1, falls to LLC_C_CORPORATION.
     */
    TaxInfo.TaxEntityType getClassificationFromSpinner(int position) {
        switch (position) {
            case 2:
                return TaxInfo.TaxEntityType.LLC_PARTNERSHIP;
            case 1:
                return TaxInfo.TaxEntityType.LLC_S_CORPORATION;
            case 0:
            default:
                return TaxInfo.TaxEntityType.LLC_C_CORPORATION;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four RadioButtons registered with this listener reach here; any other view is
        // ignored.
        if (v instanceof RadioButton) {
            radioNonLLCClicked((RadioButton) v);
        }
    }
}
