/*
 * Binds the views of the activity_tax_payment_landing layout to typed fields, so callers avoid
 * repeated id lookups. Both inflate overloads create the view tree and hand it to bind. bind can
 * also be called on a tree inflated elsewhere. It looks up each required child by id in a fixed
 * order and builds the immutable holder. The first id that cannot be found stops the lookups and
 * surfaces as a NullPointerException naming that view, so a holder exists only when every view was
 * found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTaxPaymentLandingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final ImageView taxPaymentCompletePaymentIcon;

  @NonNull
  public final ImageView taxPaymentCompleteTaxIcon;

  @NonNull
  public final TextView taxPaymentPaymentInfoDescriptionText;

  @NonNull
  public final LinearLayout taxPaymentSetupLandingRoot;

  @NonNull
  public final TextView taxPaymentTaxInfoDescriptionText;

  private ActivityTaxPaymentLandingBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull ImageView taxPaymentCompletePaymentIcon,
      @NonNull ImageView taxPaymentCompleteTaxIcon,
      @NonNull TextView taxPaymentPaymentInfoDescriptionText,
      @NonNull LinearLayout taxPaymentSetupLandingRoot,
      @NonNull TextView taxPaymentTaxInfoDescriptionText) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.taxPaymentCompletePaymentIcon = taxPaymentCompletePaymentIcon;
    this.taxPaymentCompleteTaxIcon = taxPaymentCompleteTaxIcon;
    this.taxPaymentPaymentInfoDescriptionText = taxPaymentPaymentInfoDescriptionText;
    this.taxPaymentSetupLandingRoot = taxPaymentSetupLandingRoot;
    this.taxPaymentTaxInfoDescriptionText = taxPaymentTaxInfoDescriptionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxPaymentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to build layout params
    // from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxPaymentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still builds the root's layout params from that
    // parent. Attaching is done by hand below, so bind always receives the layout root rather than
    // the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_tax_payment_landing, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxPaymentLandingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this block straight to the throw below; the return inside
    // runs only when every lookup succeeds.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.tax_payment_complete_payment_icon;
      ImageView taxPaymentCompletePaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentCompletePaymentIcon == null) {
        break missingId;
      }

      id = R.id.tax_payment_complete_tax_icon;
      ImageView taxPaymentCompleteTaxIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentCompleteTaxIcon == null) {
        break missingId;
      }

      id = R.id.tax_payment_payment_info_description_text;
      TextView taxPaymentPaymentInfoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentPaymentInfoDescriptionText == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout taxPaymentSetupLandingRoot = (LinearLayout) rootView;

      id = R.id.tax_payment_tax_info_description_text;
      TextView taxPaymentTaxInfoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentTaxInfoDescriptionText == null) {
        break missingId;
      }

      return new ActivityTaxPaymentLandingBinding((LinearLayout) rootView, globalLoading,
          taxPaymentCompletePaymentIcon, taxPaymentCompleteTaxIcon,
          taxPaymentPaymentInfoDescriptionText, taxPaymentSetupLandingRoot,
          taxPaymentTaxInfoDescriptionText);
    }
    // Gives the message a readable name instead of a number, e.g.
    // "com.evdedor.android:id/global_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
