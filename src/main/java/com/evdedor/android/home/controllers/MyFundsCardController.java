/*
 * Drives the home card that shows how much money can be withdrawn and offers a withdraw button.
 * bindData stores the tax info, accounts and funds and asks TaxAccountsUtils for the tax account
 * state. It shows the card only when withdrawal is allowed and the state is one of the four states
 * with some verified funds. When the card shows, the available amount is formatted as localized
 * currency and styled inside its sentence. The withdraw button launches WithdrawFundsActivity for
 * a result with the stored accounts and funds, and it does nothing until bindData has stored them.
 */
package com.evdedor.android.home.controllers;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.spans.CustomTypefaceSpan;
import com.evdedor.android.databinding.HomeFragmentMyFundsCardBinding;
import com.evdedor.android.funds.WithdrawFundsActivity;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.TaxAccountsUtils;

import java.math.BigDecimal;
import java.util.List;

public class MyFundsCardController extends HomeCardController {

    /**
     * Kept from the last bindData call so the withdraw button can pass them on; these stay null
     * until then.
     */
    List<Account> accounts;
    Funds funds;
    TaxInfo taxInfo;

    HomeFragmentMyFundsCardBinding binding;

    public MyFundsCardController(final Fragment fragment) {
        super(fragment);
    }

    /**
     * Must run before bindData, which writes the amount text through this binding.
     */
    public void bindToUi(HomeFragmentMyFundsCardBinding binding) {
        super.bindToUi(binding.getRoot());
        this.binding = binding;

        this.binding.homeWithdrawButton.setOnClickListener(v -> withdrawButtonClick());
    }

    /**
     * funds must not be null, because its methods are called without a check.
     */
    public void bindData(TaxInfo taxInfo, List<Account> accounts, Funds funds) {
        EvdeDorApplication application = EvdeDorApplication.getInstance();

        this.accounts = accounts;
        this.funds = funds;
        this.taxInfo = taxInfo;

        // The state sums up tax info, accounts and funds together, and only the four partly or
        // fully verified values below let the card show.
        TaxAccountsUtils.TaxAccountState taxAccountState = TaxAccountsUtils.getTaxAccountState(taxInfo, accounts, funds);
        // Only show the card when funds can be withdrawn and at least some funds are verified
        setShowCard(funds.getCanWithdrawFunds() &&
                (taxAccountState == TaxAccountsUtils.TaxAccountState.MULTIPLE_ACCOUNTS_PENDING_SOME_VERIFIED
                || taxAccountState == TaxAccountsUtils.TaxAccountState.SINGLE_ACCOUNT_PENDING_SOME_VERIFIED
                || taxAccountState == TaxAccountsUtils.TaxAccountState.VERIFIED_FUNDS
                || taxAccountState == TaxAccountsUtils.TaxAccountState.HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_SOME_VERIFIED));
        // When the card is hidden, the amount text keeps whatever it held before.
        if (getShowCard()) {
            BigDecimal number = funds.getAvailableToWithdraw();

            // The template is filled with FormatUtils' localized currency form of the available
            // amount; for example, 1234.50 is passed through localizedCurrencyString first.
            String amountString = String.format(getResources().getString(R.string.home_my_funds_amount_available_text), FormatUtils.localizedCurrencyString(number));
            SpannableString text = new SpannableString(amountString);
            Typeface openSansLight = ResourcesCompat.getFont(application, R.font.open_sans_light);
            CustomTypefaceSpan interestRateSpan = new CustomTypefaceSpan("", openSansLight);
            // The same input is formatted a second time so that the exact same string can be
            // searched for in the sentence.
            String localizedCurrencyString = FormatUtils.localizedCurrencyString(number);
            // indexOf returns the first place the amount appears, and all four spans use this
            // range.
            int startIndex = amountString.indexOf(localizedCurrencyString);
            int endIndex = startIndex + localizedCurrencyString.length();
            // Four spans share one range: a light font, a light green color, a fixed pixel size
            // from home_large_number_size, and bold.
            text.setSpan(interestRateSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.wmLightGreen));
            text.setSpan(fcs, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.home_large_number_size));
            text.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            text.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.homeAmountAvailable.setText(text);
        }
    }


    void withdrawButtonClick() {
        // Does nothing until bindData has stored accounts and funds.
        if (accounts != null && funds != null) {
            Intent intent = new Intent(fragment.getContext(), WithdrawFundsActivity.class);
            // The accounts go as a Parcelable array; toArray with a zero-length array sizes the
            // result itself, so three accounts give an Account[3].
            intent.putExtra("accounts", (Parcelable[]) accounts.toArray(new Account[0]));
            intent.putExtra("amount", funds.getAvailableToWithdraw());
            intent.putExtra("selected_account", 0);
            getAnalyticsHandler().sendHomeScreenCardAnalytics(getResources().getString(R.string.analytics_home_withdraw_funds));
            // The activity starts for a result with request code 1, and the result comes back with
            // that code.
            fragment.startActivityForResult(intent, 1);
        }
    }
}
