/*
 * Shows a Visa card account inside an expandable payment-account row, reusing the remove button as
 * a "how to deactivate" link. initUI sets a fixed title, restyles that button with a trailing
 * launch icon, and picks an active or pending status from the account's verified flag. A tap on
 * the button opens a link from resources in a Custom Tab instead of deleting anything, and
 * toggleExpand shows or hides the details and that link.
 */
package com.evdedor.android.taxpayment.view.controllers;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalPaymentAccountExpandableViewBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView;
import com.evdedor.android.utils.FormatUtils;

public class VisaExpandableViewController extends BaseExpandableViewController {

    public VisaExpandableViewController(PaymentAccountExpandableView view, Account account, boolean showRemove, boolean showVerify, GlobalPaymentAccountExpandableViewBinding binding) {
        super(view, account, showRemove, showVerify, binding);
    }

    @Override
    protected void initUI() {
        // With no account nothing is filled and no listeners are attached, so the row stays inert.
        if (account == null) {
            return;
        }
        binding.paymentAccountRemove.setOnClickListener(view -> VisaExpandableViewController.this.removeClicked());
        binding.paymentAccountExpandIcon.setOnClickListener(view -> VisaExpandableViewController.this.toggleExpand());

        // update UI
        binding.paymentAccountBankName.setText(R.string.add_payment_visa_card);
        // The remove slot is relabelled and given an end icon, so showRemove governs whether this
        // deactivation link appears.
        binding.paymentAccountRemove.setText(R.string.add_payment_auto_withdrawal_how_to_deactivate);
        binding.paymentAccountRemove.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.global_launch, 0);
        binding.paymentAccountRemove.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.global_text_spacing_5dp));
        binding.paymentAccountRemove.setGravity(Gravity.CENTER_VERTICAL);

        // Checking for null first avoids unboxing a missing flag; null or false both show pending
        // authorization in the squash colour.
        if (account.getVerified() != null && account.getVerified()) {
            binding.paymentAccountStatus.setText(R.string.add_payment_active);
            binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmLightGreen));
            binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_check_circle_green);
        } else {
            binding.paymentAccountStatus.setText(R.string.add_payment_pending_authorization);
            binding.paymentAccountStatus.setTextColor(context.getResources().getColor(R.color.wmSquash));
            binding.paymentAccountStatusIcon.setImageResource(R.drawable.global_error_outline_squash);
        }

        binding.paymentAccountDetails.setText(FormatUtils.formatPaymentAccountDetailsPaypalOrVisa(account));
    }

    /**
     * Deactivation happens on an outside page, so the app only opens the link from resources in a
     * Custom Tab and changes no local state.
     */
    void removeClicked() {
        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
        intent.launchUrl(context, Uri.parse(context.getString(R.string.payment_visa_deactivate_link)));
    }

    void toggleExpand() {
        // The visibility of the details text serves as the expanded flag; collapsing hides
        // details, the link and verify together.
        if (binding.paymentAccountDetails.getVisibility() == View.VISIBLE) {
            binding.paymentAccountDetails.setVisibility(View.GONE);
            binding.paymentAccountRemove.setVisibility(View.GONE);
            binding.paymentAccountVerify.setVisibility(View.GONE);
            binding.paymentAccountExpandIcon.setImageResource(R.drawable.global_down_arrow);
        } else {
            binding.paymentAccountDetails.setVisibility(View.VISIBLE);
            binding.paymentAccountVerify.setVisibility(View.GONE);
            binding.paymentAccountExpandIcon.setImageResource(R.drawable.global_up_arrow);
            // On expand the deactivation link appears only when the row was built with showRemove,
            // and verify stays hidden either way.
            if (showRemove) {
                binding.paymentAccountRemove.setVisibility(View.VISIBLE);
            } else {
                binding.paymentAccountRemove.setVisibility(View.GONE);
            }
        }
    }
}
