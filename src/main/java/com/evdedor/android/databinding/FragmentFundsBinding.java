/*
 * Holds typed references to every view of the funds screen layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from R.layout.fragment_funds and hands
 * its root to bind. bind resolves each required view by ID and hands each included card layout to
 * that card's own binding class, then passes everything to the private constructor. A binding is
 * produced only when every view is found; otherwise bind throws a NullPointerException naming the
 * first missing ID. Card bindings are exposed as fields, so callers reach inner views through
 * them, for example fundsPaymentWithdrawContainer.paymentWithdrawWithdrawButton.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.GlobalRefreshBar;
import com.evdedor.android.core.views.ObservableScrollView;

/**
 * Instances come only from bind, since the constructor is private, and all fields are final, so
 * each binding stays tied to the one view tree it was built from.
 */
public final class FragmentFundsBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and fundsFragmentRoot
   * refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Card fields hold the card's own binding rather than a View, so that card's inner views are
   * reached through the nested binding's fields.
   */
  @NonNull
  public final FundsFragmentAlertNotificationCardBinding alertNotificationCard;

  @NonNull
  public final GlobalAutoWithdrawNotificationCardBinding autoWithdrawSetupCard;

  @NonNull
  public final FundsFragmentFastfundsNotificationCardBinding fastfundsNotificationCard;

  @NonNull
  public final FragmentFundsFinancialSummaryCardBinding fundsFinancialSummaryContainer;

  @NonNull
  public final FrameLayout fundsFragmentFrame;

  @NonNull
  public final LinearLayout fundsFragmentMainContainer;

  @NonNull
  public final GlobalRefreshBar fundsFragmentRefreshBar;

  @NonNull
  public final LinearLayout fundsFragmentRoot;

  @NonNull
  public final ObservableScrollView fundsFragmentScrollview;

  @NonNull
  public final SwipeRefreshLayout fundsFragmentSwipeRefresh;

  @NonNull
  public final FragmentFundsPaymentWithdrawCardBinding fundsPaymentWithdrawContainer;

  @NonNull
  public final FragmentFundsPendingWithdrawalsCardBinding fundsPendingWithdrawalsCard;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final GlobalHyperwalletVerificationCardBinding hyperwalletVerificationCard;

  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  /**
   * Only stores references; every lookup and null check happens in bind before this runs, so no
   * argument reaches here as null.
   */
  private FragmentFundsBinding(@NonNull LinearLayout rootView,
      @NonNull FundsFragmentAlertNotificationCardBinding alertNotificationCard,
      @NonNull GlobalAutoWithdrawNotificationCardBinding autoWithdrawSetupCard,
      @NonNull FundsFragmentFastfundsNotificationCardBinding fastfundsNotificationCard,
      @NonNull FragmentFundsFinancialSummaryCardBinding fundsFinancialSummaryContainer,
      @NonNull FrameLayout fundsFragmentFrame, @NonNull LinearLayout fundsFragmentMainContainer,
      @NonNull GlobalRefreshBar fundsFragmentRefreshBar, @NonNull LinearLayout fundsFragmentRoot,
      @NonNull ObservableScrollView fundsFragmentScrollview,
      @NonNull SwipeRefreshLayout fundsFragmentSwipeRefresh,
      @NonNull FragmentFundsPaymentWithdrawCardBinding fundsPaymentWithdrawContainer,
      @NonNull FragmentFundsPendingWithdrawalsCardBinding fundsPendingWithdrawalsCard,
      @NonNull GlobalLoadingView globalLoading,
      @NonNull GlobalHyperwalletVerificationCardBinding hyperwalletVerificationCard,
      @NonNull GlobalToolbarMainBinding includeToolbar) {
    this.rootView = rootView;
    this.alertNotificationCard = alertNotificationCard;
    this.autoWithdrawSetupCard = autoWithdrawSetupCard;
    this.fastfundsNotificationCard = fastfundsNotificationCard;
    this.fundsFinancialSummaryContainer = fundsFinancialSummaryContainer;
    this.fundsFragmentFrame = fundsFragmentFrame;
    this.fundsFragmentMainContainer = fundsFragmentMainContainer;
    this.fundsFragmentRefreshBar = fundsFragmentRefreshBar;
    this.fundsFragmentRoot = fundsFragmentRoot;
    this.fundsFragmentScrollview = fundsFragmentScrollview;
    this.fundsFragmentSwipeRefresh = fundsFragmentSwipeRefresh;
    this.fundsPaymentWithdrawContainer = fundsPaymentWithdrawContainer;
    this.fundsPendingWithdrawalsCard = fundsPendingWithdrawalsCard;
    this.globalLoading = globalLoading;
    this.hyperwalletVerificationCard = hyperwalletVerificationCard;
    this.includeToolbar = includeToolbar;
  }

  /**
   * Returns the root of the bound tree, the same view that was passed to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams for the root from it, while false
    // stops the inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.fragment_funds, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout rather than at parent,
    // so bind receives the right view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts throw ClassCastException. Included layouts are
   * found as plain Views and then bound by their own class, which can throw its own missing-view
   * error for a view inside that card.
   */
  @NonNull
  public static FragmentFundsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before every lookup, so after a break it still holds the ID that failed; for
    // example, if global_loading is absent but every earlier view exists, id is
    // R.id.global_loading when the block exits.
    missingId: {
      id = R.id.alert_notification_card;
      // Searches only below rootView, so a view with the same ID elsewhere in the window does not
      // match.
      View alertNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (alertNotificationCard == null) {
        break missingId;
      }
      // Binding each card right after finding it means a card with a missing inner view fails
      // here, before later top-level IDs are checked.
      FundsFragmentAlertNotificationCardBinding binding_alertNotificationCard = FundsFragmentAlertNotificationCardBinding.bind(alertNotificationCard);

      id = R.id.auto_withdraw_setup_card;
      View autoWithdrawSetupCard = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawSetupCard == null) {
        break missingId;
      }
      GlobalAutoWithdrawNotificationCardBinding binding_autoWithdrawSetupCard = GlobalAutoWithdrawNotificationCardBinding.bind(autoWithdrawSetupCard);

      id = R.id.fastfunds_notification_card;
      View fastfundsNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (fastfundsNotificationCard == null) {
        break missingId;
      }
      FundsFragmentFastfundsNotificationCardBinding binding_fastfundsNotificationCard = FundsFragmentFastfundsNotificationCardBinding.bind(fastfundsNotificationCard);

      id = R.id.funds_financial_summary_container;
      View fundsFinancialSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsFinancialSummaryContainer == null) {
        break missingId;
      }
      FragmentFundsFinancialSummaryCardBinding binding_fundsFinancialSummaryContainer = FragmentFundsFinancialSummaryCardBinding.bind(fundsFinancialSummaryContainer);

      id = R.id.funds_fragment_frame;
      // The result is cast to the declared type, so a view with this ID that is not a FrameLayout
      // throws ClassCastException rather than breaking out.
      FrameLayout fundsFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fundsFragmentFrame == null) {
        break missingId;
      }

      id = R.id.funds_fragment_main_container;
      LinearLayout fundsFragmentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsFragmentMainContainer == null) {
        break missingId;
      }

      id = R.id.funds_fragment_refresh_bar;
      GlobalRefreshBar fundsFragmentRefreshBar = ViewBindings.findChildViewById(rootView, id);
      if (fundsFragmentRefreshBar == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is rootView itself.
      LinearLayout fundsFragmentRoot = (LinearLayout) rootView;

      id = R.id.funds_fragment_scrollview;
      ObservableScrollView fundsFragmentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fundsFragmentScrollview == null) {
        break missingId;
      }

      id = R.id.funds_fragment_swipe_refresh;
      SwipeRefreshLayout fundsFragmentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fundsFragmentSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.funds_payment_withdraw_container;
      View fundsPaymentWithdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsPaymentWithdrawContainer == null) {
        break missingId;
      }
      FragmentFundsPaymentWithdrawCardBinding binding_fundsPaymentWithdrawContainer = FragmentFundsPaymentWithdrawCardBinding.bind(fundsPaymentWithdrawContainer);

      id = R.id.funds_pending_withdrawals_card;
      View fundsPendingWithdrawalsCard = ViewBindings.findChildViewById(rootView, id);
      if (fundsPendingWithdrawalsCard == null) {
        break missingId;
      }
      FragmentFundsPendingWithdrawalsCardBinding binding_fundsPendingWithdrawalsCard = FragmentFundsPendingWithdrawalsCardBinding.bind(fundsPendingWithdrawalsCard);

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.hyperwallet_verification_card;
      View hyperwalletVerificationCard = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletVerificationCard == null) {
        break missingId;
      }
      GlobalHyperwalletVerificationCardBinding binding_hyperwalletVerificationCard = GlobalHyperwalletVerificationCardBinding.bind(hyperwalletVerificationCard);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      // Reached only when every lookup succeeded; rootView fills both the private root and
      // fundsFragmentRoot.
      return new FragmentFundsBinding((LinearLayout) rootView, binding_alertNotificationCard,
          binding_autoWithdrawSetupCard, binding_fastfundsNotificationCard,
          binding_fundsFinancialSummaryContainer, fundsFragmentFrame, fundsFragmentMainContainer,
          fundsFragmentRefreshBar, fundsFragmentRoot, fundsFragmentScrollview,
          fundsFragmentSwipeRefresh, binding_fundsPaymentWithdrawContainer,
          binding_fundsPendingWithdrawalsCard, globalLoading, binding_hyperwalletVerificationCard,
          binding_includeToolbar);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/include_toolbar,
    // so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
