/*
 * Binds the web-view screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_hyperwallet_web_view and passes its root to bind. bind looks up each required
 * child by id, wraps the automatic-withdrawal and toolbar includes in their own bindings, and
 * passes everything to the private constructor. The root LinearLayout is both getRoot's value and
 * a public field. A missing view makes bind throw instead of returning a binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * bind is the only source of instances, because the constructor is private, and every field is
 * final.
 */
public final class ActivityHyperwalletWebViewBinding {
  /**
   * Always the same view as hyperwalletWebviewActivityRoot, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addBankTitleCardIcon;

  @NonNull
  public final TextView addBankTitleCardRequiredField;

  @NonNull
  public final TextView addBankTitleCardTitle;

  @NonNull
  public final ConstraintLayout autoWithdrawConstraintLayout;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * The WebView found at hyper_wallet_web_view. This class only holds it; it does not configure
   * it.
   */
  @NonNull
  public final WebView hyperWalletWebView;

  @NonNull
  public final ConstraintLayout hyperwalletConstraintLayout;

  @NonNull
  public final LinearLayout hyperwalletWebviewActivityRoot;

  /**
   * A nested binding for the included automatic-withdrawal layout, reached through
   * IncludeAutomaticWithdrawlBinding's fields.
   */
  @NonNull
  public final IncludeAutomaticWithdrawlBinding includeAutoWithdrawal;

  @NonNull
  public final GlobalToolbarMainBinding includeHyperwalletToolbar;

  @NonNull
  public final TextView setupHyperWalletTitle;

  private ActivityHyperwalletWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addBankTitleCardIcon,
      @NonNull TextView addBankTitleCardRequiredField, @NonNull TextView addBankTitleCardTitle,
      @NonNull ConstraintLayout autoWithdrawConstraintLayout,
      @NonNull GlobalLoadingView globalLoading, @NonNull WebView hyperWalletWebView,
      @NonNull ConstraintLayout hyperwalletConstraintLayout,
      @NonNull LinearLayout hyperwalletWebviewActivityRoot,
      @NonNull IncludeAutomaticWithdrawlBinding includeAutoWithdrawal,
      @NonNull GlobalToolbarMainBinding includeHyperwalletToolbar,
      @NonNull TextView setupHyperWalletTitle) {
    this.rootView = rootView;
    this.addBankTitleCardIcon = addBankTitleCardIcon;
    this.addBankTitleCardRequiredField = addBankTitleCardRequiredField;
    this.addBankTitleCardTitle = addBankTitleCardTitle;
    this.autoWithdrawConstraintLayout = autoWithdrawConstraintLayout;
    this.globalLoading = globalLoading;
    this.hyperWalletWebView = hyperWalletWebView;
    this.hyperwalletConstraintLayout = hyperwalletConstraintLayout;
    this.hyperwalletWebviewActivityRoot = hyperwalletWebviewActivityRoot;
    this.includeAutoWithdrawal = includeAutoWithdrawal;
    this.includeHyperwalletToolbar = includeHyperwalletToolbar;
    this.setupHyperWalletTitle = setupHyperWalletTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHyperwalletWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHyperwalletWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hyperwallet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHyperwalletWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id first, so a break leaves in id the first view, in this fixed order, that
    // was not found.
    missingId: {
      id = R.id.add_bank_title_card_icon;
      AppCompatImageView addBankTitleCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (addBankTitleCardIcon == null) {
        break missingId;
      }

      id = R.id.add_bank_title_card_required_field;
      TextView addBankTitleCardRequiredField = ViewBindings.findChildViewById(rootView, id);
      if (addBankTitleCardRequiredField == null) {
        break missingId;
      }

      id = R.id.add_bank_title_card_title;
      TextView addBankTitleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addBankTitleCardTitle == null) {
        break missingId;
      }

      id = R.id.auto_withdraw_constraint_layout;
      ConstraintLayout autoWithdrawConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawConstraintLayout == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.hyper_wallet_web_view;
      WebView hyperWalletWebView = ViewBindings.findChildViewById(rootView, id);
      if (hyperWalletWebView == null) {
        break missingId;
      }

      id = R.id.hyperwallet_constraint_layout;
      ConstraintLayout hyperwalletConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConstraintLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by a lookup, so there is no break here; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout hyperwalletWebviewActivityRoot = (LinearLayout) rootView;

      id = R.id.include_auto_withdrawal;
      View includeAutoWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (includeAutoWithdrawal == null) {
        break missingId;
      }
      // Binding the include now means its own missing children fail inside
      // IncludeAutomaticWithdrawlBinding.bind, before the toolbar lookup.
      IncludeAutomaticWithdrawlBinding binding_includeAutoWithdrawal = IncludeAutomaticWithdrawlBinding.bind(includeAutoWithdrawal);

      id = R.id.include_hyperwallet_toolbar;
      View includeHyperwalletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeHyperwalletToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeHyperwalletToolbar = GlobalToolbarMainBinding.bind(includeHyperwalletToolbar);

      id = R.id.setup_hyper_wallet_title;
      TextView setupHyperWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupHyperWalletTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast root is passed both as rootView and as
      // hyperwalletWebviewActivityRoot.
      return new ActivityHyperwalletWebViewBinding((LinearLayout) rootView, addBankTitleCardIcon,
          addBankTitleCardRequiredField, addBankTitleCardTitle, autoWithdrawConstraintLayout,
          globalLoading, hyperWalletWebView, hyperwalletConstraintLayout,
          hyperwalletWebviewActivityRoot, binding_includeAutoWithdrawal,
          binding_includeHyperwalletToolbar, setupHyperWalletTitle);
    }
    // Example: if setup_hyper_wallet_title were absent, id would still hold
    // R.id.setup_hyper_wallet_title, and the message would end in
    // <package>:id/setup_hyper_wallet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
