/*
 * Shows a saved PayPal account inside an expandable payment-account row and handles the row's
 * remove and expand controls. initUI fills the inherited binding from the inherited account and
 * wires both click listeners, so removeClicked and toggleExpand are reachable only when an account
 * was given. The status is always shown as verified in green, and the details text comes from the
 * formatter shared with Visa rows.
 */
package com.evdedor.android.taxpayment.view.controllers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalPaymentAccountExpandableViewBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView;
import com.evdedor.android.utils.FormatUtils;

public class PayPalExpandableViewController extends BaseExpandableViewController {

    public PayPalExpandableViewController(PaymentAccountExpandableView view, Account account, boolean showRemove, boolean showVerify, GlobalPaymentAccountExpandableViewBinding binding) {
        super(view, account, showRemove, showVerify, binding);
    }

    @Override
    protected void initUI() {
        // With no account nothing is filled and no listeners are attached, so the row stays inert.
        if (account == null) {
            return;
        }
        binding.paymentAccountRemove.setOnClickListener(view -> PayPalExpandableViewController.this.removeClicked());
        binding.paymentAccountExpandIcon.setOnClickListener(view -> PayPalExpandableViewController.this.toggleExpand());

        // update UI
        binding.paymentAccountBankName.setText(account.getName());

        binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_check_circle_green);
        binding.paymentAccountStatus.setVisibility(View.VISIBLE);
        binding.paymentAccountStatus.setText(R.string.payment_account_status_verified);
        binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmLightGreen));

        binding.paymentAccountDetails.setText(FormatUtils.formatPaymentAccountDetailsPaypalOrVisa(account));
    }

    /**
     * An account with an auto-withdraw config is the designated one, so the user is sent to pick
     * another designation instead of being offered removal.
     */
    void removeClicked() {
        // If account is designated account, do not allow user to removeAccount, require user to make another pay designation
        if (account.getAutoWithdrawConfig() != null) {
            PaymentAccountExpandableView.DesignateAccountDialogFragment dialogFragment = PaymentAccountExpandableView.DesignateAccountDialogFragment.newInstance(account);
            // The context must be a FragmentActivity, or this cast throws ClassCastException
            // before any dialog shows.
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "DesignateAccount");
        } else {
            PaymentAccountExpandableView.RemoveAccountConfirmationDialogFragment dialogFragment = PaymentAccountExpandableView.RemoveAccountConfirmationDialogFragment.newInstance(account);
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "RemoveAccountConfirmation");
        }
    }

    /**
     * The visibility of the details text serves as the expanded flag, so collapsing and expanding
     * always alternate from whatever that view currently shows.
     */
    void toggleExpand() {
        if (binding.paymentAccountDetails.getVisibility() == View.VISIBLE) {
            binding.paymentAccountDetails.setVisibility(View.GONE);
            binding.paymentAccountRemove.setVisibility(View.GONE);
            // Verify is hidden in both states, so this row never offers verification.
            binding.paymentAccountVerify.setVisibility(View.GONE);
            binding.paymentAccountExpandIcon.setImageResource(R.drawable.global_down_arrow);
        } else {
            binding.paymentAccountDetails.setVisibility(View.VISIBLE);
            binding.paymentAccountVerify.setVisibility(View.GONE);
            binding.paymentAccountExpandIcon.setImageResource(R.drawable.global_up_arrow);
            // Remove appears on expand only if the row was built with showRemove; collapsing
            // always hides it.
            if (showRemove) {
                binding.paymentAccountRemove.setVisibility(View.VISIBLE);
            } else {
                binding.paymentAccountRemove.setVisibility(View.GONE);
            }
        }
    }
}
