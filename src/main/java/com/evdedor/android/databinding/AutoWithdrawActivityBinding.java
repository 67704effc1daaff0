/*
 * Binds the auto-withdraw layout: title, subtitle, description and icon, an account spinner with
 * label, a minimum-amount text input with its layout, a disclaimer, a submit button, a loading
 * view and a toolbar. bind looks up thirteen children by ID in a fixed order. The root is reused
 * as autoWithdrawParent, and the toolbar view is wrapped in its own nested binding. A missing
 * child ends the search with a NullPointerException naming that child. Otherwise every view goes
 * to the private constructor.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class AutoWithdrawActivityBinding {
  /**
   * Same object as autoWithdrawParent, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoWithdrawAccountLabel;

  @NonNull
  public final Spinner autoWithdrawAccountSpinner;

  @NonNull
  public final TextView autoWithdrawDescription;

  @NonNull
  public final ImageView autoWithdrawDisclaimerIcon;

  @NonNull
  public final TextView autoWithdrawDisclaimerText;

  @NonNull
  public final ImageView autoWithdrawIcon;

  @NonNull
  public final TextInputEditText autoWithdrawMinAmount;

  @NonNull
  public final TextInputLayout autoWithdrawMinAmountLayout;

  @NonNull
  public final ConstraintLayout autoWithdrawParent;

  @NonNull
  public final Button autoWithdrawSubmitButton;

  @NonNull
  public final TextView autoWithdrawSubtitle;

  @NonNull
  public final TextView autoWithdrawTitle;

  /**
   * Holds a nested binding rather than a view. Its own fields give access to the toolbar's
   * children.
   */
  @NonNull
  public final GlobalToolbarMainBinding autoWithdrawToolbar;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded.
   */
  private AutoWithdrawActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoWithdrawAccountLabel, @NonNull Spinner autoWithdrawAccountSpinner,
      @NonNull TextView autoWithdrawDescription, @NonNull ImageView autoWithdrawDisclaimerIcon,
      @NonNull TextView autoWithdrawDisclaimerText, @NonNull ImageView autoWithdrawIcon,
      @NonNull TextInputEditText autoWithdrawMinAmount,
      @NonNull TextInputLayout autoWithdrawMinAmountLayout,
      @NonNull ConstraintLayout autoWithdrawParent, @NonNull Button autoWithdrawSubmitButton,
      @NonNull TextView autoWithdrawSubtitle, @NonNull TextView autoWithdrawTitle,
      @NonNull GlobalToolbarMainBinding autoWithdrawToolbar,
      @NonNull GlobalLoadingView globalLoading) {
    this.rootView = rootView;
    this.autoWithdrawAccountLabel = autoWithdrawAccountLabel;
    this.autoWithdrawAccountSpinner = autoWithdrawAccountSpinner;
    this.autoWithdrawDescription = autoWithdrawDescription;
    this.autoWithdrawDisclaimerIcon = autoWithdrawDisclaimerIcon;
    this.autoWithdrawDisclaimerText = autoWithdrawDisclaimerText;
    this.autoWithdrawIcon = autoWithdrawIcon;
    this.autoWithdrawMinAmount = autoWithdrawMinAmount;
    this.autoWithdrawMinAmountLayout = autoWithdrawMinAmountLayout;
    this.autoWithdrawParent = autoWithdrawParent;
    this.autoWithdrawSubmitButton = autoWithdrawSubmitButton;
    this.autoWithdrawSubtitle = autoWithdrawSubtitle;
    this.autoWithdrawTitle = autoWithdrawTitle;
    this.autoWithdrawToolbar = autoWithdrawToolbar;
    this.globalLoading = globalLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's ConstraintLayout itself. It joins parent below
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.auto_withdraw_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoWithdrawActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Thirteen lookups run in this order. With several children absent, the earliest one checked
    // is named, for example auto_withdraw_icon over auto_withdraw_title.
    missingId: {
      id = R.id.auto_withdraw_account_label;
      TextView autoWithdrawAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawAccountLabel == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_account_spinner;
      Spinner autoWithdrawAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawAccountSpinner == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_description;
      TextView autoWithdrawDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawDescription == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_disclaimer_icon;
      ImageView autoWithdrawDisclaimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawDisclaimerIcon == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_disclaimer_text;
      TextView autoWithdrawDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawDisclaimerText == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_icon;
      ImageView autoWithdrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawIcon == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_min_amount;
      TextInputEditText autoWithdrawMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawMinAmount == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_min_amount_layout;
      TextInputLayout autoWithdrawMinAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawMinAmountLayout == null) {
        break missingId;
      }

      // The root is this field, so it is cast instead of searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first eight lookups passed.
      ConstraintLayout autoWithdrawParent = (ConstraintLayout) rootView;

      id = R.id.auto_withdraw_submit_button;
      Button autoWithdrawSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawSubmitButton == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_subtitle;
      TextView autoWithdrawSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawSubtitle == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_title;
      TextView autoWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_toolbar;
      // Looked up as a plain View, because it is handed to another binding rather than stored
      // directly.
      View autoWithdrawToolbar = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawToolbar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates unchanged. It skips the missingId
      // reporting below, and it happens before global_loading is checked.
      GlobalToolbarMainBinding binding_autoWithdrawToolbar = GlobalToolbarMainBinding.bind(autoWithdrawToolbar);

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // The argument order must match the constructor's. Adjacent parameters share types, such as
      // several TextViews and two ImageViews, so a swap would still compile.
      return new AutoWithdrawActivityBinding((ConstraintLayout) rootView, autoWithdrawAccountLabel,
          autoWithdrawAccountSpinner, autoWithdrawDescription, autoWithdrawDisclaimerIcon,
          autoWithdrawDisclaimerText, autoWithdrawIcon, autoWithdrawMinAmount,
          autoWithdrawMinAmountLayout, autoWithdrawParent, autoWithdrawSubmitButton,
          autoWithdrawSubtitle, autoWithdrawTitle, binding_autoWithdrawToolbar, globalLoading);
    }
    // Example: if global_loading alone is missing, the twelve earlier lookups and the toolbar bind
    // succeed, id holds global_loading's ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
