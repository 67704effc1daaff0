/*
 * Canadian variant of the add-bank form logic. Once the parent has bound the activity and binding,
 * it swaps the routing field for transit and institution number fields, adds digit masks and a
 * transit-number autocomplete, and wires the help links. Validation requires a five-digit transit,
 * a three-digit institution number and a non-empty account number, plus valid auto-withdrawal
 * settings from the shared controller. collectAccountInfo turns the trimmed fields into an ACH
 * Account for Canada and adds the auto-withdraw config only when the controller reports it
 * available.
 */
package com.evdedor.android.taxpayment.payment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evdedor.android.R;
import com.evdedor.android.databinding.ActivityAddBankBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.adapters.TransitNumberAutoCompleteAdapter;
import com.evdedor.android.taxpayment.dialog.CustomViewDialogFragment;
import com.evdedor.android.taxpayment.model.BankRouting;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawConfigController;
import com.evdedor.android.utils.DialogUtils;

public class CDNAddBankController extends AddBankController {
	/**
	 * This controller is passed in by the caller. It adds an extra validation step and supplies
	 * the optional auto-withdraw config for the built account.
	 */
	private AutoWithdrawConfigController autoWithdrawConfigController;

	public CDNAddBankController(AutoWithdrawConfigController autoWithdrawConfigController) {
		super();
		this.autoWithdrawConfigController = autoWithdrawConfigController;
	}

	@Override
	public void bindToUi(FragmentActivity activity, ActivityAddBankBinding binding) {
		// super.bindToUi comes first because setupUI reads binding and activity through the fields
		// inherited from AddBankController.
		super.bindToUi(activity, binding);
		setupUI();
	}

	private void setupUI() {
		// The transit and institution inputs are shown and the routing input is hidden. The help
		// links and the deposits info are toggled to match.
		binding.addBankTransitTextInput.setVisibility(View.VISIBLE);
		binding.addBankInstitutionNumberTextInput.setVisibility(View.VISIBLE);
		binding.addBankRoutingTextInput.setVisibility(View.GONE);

		binding.addBankHowToFindAccount.setVisibility(View.VISIBLE);
		binding.addBankHowToFindRouting.setVisibility(View.GONE);
		binding.addBankHowToFindTransit.setVisibility(View.VISIBLE);
		binding.addBankHowToFindFin.setVisibility(View.VISIBLE);

		binding.addBankDepositsInfo.setVisibility(View.GONE);

		// The "[00000]" mask lets the transit field take only digits, up to five of them. The
		// listener is registered both as a text watcher and as a focus listener, as the
		// institution field's listener is below.
		MaskedTextChangedListener transitNumberMakedInput = new MaskedTextChangedListener("[00000]", false, binding.addBankTransitEditText, null, null);
		binding.addBankTransitEditText.addTextChangedListener(transitNumberMakedInput);
		binding.addBankTransitEditText.setOnFocusChangeListener(transitNumberMakedInput);

		MaskedTextChangedListener finNumberMakedInput = new MaskedTextChangedListener("[000]", false, binding.addBankInstitutionNumberEditText, null, null);
		binding.addBankInstitutionNumberEditText.setOnFocusChangeListener(finNumberMakedInput);
		binding.addBankInstitutionNumberEditText.addTextChangedListener(finNumberMakedInput);

		// Suggestions start appearing after one typed character.
		binding.addBankTransitEditText.setThreshold(1);
		binding.addBankTransitEditText.setAdapter(new TransitNumberAutoCompleteAdapter(activity.getBaseContext()));
		// Picking a suggestion fills the transit, institution and bank name fields from the chosen
		// BankRouting.
		binding.addBankTransitEditText.setOnItemClickListener((adapterView, view, pos, arg3) -> {
			TransitNumberAutoCompleteAdapter adapter = (TransitNumberAutoCompleteAdapter) binding.addBankTransitEditText.getAdapter();
			BankRouting routing = adapter.getItem(pos);
			populateFromTransitNumber(routing);
		});

		binding.addBankHowToFindTransit.setOnClickListener(view -> howToFindTransitNumberClickHandler());

		binding.addBankHowToFindFin.setOnClickListener(view -> howToFindFinNumberClickHandler());

		binding.addBankHowToFindAccount.setOnClickListener(view -> howToFindAccountNumberClickHandler());
	}

	@Override protected boolean subValidate() {
		boolean validated = true;

		// Each check runs on its own rather than returning early, so every invalid field shows its
		// error at once. Error flags are also cleared on fields that now pass. The length of 5
		// matches the transit mask.
		if (binding.addBankTransitEditText.getText().length() != 5) {
			binding
					.addBankTransitTextInput.setError(activity.getString(R.string.add_bank_transit_number_error));
			binding.addBankTransitTextInput.setErrorEnabled(true);
			validated = false;
		} else {
			binding.addBankTransitTextInput.setErrorEnabled(false);
		}

		// The length of 3 matches the "[000]" institution mask.
		if (binding.addBankInstitutionNumberEditText.getText().length() != 3) {
			binding.addBankInstitutionNumberTextInput.setError(activity.getString(R.string.add_bank_financial_institution_number_error));
			binding.addBankInstitutionNumberTextInput.setErrorEnabled(true);
			validated = false;
		} else {
			binding.addBankInstitutionNumberTextInput.setErrorEnabled(false);
		}

		if (TextUtils.isEmpty(binding.addBankAccountNumberEditText.getText())) {
			binding.addBankAccountNumberTextInput.setError(activity.getString(R.string.add_bank_account_number_error_invalid));
			binding.addBankAccountNumberTextInput.setErrorEnabled(true);
			validated = false;
		} else {
			binding.addBankAccountNumberTextInput.setErrorEnabled(false);
		}

		// This is evaluated before the && below, so the auto-withdrawal check runs, and can show
		// its own errors, even when the bank fields already failed.
		boolean isAutoWithdrawValid = autoWithdrawConfigController.validateAutoWithdrawal(true);

		return isAutoWithdrawValid && validated;
	}

	@Override protected Account collectAccountInfo() {
		// Both branches set the same fields from trimmed text and differ only in the auto-withdraw
		// config, so any field change must go into both. The account type is CHECKING when that
		// radio is checked and SAVINGS otherwise.
		Account.Builder account = autoWithdrawConfigController.isAutoWithdrawAvailable() ?
				Account.builder()
				       .type(Account.Type.ACH)
				       .accountHolder(binding.addBankNameEditText.getText()
				                                                 .toString()
				                                                 .trim())
				       .country(Country.CountryMapHelper.CAN.getIso3())
				       .financialInstNumber(binding.addBankInstitutionNumberEditText.getText()
				                                                                    .toString()
				                                                                    .trim())
				       .accountNumber(binding.addBankAccountNumberEditText.getText()
				                                                          .toString()
				                                                          .trim())
				       .transitBranchNumber(binding.addBankTransitEditText.getText()
				                                                          .toString()
				                                                          .trim())
				       .accountType(binding.radioAccountChecking.isChecked() ? Account.AccountType.CHECKING : Account.AccountType.SAVINGS)
				       .bankName(binding.addBankBankNameEditText.getText()
				                                                 .toString()
				                                                 .trim())
				       .autoWithdrawConfig(autoWithdrawConfigController.createNewAutoWithdrawConfig()) :
				Account.builder()
				       .type(Account.Type.ACH)
				       .accountHolder(binding.addBankNameEditText.getText()
				                                                 .toString()
				                                                 .trim())
				       .country(Country.CountryMapHelper.CAN.getIso3())
				       .financialInstNumber(binding.addBankInstitutionNumberEditText.getText()
				                                                                    .toString()
				                                                                    .trim())
				       .accountNumber(binding.addBankAccountNumberEditText.getText()
				                                                          .toString()
				                                                          .trim())
				       .transitBranchNumber(binding.addBankTransitEditText.getText()
				                                                          .toString()
				                                                          .trim())
				       .accountType(binding.radioAccountChecking.isChecked() ? Account.AccountType.CHECKING : Account.AccountType.SAVINGS)
				       .bankName(binding.addBankBankNameEditText.getText()
				                                                 .toString()
				                                                 .trim());

		return account.build();
	}

	void populateFromTransitNumber(BankRouting routing) {
		// The routing number is split by position: index 0 is dropped, indexes 1 to 3 become the
		// institution number, and the rest becomes the transit number. For example, "012345678"
		// gives institution "123" and transit "45678". It needs at least four characters, or
		// substring throws.
		binding.addBankTransitEditText.setText(routing.getRoutingNumber()
		                                         .substring(4));
		binding.addBankInstitutionNumberEditText.setText(routing.getRoutingNumber()
		                                                       .substring(1, 4));
		binding.addBankBankNameEditText.setText(routing.getBankName());
	}

	/**
	 * All three help handlers show the same dialog.
	 */
	void howToFindTransitNumberClickHandler() {
		DialogUtils.getFindTransitFinAndAccountNumberDialog()
		           .show(activity.
						   getSupportFragmentManager(), CustomViewDialogFragment.class.getName());
	}

	void howToFindFinNumberClickHandler() {
		DialogUtils.getFindTransitFinAndAccountNumberDialog()
		    .show(activity.getSupportFragmentManager(), CustomViewDialogFragment.class.getName());
	}

	void howToFindAccountNumberClickHandler() {
		DialogUtils.getFindTransitFinAndAccountNumberDialog()
		    .show(activity.getSupportFragmentManager(), CustomViewDialogFragment.class.getName());
	}
}
