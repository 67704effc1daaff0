/*
 * Binds the expandable payment account layout: a LinearLayout root holding an inner
 * ConstraintLayout, status text and icon, bank name, details, bottom description, an expand icon,
 * and remove and verify labels. inflate builds the tree and passes its root to bind. bind resolves
 * the nine required children one by one, then builds the binding through the private constructor,
 * so every public field is non-null once an instance exists. Callers reach the views through these
 * final fields; the root itself is kept private.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalPaymentAccountExpandableViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the text and image fields, this is a nested container, resolved by id like the others
   * and not through a binding of its own.
   */
  @NonNull
  public final ConstraintLayout paymentAccountBankCardInnerContainer;

  @NonNull
  public final TextView paymentAccountBankName;

  @NonNull
  public final TextView paymentAccountBottomDesc;

  @NonNull
  public final TextView paymentAccountDetails;

  @NonNull
  public final ImageView paymentAccountExpandIcon;

  @NonNull
  public final TextView paymentAccountRemove;

  @NonNull
  public final TextView paymentAccountStatus;

  @NonNull
  public final ImageView paymentAccountStatusIcon;

  @NonNull
  public final TextView paymentAccountVerify;

  private GlobalPaymentAccountExpandableViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout paymentAccountBankCardInnerContainer,
      @NonNull TextView paymentAccountBankName, @NonNull TextView paymentAccountBottomDesc,
      @NonNull TextView paymentAccountDetails, @NonNull ImageView paymentAccountExpandIcon,
      @NonNull TextView paymentAccountRemove, @NonNull TextView paymentAccountStatus,
      @NonNull ImageView paymentAccountStatusIcon, @NonNull TextView paymentAccountVerify) {
    this.rootView = rootView;
    this.paymentAccountBankCardInnerContainer = paymentAccountBankCardInnerContainer;
    this.paymentAccountBankName = paymentAccountBankName;
    this.paymentAccountBottomDesc = paymentAccountBottomDesc;
    this.paymentAccountDetails = paymentAccountDetails;
    this.paymentAccountExpandIcon = paymentAccountExpandIcon;
    this.paymentAccountRemove = paymentAccountRemove;
    this.paymentAccountStatus = paymentAccountStatus;
    this.paymentAccountStatusIcon = paymentAccountStatusIcon;
    this.paymentAccountVerify = paymentAccountVerify;
  }

  @NonNull
  public static GlobalPaymentAccountExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters from parent
    // without adding it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.global_payment_account_expandable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalPaymentAccountExpandableViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // All nine lookups share this block, so the first child that is missing ends the search and is
    // the only one reported.
    missingId: {
      // Lookups run in declaration order and each overwrites id first. For example, if
      // payment_account_details is absent, the container, bank name and bottom description are
      // found, id then holds R.id.payment_account_details, and the break reports that name.
      id = R.id.payment_account_bank_card_inner_container;
      ConstraintLayout paymentAccountBankCardInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountBankCardInnerContainer == null) {
        break missingId;
      }

      id = R.id.payment_account_bank_name;
      TextView paymentAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountBankName == null) {
        break missingId;
      }

      id = R.id.payment_account_bottom_desc;
      TextView paymentAccountBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountBottomDesc == null) {
        break missingId;
      }

      id = R.id.payment_account_details;
      TextView paymentAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountDetails == null) {
        break missingId;
      }

      id = R.id.payment_account_expand_icon;
      ImageView paymentAccountExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountExpandIcon == null) {
        break missingId;
      }

      id = R.id.payment_account_remove;
      TextView paymentAccountRemove = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountRemove == null) {
        break missingId;
      }

      id = R.id.payment_account_status;
      TextView paymentAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountStatus == null) {
        break missingId;
      }

      id = R.id.payment_account_status_icon;
      ImageView paymentAccountStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountStatusIcon == null) {
        break missingId;
      }

      id = R.id.payment_account_verify;
      TextView paymentAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountVerify == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new GlobalPaymentAccountExpandableViewBinding((LinearLayout) rootView,
          paymentAccountBankCardInnerContainer, paymentAccountBankName, paymentAccountBottomDesc,
          paymentAccountDetails, paymentAccountExpandIcon, paymentAccountRemove,
          paymentAccountStatus, paymentAccountStatusIcon, paymentAccountVerify);
    }
    // id holds the last lookup attempted, which is the one that failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
