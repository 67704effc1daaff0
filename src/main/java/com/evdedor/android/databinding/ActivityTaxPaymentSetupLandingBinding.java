/*
 * Holds typed references to the views of the activity_tax_payment_setup_landing layout: icons, the
 * header and description texts of three steps, and a ConstraintLayout Group for step 3. Either
 * inflate overload inflates the layout and passes the result to bind. bind checks each required id
 * in turn and builds the immutable holder once all are present. A missing view ends bind with a
 * NullPointerException naming it, so every public field of a returned holder is non-null. getRoot
 * yields the view to hand to setContentView or to a parent.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTaxPaymentSetupLandingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final ImageView taxPaymentBankDepositsIcon;

  @NonNull
  public final ImageView taxPaymentPaymentIcon;

  @NonNull
  public final LinearLayout taxPaymentSetupLandingRoot;

  @NonNull
  public final ImageView taxPaymentStatusDepositsIcon;

  @NonNull
  public final ImageView taxPaymentStatusPaymentIcon;

  @NonNull
  public final ImageView taxPaymentStatusTaxIcon;

  @NonNull
  public final TextView taxPaymentStep1DescriptionText;

  @NonNull
  public final TextView taxPaymentStep1HeaderText;

  @NonNull
  public final TextView taxPaymentStep2DescriptionText;

  @NonNull
  public final TextView taxPaymentStep2HeaderText;

  @NonNull
  public final TextView taxPaymentStep3DescriptionSubtext;

  @NonNull
  public final TextView taxPaymentStep3DescriptionText;

  @NonNull
  public final TextView taxPaymentStep3HeaderText;

  /**
   * A ConstraintLayout helper whose visibility and elevation settings are applied to every view it
   * references, so step 3's views can be shown or hidden with a single call on it.
   */
  @NonNull
  public final Group taxPaymentStep3ViewsGroup;

  @NonNull
  public final ImageView taxPaymentTaxIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityTaxPaymentSetupLandingBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull ImageView taxPaymentBankDepositsIcon,
      @NonNull ImageView taxPaymentPaymentIcon,
      @NonNull LinearLayout taxPaymentSetupLandingRoot,
      @NonNull ImageView taxPaymentStatusDepositsIcon,
      @NonNull ImageView taxPaymentStatusPaymentIcon,
      @NonNull ImageView taxPaymentStatusTaxIcon,
      @NonNull TextView taxPaymentStep1DescriptionText,
      @NonNull TextView taxPaymentStep1HeaderText,
      @NonNull TextView taxPaymentStep2DescriptionText,
      @NonNull TextView taxPaymentStep2HeaderText,
      @NonNull TextView taxPaymentStep3DescriptionSubtext,
      @NonNull TextView taxPaymentStep3DescriptionText,
      @NonNull TextView taxPaymentStep3HeaderText, @NonNull Group taxPaymentStep3ViewsGroup,
      @NonNull ImageView taxPaymentTaxIcon) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.taxPaymentBankDepositsIcon = taxPaymentBankDepositsIcon;
    this.taxPaymentPaymentIcon = taxPaymentPaymentIcon;
    this.taxPaymentSetupLandingRoot = taxPaymentSetupLandingRoot;
    this.taxPaymentStatusDepositsIcon = taxPaymentStatusDepositsIcon;
    this.taxPaymentStatusPaymentIcon = taxPaymentStatusPaymentIcon;
    this.taxPaymentStatusTaxIcon = taxPaymentStatusTaxIcon;
    this.taxPaymentStep1DescriptionText = taxPaymentStep1DescriptionText;
    this.taxPaymentStep1HeaderText = taxPaymentStep1HeaderText;
    this.taxPaymentStep2DescriptionText = taxPaymentStep2DescriptionText;
    this.taxPaymentStep2HeaderText = taxPaymentStep2HeaderText;
    this.taxPaymentStep3DescriptionSubtext = taxPaymentStep3DescriptionSubtext;
    this.taxPaymentStep3DescriptionText = taxPaymentStep3DescriptionText;
    this.taxPaymentStep3HeaderText = taxPaymentStep3HeaderText;
    this.taxPaymentStep3ViewsGroup = taxPaymentStep3ViewsGroup;
    this.taxPaymentTaxIcon = taxPaymentTaxIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxPaymentSetupLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not yet placed in a parent; equivalent to passing a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxPaymentSetupLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params.
    // Attaching is done below, which keeps root the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_tax_payment_setup_landing, parent, false);
    // Requires a non-null parent when true; the view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxPaymentSetupLandingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Labelled block: any break lands at the code after it, where id still holds the resource that
    // failed. For example, if only tax_payment_step_2_header_text is absent, the six ids before it
    // succeed, id is set to it, and the break skips the rest.
    missingId: {
      id = R.id.global_loading;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which is what each null check relies on.
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.tax_payment_bank_deposits_icon;
      ImageView taxPaymentBankDepositsIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentBankDepositsIcon == null) {
        break missingId;
      }

      id = R.id.tax_payment_payment_icon;
      ImageView taxPaymentPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentPaymentIcon == null) {
        break missingId;
      }

      // The root itself carries this id, so no lookup is needed; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout taxPaymentSetupLandingRoot = (LinearLayout) rootView;

      id = R.id.tax_payment_status_deposits_icon;
      ImageView taxPaymentStatusDepositsIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStatusDepositsIcon == null) {
        break missingId;
      }

      id = R.id.tax_payment_status_payment_icon;
      ImageView taxPaymentStatusPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStatusPaymentIcon == null) {
        break missingId;
      }

      id = R.id.tax_payment_status_tax_icon;
      ImageView taxPaymentStatusTaxIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStatusTaxIcon == null) {
        break missingId;
      }

      id = R.id.tax_payment_step_1_description_text;
      TextView taxPaymentStep1DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep1DescriptionText == null) {
        break missingId;
      }

      id = R.id.tax_payment_step_1_header_text;
      TextView taxPaymentStep1HeaderText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep1HeaderText == null) {
        break missingId;
      }

      id = R.id.tax_payment_step_2_description_text;
      TextView taxPaymentStep2DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep2DescriptionText == null) {
        break missingId;
      }

      id = R.id.tax_payment_step_2_header_text;
      TextView taxPaymentStep2HeaderText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep2HeaderText == null) {
        break missingId;
      }

      id = R.id.tax_payment_step_3_description_subtext;
      TextView taxPaymentStep3DescriptionSubtext = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep3DescriptionSubtext == null) {
        break missingId;
      }

      id = R.id.tax_payment_step_3_description_text;
      TextView taxPaymentStep3DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep3DescriptionText == null) {
        break missingId;
      }

      id = R.id.tax_payment_step_3_header_text;
      TextView taxPaymentStep3HeaderText = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep3HeaderText == null) {
        break missingId;
      }

      // The Group is looked up like any child view; its referenced views are resolved by
      // ConstraintLayout, not by this binding.
      id = R.id.tax_payment_step_3_views_group;
      Group taxPaymentStep3ViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentStep3ViewsGroup == null) {
        break missingId;
      }

      id = R.id.tax_payment_tax_icon;
      ImageView taxPaymentTaxIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxPaymentTaxIcon == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The same root object goes in twice: once as
      // rootView and once as taxPaymentSetupLandingRoot.
      return new ActivityTaxPaymentSetupLandingBinding((LinearLayout) rootView, globalLoading,
          taxPaymentBankDepositsIcon, taxPaymentPaymentIcon, taxPaymentSetupLandingRoot,
          taxPaymentStatusDepositsIcon, taxPaymentStatusPaymentIcon, taxPaymentStatusTaxIcon,
          taxPaymentStep1DescriptionText, taxPaymentStep1HeaderText, taxPaymentStep2DescriptionText,
          taxPaymentStep2HeaderText, taxPaymentStep3DescriptionSubtext, taxPaymentStep3DescriptionText,
          taxPaymentStep3HeaderText, taxPaymentStep3ViewsGroup, taxPaymentTaxIcon);
    }
    // getResourceName resolves the id recorded by the failed step, e.g.
    // "com.evdedor.android:id/tax_payment_tax_icon". The caller gets a NullPointerException
    // whose message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
