/*
 * Binds the five views of one layout, rooted in a ConstraintLayout, to final fields so callers
 * reach each view by name without searching again. The only way to get an instance is bind. bind
 * checks each id in a fixed order, stops at the first one it cannot find, and throws with that
 * id's resource name. When all five are found, it passes them and the cast root to the private
 * constructor, and getRoot returns that same root.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeAddBankCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPaymentBankAction;

  @NonNull
  public final CardView addPaymentBankCard;

  @NonNull
  public final LinearLayout addPaymentBankContainer;

  @NonNull
  public final AppCompatImageView addPaymentBankIcon;

  @NonNull
  public final TextView addPaymentBankLabel;

  private IncludeAddBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPaymentBankAction, @NonNull CardView addPaymentBankCard,
      @NonNull LinearLayout addPaymentBankContainer, @NonNull AppCompatImageView addPaymentBankIcon,
      @NonNull TextView addPaymentBankLabel) {
    this.rootView = rootView;
    this.addPaymentBankAction = addPaymentBankAction;
    this.addPaymentBankCard = addPaymentBankCard;
    this.addPaymentBankContainer = addPaymentBankContainer;
    this.addPaymentBankIcon = addPaymentBankIcon;
    this.addPaymentBankLabel = addPaymentBankLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static IncludeAddBankCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_payment_bank_action;
      Button addPaymentBankAction = ViewBindings.findChildViewById(rootView, id);
      // On this miss, id still holds R.id.add_payment_bank_action, so the message names this view
      // and the other four are never looked up.
      if (addPaymentBankAction == null) {
        break missingId;
      }

      id = R.id.add_payment_bank_card;
      CardView addPaymentBankCard = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentBankCard == null) {
        break missingId;
      }

      id = R.id.add_payment_bank_container;
      LinearLayout addPaymentBankContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentBankContainer == null) {
        break missingId;
      }

      id = R.id.add_payment_bank_icon;
      AppCompatImageView addPaymentBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentBankIcon == null) {
        break missingId;
      }

      id = R.id.add_payment_bank_label;
      TextView addPaymentBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentBankLabel == null) {
        break missingId;
      }

      return new IncludeAddBankCardBinding((ConstraintLayout) rootView, addPaymentBankAction,
          addPaymentBankCard, addPaymentBankContainer, addPaymentBankIcon, addPaymentBankLabel);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
