/*
 * Gives typed access to the withdraw-funds screen's views. inflate builds the layout and passes
 * its root to bind. bind looks up each required ID in turn and, once every one is present, hands
 * the views to the private constructor. The first missing ID aborts with a NullPointerException
 * that names it. The toolbar and PayPal include views are not stored as raw views; each is wrapped
 * in its own binding object, and getRoot returns the root for the caller to display.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Binds the views of R.layout.withdraw_funds_activity, whose root must be a RelativeLayout. Every
 * field is required, so a binding only exists once all fourteen views have been found.
 */
public final class WithdrawFundsActivityBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to RelativeLayout, so any
   * other root type fails with a ClassCastException after all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final ImageView accountsIcon;

  @NonNull
  public final ImageView dollarIcon;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * Binding for the toolbar include, created by GlobalToolbarMainBinding.bind on the view with ID
   * include; its inner views are reached through this object.
   */
  @NonNull
  public final GlobalToolbarMainBinding include;

  /**
   * Binding for the PayPal include, created the same way from the view with ID paypal_container.
   */
  @NonNull
  public final IncludeActivityWithdrawFundsPaypalBinding paypalContainer;

  @NonNull
  public final EditText withdrawAmount;

  @NonNull
  public final TextInputLayout withdrawAmountInput;

  @NonNull
  public final TextView withdrawFundsError;

  @NonNull
  public final TextView withdrawFundsHeader;

  @NonNull
  public final LinearLayout withdrawInfoContainer;

  @NonNull
  public final TextView withdrawInfoText;

  @NonNull
  public final TextView withdrawSpinnerLabel;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so each field is
   * set once and is never null.
   */
  private WithdrawFundsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountBalance, @NonNull Spinner accountSpinner,
      @NonNull ImageView accountsIcon, @NonNull ImageView dollarIcon,
      @NonNull GlobalLoadingView globalLoading, @NonNull GlobalToolbarMainBinding include,
      @NonNull IncludeActivityWithdrawFundsPaypalBinding paypalContainer,
      @NonNull EditText withdrawAmount, @NonNull TextInputLayout withdrawAmountInput,
      @NonNull TextView withdrawFundsError, @NonNull TextView withdrawFundsHeader,
      @NonNull LinearLayout withdrawInfoContainer, @NonNull TextView withdrawInfoText,
      @NonNull TextView withdrawSpinnerLabel) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountSpinner = accountSpinner;
    this.accountsIcon = accountsIcon;
    this.dollarIcon = dollarIcon;
    this.globalLoading = globalLoading;
    this.include = include;
    this.paypalContainer = paypalContainer;
    this.withdrawAmount = withdrawAmount;
    this.withdrawAmountInput = withdrawAmountInput;
    this.withdrawFundsError = withdrawFundsError;
    this.withdrawFundsHeader = withdrawFundsHeader;
    this.withdrawInfoContainer = withdrawInfoContainer;
    this.withdrawInfoText = withdrawInfoText;
    this.withdrawSpinnerLabel = withdrawSpinnerLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root comes back unattached and the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static WithdrawFundsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawFundsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so the parent only supplies the root's layout
    // params; attaching is done below with addView instead.
    View root = inflater.inflate(R.layout.withdraw_funds_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFundsActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break out of the block below, it is the ID
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block at its first null, which skips the rest and the
    // constructor. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.account_balance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_spinner;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.accounts_icon;
      ImageView accountsIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountsIcon == null) {
        break missingId;
      }

      id = R.id.dollar_icon;
      ImageView dollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dollarIcon == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View and turned into a GlobalToolbarMainBinding, which is what the
      // include field stores.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_include = GlobalToolbarMainBinding.bind(include);

      id = R.id.paypal_container;
      View paypalContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalContainer == null) {
        break missingId;
      }
      IncludeActivityWithdrawFundsPaypalBinding binding_paypalContainer = IncludeActivityWithdrawFundsPaypalBinding.bind(paypalContainer);

      id = R.id.withdraw_amount;
      EditText withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_amount_input;
      TextInputLayout withdrawAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountInput == null) {
        break missingId;
      }

      id = R.id.withdraw_funds_error;
      TextView withdrawFundsError = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFundsError == null) {
        break missingId;
      }

      id = R.id.withdraw_funds_header;
      TextView withdrawFundsHeader = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFundsHeader == null) {
        break missingId;
      }

      id = R.id.withdraw_info_container;
      LinearLayout withdrawInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoContainer == null) {
        break missingId;
      }

      id = R.id.withdraw_info_text;
      TextView withdrawInfoText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoText == null) {
        break missingId;
      }

      id = R.id.withdraw_spinner_label;
      TextView withdrawSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSpinnerLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two TextViews here would
      // still compile but would bind the wrong views.
      return new WithdrawFundsActivityBinding((RelativeLayout) rootView, accountBalance,
          accountSpinner, accountsIcon, dollarIcon, globalLoading, binding_include,
          binding_paypalContainer, withdrawAmount, withdrawAmountInput, withdrawFundsError,
          withdrawFundsHeader, withdrawInfoContainer, withdrawInfoText, withdrawSpinnerLabel);
    }
    // Reached only after a break. getResourceName turns the failing numeric ID into its resource
    // name, so a missing withdraw_amount view yields a message ending in id/withdraw_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
