/*
 * Holds typed references to the three TextViews of one pending withdrawal entry, whose root is a
 * ConstraintLayout. Unlike the card bindings, it has its own inflate, so each call builds a fresh
 * entry from R.layout.fragment_funds_pending_withdrawals_entry and binds it, and repeated calls
 * yield independent entries.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentFundsPendingWithdrawalsEntryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView withdrawalAccount;

  @NonNull
  public final TextView withdrawalAmount;

  @NonNull
  public final TextView withdrawalDate;

  private FragmentFundsPendingWithdrawalsEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawalAccount, @NonNull TextView withdrawalAmount,
      @NonNull TextView withdrawalDate) {
    this.rootView = rootView;
    this.withdrawalAccount = withdrawalAccount;
    this.withdrawalAmount = withdrawalAmount;
    this.withdrawalDate = withdrawalDate;
  }

  /**
   * Works like FragmentFundsBinding.inflate: parent supplies layout parameters, attaching happens
   * through addView, and parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentFundsPendingWithdrawalsEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_funds_pending_withdrawals_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only when the result is built, after all three TextViews
   * have been found.
   */
  @NonNull
  public static FragmentFundsPendingWithdrawalsEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If withdrawal_account is absent, the block breaks here with id still set to it, and the
      // amount and date lookups never run.
      id = R.id.withdrawal_account;
      TextView withdrawalAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAccount == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount;
      TextView withdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmount == null) {
        break missingId;
      }

      id = R.id.withdrawal_date;
      TextView withdrawalDate = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDate == null) {
        break missingId;
      }

      return new FragmentFundsPendingWithdrawalsEntryBinding((ConstraintLayout) rootView,
          withdrawalAccount, withdrawalAmount, withdrawalDate);
    }
    // Turns the failed ID into its resource name, such as package:id/withdrawal_date, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
