/*
 * Binds the activity_add_paypal_payment layout: country and email spinners with their labels, a
 * PayPal icon and info texts inside a scroll container, two separate loading views, and the
 * binding of an included automatic-withdrawal section. inflate builds the tree and passes its root
 * to bind, and bind looks up each id once, in declaration order. A nested bind call wraps the
 * included section before the remaining lookups go on. The result is either a binding with every
 * field non-null or an exception that names the first id not found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityAddPaypalPaymentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView addPaymentScrollContainer;

  /**
   * This field holds a nested binding, not a view, so the included section's children are reached
   * through its fields.
   */
  @NonNull
  public final IncludeAutomaticWithdrawlBinding autoWithdrawalLayout;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final TextView paypalAccountLabel;

  @NonNull
  public final TextView paypalAccountSubtext;

  @NonNull
  public final TextView paypalCountryLabel;

  @NonNull
  public final Spinner paypalCountrySpinner;

  @NonNull
  public final TextView paypalEmailLabel;

  @NonNull
  public final Spinner paypalEmailSpinner;

  @NonNull
  public final TextView paypalEmailTextview;

  @NonNull
  public final AppCompatImageView paypalIcon;

  @NonNull
  public final TextView paypalSetupInfoLabel;

  /**
   * This loading view is separate from globalLoading and has its own id, so the two can be shown
   * or hidden independently.
   */
  @NonNull
  public final GlobalLoadingView submitLoading;

  /**
   * The constructor is private. bind is its only caller and passes arguments in this exact order,
   * so adding a view means changing both this signature and the call in bind.
   */
  private ActivityAddPaypalPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView addPaymentScrollContainer,
      @NonNull IncludeAutomaticWithdrawlBinding autoWithdrawalLayout,
      @NonNull GlobalLoadingView globalLoading, @NonNull TextView paypalAccountLabel,
      @NonNull TextView paypalAccountSubtext, @NonNull TextView paypalCountryLabel,
      @NonNull Spinner paypalCountrySpinner, @NonNull TextView paypalEmailLabel,
      @NonNull Spinner paypalEmailSpinner, @NonNull TextView paypalEmailTextview,
      @NonNull AppCompatImageView paypalIcon, @NonNull TextView paypalSetupInfoLabel,
      @NonNull GlobalLoadingView submitLoading) {
    this.rootView = rootView;
    this.addPaymentScrollContainer = addPaymentScrollContainer;
    this.autoWithdrawalLayout = autoWithdrawalLayout;
    this.globalLoading = globalLoading;
    this.paypalAccountLabel = paypalAccountLabel;
    this.paypalAccountSubtext = paypalAccountSubtext;
    this.paypalCountryLabel = paypalCountryLabel;
    this.paypalCountrySpinner = paypalCountrySpinner;
    this.paypalEmailLabel = paypalEmailLabel;
    this.paypalEmailSpinner = paypalEmailSpinner;
    this.paypalEmailTextview = paypalEmailTextview;
    this.paypalIcon = paypalIcon;
    this.paypalSetupInfoLabel = paypalSetupInfoLabel;
    this.submitLoading = submitLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaypalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaypalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is left to the branch below so that root
    // stays the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_add_paypal_payment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaypalPaymentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.add_payment_scroll_container;
      NestedScrollView addPaymentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentScrollContainer == null) {
        break missingId;
      }

      id = R.id.autoWithdrawal_layout;
      // The include is found as a plain View because only its root is needed here, and typing its
      // children is left to the nested binding.
      View autoWithdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawalLayout == null) {
        break missingId;
      }
      // This runs before global_loading is checked, so the nested bind's own lookups happen even
      // when a later view of this layout turns out to be missing.
      IncludeAutomaticWithdrawlBinding binding_autoWithdrawalLayout = IncludeAutomaticWithdrawlBinding.bind(autoWithdrawalLayout);

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.paypal_account_label;
      TextView paypalAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalAccountLabel == null) {
        break missingId;
      }

      id = R.id.paypal_account_subtext;
      TextView paypalAccountSubtext = ViewBindings.findChildViewById(rootView, id);
      if (paypalAccountSubtext == null) {
        break missingId;
      }

      id = R.id.paypal_country_label;
      TextView paypalCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalCountryLabel == null) {
        break missingId;
      }

      id = R.id.paypal_country_spinner;
      Spinner paypalCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (paypalCountrySpinner == null) {
        break missingId;
      }

      id = R.id.paypal_email_label;
      TextView paypalEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalEmailLabel == null) {
        break missingId;
      }

      id = R.id.paypal_email_spinner;
      Spinner paypalEmailSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paypalEmailSpinner == null) {
        break missingId;
      }

      id = R.id.paypal_email_textview;
      TextView paypalEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (paypalEmailTextview == null) {
        break missingId;
      }

      id = R.id.paypal_icon;
      AppCompatImageView paypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (paypalIcon == null) {
        break missingId;
      }

      id = R.id.paypal_setup_info_label;
      TextView paypalSetupInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalSetupInfoLabel == null) {
        break missingId;
      }

      // For example, if paypal_icon is missing, the block exits there and paypal_setup_info_label
      // and submit_loading are never looked up.
      id = R.id.submit_loading;
      GlobalLoadingView submitLoading = ViewBindings.findChildViewById(rootView, id);
      if (submitLoading == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // FrameLayout.
      return new ActivityAddPaypalPaymentBinding((FrameLayout) rootView, addPaymentScrollContainer,
          binding_autoWithdrawalLayout, globalLoading, paypalAccountLabel, paypalAccountSubtext,
          paypalCountryLabel, paypalCountrySpinner, paypalEmailLabel, paypalEmailSpinner,
          paypalEmailTextview, paypalIcon, paypalSetupInfoLabel, submitLoading);
    }
    // id still holds the last id tried, which is the missing one, and it is converted to its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
