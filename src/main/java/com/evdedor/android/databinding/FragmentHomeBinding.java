/*
 * Binds the home screen layout, a LinearLayout root holding a loading view, a frame, a scroll
 * view, a swipe-refresh container, a refresh bar and fourteen included card and toolbar layouts,
 * to typed final fields. inflate builds the view tree from R.layout.fragment_home and hands it to
 * bind. bind looks up each required child by id in a fixed order and wraps each included layout in
 * its own binding class through that class's bind; only then does it call the private constructor.
 * If any lookup returns null, bind stops at that view and throws instead of returning a partial
 * binding, so a returned instance has every field filled.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalRefreshBar;
import com.evdedor.android.core.views.ObservableScrollView;
import com.evdedor.android.core.views.EvdeDorLoadingView;

public final class FragmentHomeBinding {
  /**
   * The view the binding was built over; it is the same object as homeFragmentRoot, since bind
   * fills both from the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EvdeDorLoadingView globalLoading;

  @NonNull
  public final FrameLayout homeFragmentFrame;

  @NonNull
  public final LinearLayout homeFragmentMainContainer;

  @NonNull
  public final GlobalRefreshBar homeFragmentRefreshBar;

  /**
   * Not looked up by id: bind gets it by casting the root view itself, so it refers to the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout homeFragmentRoot;

  @NonNull
  public final ObservableScrollView homeFragmentScrollview;

  @NonNull
  public final SwipeRefreshLayout homeFragmentSwipeRefresh;

  /**
   * Each include-prefixed field holds a nested binding built over an included layout's root view,
   * not the view itself; that layout's children are reached through the nested binding's own
   * fields.
   */
  @NonNull
  public final GlobalAutoWithdrawNotificationCardBinding includeAutoWithdrawNotificationCard;

  @NonNull
  public final HomeFragmentEmptyCardBinding includeEmptyCard;

  @NonNull
  public final HomeFragmentFastfundsNotificationCardBinding includeFastfundsNotificationCard;

  @NonNull
  public final HomeFragmentFastfundsOptInNotificationCardBinding includeFastfundsOptInNotificationCard;

  @NonNull
  public final HomeFragmentFindWorkCardBinding includeFindWorkCard;

  @NonNull
  public final GlobalToolbarMainBinding includeGlobalToolbar;

  @NonNull
  public final HomeFragmentBiometricsSetupCardBinding includeHomeBiometricsSetupCard;

  @NonNull
  public final GlobalHyperwalletVerificationCardBinding includeHyperwalletVerificationCard;

  @NonNull
  public final HomeFragmentMyFundsCardBinding includeMyFundsCard;

  @NonNull
  public final HomeFragmentMyOpportunitiesCardBinding includeMyOpportunitiesCard;

  @NonNull
  public final HomeFragmentMyReceivablesCardBinding includeMyReceivablesCard;

  @NonNull
  public final HomeFragmentMyWorkCardBinding includeMyWorkCard;

  @NonNull
  public final HomeFragmentNotificationCardBinding includeNotificationCard;

  @NonNull
  public final HomeFragmentTaxBankNotificationCardBinding includeTaxBankNotificationCard;

  /**
   * Private, so instances come only from bind; it stores each argument as given and checks nothing
   * itself, because bind has already broken out on any null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull EvdeDorLoadingView globalLoading, @NonNull FrameLayout homeFragmentFrame,
      @NonNull LinearLayout homeFragmentMainContainer,
      @NonNull GlobalRefreshBar homeFragmentRefreshBar, @NonNull LinearLayout homeFragmentRoot,
      @NonNull ObservableScrollView homeFragmentScrollview,
      @NonNull SwipeRefreshLayout homeFragmentSwipeRefresh,
      @NonNull GlobalAutoWithdrawNotificationCardBinding includeAutoWithdrawNotificationCard,
      @NonNull HomeFragmentEmptyCardBinding includeEmptyCard,
      @NonNull HomeFragmentFastfundsNotificationCardBinding includeFastfundsNotificationCard,
      @NonNull HomeFragmentFastfundsOptInNotificationCardBinding includeFastfundsOptInNotificationCard,
      @NonNull HomeFragmentFindWorkCardBinding includeFindWorkCard,
      @NonNull GlobalToolbarMainBinding includeGlobalToolbar,
      @NonNull HomeFragmentBiometricsSetupCardBinding includeHomeBiometricsSetupCard,
      @NonNull GlobalHyperwalletVerificationCardBinding includeHyperwalletVerificationCard,
      @NonNull HomeFragmentMyFundsCardBinding includeMyFundsCard,
      @NonNull HomeFragmentMyOpportunitiesCardBinding includeMyOpportunitiesCard,
      @NonNull HomeFragmentMyReceivablesCardBinding includeMyReceivablesCard,
      @NonNull HomeFragmentMyWorkCardBinding includeMyWorkCard,
      @NonNull HomeFragmentNotificationCardBinding includeNotificationCard,
      @NonNull HomeFragmentTaxBankNotificationCardBinding includeTaxBankNotificationCard) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.homeFragmentFrame = homeFragmentFrame;
    this.homeFragmentMainContainer = homeFragmentMainContainer;
    this.homeFragmentRefreshBar = homeFragmentRefreshBar;
    this.homeFragmentRoot = homeFragmentRoot;
    this.homeFragmentScrollview = homeFragmentScrollview;
    this.homeFragmentSwipeRefresh = homeFragmentSwipeRefresh;
    this.includeAutoWithdrawNotificationCard = includeAutoWithdrawNotificationCard;
    this.includeEmptyCard = includeEmptyCard;
    this.includeFastfundsNotificationCard = includeFastfundsNotificationCard;
    this.includeFastfundsOptInNotificationCard = includeFastfundsOptInNotificationCard;
    this.includeFindWorkCard = includeFindWorkCard;
    this.includeGlobalToolbar = includeGlobalToolbar;
    this.includeHomeBiometricsSetupCard = includeHomeBiometricsSetupCard;
    this.includeHyperwalletVerificationCard = includeHyperwalletVerificationCard;
    this.includeMyFundsCard = includeMyFundsCard;
    this.includeMyOpportunitiesCard = includeMyOpportunitiesCard;
    this.includeMyReceivablesCard = includeMyReceivablesCard;
    this.includeMyWorkCard = includeMyWorkCard;
    this.includeNotificationCard = includeNotificationCard;
    this.includeTaxBankNotificationCard = includeTaxBankNotificationCard;
  }

  /**
   * Returns the root passed to bind; for an instance made by inflate, that is the freshly inflated
   * fragment_home root.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only
    // supplies layout parameters and the call returns the layout's own root rather than the
    // parent; attaching is then done by hand below, so bind always receives the fragment_home
    // root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When true, the new root is appended as the last child of parent before any binding is
    // attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, not only one made by inflate;
   * the root must be a LinearLayout, because it is cast to one for homeFragmentRoot and for the
   * constructor, or a ClassCastException results.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step writes id before searching, so on a break id still holds the id that was not
    // found; lookups run in the order written, so when several views are absent only the first of
    // them is reported.
    missingId: {
      id = R.id.global_loading;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and takes its result type from the variable, so a view with this id but another class
      // fails with a ClassCastException rather than returning null.
      EvdeDorLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.home_fragment_frame;
      FrameLayout homeFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentFrame == null) {
        break missingId;
      }

      id = R.id.home_fragment_main_container;
      LinearLayout homeFragmentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentMainContainer == null) {
        break missingId;
      }

      id = R.id.home_fragment_refresh_bar;
      GlobalRefreshBar homeFragmentRefreshBar = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentRefreshBar == null) {
        break missingId;
      }

      // The root gets no lookup because findChildViewById never matches the root itself; this step
      // cannot break out, so its place among the lookups does not change which id gets reported.
      LinearLayout homeFragmentRoot = (LinearLayout) rootView;

      id = R.id.home_fragment_scrollview;
      ObservableScrollView homeFragmentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentScrollview == null) {
        break missingId;
      }

      id = R.id.home_fragment_swipe_refresh;
      SwipeRefreshLayout homeFragmentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentSwipeRefresh == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views and null-checked like the others, so a
      // nested bind is never called on a missing include.
      id = R.id.include_auto_withdraw_notification_card;
      View includeAutoWithdrawNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (includeAutoWithdrawNotificationCard == null) {
        break missingId;
      }
      // The nested class's bind takes the included view as its root and resolves that layout's
      // children; anything it throws propagates out of this method before the later ids are
      // checked.
      GlobalAutoWithdrawNotificationCardBinding binding_includeAutoWithdrawNotificationCard = GlobalAutoWithdrawNotificationCardBinding.bind(includeAutoWithdrawNotificationCard);

      id = R.id.include_empty_card;
      View includeEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyCard == null) {
        break missingId;
      }
      HomeFragmentEmptyCardBinding binding_includeEmptyCard = HomeFragmentEmptyCardBinding.bind(includeEmptyCard);

      id = R.id.include_fastfunds_notification_card;
      View includeFastfundsNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (includeFastfundsNotificationCard == null) {
        break missingId;
      }
      HomeFragmentFastfundsNotificationCardBinding binding_includeFastfundsNotificationCard = HomeFragmentFastfundsNotificationCardBinding.bind(includeFastfundsNotificationCard);

      id = R.id.include_fastfunds_opt_in_notification_card;
      View includeFastfundsOptInNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (includeFastfundsOptInNotificationCard == null) {
        break missingId;
      }
      HomeFragmentFastfundsOptInNotificationCardBinding binding_includeFastfundsOptInNotificationCard = HomeFragmentFastfundsOptInNotificationCardBinding.bind(includeFastfundsOptInNotificationCard);

      id = R.id.include_find_work_card;
      View includeFindWorkCard = ViewBindings.findChildViewById(rootView, id);
      if (includeFindWorkCard == null) {
        break missingId;
      }
      HomeFragmentFindWorkCardBinding binding_includeFindWorkCard = HomeFragmentFindWorkCardBinding.bind(includeFindWorkCard);

      id = R.id.include_global_toolbar;
      View includeGlobalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeGlobalToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeGlobalToolbar = GlobalToolbarMainBinding.bind(includeGlobalToolbar);

      id = R.id.include_home_biometrics_setup_card;
      View includeHomeBiometricsSetupCard = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeBiometricsSetupCard == null) {
        break missingId;
      }
      HomeFragmentBiometricsSetupCardBinding binding_includeHomeBiometricsSetupCard = HomeFragmentBiometricsSetupCardBinding.bind(includeHomeBiometricsSetupCard);

      id = R.id.include_hyperwallet_verification_card;
      View includeHyperwalletVerificationCard = ViewBindings.findChildViewById(rootView, id);
      if (includeHyperwalletVerificationCard == null) {
        break missingId;
      }
      GlobalHyperwalletVerificationCardBinding binding_includeHyperwalletVerificationCard = GlobalHyperwalletVerificationCardBinding.bind(includeHyperwalletVerificationCard);

      id = R.id.include_my_funds_card;
      View includeMyFundsCard = ViewBindings.findChildViewById(rootView, id);
      if (includeMyFundsCard == null) {
        break missingId;
      }
      HomeFragmentMyFundsCardBinding binding_includeMyFundsCard = HomeFragmentMyFundsCardBinding.bind(includeMyFundsCard);

      id = R.id.include_my_opportunities_card;
      View includeMyOpportunitiesCard = ViewBindings.findChildViewById(rootView, id);
      if (includeMyOpportunitiesCard == null) {
        break missingId;
      }
      HomeFragmentMyOpportunitiesCardBinding binding_includeMyOpportunitiesCard = HomeFragmentMyOpportunitiesCardBinding.bind(includeMyOpportunitiesCard);

      id = R.id.include_my_receivables_card;
      View includeMyReceivablesCard = ViewBindings.findChildViewById(rootView, id);
      if (includeMyReceivablesCard == null) {
        break missingId;
      }
      HomeFragmentMyReceivablesCardBinding binding_includeMyReceivablesCard = HomeFragmentMyReceivablesCardBinding.bind(includeMyReceivablesCard);

      id = R.id.include_my_work_card;
      View includeMyWorkCard = ViewBindings.findChildViewById(rootView, id);
      if (includeMyWorkCard == null) {
        break missingId;
      }
      HomeFragmentMyWorkCardBinding binding_includeMyWorkCard = HomeFragmentMyWorkCardBinding.bind(includeMyWorkCard);

      id = R.id.include_notification_card;
      View includeNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (includeNotificationCard == null) {
        break missingId;
      }
      HomeFragmentNotificationCardBinding binding_includeNotificationCard = HomeFragmentNotificationCardBinding.bind(includeNotificationCard);

      id = R.id.include_tax_bank_notification_card;
      View includeTaxBankNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxBankNotificationCard == null) {
        break missingId;
      }
      // Last lookup; once it passes, no break can happen and the method returns below.
      HomeFragmentTaxBankNotificationCardBinding binding_includeTaxBankNotificationCard = HomeFragmentTaxBankNotificationCardBinding.bind(includeTaxBankNotificationCard);

      // Reached only when every lookup above returned non-null. The root is passed twice, cast
      // here and as homeFragmentRoot, so both fields hold the same object. Several neighbouring
      // parameters share a type, so a swap in this argument list would still compile but store
      // views in the wrong fields.
      return new FragmentHomeBinding((LinearLayout) rootView, globalLoading, homeFragmentFrame,
          homeFragmentMainContainer, homeFragmentRefreshBar, homeFragmentRoot,
          homeFragmentScrollview, homeFragmentSwipeRefresh, binding_includeAutoWithdrawNotificationCard,
          binding_includeEmptyCard, binding_includeFastfundsNotificationCard,
          binding_includeFastfundsOptInNotificationCard, binding_includeFindWorkCard,
          binding_includeGlobalToolbar, binding_includeHomeBiometricsSetupCard,
          binding_includeHyperwalletVerificationCard, binding_includeMyFundsCard,
          binding_includeMyOpportunitiesCard, binding_includeMyReceivablesCard,
          binding_includeMyWorkCard, binding_includeNotificationCard,
          binding_includeTaxBankNotificationCard);
    }
    // Runs only after a break. getResourceName turns the saved id into its full name in
    // package:id/entry form; for example, if global_loading was found but home_fragment_frame was
    // not, id is R.id.home_fragment_frame and that entry's name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name; no binding object exists at this
    // point, so nothing partial escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
