/*
 * Lets a user withdraw part of a balance to one of their verified payment accounts. onCreate reads
 * the balance, the account array and a preselected option index from the launching intent, fills a
 * spinner whose first row is a hint, and rechecks the amount on every edit through onTextChange. A
 * spinner position minus one is mapped back to an account by getAccountForOption, which applies
 * the same filter as generateOptions so that rows and accounts line up. The submit menu item runs
 * submit through DataHandler. On success the activity finishes with RESULT_OK; otherwise the
 * failure dialog held by DialogHandler is shown.
 */
package com.evdedor.android.funds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.handlers.DialogHandler;
import com.evdedor.android.core.handlers.refresh.DataHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.spans.NoUnderlineClickableSpan;
import com.evdedor.android.databinding.WithdrawFundsActivityBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.WithdrawRequest;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.HintAdapter;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.TaxAccountsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.Result;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawFundsActivity extends BaseModalActivity implements ConfirmationDialogFragment.DialogButtonClickedListener {

    /**
     * Set by the inject call in onCreate and used only in submit.
     */
    @Inject EvdeDorService service;
    DialogHandler dialogHandler;
    DataHandler dataHandler;

    WithdrawFundsActivityBinding binding;

    /**
     * Taken from the "amount" extra; no entered amount may exceed it.
     */
    BigDecimal totalBalance;
    /**
     * Holds the accounts exactly as passed, unverified ones included; only those that pass the
     * option filter get a spinner row.
     */
    Parcelable[] accounts;
    /**
     * Type of the currently selected account, or null until a spinner row maps to an account; only
     * PPA changes validation, by adding a minimum amount.
     */
    private Account.Type accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so getRootView, which returns its root,
        // already has a value if it is called during base setup.
        binding = WithdrawFundsActivityBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // Only onTextChanged does work, so every edit re-runs validation and refreshes the PayPal
        // net amount.
        binding.withdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        totalBalance = (BigDecimal) getIntent().getSerializableExtra("amount");
        accounts = getIntent().getParcelableArrayExtra("accounts");
        // This is an index into the option list, not a spinner position; it is shifted by one for
        // the hint row when the selection is set below.
        int selectionIndex = (Integer) getIntent().getSerializableExtra("selected_account");

        // The hint row sits at spinner position 0, so option n appears at position n + 1.
        HintAdapter spinnerAdapter = new HintAdapter(
                new ArrayAdapter<>(this, R.layout.global_dropdown_item_1line, generateOptions(accounts)),
                R.layout.withdraw_funds_activity_dropdown_hint, this) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Removes only the left padding of the displayed row and keeps the other three
                // sides.
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return view;
            }
        };

        binding.accountSpinner.setAdapter(spinnerAdapter);
        binding.accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int index = position - 1; // First option is hint
                // Spinner position n maps to the n-th listed option. Position 0, the hint row, and
                // any index past the listed options select no account.
                final Account account = getAccountForOption(index);
                if (account != null) {
                    // The type is stored before revalidating, so the PayPal minimum is applied for
                    // the newly chosen account.
                    accountType = account.getType();
                    onTextChange(binding.withdrawAmount.getText());
                    // Recomputed from the field's current text so the submit item matches the new
                    // account's rules.
                    updateMenuItemState( hasValidWithdrawAmount());
                    if(account.getType() != null) {
                        switch (account.getType()) {
                            case PPA: {
                                binding.withdrawInfoContainer.setVisibility(View.GONE);
                                binding.paypalContainer.getRoot().setVisibility(View.VISIBLE);
                                break;
                            }
                            case ACH: {
                                binding.paypalContainer.getRoot().setVisibility(View.GONE);
                                binding.withdrawInfoContainer.setVisibility(View.VISIBLE);
                                // The comparison ignores case, and a null country counts as
                                // non-USA, so both disclaimers are shown.
                                if (!"USA".equalsIgnoreCase(account.getCountry())) {
                                    String message = getString(R.string.withdraw_bank_disclaimer)
                                        + "\n\n"
                                        + getString(R.string.withdraw_bank_non_usa_disclaimer);

                                    binding.withdrawInfoText.setText(message);
                                } else {
                                    binding.withdrawInfoText.setText(R.string.withdraw_bank_disclaimer);
                                }
                                break;
                            }
                            case HW: {
                                String message = getString(R.string.hyperwallet_fee_description);
                                SpannableString ss = new SpannableString(message);
                                String clickStr = getString(R.string.hyperwallet_fee_link);

                                NoUnderlineClickableSpan clickable = new NoUnderlineClickableSpan(() -> {
                                    Context context = WithdrawFundsActivity.this;
                                    context.startActivity(IntentUtils.getWebViewIntentHyperWalletSupportPage(
                                            context.getApplicationContext(),
                                            getString(R.string.withdraw_funds)));
                                });

                                // Both spans cover the first occurrence of the link text; for
                                // example, link text of length 4 found at index 20 gives the range
                                // 20 to 24.
                                int startIndex = message.indexOf(clickStr);
                                int endIndex = startIndex + clickStr.length();
                                ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                ss.setSpan(clickable, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                binding.withdrawInfoText.setText(ss);
                                // Without this movement method the clickable span would not
                                // receive taps.
                                binding.withdrawInfoText.setMovementMethod(LinkMovementMethod.getInstance());
                                binding.withdrawInfoContainer.setVisibility(View.VISIBLE);
                                binding.paypalContainer.getRoot().setVisibility(View.GONE);
                                break;
                            }
                            default: {
                                binding.withdrawInfoContainer.setVisibility(View.GONE);
                                binding.paypalContainer.getRoot().setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                    else {
                        binding.withdrawInfoContainer.setVisibility(View.GONE);
                        binding.paypalContainer.getRoot().setVisibility(View.GONE);
                    }
                } else {
                    // No account maps to this row, so submit is disabled and both info panels are
                    // hidden.
                    updateMenuItemState(false);
                    binding.withdrawInfoContainer.setVisibility(View.GONE);
                    binding.paypalContainer.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // For example, an incoming index of 0 selects position 1, the first listed account.
        // Setting the selection fires onItemSelected, which sets accountType and the panels.
        binding.accountSpinner.setSelection(selectionIndex + 1); // First option is hint

        binding.accountBalance.setText(getString(R.string.withdraw_amount_available, FormatUtils.localizedCurrencyString(totalBalance)));

        // A later fetchData call shows binding.globalLoading and runs submit.
        dataHandler = new DataHandler(binding.globalLoading, this::submit);
        // The failure dialog is built once here and is shown only through handleFailure.
        dialogHandler = new DialogHandler(this.getSupportFragmentManager(), getFailureDialog(), "0");
        addLifeCycleListener(dialogHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearLifeCycleListeners();
        // Because handleFailure checks for null, a network result that arrives after destroy shows
        // no dialog.
        this.dialogHandler = null;
    }

    /**
     * Keeps only accounts whose verified flag is Boolean true and whose generated label is
     * non-empty, in array order. An empty array yields no options, so the spinner shows only the
     * hint.
     */
    protected static String[] generateOptions(Parcelable[] accounts) {
        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i < accounts.length; i++) {
            Account account = (Account) accounts[i];
            if (account.getVerified() != null && account.getVerified()) {
                String option = TaxAccountsUtils.generateAccountOptionFromAccount(account);
                if (!TextUtils.isEmpty(option)) {
                    options.add(option);
                }
            }
        }
        return options.toArray(new String[]{});
    }

    /**
     * Counts down through accounts that pass the same filter as generateOptions. With accounts
     * [unverified A, verified B, verified C] and index 1, B moves the counter from 1 to 0 and C
     * matches, so C is returned. A negative index never reaches 0 and yields null.
     */
    private Account getAccountForOption(int optionIndex) {
        for (Parcelable parcelable : accounts) {
            Account account = (Account) parcelable;
            if (account.getVerified() != null && account.getVerified()
                    && !TextUtils.isEmpty(TaxAccountsUtils.generateAccountOptionFromAccount(account))) {
                if (optionIndex-- == 0) {
                    return account;
                }
            }
        }
        return null;
    }

    private void updateMenuItemState(boolean enabled) {
        // The menu is null until the options menu exists; before then the call does nothing.
        if (menu != null) {
            MenuItem submitMenuItem = menu.findItem(R.id.withdraw_submit);
            submitMenuItem.setEnabled(enabled);
        }
    }

    /**
     * The checks run in order: a PayPal amount of 1 or less, then an amount above the balance,
     * then an amount of 0 or less. Only an amount that passes all three enables submit, and only
     * if a real account row is selected. Text that does not parse, such as an empty field, clears
     * the error but disables submit.
     */
    void onTextChange(CharSequence s) {
        String paypalNet = getString(R.string.global_dash);
        try {
            BigDecimal enteredAmount = new BigDecimal(s.toString());
            // compareTo(ONE) < 1 means the amount is at most 1, so exactly 1.00 is rejected for
            // PayPal.
            if (accountType != null && accountType == Account.Type.PPA && enteredAmount.compareTo(BigDecimal.ONE) < 1) {
                binding.withdrawFundsError.setVisibility(View.VISIBLE);
                binding.withdrawFundsError.setText(R.string.paypal_withdraw_funds_error);
                binding.withdrawAmount.setTextColor(getResources().getColor(R.color.errorRed));
                updateMenuItemState(false);
            } else if (enteredAmount.compareTo(totalBalance) > 0) {
                binding.withdrawFundsError.setVisibility(View.VISIBLE);
                binding.withdrawFundsError.setText(R.string.withdraw_funds_error);
                binding.withdrawAmount.setTextColor(getResources().getColor(R.color.errorRed));
                updateMenuItemState(false);
            } else {
                binding.withdrawFundsError.setVisibility(View.INVISIBLE);
                binding.withdrawAmount.setTextColor(getResources().getColor(R.color.wmGreyishBrown));
                if(enteredAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    updateMenuItemState(false);
                } else {
                    updateMenuItemState(binding.accountSpinner.getSelectedItemPosition() - 1 >= 0);
                    // The net shown is the amount minus one; for example, 10.50 shows 9.50. In
                    // every other case the dash stays.
                    paypalNet = FormatUtils.localizedCurrencyStringWithNoSymbol((enteredAmount.subtract(BigDecimal.ONE)));
                }
            }
        } catch (NumberFormatException e) {
            binding.withdrawFundsError.setVisibility(View.INVISIBLE);
            binding.withdrawAmount.setTextColor(getResources().getColor(R.color.wmGreyishBrown));
            updateMenuItemState(false);
        }
        // Set on every edit, even while the PayPal panel is hidden, so it is current whenever that
        // panel appears.
        binding.paypalContainer.paypalNet.setText(paypalNet);
    }

    /**
     * Applies the same amount rules as onTextChange without touching the UI or checking the
     * spinner.
     */
    private boolean hasValidWithdrawAmount() {
        try {
            BigDecimal withdrawAmount = new BigDecimal(binding.withdrawAmount.getText().toString());
            if ((accountType != null && accountType == Account.Type.PPA && withdrawAmount.compareTo(BigDecimal.ONE) < 1) || withdrawAmount.compareTo(totalBalance) > 0) {
                return false;
            } else {
                return withdrawAmount.compareTo(BigDecimal.ZERO) > 0;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.withdraw_submit) {
            // Goes through DataHandler, which ends up calling submit.
            dataHandler.fetchData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the amount and the selected row again instead of using cached values. If no account
     * maps to the row, nothing is sent.
     */
    private void submit() {
        BigDecimal withdrawAmount = new BigDecimal(binding.withdrawAmount.getText().toString());
        int index = binding.accountSpinner.getSelectedItemPosition() - 1;
        final Account account = getAccountForOption(index);
        if (account != null) {
            Long paymentAccountId = account.getId();
            // The account id is saved before the request is sent, so it is kept whether or not the
            // withdrawal succeeds.
            PreferenceProvider.LongPrefs.LAST_USED_PAYMENT_ACCOUNT_ID.put(paymentAccountId);

            WithdrawRequest request = new WithdrawRequest(withdrawAmount, paymentAccountId);
            // The call runs on a new thread and its result comes back on the main thread. Both
            // outcomes pass through dataHandler, so the loading state is cleared before the
            // handler runs.
            service.withdrawFunds(request)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> dataHandler.onHandleSuccess(() -> handleSuccess(response, account)),
                            e -> {
                                getAnalyticsHandler().sendRxFailureAnalytics(EvdeDorApplication.getInstance().getString(R.string.withdraw_funds_activity_analytics_withdraw),
                                        EvdeDorApplication.getInstance().getString(R.string.withdraw_failed_description), e);
                                dataHandler.onHandleFailure(this::handleFailure);
                            });
        }
    }

    private void handleSuccess(Result<APIResponse<List<Object>>> response, Account account) {
        // Counts as success only when there is no transport error and the HTTP status is
        // successful. Anything else takes the same failure path as an Rx error.
        if (!response.isError() && response.response().isSuccessful()) {
            // HW withdrawals send their own analytics event instead of the generic success event.
            if(Account.Type.HW.equals(account.getType())) {
                getAnalyticsHandler().sendHyperwalletWithdrawAnalytics();
            }
            else {
                getAnalyticsHandler().sendWithdrawSuccessAnalytics();
            }
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            getAnalyticsHandler().sendFailureAnalytics(EvdeDorApplication.getInstance().getString(R.string.withdraw_funds_activity_analytics_withdraw),
                    EvdeDorApplication.getInstance().getString(R.string.withdraw_failed_description), response);
            handleFailure();
        }
    }

    private void handleFailure() {
        if (dialogHandler != null) {
            dialogHandler.showDialogIfPossible();
        }
    }

    /**
     * The button callbacks receive dialog id 0. The negative button opens support, and the
     * positive button only closes the dialog.
     */
    private ConfirmationDialogFragment getFailureDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(0)
                .title(R.string.global_submit_failed_title)
                .content(R.string.withdraw_failed_description)
                .negative(R.string.global_call_support)
                .positive(R.string.global_try_later)
                .build());
    }

    @Override
    protected int getMenuResId() {
        return R.menu.withdraw_funds_activity_menu;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void onPositiveClicked(int dialogId) {
        //Do Nothing
    }

    @Override
    public void onNegativeClicked(int dialogId) {
        IntentUtils.launchSupportIntent(this);
    }

    @Override
    protected int getSnackBarParentId() {
        return 0;
    }
}
