/*
 * Fills and drives one expandable row for a bank-style account. initUI runs from the base
 * constructor; it sets the name, details and status and wires the verify, remove and expand
 * controls. setAccountStatus picks the status label in a fixed order: Hyperwallet status first,
 * then ACH verification, then the plain verified flag. Clicks open the dialogs nested in
 * PaymentAccountExpandableView through the activity's fragment manager, so the view's context must
 * be a FragmentActivity. toggleExpand shows or hides the action controls based on the same account
 * fields, the remove flag and a feature toggle.
 */
package com.evdedor.android.taxpayment.view.controllers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalPaymentAccountExpandableViewBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.AchVerificationStatus;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;

public class BankExpandableViewController extends BaseExpandableViewController {

  public BankExpandableViewController(PaymentAccountExpandableView view, Account account, Boolean cipStatus, Boolean showRemove, GlobalPaymentAccountExpandableViewBinding binding) {
    super(view, account, cipStatus, showRemove, binding);
  }

  @Override
  protected void initUI() {
    // With a null account nothing is bound, so the layout keeps its defaults and no click
    // listeners are set.
    if(account == null) {
      return;
    }

    binding.paymentAccountVerify.setOnClickListener((View v) -> verifyClicked());
    binding.paymentAccountRemove.setOnClickListener((View v) -> removeClicked());
    binding.paymentAccountExpandIcon.setOnClickListener((View v) -> toggleExpand());

    binding.paymentAccountBankName.setText(account.getName());
    // Made visible up front; only the NOT_REQUIRED case below hides it again.
    binding.paymentAccountStatus.setVisibility(View.VISIBLE);
    binding.paymentAccountDetails.setText(FormatUtils.formatPaymentAccountDetailsBank(account));

    setAccountStatus(account);
  }

  /**
   * Each branch returns once it has set the label, so a HW account with a known status never
   * reaches the ACH or verified checks. A HW account with a null status falls through, and so does
   * an ACH verification type other than AIM, PN and MD. For example, type PN with status FAILED
   * gets red text, while type AIM with a null status falls back to the verified flag.
   */
  private void setAccountStatus(Account account) {
    if (account.getType() == Account.Type.HW && account.getHyperwalletVerificationStatus() != null) {
      switch (account.getHyperwalletVerificationStatus()) {
        case NOT_REQUIRED:
          binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_check_circle_green);
          binding.paymentAccountStatus.setVisibility(View.GONE);
          return;
        case VERIFIED:
          binding.paymentAccountStatus.setText(R.string.payment_account_status_hw_verified);
          binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmLightGreen));
          binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_check_circle_green);
          return;
        case UNDER_REVIEW:
          binding.paymentAccountStatus.setText(R.string.payment_account_status_hw_pending);
          binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmSquash));
          binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_error_outline_squash);
          return;
        case REQUIRED:
          binding.paymentAccountStatus.setText(R.string.payment_account_status_hw_required);
          binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmSquash));
          binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_error_outline_squash);
          return;
      }
    }

    if(account.getAchVerificationType() != null && account.getAchVerificationStatus() != null) {
      switch(account.getAchVerificationType()) {
        case AIM:
        case PN:
        case MD:
          updateAchAccountStatus(account.getAchVerificationStatus());
          return;
      }
    }

    // A null verified flag counts as pending.
    if(account.getVerified() != null && account.getVerified()){
      binding.paymentAccountStatus.setText(R.string.payment_account_status_verified);
      binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmLightGreen));
      binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_check_circle_green);
    } else {
      binding.paymentAccountStatus.setText(R.string.payment_account_status_pending_verification);
      binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmSquash));
      binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_error_outline_squash);
    }
  }

  private void updateAchAccountStatus(AchVerificationStatus status) {
    // The label is the enum constant's name as written, for example PROCESSING, not a string
    // resource.
    binding.paymentAccountStatus.setText(status.name());
    switch (status) {
      case VERIFIED:
        binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmLightGreen));
        binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_check_circle_green);
        break;
      case FAILED:
        binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.semanticRed));
        binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_ic_failed);
        break;
      // Both in-progress states share one colour and icon. A status not listed gets the new text
      // but keeps the previous colour and icon.
      case INITIATED:
      case PROCESSING:
        binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmSquash));
        binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_ic_processing);
    }
  }

  void verifyClicked() {
    // Only a HW account whose status is REQUIRED goes to the external widget. Every other account,
    // including HW accounts in other states, gets the two-deposit dialog.
    if (account.getType() == Account.Type.HW && account.getHyperwalletVerificationStatus() == Account.HyperwalletVerificationStatus.REQUIRED) {
      IntentUtils.launchHyperwalletVerificationWidget(view.getContext());
    } else {
      PaymentAccountExpandableView.VerifyAccountConfirmationDialogFragment.newInstance(account).show(((FragmentActivity)context).getSupportFragmentManager(), "VerifyAccountConfirmation");
    }
  }

  /**
   * Trace: an auto-withdraw account with ACH status FAILED and showRemove false opens the remove
   * dialog. The same account with status VERIFIED, or with showRemove true, opens the designate
   * dialog instead. Without an auto-withdraw setup, the remove dialog always opens.
   */
  void removeClicked() {
    if (account.getAutoWithdrawConfig() != null) {
      if (account.getAchVerificationStatus() != null && account.getAchVerificationStatus() == AchVerificationStatus.FAILED && !this.showRemove) {
        PaymentAccountExpandableView.RemoveAccountConfirmationDialogFragment.newInstance(account).show(((FragmentActivity) context).getSupportFragmentManager(), "RemoveAccountConfirmation");
      } else {
        PaymentAccountExpandableView.DesignateAccountDialogFragment.newInstance(account).show(((FragmentActivity) context).getSupportFragmentManager(), "DesignateAccount");
      }
    } else {
      // non auto-withdrawal accounts
      PaymentAccountExpandableView.RemoveAccountConfirmationDialogFragment.newInstance(account).show(((FragmentActivity)context).getSupportFragmentManager(), "RemoveAccountConfirmation");
    }
  }

  void toggleExpand() {
    // The visibility of the details view serves as the expanded flag: visible means expanded, so
    // this collapses the row, and otherwise it expands it. Collapsing hides all four controls,
    // while expanding decides each one from the account.
    if(binding.paymentAccountDetails.getVisibility() == View.VISIBLE){
      binding.paymentAccountDetails.setVisibility(View.GONE);
      binding.paymentAccountRemove.setVisibility(View.GONE);
      binding.paymentAccountVerify.setVisibility(View.GONE);
      binding.paymentAccountBottomDesc.setVisibility(View.GONE);
      binding.paymentAccountExpandIcon.setImageResource(R.drawable.global_down_arrow);
    } else {
      binding.paymentAccountDetails.setVisibility(View.VISIBLE);
      // This is the first remove choice, and the ACH branch below can override it. Visibility is
      // separate from enabled, so a button that the base controller disabled can still appear.
      if (showRemove && Boolean.TRUE.equals(account.getVerified())) {
        binding.paymentAccountRemove.setVisibility(View.VISIBLE);
      } else {
        binding.paymentAccountRemove.setVisibility(View.GONE);
      }

      // The branches are tried in order and at most one runs. Example: an ACH account with
      // verified false, status FAILED, showRemove false and the toggle on has remove hidden at
      // first; the ACH branch then shows it.
      if (account.getType() == Account.Type.HW && account.getHyperwalletVerificationStatus() != null) {
        switch (account.getHyperwalletVerificationStatus()) {
          case UNDER_REVIEW:
          case NOT_REQUIRED:
          case VERIFIED:
            binding.paymentAccountVerify.setVisibility(View.GONE);
            break;
          case REQUIRED:
            binding.paymentAccountVerify.setVisibility(View.VISIBLE);
            break;
        }
      } else if (account.getAchVerificationType() != null && account.getAchVerificationStatus() != null && PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get()) {
        // With the toggle on, an account with ACH data never shows verify. INITIATED or PROCESSING
        // hides remove and shows the bottom description instead.
        binding.paymentAccountVerify.setVisibility(View.GONE);

        AchVerificationStatus verificationStatus = account.getAchVerificationStatus();

        if (verificationStatus == AchVerificationStatus.INITIATED || verificationStatus == AchVerificationStatus.PROCESSING) {
          binding.paymentAccountRemove.setVisibility(View.GONE);
          binding.paymentAccountBottomDesc.setVisibility(View.VISIBLE);
        } else if (verificationStatus == AchVerificationStatus.FAILED || (verificationStatus == AchVerificationStatus.VERIFIED && showRemove)) {
          binding.paymentAccountRemove.setVisibility(View.VISIBLE);
        } else {
          // The account is neither in progress nor removable, so both remove and the description
          // stay hidden.
          binding.paymentAccountRemove.setVisibility(View.GONE);
          binding.paymentAccountBottomDesc.setVisibility(View.GONE);
        }
      } else if (account.getVerified() != null && !account.getVerified() && Country.CountryMapHelper.isUSA(account.getCountry()) && PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get()) {
        // An unverified US account without ACH data also skips the verify button while the toggle
        // is on, and shows the description instead.
        binding.paymentAccountVerify.setVisibility(View.GONE);
        binding.paymentAccountBottomDesc.setVisibility(View.VISIBLE);
      } else if (account.getVerified() != null && account.getVerified()) {
        binding.paymentAccountVerify.setVisibility(View.GONE);
      } else {
        // Reached when no branch above applies, for example an unverified non-US account, or any
        // unverified account while the toggle is off.
        binding.paymentAccountVerify.setVisibility(View.VISIBLE);
      }

      binding.paymentAccountExpandIcon.setImageResource(R.drawable.global_up_arrow);
    }
  }
}
