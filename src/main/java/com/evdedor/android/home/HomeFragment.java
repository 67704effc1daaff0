/*
 * Builds the home screen as a stack of cards, each driven by its own controller, and loads the
 * data that fills them. onCreateView injects dependencies, sets up the toolbar, refresh handling
 * and the controllers in a fixed order, then starts a load from local cache or through the refresh
 * handler. fetchData combines twelve sources into one HomeDataContainer with RxJava combineLatest,
 * and fetchDataSuccess binds it to every controller on the main thread. Flags shared between these
 * callbacks decide card and graph animation, when analytics are sent and whether funds data is
 * expected. It also handles location permission and dialog callbacks, activity results, and a
 * profile menu icon loaded with Glide.
 */
package com.evdedor.android.home;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Pair;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.evdedor.android.GlideApp;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.Label;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.analytics.AnalyticsFragment;
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.core.views.ObservableScrollView;
import com.evdedor.android.databinding.FragmentHomeBinding;
import com.evdedor.android.feed.LocationDelegate;
import com.evdedor.android.feed.models.FilterSortParams;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.home.controllers.AnimationViewController;
import com.evdedor.android.home.controllers.AutoWithdrawHomeNotificationCardController;
import com.evdedor.android.home.controllers.BiometricSetupCardController;
import com.evdedor.android.home.controllers.EmptyCardController;
import com.evdedor.android.home.controllers.FastFundsNotificationCardController;
import com.evdedor.android.home.controllers.FastFundsOptInNotificationCardController;
import com.evdedor.android.home.controllers.FindWorkCardController;
import com.evdedor.android.home.controllers.HyperwalletVerificationHomeCardController;
import com.evdedor.android.home.controllers.MyFundsCardController;
import com.evdedor.android.home.controllers.MyReceivablesCardController;
import com.evdedor.android.home.controllers.MyWorkCardController;
import com.evdedor.android.home.controllers.NotificationCardController;
import com.evdedor.android.home.controllers.OpportunitiesCardController;
import com.evdedor.android.home.controllers.TaxBankCardController;
import com.evdedor.android.home.model.HomeDataContainer;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.ProfileActivity;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtilsKt;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.TapTargetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements the scroll, location and dialog callbacks so the scroll view, LocationDelegate and
 * confirmation dialogs it creates can call back into it.
 */
public class HomeFragment extends AnalyticsFragment implements ObservableScrollView.ScrollViewListener,
        LocationDelegate.Callback, ConfirmationDialogFragment.DialogButtonClickedListener {

    /**
     * Duration of the animated scroll that onEndTransition starts.
     */
    final int SCROLL_TO_TOP_DURATION_IN_MS = 800;
    /**
     * Minimum change in scroll position between two onScrollChanged events before the refresh bar
     * is toggled, so small jitters leave it alone.
     */
    private final int REFRESH_BAR_SCROLL_THRESHOLD = 10;
    /**
     * Injected fields stay null until the inject call at the top of onCreateView.
     */
    @Inject
    EvdeDorService service;

    /**
     * Created in onCreateView; its refresh callback re-arms the funds graph animation and starts a
     * location-aware network load. Swipe refresh and several activity results go through it.
     */
    RefreshableDataHandler refreshableDataHandler;
    @Inject
    RxBus rxBus;
    @Inject
    LocationHandler locationHandler;
    /**
     * Formatted last-updated text, restored from preferences on view creation and replaced only
     * after a network load with no failure.
     */
    String lastUpdatedText;

    public FragmentHomeBinding binding;
    /**
     * Set by checkAndSetInternalWorker when the funds or tax call fails with a 403. When it is
     * set, the cached path skips funds and tax, and fetchDataSuccess does not count missing funds
     * as a failure.
     */
    boolean isInternalWorker = false;
    /**
     * Subscription to refresh events from the bus; released in onDestroyView.
     */
    Subscription refreshSubscription;

    /**
     * The load currently in flight. Each fetchData call unsubscribes the previous one first, so
     * only the newest load reaches the controllers.
     */
    Subscription combinedNetworkSubscription;

    MyFundsCardController myFundsCardController;

    TaxBankCardController taxBankCardController;

    MyReceivablesCardController myReceivablesCardController;

    OpportunitiesCardController opportunitiesCardController;

    MyWorkCardController myWorkCardController;

    NotificationCardController notificationCardController;

    FastFundsNotificationCardController fastFundsNotificationCardController;

    FastFundsOptInNotificationCardController fastFundsOptInNotificationCardController;

    FindWorkCardController findWorkCardController;

    EmptyCardController emptyCardController;

    BiometricSetupCardController biometricSetupCardController;

    AutoWithdrawHomeNotificationCardController autoWithdrawHomeNotificationCardController;

    HyperwalletVerificationHomeCardController hyperwalletVerificationHomeCardController;

    /**
     * Holds the card controllers in the order initCardControllers adds them. That order sets the
     * reveal order, and the same list is handed to the empty card.
     */
    AnimationViewController animationViewController;

    /**
     * Created in onCreateView with this fragment as its callback; handles location lookups when
     * the filter is NEAR_ME.
     */
    LocationDelegate locationDelegate;
    /**
     * True until the receivables graph has animated once. It is set back to true on every
     * pull-to-refresh so the graph can animate again.
     */
    boolean animateFundsCard = true;
    /**
     * True only between a successful funds bind and the graph animation that follows it. Together
     * with animateFundsCard it gates showFundsAnimation.
     */
    boolean fetchFundDataSuccess = false;
    /**
     * False while a load is running. It becomes true once the success or failure handler has run,
     * and setupHomeFragmentAnalytics checks it to send at once or defer.
     */
    boolean finishedBindingInfoToControllers = false;
    /**
     * Set when analytics are requested before a load finishes; the success and failure handlers
     * send them and clear it.
     */
    boolean shouldSendAnalytics = false;
    /**
     * Lets only the first showCards call animate the cards.
     */
    boolean shouldAnimateCard = true;

    /**
     * Assigned in onCreateOptionsMenu. setAvatarDrawable uses it, so avatar icons can only be
     * applied after the menu has been created.
     */
    protected MenuItem profileMenuItem;
    /**
     * Last URL passed to loadAvatar. While it is null, getProfile first asks the service for the
     * profile; after that it only reloads from preferences.
     */
    private String avatarUrl;

    public HomeFragment() {
    }

    /**
     * Takes no arguments; all state is built in onCreateView.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run first, because LocationDelegate, the bus subscription and fetchData
        // below all use the injected fields.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // The toolbar becomes the action bar only when the host is an AppCompatActivity.
        // setHasOptionsMenu then makes the menu callbacks run, which create profileMenuItem.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.includeGlobalToolbar.globalToolbar);
        }
        setHasOptionsMenu(true);
        binding.includeGlobalToolbar.globalToolbar.setTitle(R.string.static_tab_activity_content_description_home);
        binding.homeFragmentRefreshBar.setShowRefreshSpinner(false);
        animationViewController = new AnimationViewController();

        // Shared refresh path: re-arm the funds graph animation, then either look up the location
        // or fetch directly, depending on the stored filter.
        refreshableDataHandler = new RefreshableDataHandler(binding.globalLoading, binding.homeFragmentSwipeRefresh, binding.homeFragmentRefreshBar, () -> {
            animateFundsCard = true;
            fetchFromNetworkCheckLocation();
        });
        binding.homeFragmentScrollview.setScrollViewListener(this);
        binding.globalLoading.setBackgroundColor(Color.WHITE);

        // The swipe gesture is handed to the refresh handler, and the swipe widget's own spinner
        // is cleared at once; loading state is left to the handler.
        binding.homeFragmentSwipeRefresh.setOnRefreshListener(() -> {
            refreshableDataHandler.refresh();
            binding.homeFragmentSwipeRefresh.setRefreshing(false);
        });

        // Built before any load, since fetchFromNetworkCheckLocation may call it right away.
        locationDelegate = new LocationDelegate(getActivity(), getChildFragmentManager(), locationHandler, this);

        // Controllers must exist before the first load, because fetchDataSuccess binds data to all
        // of them.
        initCardControllers();

        // Shows the stamp from the last successful network load until a new one arrives.
        lastUpdatedText = PreferenceProvider.StringPrefs.LAST_UPDATED_HOME_TIME_STAMP.get();
        if (lastUpdatedText != null) {
            binding.homeFragmentRefreshBar.setText(lastUpdatedText);
        }

        // Subscribed before the first load so refresh events sent during it are not missed.
        subscribeForRefreshUpdates();
        // While the first-launch flag is set, the load goes through the refresh handler. Otherwise
        // cached data is shown with fetchData(true). The flag is cleared only by a
        // fetchDataSuccess with no failure.
        if (PreferenceProvider.BooleanPrefs.HOME_FIRST_LAUNCH.get()) {
            refreshableDataHandler.fetchData();
        } else {
            fetchData(true);
        }
        // Enables CHANGING transitions so changes of card size inside the container animate, not
        // only cards being added or removed.
        binding.homeFragmentMainContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        return binding.getRoot();
    }

    /**
     * Reacts only when the notification card ends a transition of type 4 while collapsed and not
     * fully in view. It then scrolls so the card sits just below the refresh bar and sets the bar
     * with displayWithAnimation(false).
     */
    public void onEndTransition(View view, int i) {
        if (view == binding.includeNotificationCard.getRoot() && i == 4 &&
                !notificationCardController.isShowingMore() &&
                !isViewFullyVisible(view)) {
            // Target scroll is the card top minus the refresh bar height minus twice the card's
            // top margin. Example: top 900, bar 60, margin 16 gives 900 - 60 - 32 = 808; a
            // negative result is clamped to 0 below.
            int scrollRange = binding.includeNotificationCard.getRoot().getTop() -
                    binding.homeFragmentRefreshBar.getHeight() -
                            ((LinearLayout.LayoutParams) binding.includeNotificationCard.getRoot()
                                    .getLayoutParams()).topMargin * 2;
            // Posted to the scroll view so the animator starts after the work of the current
            // message, once layout has settled.
            binding.homeFragmentScrollview.post(() -> {
                final ObjectAnimator animator = ObjectAnimator.ofInt(binding.homeFragmentScrollview, "scrollY", new int[]{
                        scrollRange < 0 ? 0 : scrollRange});
                animator.setDuration(SCROLL_TO_TOP_DURATION_IN_MS);
                animator.start();
            });
            // Same call onScrollChanged makes when the user scrolls up by more than the threshold.
            binding.homeFragmentRefreshBar.post(() -> binding.homeFragmentRefreshBar.displayWithAnimation(false));
        }
    }

    /**
     * True only when the view lies strictly inside the scroll view's drawing rect; an edge
     * touching the rect counts as not visible. Example: rect 0..1000 and a view with top 900 and
     * height 200 give bottom 1100, so the result is false.
     */
    private boolean isViewFullyVisible(View view) {
        Rect scrollBounds = new Rect();
        binding.homeFragmentScrollview.getDrawingRect(scrollBounds);
        float top = view.getTop();
        float bottom = top + view.getHeight();
        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    /**
     * The stored filter is an ordinal into LocationFilter and must be in range. NEAR_ME shows the
     * refresh bar's progress and asks the delegate for a location; the delegate's
     * doFinishedForLocation callback then runs fetchData(false). Any other filter fetches from the
     * network at once.
     */
    void fetchFromNetworkCheckLocation() {
        switch (PreferenceProvider.LocationFilter.values()[PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.get()]) {
            case NEAR_ME:
                showLoadingForLocation();
                locationDelegate.fetchLocation(this);
                break;
            default:
                fetchData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribeFromRefreshUpdates();
        if (combinedNetworkSubscription != null)
            combinedNetworkSubscription.unsubscribe();
    }

    /**
     * Pass the controllers to a list of animation view from top to bottom.
     * The controllers' view will animated from top to bottom
     * in the order of the controller being passed in to the list.
     */
    void initCardControllers() {

        // Each controller is bound to its included layout and then registered. To add a card,
        // insert its block where it should appear in the top-to-bottom reveal order.
        hyperwalletVerificationHomeCardController = new HyperwalletVerificationHomeCardController(this);
        hyperwalletVerificationHomeCardController.bindToUi(binding.includeHyperwalletVerificationCard);
        animationViewController.add(hyperwalletVerificationHomeCardController);

        biometricSetupCardController = new BiometricSetupCardController(this);
        biometricSetupCardController.bindToUi(binding.includeHomeBiometricsSetupCard);
        animationViewController.add(biometricSetupCardController);

        autoWithdrawHomeNotificationCardController = new AutoWithdrawHomeNotificationCardController(this);
        autoWithdrawHomeNotificationCardController.bindToUi(binding.includeAutoWithdrawNotificationCard);
        animationViewController.add(autoWithdrawHomeNotificationCardController);

        findWorkCardController = new FindWorkCardController(this);
        findWorkCardController.bindToUi(binding.includeFindWorkCard);
        animationViewController.add(findWorkCardController);

        fastFundsOptInNotificationCardController = new FastFundsOptInNotificationCardController(this);
        fastFundsOptInNotificationCardController.bindToUi(binding.includeFastfundsOptInNotificationCard);
        animationViewController.add(fastFundsOptInNotificationCardController);

        fastFundsNotificationCardController = new FastFundsNotificationCardController(this);
        fastFundsNotificationCardController.bindToUi(binding.includeFastfundsNotificationCard);
        animationViewController.add(fastFundsNotificationCardController);

        notificationCardController = new NotificationCardController(this);
        notificationCardController.bindToUi(binding.includeNotificationCard);
        animationViewController.add(notificationCardController);

        taxBankCardController = new TaxBankCardController(this);
        taxBankCardController.bindToUi(binding.includeTaxBankNotificationCard);
        animationViewController.add(taxBankCardController);

        opportunitiesCardController = new OpportunitiesCardController(this);
        opportunitiesCardController.bindToUi(binding.includeMyOpportunitiesCard);
        animationViewController.add(opportunitiesCardController);

        myWorkCardController = new MyWorkCardController(this);
        myWorkCardController.bindToUi(binding.includeMyWorkCard);
        animationViewController.add(myWorkCardController);

        myFundsCardController = new MyFundsCardController(this);
        myFundsCardController.bindToUi(binding.includeMyFundsCard);
        animationViewController.add(myFundsCardController);

        myReceivablesCardController = new MyReceivablesCardController(this);
        myReceivablesCardController.bindToUi(binding.includeMyReceivablesCard);
        animationViewController.add(myReceivablesCardController);

        // Registered last; in fetchDataSuccess it is bound after all other cards, with the whole
        // controller list.
        emptyCardController = new EmptyCardController(this);
        emptyCardController.bindToUi(binding.includeEmptyCard);
        animationViewController.add(emptyCardController);

    }

    /**
     * Builds twelve sources in a fixed order. Indices 0-6 are the assignment statuses, 7 funds, 8
     * talent pool count, 9 near-you count, 10 tax and accounts, 11 fast funds status. Each
     * combiner reads results by these indices, so the Arrays.asList order must match. A cache
     * request or no connection uses the database and preferences path.
     */
    public void fetchData(boolean loadFromDatabase) {
        Observable<Pair<Integer, List<Assignment>>> invitedObservable;
        Observable<Pair<Integer, List<Assignment>>> appliedObservable;
        Observable<Pair<Integer, List<Assignment>>> assignedObservable;
        Observable<Pair<Integer, List<Assignment>>> inProgressObservable;
        Observable<Pair<Integer, List<Assignment>>> onHoldObservable;
        Observable<Pair<Integer, List<Assignment>>> pendingApprovalObservable;
        Observable<Pair<Integer, List<Assignment>>> invoicedObservable;
        Observable<Pair<TaxInfo, List<Account>>> taxAndPaymentsObservable;
        Observable<Integer> nearYouObservable;
        Observable<Boolean> fastFundsStatus;

        // Without the feature toggle, emit null so the combined stream still proceeds
        fastFundsStatus = PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get() ?
                service.getAutoFastFundsStatus().onErrorReturn(throwable -> null) : Observable.just(null);

        // Cleared so analytics requested during this load wait until it ends.
        finishedBindingInfoToControllers = false;
        if (combinedNetworkSubscription != null) {
            combinedNetworkSubscription.unsubscribe();
        }
        // The network is used only when the caller asks for it and a connection is reported.
        if (!loadFromDatabase && NetworkUtils.isNetworkConnected()) {
            invitedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus.INVITED).subscribeOn(Schedulers.io());
            appliedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus.APPLIED).subscribeOn(Schedulers.io());
            assignedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus.ASSIGNED).subscribeOn(Schedulers.io());
            inProgressObservable = service.getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus.IN_PROGRESS).subscribeOn(Schedulers.io());
            onHoldObservable = service.getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus.ON_HOLD).subscribeOn(Schedulers.io());
            pendingApprovalObservable = service.getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus.PENDING_APPROVAL).subscribeOn(Schedulers.io());
            invoicedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromNetwork(AssignmentStatus.INVOICED).subscribeOn(Schedulers.io());
            // Tax and funds errors go to checkAndSetInternalWorker, which emits null so
            // combineLatest still gets a value for these slots. flatMap(Observable::just) passes
            // items through unchanged. The assignment, count and status sources have no such
            // handler, so their errors reach fetchDataFailure.
            taxAndPaymentsObservable = service.getTaxAndPayments()
                    .subscribeOn(Schedulers.io())
                    .flatMap(Observable::just)
                    .onErrorResumeNext(this::checkAndSetInternalWorker);

            Observable<APIResponse<List<Funds>>> fundsObservable = service.getFundsNoCache()
                    .subscribeOn(Schedulers.io())
                    .flatMap(Observable::just)
                    .onErrorResumeNext(this::checkAndSetInternalWorker);

            Observable<Integer> talentPoolObservable = service.getLaborCloudPendingInvitedCount().subscribeOn(Schedulers.io());

            // If the full-screen loading view is showing, showCards is registered as its animation
            // listener, so the cards are revealed through that listener; fetchDataFailure removes
            // it again.
            if (binding.globalLoading.getVisibility() == View.VISIBLE) {
                binding.globalLoading.setAnimationListener(this::showCards);
            }
            // The near-you count is requested only when hasLocation accepts these params. Without
            // coordinates in NEAR_ME mode, the slot emits 0.
            FilterSortParams filterSortParams = NetworkUtils.createFilterSortBuilder(locationHandler,null);
            if (hasLocation(filterSortParams)) {
                nearYouObservable = service.getNumAssignmentsFromFeedFromNetwork(filterSortParams, true).subscribeOn(Schedulers.io());
            } else {
                nearYouObservable = Observable.just(0);
            }

            // combineLatest emits only after every source has emitted at least once, and then
            // re-runs the combiner with the latest values whenever any source emits again. The
            // funds, tax and fast funds slots may carry null.
            combinedNetworkSubscription = Observable.combineLatest(Arrays.asList(invitedObservable, appliedObservable,
                    assignedObservable, inProgressObservable, onHoldObservable, pendingApprovalObservable, invoicedObservable,
                    fundsObservable, talentPoolObservable, nearYouObservable, taxAndPaymentsObservable, fastFundsStatus), (Object[] results) -> {

                // Assignment count + assignments
                Pair<Integer, List<Assignment>> invitedResult = (Pair<Integer, List<Assignment>>) results[0];
                Pair<Integer, List<Assignment>> appliedResult = (Pair<Integer, List<Assignment>>) results[1];
                Pair<Integer, List<Assignment>> assignedResult = (Pair<Integer, List<Assignment>>) results[2];
                Pair<Integer, List<Assignment>> inProgressResult = (Pair<Integer, List<Assignment>>) results[3];
                Pair<Integer, List<Assignment>> onHoldResult = (Pair<Integer, List<Assignment>>) results[4];
                Pair<Integer, List<Assignment>> pendingApprovalResult = (Pair<Integer, List<Assignment>>) results[5];
                Pair<Integer, List<Assignment>> invoicedResult = (Pair<Integer, List<Assignment>>) results[6];
                // Becomes true if any on-hold assignment carries a reschedule request label.
                Boolean hasActionRequiredOnHold = false;

                // Null after a funds error, through the checkAndSetInternalWorker fallback.
                APIResponse<List<Funds>> fundsResponse = (APIResponse<List<Funds>>) results[7];
                Integer talentCloudCount = (Integer) results[8];
                Integer findWorkNumber = (Integer) results[9];
                Pair<TaxInfo, List<Account>> taxInfoAndPayments = (Pair<TaxInfo, List<Account>>) results[10];
                Boolean autoWithdrawStatus = (Boolean) results[11];

                // Positions 0-6 follow the status order above; fetchDataSuccess reads 0 as
                // invited, 3 as in progress and 6 as invoiced.
                List<Pair<Integer, List<Assignment>>> resultList = new ArrayList<Pair<Integer, List<Assignment>>>();
                resultList.add(0, invitedResult);
                resultList.add(1, appliedResult);
                resultList.add(2, assignedResult);
                resultList.add(3, inProgressResult);
                resultList.add(4, onHoldResult);
                resultList.add(5, pendingApprovalResult);
                resultList.add(6, invoicedResult);

                // Stops at the first assignment with a matching label. The inner break leaves only
                // the label loop, so the outer check is needed to leave the assignment loop too.
                if(onHoldResult.second != null){
                    for (Assignment assignment: onHoldResult.second) {
                        if (assignment.getLabels() != null) {
                            for (Label label : assignment.getLabels()) {
                                if (!label.getCode().isEmpty() && label.getCode().equals(Label.RESCHEDULE_REQUEST_CODE)) {
                                    hasActionRequiredOnHold = true;
                                    break;
                                }
                            }
                            if (hasActionRequiredOnHold) {
                                break;
                            }
                        }
                    }
                }

                // Stays null when the funds slot was null; fetchDataSuccess then treats funds as
                // missing.
                List<Funds> fundsList = null;
                if (fundsResponse != null) {
                    fundsList = fundsResponse.getResults();
                }

                // A null count becomes 0 so the container gets plain ints.
                int talentCloudCountInt = talentCloudCount != null ? talentCloudCount : 0;
                int findWorkCountInt = findWorkNumber != null ? findWorkNumber : 0;

                // Tax info and accounts stay null when the pair or either of its members is null.
                TaxInfo taxInfo = null;
                List<Account> accountList = null;
                if (taxInfoAndPayments != null) {
                    if (taxInfoAndPayments.first != null) {
                        taxInfo = taxInfoAndPayments.first;
                    }
                    if (taxInfoAndPayments.second != null) {
                        accountList = taxInfoAndPayments.second;
                    }
                }
                // The final false marks a network result. Only such results may update the
                // last-updated stamp, and they are not revealed through showCardsNoAnimation at
                // the end of binding.
                return new HomeDataContainer(resultList, fundsList, talentCloudCountInt, findWorkCountInt,
                        taxInfo, accountList, hasActionRequiredOnHold, autoWithdrawStatus, false);

            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::fetchDataSuccess, this::fetchDataFailure);
        } else {
            // Cache path: the same twelve slots in the same order, read from the database and
            // preferences.
            invitedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus.INVITED).subscribeOn(Schedulers.io());
            appliedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus.APPLIED).subscribeOn(Schedulers.io());
            assignedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus.ASSIGNED).subscribeOn(Schedulers.io());
            inProgressObservable = service.getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus.IN_PROGRESS).subscribeOn(Schedulers.io());
            onHoldObservable = service.getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus.ON_HOLD).subscribeOn(Schedulers.io());
            pendingApprovalObservable = service.getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus.PENDING_APPROVAL).subscribeOn(Schedulers.io());
            invoicedObservable = service.getNumAssignmentsAndAssignmentsByStatusFromDatabase(AssignmentStatus.INVOICED).subscribeOn(Schedulers.io());

            Observable<APIResponse<List<Funds>>> fundsObservable;
            // Once the worker is known to be internal, funds and tax are fixed to null and cached
            // values are not read.
            if (isInternalWorker) {
                fundsObservable = Observable.just(null);
                taxAndPaymentsObservable = Observable.just(null);
            } else {
                fundsObservable = service.getFundsFromPreferencesObservable().subscribeOn(Schedulers.io());
                taxAndPaymentsObservable = service.getTaxAndPaymentsFromPreferences().subscribeOn(Schedulers.io());
            }
            // Talent pool and near-you counts come from the database whatever the location filter,
            // so hasLocation is not consulted here.
            Observable<Integer> talentPoolObservable = service.getNumTalentPoolInvitationsFromDatabase().subscribeOn(Schedulers.io());

            nearYouObservable = service.getNumAssignmentsNearYouFromDatabase().subscribeOn(Schedulers.io());

            // Same combination as the network branch, but its result is flagged as coming from the
            // database.
            combinedNetworkSubscription = Observable.combineLatest(Arrays.asList(invitedObservable, appliedObservable,
                    assignedObservable, inProgressObservable, onHoldObservable, pendingApprovalObservable, invoicedObservable,
                    fundsObservable, talentPoolObservable, nearYouObservable, taxAndPaymentsObservable, fastFundsStatus), (Object[] results) -> {

                // Assignment count + assignments
                Pair<Integer, List<Assignment>> invitedResult = (Pair<Integer, List<Assignment>>) results[0];
                Pair<Integer, List<Assignment>> appliedResult = (Pair<Integer, List<Assignment>>) results[1];
                Pair<Integer, List<Assignment>> assignedResult = (Pair<Integer, List<Assignment>>) results[2];
                Pair<Integer, List<Assignment>> inProgressResult = (Pair<Integer, List<Assignment>>) results[3];
                Pair<Integer, List<Assignment>> onHoldResult = (Pair<Integer, List<Assignment>>) results[4];
                Pair<Integer, List<Assignment>> pendingApprovalResult = (Pair<Integer, List<Assignment>>) results[5];
                Pair<Integer, List<Assignment>> invoicedResult = (Pair<Integer, List<Assignment>>) results[6];
                Boolean hasActionRequiredOnHold = false;

                APIResponse<List<Funds>> fundsResponse = (APIResponse<List<Funds>>) results[7];
                Integer talentPoolCount = (Integer) results[8];
                Integer numFindWork = (Integer) results[9];
                Pair<TaxInfo, List<Account>> taxInfoAndPayments = (Pair<TaxInfo, List<Account>>) results[10];
                Boolean autoWithdrawStatus = (Boolean) results[11];

                List<Pair<Integer, List<Assignment>>> resultList = new ArrayList<Pair<Integer, List<Assignment>>>();
                resultList.add(0, invitedResult);
                resultList.add(1, appliedResult);
                resultList.add(2, assignedResult);
                resultList.add(3, inProgressResult);
                resultList.add(4, onHoldResult);
                resultList.add(5, pendingApprovalResult);
                resultList.add(6, invoicedResult);
                if(onHoldResult.second != null){
                    for (Assignment assignment: onHoldResult.second) {
                        if (assignment.getLabels() != null) {
                            for (Label label : assignment.getLabels()) {
                                if (!label.getCode().isEmpty() && label.getCode().equals(Label.RESCHEDULE_REQUEST_CODE)) {
                                    hasActionRequiredOnHold = true;
                                    break;
                                }
                            }
                            if (hasActionRequiredOnHold) {
                                break;
                            }
                        }
                    }
                }

                List<Funds> fundsList = null;
                if (fundsResponse != null) {
                    fundsList = fundsResponse.getResults();
                }

                // A null count becomes 0, as in the network branch.
                int talentCloudCount = 0;
                if (talentPoolCount != null) {
                    talentCloudCount = talentPoolCount;
                }

                int findWorkCount = 0;
                if (numFindWork != null) {
                    findWorkCount = numFindWork;
                }

                TaxInfo taxInfo = null;
                List<Account> accountList = null;
                if (taxInfoAndPayments != null) {
                    if (taxInfoAndPayments.first != null) {
                        taxInfo = taxInfoAndPayments.first;
                    }
                    if (taxInfoAndPayments.second != null) {
                        accountList = taxInfoAndPayments.second;
                    }
                }
                // The final true makes fetchDataSuccess skip the stamp update and reveal the cards
                // without animation.
                return new HomeDataContainer(resultList, fundsList, talentCloudCount, findWorkCount, taxInfo, accountList, hasActionRequiredOnHold, autoWithdrawStatus, true);
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::fetchDataSuccess, this::fetchDataFailure);
        }
    }

    /**
     * Only NEAR_ME needs coordinates, and then both must be present; every other filter counts as
     * having a location. Example: latitude 40.7 with no longitude gives false, so the near-you
     * count is 0.
     */
    boolean hasLocation(FilterSortParams filterSortParams) {
        switch (PreferenceProvider.LocationFilter.values()[PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.get()]) {
            case NEAR_ME:
                Double latitude = filterSortParams.getLatitude();
                Double longitude = filterSortParams.getLongitude();
                return latitude != null && longitude != null;
            default:
                return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so a session that ended while the app was in the background
        // sends the user back to sign-in.
        if (getActivity() != null && !EvdeDorApplication.getInstance().isLoggedIn()) {
            IntentUtilsKt.returnToSignIn(getActivity(), null);
        }
    }

    /**
     * Binds the fetched data to the card controllers.
     */
    void fetchDataSuccess(final HomeDataContainer homeDataContainer) {
        // Binding runs inside the handler's success callback. The isAdded guard skips it when the
        // result arrives after the fragment has left its activity.
        refreshableDataHandler.onHandleSuccess(() -> {

            if (isAdded()) {

                // Counts are collected in the 0-6 status order. The local failure flag is set by a
                // null status list, by a missing container list, or by missing funds for a worker
                // that is not internal.
                List<Integer> assignmentIntegerList = new ArrayList<Integer>();
                boolean fetchDataFailure = false;

                List<Pair<Integer, List<Assignment>>> homeDataResultList = homeDataContainer.getAssignmentCountInfoList();
                int inviteCount = 0;

                if (homeDataResultList != null) {
                    for (int i = 0; i < homeDataResultList.size(); ++i) {
                        Pair<Integer, List<Assignment>> assignmentResult = homeDataResultList.get(i);
                        assignmentIntegerList.add(i, assignmentResult.first);

                        // A null list means that status failed to load; its count is still bound
                        // to the work card.
                        if (assignmentResult.second == null) {
                            fetchDataFailure = true;
                        }
                    }
                    myWorkCardController.bindData(assignmentIntegerList, homeDataContainer.getActionRequiredOnHold());
                    // Index 0 is the invited count passed to the opportunities card. It stays 0
                    // when the list is missing.
                    inviteCount = assignmentIntegerList.get(0);
                } else {
                    fetchDataFailure = true;
                }
                opportunitiesCardController.bindData(homeDataContainer.getNumFindWork(), inviteCount, homeDataContainer.getNumTalentPoolInvitations());

                List<Funds> fundsList = homeDataContainer.getFundsList();
                List<Account> accountList = homeDataContainer.getAccountList();
                TaxInfo taxInfo = homeDataContainer.getTaxInfo();

                // Only the first funds entry is used. The receivables card also gets the invoiced
                // count from index 6 and the current animation flag.
                if (fundsList != null && fundsList.size() > 0 && fundsList.get(0) != null) {
                    Funds funds = fundsList.get(0);
                    fastFundsNotificationCardController.bindData(funds);
                    myFundsCardController.bindData(taxInfo, accountList, funds);
                    myReceivablesCardController.bindData(funds.getCurrentReceivables().doubleValue(),
                            funds.getTotalFastFundableAmount().doubleValue(),
                            funds.getPastDueReceivables().doubleValue(),
                            assignmentIntegerList.get(6),
                            animateFundsCard);
                    // Tries the graph animation at once. If the receivables card is not shown yet,
                    // onScrollChanged retries as the user scrolls.
                    fetchFundDataSuccess = true;
                    showFundsAnimation();
                } else if (!isInternalWorker) {
                    fetchFundDataSuccess = false;
                    fetchDataFailure = true;
                }

                taxBankCardController.bindData(isInternalWorker, taxInfo, accountList);

                // The in-progress list at index 3 drives the notification card; null when the
                // container has no list.
                List<Assignment> inProgressAssignmentsForNotification = null;
                if (homeDataContainer.getAssignmentCountInfoList() != null) {
                    Pair<Integer, List<Assignment>> inProgressPair = homeDataContainer.getAssignmentCountInfoList().get(3);
                    inProgressAssignmentsForNotification = inProgressPair.second;
                }

                notificationCardController.bindData(inProgressAssignmentsForNotification);
                fastFundsOptInNotificationCardController.bindData(homeDataContainer.getAutoFastFundsEnabled());

                // A failure shows the snackbar and leaves the first-launch flag set. A clean load
                // clears it, so the next view creation starts from cached data.
                if (fetchDataFailure) {
                    showFetchDataFailureSnackbar();
                } else {
                    PreferenceProvider.BooleanPrefs.HOME_FIRST_LAUNCH.put(false);
                }

                // These cards are bound even when the load reported a failure, using whatever
                // values are present.
                findWorkCardController.bindData(homeDataContainer.getNumFindWork());
                autoWithdrawHomeNotificationCardController.bind(accountList);
                hyperwalletVerificationHomeCardController.bind(accountList);
                // Bound after every other card, with the full controller list.
                emptyCardController.bindData(animationViewController.getHomeCardControllerList());

                // The stamp advances only for a network result with no failure, so cached or
                // partial data keeps the older time.
                if (!homeDataContainer.getFromDatabase() && !fetchDataFailure) {
                    lastUpdatedText = FormatUtils.formatLastUpdatedDate(new Date());
                    PreferenceProvider.StringPrefs.LAST_UPDATED_HOME_TIME_STAMP.put(lastUpdatedText);
                    binding.homeFragmentRefreshBar.setText(lastUpdatedText);
                }

                // Coach marks repeat after each successful load until the sequence finishes, and
                // only while the fragment's user-visible hint is set.
                if (!PreferenceProvider.BooleanPrefs.HAS_SEEN_HOME_COACH_MARK.get() && getUserVisibleHint()) {
                    showHomeCoachMarks();
                }

                // Sends analytics deferred by setupHomeFragmentAnalytics now that the cards are
                // bound.
                if (shouldSendAnalytics) {
                    sendHomeFragmentAnalytics();
                    shouldSendAnalytics = false;
                }

                // From here on setupHomeFragmentAnalytics sends at once.
                finishedBindingInfoToControllers = true;
                // Cached data is shown right away without card animations
                if (homeDataContainer.getFromDatabase()) {
                    animationViewController.showCardsNoAnimation();
                }
            }
        });
    }

    /**
     * The failure goes through the refresh handler. Inside it, the loading listener is removed so
     * showCards does not run for this load, the error snackbar is shown, deferred analytics are
     * sent, and the load is marked finished. Cards keep whatever was bound before.
     */
    void fetchDataFailure(Throwable throwable) {
        Timber.e(throwable.getMessage());
        refreshableDataHandler.onHandleFailure(() -> {
            if (isAdded()) {
                binding.globalLoading.setAnimationListener(null);
                showFetchDataFailureSnackbar();
                if (shouldSendAnalytics) {
                    sendHomeFragmentAnalytics();
                    shouldSendAnalytics = false;
                }

                finishedBindingInfoToControllers = true;
            }
        });
    }

    /**
     * The first call shows the cards with animations,
     * later calls show them without animation.
     */
    private void showCards() {
        // Network loads reach this through the loading view's listener; cached loads call
        // showCardsNoAnimation directly at the end of fetchDataSuccess.
        if (shouldAnimateCard) {
            animationViewController.showCardsWithAnimations();
            shouldAnimateCard = false;
        } else {
            animationViewController.showCardsNoAnimation();
        }
    }

    /**
     * Targets the first item of the bottom navigation's menu view, its first child. The seen flag
     * is written only when the sequence finishes, so a cancelled sequence shows again after the
     * next successful load.
     */
    private void showHomeCoachMarks() {
        BottomNavigationView bottomNavView = getActivity().findViewById(R.id.static_tab_activity_bottom_nav);
        if (bottomNavView != null) {
            BottomNavigationMenuView bottomNavViewChild = (BottomNavigationMenuView) bottomNavView.getChildAt(0);
            TapTargetUtils.newSequence(getActivity(),
                    TapTargetUtils.newTapTarget(bottomNavViewChild.getChildAt(0), R.string.fte_home_tab))
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            PreferenceProvider.BooleanPrefs.HAS_SEEN_HOME_COACH_MARK.put(true);
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                            //no operation
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            //no operation
                        }
                    })
                    .start();
        }
    }

    /**
     * Marks the user as an internal worker when the error is a 403.
     * Always returns an observable emitting null so the home screen can still load.
     *
     * @param throwable Error from the funds or tax observable.
     */
    Observable checkAndSetInternalWorker(Throwable throwable) {
        // Only a UserFriendlyException with HTTP code "403" marks an internal worker; every other
        // error is swallowed into a null as well. Example: a 500 on funds gives null funds with
        // the flag unchanged, so fetchDataSuccess counts missing funds as a failure and shows the
        // snackbar.
        if (throwable instanceof UserFriendlyException) {
            UserFriendlyException userFriendlyException = (UserFriendlyException) throwable;
            if (userFriendlyException.getHttpErrorCode().equals("403")) {
                isInternalWorker = true;
            }
        }
        return Observable.just(null);
    }

    private void showFetchDataFailureSnackbar() {
        // Anchored to the frame view found by id inside the fragment root.
        Snackbar.make(binding.getRoot().findViewById(R.id.home_fragment_frame),
                R.string.home_global_error,
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Ignored while a load is running. Example: y 300 and oldY 320 give dy -20, below -10, so
        // the bar gets displayWithAnimation(false); a dy of +20 gives true. Each handled event
        // also retries the funds graph, since scrolling may bring the receivables card into view.
        int scrollDy = y - oldY;
        if (!refreshableDataHandler.isLoading()) {
            if (scrollDy < -REFRESH_BAR_SCROLL_THRESHOLD) {
                binding.homeFragmentRefreshBar.displayWithAnimation(false);
            } else if (scrollDy > REFRESH_BAR_SCROLL_THRESHOLD) {
                binding.homeFragmentRefreshBar.displayWithAnimation(true);
            }
            showFundsAnimation();
        }
    }

    /*
     * Location permission results (request code 2) are handled by the location delegate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 2 goes to the location delegate; every other code goes to the default
        // handling.
        switch (requestCode) {
            case 2:
                locationDelegate.handleLocationPermissionResult(requestCode, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Needs funds bound, the animation still armed and the receivables card shown. Both flags are
     * cleared only when the controller reports that it animated, so later calls keep retrying
     * until it does.
     */
    public void showFundsAnimation() {
        if (fetchFundDataSuccess && animateFundsCard && binding.includeMyReceivablesCard.getRoot().isShown()) {
            if (myReceivablesCardController.hasAnimatedFundsGraphIfOnView()) {
                animateFundsCard = false;
                fetchFundDataSuccess = false;
            }
        }
    }

    void subscribeForRefreshUpdates() {
        // A bus event with id 2 starts a network load directly, without the location check or the
        // refresh handler.
        refreshSubscription = rxBus.register(RefreshEvent.class, refreshEvent -> {
            if (refreshEvent.getEventId() == 2) {
                fetchData(false);
            }
        });
    }

    void unsubscribeFromRefreshUpdates() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
    }

    /**
     * Sends now if the last load has finished binding. Otherwise it sets shouldSendAnalytics so
     * the success or failure handler sends it.
     */
    public void setupHomeFragmentAnalytics() {
        if (finishedBindingInfoToControllers) {
            sendHomeFragmentAnalytics();
        } else {
            shouldSendAnalytics = true;
        }
    }

    /**
     * Reports the cards whose controllers say they are showing; seven controllers are checked and
     * the others are not reported. Labels come from the application context, so no fragment
     * context is needed.
     */
    private void sendHomeFragmentAnalytics() {
        Context context = EvdeDorApplication.getInstance();
        ArrayList<String> cardsShowing = new ArrayList<>();
        if (findWorkCardController.getShowCard()) {
            cardsShowing.add(context.getString(R.string.analytics_home_find_work_top_card));
        }
        if (fastFundsNotificationCardController.getShowCard()) {
            cardsShowing.add(context.getString(R.string.analytics_home_fast_funds_notification));
        }
        if (notificationCardController.getShowCard()) {
            cardsShowing.add(context.getString(R.string.analytics_home_in_progress_notification));
        }
        if (opportunitiesCardController.getShowCard()) {
            cardsShowing.add(context.getString(R.string.analytics_home_opportunities));
        }
        if (myWorkCardController.getShowCard()) {
            cardsShowing.add(context.getString(R.string.analytics_home_my_work_card));
        }
        if (myFundsCardController.getShowCard()) {
            cardsShowing.add(context.getString(R.string.analytics_home_withdraw_funds));
        }
        if (myReceivablesCardController.getShowCard()) {
            cardsShowing.add(context.getString(R.string.analytics_home_funds_card));
        }
        getAnalyticsHandler().sendHomeFragmentAnalytics(cardsShowing);
    }

    @Override
    public void doFinishedForLocation() {
        fetchData(false);
    }

    @Override
    public void hideLoadingForLocation() {
        // Ends the refresh bar progress started by showLoadingForLocation.
        binding.homeFragmentRefreshBar.refreshComplete();
    }

    public void showLoadingForLocation() {
        binding.homeFragmentRefreshBar.setRefreshInProgress();
    }

    @Override
    public void onPositiveClicked(int requestCode) {
        // Dialog request codes 0 and 1 belong to the location delegate; other codes are ignored
        // here.
        if (requestCode == 0 || requestCode == 1) {
            locationDelegate.onPositiveClicked(requestCode);
        }
    }

    @Override
    public void onNegativeClicked(int requestCode) {
        if (requestCode == 0 || requestCode == 1) {
            locationDelegate.onNegativeClicked(requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1002 is the profile screen started from the menu; on OK the avatar is reloaded from
        // preferences. Codes 1, 1004 and 1001 reload through the refresh handler on OK, 1000
        // reloads from cache, and 1003 removes the biometric card whenever its dismissed flag is
        // set, whatever the result code. super runs after every case.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Snackbar.make(binding.getRoot(), R.string.funds_withdraw_in_progress, Snackbar.LENGTH_LONG).show();
                    refreshableDataHandler.fetchData();
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    loadAvatar();
                }
                break;
            case 1003:
                if (PreferenceProvider.BooleanPrefs.HOME_BIOMETRICS_DISMISSED.get()) {
                    biometricSetupCardController.animateCardOut();
                }
                break;
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    Snackbar.make(binding.getRoot(), getString(R.string.auto_withdraw_enable_successful), Snackbar.LENGTH_LONG).show();
                    refreshableDataHandler.fetchData();
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    refreshableDataHandler.fetchData();
                }
                break;
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    fetchData(true);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_home_menu, menu);
        profileMenuItem = menu.findItem(R.id.home_fragment_profile);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared the avatar is set again, but the service is only called
        // while avatarUrl is still null.
        super.onPrepareOptionsMenu(menu);
        getProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_fragment_profile) {
            Intent profileIntent = new Intent(getContext(), ProfileActivity.class);
            startActivityForResult(profileIntent, 1002);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getProfile() {
        if (avatarUrl == null) {
            // The profile response is discarded; the value passed on is the avatar URL read from
            // preferences once the call returns. Any error shows the placeholder icon.
            service.getProfile(PreferenceProvider.StringPrefs.USER_NUMBER.get())
                    .map(profileApiResponse -> PreferenceProvider.StringPrefs.USER_AVATAR_URL.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::loadAvatar, this::setAvatarDefaultDrawable);
        } else {
            loadAvatar();
        }
    }

    private void loadAvatar() {
        loadAvatar(PreferenceProvider.StringPrefs.USER_AVATAR_URL.get());
    }

    private void loadAvatar(String avatarUrl) {
        // A null or empty URL shows the placeholder. The field is still assigned, so a null keeps
        // later getProfile calls asking the service again.
        if (TextUtils.isEmpty(avatarUrl)) {
            setAvatarDefaultDrawable(new Throwable());
        } else {
            getAvatarDrawable(avatarUrl);
        }
        this.avatarUrl = avatarUrl;
    }

    private void getAvatarDrawable(String avatarUrl) {
        // Glide loads the image with a circular crop; a failed load falls back to the placeholder
        // through onLoadFailed.
        GlideApp.with(this).load(avatarUrl)
                .circleCrop()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        setAvatarDefaultDrawable(new Throwable());
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setAvatarDrawable(resource);
                    }
                });
    }

    public void setAvatarDrawable(Drawable avatarDrawable) {
        // Needs profileMenuItem from onCreateOptionsMenu. The item is made visible and, if its
        // view is found in the activity, faded in over 500 ms.
        profileMenuItem.setIcon(avatarDrawable);
        profileMenuItem.setVisible(true);
        View menuItem = null;
        if (getActivity() != null) {
            menuItem = getActivity().findViewById(R.id.home_fragment_profile);
        }
        if (menuItem != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            menuItem.startAnimation(alphaAnimation);
        }
    }

    private void setAvatarDefaultDrawable(Throwable throwable) {
        // Skipped when the fragment has no context, since this can run from an async callback
        // after the fragment was detached.
        if (getContext() != null) {
            setAvatarDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.home_fragment_profile_placeholder));
        }
    }
}
