/*
 * Base for the country-specific bank forms. bindToUi stores the activity and binding, validate
 * checks the shared name fields and then defers to subValidate, and showError shows a message in
 * the header.
 */
package com.evdedor.android.taxpayment.payment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdedor.android.R;
import com.evdedor.android.databinding.ActivityAddBankBinding;
import com.evdedor.android.funds.model.Account;

public abstract class AddBankController {
    FragmentActivity activity;
    ActivityAddBankBinding binding;

    /**
     * Must run before validate or showError, which read these fields.
     */
    public void bindToUi(FragmentActivity activity, ActivityAddBankBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    protected abstract boolean subValidate();

    protected abstract Account collectAccountInfo();

    public final boolean validate() {
        boolean valid = true;
        if (TextUtils.isEmpty(binding.addBankNameEditText.getText().toString().trim())) {
            binding.addBankNameTextInput.setErrorEnabled(true);
            binding.addBankNameTextInput.setError(activity.getString(R.string.add_bank_first_last_name_error));
            valid = false;
        } else {
            binding.addBankNameTextInput.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(binding.addBankBankNameEditText.getText().toString().trim())) {
            binding.addBankBankNameTextInput.setError(activity.getString(R.string.add_bank_bank_name_error));
            binding.addBankBankNameTextInput.setErrorEnabled(true);
            valid = false;
        } else {
            binding.addBankBankNameTextInput.setErrorEnabled(false);
        }
        // subValidate is called first so that its field errors still appear when the shared fields
        // already failed. Swapping the operands would short-circuit it.
        valid = subValidate() && valid;
        return valid;
    }

    public void showError(String error) {
        binding.addBankErrorHeader.setText(error);
        binding.addBankErrorHeader.setVisibility(View.VISIBLE);
        // Scrolls to the top and takes focus so the error header is on screen, even after the user
        // has scrolled down.
        binding.addBankScrollView.fullScroll(View.FOCUS_UP);
        binding.addBankErrorHeader.setFocusable(true);
        binding.addBankErrorHeader.setFocusableInTouchMode(true);
        binding.addBankErrorHeader.requestFocus();
    }
}
