/*
 * Holds typed references to the views of the payment withdraw card, whose root is a LinearLayout.
 * FragmentFundsBinding.bind calls bind here with the included view whose ID is
 * funds_payment_withdraw_container and exposes the result as fundsPaymentWithdrawContainer. bind
 * resolves nine child views by ID, in the order they are declared, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentFundsPaymentWithdrawCardBinding {
  /**
   * Unlike the CardView bindings, the root is not also exposed as a public field; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this ID must be a Spinner or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Spinner paymentWithdrawAccountSpinner;

  @NonNull
  public final TextView paymentWithdrawAvailableLabel;

  @NonNull
  public final TextView paymentWithdrawAvailableValue;

  @NonNull
  public final LinearLayout paymentWithdrawErrorContainer;

  @NonNull
  public final ImageView paymentWithdrawErrorIcon;

  @NonNull
  public final TextView paymentWithdrawErrorLink;

  @NonNull
  public final TextView paymentWithdrawPaymentAccountLabel;

  @NonNull
  public final FrameLayout paymentWithdrawSpinnerErrorContainer;

  @NonNull
  public final Button paymentWithdrawWithdrawButton;

  private FragmentFundsPaymentWithdrawCardBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner paymentWithdrawAccountSpinner,
      @NonNull TextView paymentWithdrawAvailableLabel,
      @NonNull TextView paymentWithdrawAvailableValue,
      @NonNull LinearLayout paymentWithdrawErrorContainer,
      @NonNull ImageView paymentWithdrawErrorIcon, @NonNull TextView paymentWithdrawErrorLink,
      @NonNull TextView paymentWithdrawPaymentAccountLabel,
      @NonNull FrameLayout paymentWithdrawSpinnerErrorContainer,
      @NonNull Button paymentWithdrawWithdrawButton) {
    this.rootView = rootView;
    this.paymentWithdrawAccountSpinner = paymentWithdrawAccountSpinner;
    this.paymentWithdrawAvailableLabel = paymentWithdrawAvailableLabel;
    this.paymentWithdrawAvailableValue = paymentWithdrawAvailableValue;
    this.paymentWithdrawErrorContainer = paymentWithdrawErrorContainer;
    this.paymentWithdrawErrorIcon = paymentWithdrawErrorIcon;
    this.paymentWithdrawErrorLink = paymentWithdrawErrorLink;
    this.paymentWithdrawPaymentAccountLabel = paymentWithdrawPaymentAccountLabel;
    this.paymentWithdrawSpinnerErrorContainer = paymentWithdrawSpinnerErrorContainer;
    this.paymentWithdrawWithdrawButton = paymentWithdrawWithdrawButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No field is taken from the root itself: every field comes from a lookup below it, and the root
   * is cast only when the result is built.
   */
  @NonNull
  public static FragmentFundsPaymentWithdrawCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If the spinner is missing, id still holds R.id.payment_withdraw_account_spinner at the
      // break, the message names it, and later IDs are never checked.
      id = R.id.payment_withdraw_account_spinner;
      Spinner paymentWithdrawAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawAccountSpinner == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_available_label;
      TextView paymentWithdrawAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawAvailableLabel == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_available_value;
      TextView paymentWithdrawAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawAvailableValue == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_error_container;
      LinearLayout paymentWithdrawErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawErrorContainer == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_error_icon;
      ImageView paymentWithdrawErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawErrorIcon == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_error_link;
      TextView paymentWithdrawErrorLink = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawErrorLink == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_payment_account_label;
      TextView paymentWithdrawPaymentAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawPaymentAccountLabel == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_spinner_error_container;
      FrameLayout paymentWithdrawSpinnerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawSpinnerErrorContainer == null) {
        break missingId;
      }

      id = R.id.payment_withdraw_withdraw_button;
      Button paymentWithdrawWithdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithdrawWithdrawButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of another class fails with
      // ClassCastException only after all nine views have been found.
      return new FragmentFundsPaymentWithdrawCardBinding((LinearLayout) rootView,
          paymentWithdrawAccountSpinner, paymentWithdrawAvailableLabel, paymentWithdrawAvailableValue,
          paymentWithdrawErrorContainer, paymentWithdrawErrorIcon, paymentWithdrawErrorLink,
          paymentWithdrawPaymentAccountLabel, paymentWithdrawSpinnerErrorContainer,
          paymentWithdrawWithdrawButton);
    }
    // The resource name of the failed ID, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
