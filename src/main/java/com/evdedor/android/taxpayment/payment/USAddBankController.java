/*
 * Sets up the US add-bank form: a nine-digit routing field with bank suggestions, two help links
 * that open a dialog, and a deposits note chosen by a preference toggle. subValidate checks the
 * routing length, checks the account number length and runs the auto-withdraw check.
 * collectAccountInfo turns the trimmed field values into an ACH account for the USA. Picking a
 * suggestion fills in both the routing number and the bank name. The injected
 * AutoWithdrawConfigController decides both whether validation passes and whether the account
 * carries an auto-withdraw config.
 */
package com.evdedor.android.taxpayment.payment;

import android.text.TextUtils;
import android.util.Range;

import androidx.fragment.app.FragmentActivity;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evdedor.android.R;
import com.evdedor.android.databinding.ActivityAddBankBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.adapters.BankRoutingAutoCompleteAdapter;
import com.evdedor.android.taxpayment.dialog.CustomViewDialogFragment;
import com.evdedor.android.taxpayment.model.BankRouting;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawConfigController;
import com.evdedor.android.utils.DialogUtils;

public class USAddBankController extends AddBankController {

  /**
   * Inclusive bounds for the trimmed account number length: Range.contains accepts 1 and 17, so a
   * 17-digit number passes and an 18-digit one gets the length-mismatch message citing 1 and 17.
   */
  private static final Range<Integer> ACCOUNT_NUMBER_LENGTH_RANGE = new Range<>(1, 17);

  private final AutoWithdrawConfigController autoWithdrawConfigController;

  public USAddBankController(AutoWithdrawConfigController autoWithdrawConfigController) {
    this.autoWithdrawConfigController = autoWithdrawConfigController;
  }

  @Override
  public void bindToUi(FragmentActivity activity, ActivityAddBankBinding binding) {
    super.bindToUi(activity, binding);
    // setupUI reads the inherited binding and activity fields, so it comes after the base
    // bindToUi.
    setupUI();
  }

  private void setupUI() {
    // The same listener is added as both text watcher and focus listener below; the mask of nine 0
    // slots lets the field take up to nine digits, matching the length-9 check in subValidate.
    MaskedTextChangedListener listener = new MaskedTextChangedListener(
        "[000000000]",
        false,
        binding.addBankRoutingEditText,
        null,
        null
    );
    binding.addBankRoutingEditText.addTextChangedListener(listener);
    binding.addBankRoutingEditText.setOnFocusChangeListener(listener);
    // Suggestions appear after the first typed character.
    binding.addBankRoutingEditText.setThreshold(1);
    binding.addBankRoutingEditText.setAdapter(new BankRoutingAutoCompleteAdapter(activity.getBaseContext()));
    // The clicked position is looked up in the field's own adapter, and populateFromBankRouting
    // then replaces the typed text with the chosen routing number.
    binding.addBankRoutingEditText.setOnItemClickListener((adapterView, view, i, l) ->
        populateFromBankRouting(((BankRoutingAutoCompleteAdapter) binding.addBankRoutingEditText.getAdapter()).getItem(i)));
    binding.addBankHowToFindRouting.setOnClickListener(view -> howToFindRoutingNumberClickHandler());
    binding.addBankHowToFindAccount.setOnClickListener(view -> howToFindAccountNumberClickHandler());
    final int addBankInfoText = PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get() ?
        R.string.add_bank_deposits_info_pre_notes : R.string.add_bank_deposits_info;
    binding.addBankDepositsInfo.setText(addBankInfoText);
  }

  @Override
  protected boolean subValidate() {
    // Both field checks always run, so each field shows or clears its own error in one pass
    // instead of stopping at the first failure.
    boolean valid = true;
    if (binding.addBankRoutingEditText.getText().length() != 9) {
      binding.addBankRoutingTextInput.setError(activity.getString(R.string.add_bank_routing_number_error));
      binding.addBankRoutingTextInput.setErrorEnabled(true);
      valid = false;
    } else {
      binding.addBankRoutingTextInput.setErrorEnabled(false);
    }

    final String accountNumber = binding.addBankAccountNumberEditText.getText().toString().trim();
    final String accountNumberErrorMessage = getAccountNumberErrorMessage(accountNumber);
    if (accountNumberErrorMessage != null) {
      binding.addBankAccountNumberTextInput.setError(accountNumberErrorMessage);
      binding.addBankAccountNumberTextInput.setErrorEnabled(true);
      valid = false;
    } else {
      binding.addBankAccountNumberTextInput.setErrorEnabled(false);
    }

    // validateAutoWithdrawal sits left of && so it is called even when the field checks failed;
    // the result is true only if all three checks pass.
    return autoWithdrawConfigController.validateAutoWithdrawal(true) && valid;
  }

  private String getAccountNumberErrorMessage(String text) {
    // Blank input, which the caller has already trimmed, gets the invalid message rather than the
    // length message.
    if (TextUtils.isEmpty(text)) {
      return activity.getString(R.string.add_bank_account_number_error_invalid);
    }
    final Range<Integer> acc = ACCOUNT_NUMBER_LENGTH_RANGE;
    final String errorMessage = !acc.contains(text.length()) ?
        activity.getString(R.string.add_bank_account_number_error_length_mismatch, acc.getLower(), acc.getUpper()) : null;
    return errorMessage;
  }

  @Override
  protected Account collectAccountInfo() {
    // Both builders set the same fields; only when auto-withdraw is available does the account
    // also get a new auto-withdraw config. Every text value is trimmed, and an unchecked checking
    // radio means savings.
    return (autoWithdrawConfigController.isAutoWithdrawAvailable() ?
        Account.builder()
            .type(Account.Type.ACH)
            .accountHolder(binding.addBankNameEditText.getText().toString().trim())
            .country(Country.CountryMapHelper.USA.getIso3())
            .bankName(binding.addBankBankNameEditText.getText().toString().trim())
            .accountNumber(binding.addBankAccountNumberEditText.getText().toString().trim())
            .routingNumber(binding.addBankRoutingEditText.getText().toString().trim())
            .accountType(binding.radioAccountChecking.isChecked() ? Account.AccountType.CHECKING : Account.AccountType.SAVINGS)
            .autoWithdrawConfig(autoWithdrawConfigController.createNewAutoWithdrawConfig()) :
        Account.builder()
            .type(Account.Type.ACH)
            .accountHolder(binding.addBankNameEditText.getText().toString().trim())
            .country(Country.CountryMapHelper.USA.getIso3())
            .bankName(binding.addBankBankNameEditText.getText().toString().trim())
            .accountNumber(binding.addBankAccountNumberEditText.getText().toString().trim())
            .routingNumber(binding.addBankRoutingEditText.getText().toString().trim())
            .accountType(binding.radioAccountChecking.isChecked() ? Account.AccountType.CHECKING : Account.AccountType.SAVINGS))
        .build();
  }

  void populateFromBankRouting(BankRouting bankRouting) {
    binding.addBankRoutingEditText.setText(bankRouting.getRoutingNumber());
    binding.addBankBankNameEditText.setText(bankRouting.getBankName());
  }

  void howToFindRoutingNumberClickHandler() {
    // Both help links open the same routing-and-account dialog, tagged with the dialog fragment's
    // class name.
    DialogUtils.getFindRoutingAndAccountNumberDialog()
        .show(activity.getSupportFragmentManager(), CustomViewDialogFragment.class.getName());
  }

  void howToFindAccountNumberClickHandler() {
    DialogUtils.getFindRoutingAndAccountNumberDialog()
        .show(activity.getSupportFragmentManager(), CustomViewDialogFragment.class.getName());
  }

}
