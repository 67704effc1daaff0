/*
 * Holds typed references to a PayPal withdrawal section under a RelativeLayout root: fee and net
 * amounts with their labels, two dollar icons, an info icon and a disclaimer. bind takes an
 * already inflated view, uses the root itself as paypalContainer, and looks up the other eight
 * views by id in order. It throws naming the first id it cannot find, so every field of a returned
 * instance is non-null.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityWithdrawFundsPaypalBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout paypalContainer;

  @NonNull
  public final TextView paypalDisclaimer;

  @NonNull
  public final ImageView paypalDollarIcon;

  @NonNull
  public final ImageView paypalDollarIcon2;

  @NonNull
  public final TextView paypalFee;

  @NonNull
  public final TextView paypalFeeLabel;

  @NonNull
  public final ImageView paypalInfoIcon;

  @NonNull
  public final TextView paypalNet;

  @NonNull
  public final TextView paypalNetLabel;

  /**
   * Private, so construction goes only through bind.
   */
  private IncludeActivityWithdrawFundsPaypalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout paypalContainer, @NonNull TextView paypalDisclaimer,
      @NonNull ImageView paypalDollarIcon, @NonNull ImageView paypalDollarIcon2,
      @NonNull TextView paypalFee, @NonNull TextView paypalFeeLabel,
      @NonNull ImageView paypalInfoIcon, @NonNull TextView paypalNet,
      @NonNull TextView paypalNetLabel) {
    this.rootView = rootView;
    this.paypalContainer = paypalContainer;
    this.paypalDisclaimer = paypalDisclaimer;
    this.paypalDollarIcon = paypalDollarIcon;
    this.paypalDollarIcon2 = paypalDollarIcon2;
    this.paypalFee = paypalFee;
    this.paypalFeeLabel = paypalFeeLabel;
    this.paypalInfoIcon = paypalInfoIcon;
    this.paypalNet = paypalNet;
    this.paypalNetLabel = paypalNetLabel;
  }

  /**
   * Returns the same RelativeLayout as paypalContainer.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityWithdrawFundsPaypalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the PayPal container.
      RelativeLayout paypalContainer = (RelativeLayout) rootView;

      id = R.id.paypal_disclaimer;
      // findChildViewById searches only the root's descendants, which is why the container is
      // taken from the root rather than looked up by id.
      TextView paypalDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paypalDisclaimer == null) {
        break missingId;
      }

      id = R.id.paypal_dollar_icon;
      ImageView paypalDollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (paypalDollarIcon == null) {
        break missingId;
      }

      id = R.id.paypal_dollar_icon2;
      ImageView paypalDollarIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (paypalDollarIcon2 == null) {
        break missingId;
      }

      id = R.id.paypal_fee;
      TextView paypalFee = ViewBindings.findChildViewById(rootView, id);
      if (paypalFee == null) {
        break missingId;
      }

      id = R.id.paypal_fee_label;
      TextView paypalFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalFeeLabel == null) {
        break missingId;
      }

      id = R.id.paypal_info_icon;
      ImageView paypalInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (paypalInfoIcon == null) {
        break missingId;
      }

      id = R.id.paypal_net;
      TextView paypalNet = ViewBindings.findChildViewById(rootView, id);
      if (paypalNet == null) {
        break missingId;
      }

      id = R.id.paypal_net_label;
      TextView paypalNetLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalNetLabel == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as paypalContainer.
      return new IncludeActivityWithdrawFundsPaypalBinding((RelativeLayout) rootView, paypalContainer,
          paypalDisclaimer, paypalDollarIcon, paypalDollarIcon2, paypalFee, paypalFeeLabel,
          paypalInfoIcon, paypalNet, paypalNetLabel);
    }
    // id holds the first lookup that failed, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
