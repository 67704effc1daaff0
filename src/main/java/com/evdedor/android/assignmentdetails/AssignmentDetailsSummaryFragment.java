/*
 * Shows the summary tab of a single assignment. When an assignment arrives through
 * onAssignmentFetched, a fixed sequence of helpers fills the view binding from it: labels, counter
 * offer, title, budget table, company, schedule, location or bundle map, contacts, and then the
 * time, on-hold, reschedule and bundle-parent sections. Most helpers only switch visibility and
 * text, and several first reset the views they own. While time tracking shows an open check-in, a
 * java.util.Timer ticks once a second and posts to the UI thread; onPause cancels it and onResume
 * rebuilds it from the stored assignment. Click handlers launch maps, calendar, dialer, email,
 * company, time-log, payment-options and fast-funds flows, some of them through the host activity
 * with request codes.
 */
package com.evdedor.android.assignmentdetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.controllers.RescheduleNotificationController;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignmentdetails.views.AssignmentLabelView;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.commands.FastFundCommand;
import com.evdedor.android.assignments.commands.OpenBundleParentCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.assignments.model.Company;
import com.evdedor.android.assignments.model.Label;
import com.evdedor.android.assignments.model.Location;
import com.evdedor.android.assignments.model.Negotiation;
import com.evdedor.android.assignments.model.NegotiationApprovalStatus;
import com.evdedor.android.assignments.model.Person;
import com.evdedor.android.assignments.model.PhoneNumber;
import com.evdedor.android.assignments.model.TieredPricing;
import com.evdedor.android.company.CompanyActivity;
import com.evdedor.android.core.handlers.DialogHandler;
import com.evdedor.android.core.spans.CustomTypefaceSpan;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.databinding.FragmentAssignmentDetailsSummaryBinding;
import com.evdedor.android.databinding.IncludeAssignmentBudgetTableBinding;
import com.evdedor.android.databinding.IncludeMarketplaceFeeItemBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.timelog.TimeLogActivity;
import com.evdedor.android.utils.Budget;
import com.evdedor.android.utils.BudgetUtils;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.IntentUtilsKt;
import com.evdedor.android.utils.PricingUtils;
import com.evdedor.android.utils.ScreenType;
import com.evdedor.android.utils.StandardTouchDelegate;
import com.evdedor.android.utils.TextUtilsKt;
import com.evdedor.android.utils.TimeUtils;
import com.evdedor.android.utils.TouchDelegateGroup;
import com.evdedor.android.utils.ValidationUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * This fragment is used to present details about a specific assignment.
 */

public class AssignmentDetailsSummaryFragment extends AssignmentDetailsFragment
        implements ConfirmationDialogFragment.DialogButtonClickedListener {


    /**
     * View binding for the whole layout, assigned in onCreateView; nearly every method here reads
     * it, so none of them may run before the view exists.
     */
    public FragmentAssignmentDetailsSummaryBinding binding;
    /**
     * Alias of the included table that shows the assignment's own price breakdown, set in
     * onCreateView from the binding.
     */
    IncludeAssignmentBudgetTableBinding budgetView;
    /**
     * Marketplace-fee sub-binding picked by the most recent MARKETPLACE_FEE budget item, either
     * the manual or the regular item inside budgetView; a later SUBTOTAL_MARKETPLACE_FEE item
     * writes into whichever one was picked.
     */
    IncludeMarketplaceFeeItemBinding budgetMarketPlaceFeeView;
    /**
     * Alias of the included table that shows the pending negotiation's price breakdown.
     */
    IncludeAssignmentBudgetTableBinding counterOfferView;
    /**
     * Same role as budgetMarketPlaceFeeView for the counter-offer table, where only the regular
     * marketplace item is used.
     */
    IncludeMarketplaceFeeItemBinding counterOfferMarketPlaceFeeView;
    /**
     * Set only when the assignment is a bundle child (see configureTitleViews); otherwise null,
     * which onBundleParentButtonClick checks.
     */
    private OpenBundleParentCommand openBundleParentCommand;
    /**
     * Becomes true once a pending negotiation with pricing has filled the counter-offer table;
     * counterofferExpandClicked shows that table only when it is true.
     */
    boolean isCounterOfferPriceAvailable = false;
    /**
     * Tracks the counter-offer arrow state and is flipped at the end of each
     * counterofferExpandClicked call, so the first tap expands.
     */
    boolean isCounterofferExpanded = false;
    /**
     * Seconds ticked since the running timer was created; reset to 0 when a new timer starts and
     * added, times 1000, to the base check-in time on each tick.
     */
    private long secondCounter;
    /**
     * Non-null only while the live checked-in clock runs. setupTimeNotification creates a timer
     * only when this is null, so repeated fetches do not stack timers, and stopCheckInOutTimer
     * nulls it again.
     */
    protected Timer timer;
    /**
     * Gate for updateTimeNotificationText: while false the clock text is left as it is.
     * setUpdateTimer changes it from outside; setupTimeNotification and stopCheckInOutTimer set it
     * back to true.
     */
    private boolean updateTimer = true;
    /**
     * Created per view in onCreateView; drives the reschedule notification and accepts when the
     * confirmation dialog with request code 1019 is confirmed.
     */
    RescheduleNotificationController rescheduleNotificationController;
    /**
     * Status passed in through newInstance and restored from arguments in onCreate; it is
     * forwarded to the payment-options and bundle-parent launches, while configureNewFastFundsUI
     * reads the assignment's own status instead.
     */
    private AssignmentStatus assignmentStatus;
    /**
     * Built in onCreate; launches whatever intent the command produces from the host activity with
     * request code 11.
     */
    private FastFundCommand fastFundCommand;
    /**
     * Present only when the fast-funds preference toggle was true in onCreate; the info button
     * handler and onSaveInstanceState both check it for null.
     */
    private DialogHandler fastFundsDialogHandler;
    /**
     * Replaced each time a marketplace fee is shown. The clickable span in the fee label reads
     * this field at click time, so it always opens the latest handler.
     */
    private DialogHandler marketplaceDialogHandler;
    /**
     * Widens tap areas of small controls; built on the root view and relaid out after each fetch
     * because changed content moves the views.
     */
    private TouchDelegateGroup touchDelegateGroup;

    /**
     * Stores the id and the status's ordinal. onCreate turns the ordinal back into the enum
     * through values(), so both sides depend on the same constant order; for example, ordinal 3 is
     * read back as values()[3].
     */
    public static AssignmentDetailsSummaryFragment newInstance(final long id, final AssignmentStatus assignmentStatus) {
        AssignmentDetailsSummaryFragment fragment = new AssignmentDetailsSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putInt("ASSIGNMENT_STATUS_KEY", assignmentStatus.ordinal());
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Removes only the dynamically added label and contact rows; every other section keeps its
     * last state until the next fetch rewrites it.
     */
    private void clearViews() {
        binding.fragmentAssignmentDetailsLabels.removeAllViews();
        binding.fragmentAssignmentDetailsContactsContainer.removeAllViews();

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection comes first, so injected members are set before the base class's onCreate and
        // the later lifecycle callbacks use them.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        // The callback receives the intent the command builds and starts it from the activity, not
        // the fragment, with request code 11; it does nothing if the fragment is detached.
        fastFundCommand = new FastFundCommand(getContext(), (intent, command) -> {
            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 11);
            }
        });
        // Reads back the ordinal written by newInstance.
        assignmentStatus = AssignmentStatus.values()[getArguments().getInt("ASSIGNMENT_STATUS_KEY", -1)];
        // The fast-funds info dialog handler exists only under the preference toggle. As a
        // lifecycle observer it follows this fragment; it receives savedInstanceState here, and
        // onSaveInstanceState forwards to it.
        if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            fastFundsDialogHandler = new DialogHandler(getFragmentManager(), DialogUtils.getFastFundsInfoDialog(), String.valueOf(1033), savedInstanceState);
            getLifecycle().addObserver(fastFundsDialogHandler);

        }
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The binding is created before anything else because the overrides getLayoutView,
        // getScrollableView, getSwipeRefreshLayout and getLoadingView all read it.
        binding = FragmentAssignmentDetailsSummaryBinding.inflate(inflater, container, false);
        // The counter-offer arrow is attached to the root's group directly, while the check-in
        // reminder's parent goes through queueAttachToParent; relayoutTouchAreas in
        // onAssignmentFetched refreshes the areas once content is in place.
        touchDelegateGroup = new TouchDelegateGroup(binding.getRoot());
        touchDelegateGroup.attach(binding.fragmentAssignmentDetailsCounterofferExpand);
        touchDelegateGroup.queueAttachToParent(binding.fragmentAssignmentDetailsCheckinRemind.getParent());

        // A new controller per view, tied to this fragment and its delegate.
        rescheduleNotificationController = new RescheduleNotificationController(this, getDelegate());
        // Expansion listeners for the two bundle-parent panels are set only when a bottom bar
        // scroll controller exists, because setBottomBarScrollOnExpandState dereferences it
        // without a check.
        if (bottomBarScrollController != null) {
            binding.fragmentAssignmentDetailsCodeOfConductContainer.setOnExpansionUpdateListener((v, s) -> {
                setBottomBarScrollOnExpandState(s);
            });
            binding.fragmentAssignmentDetailsTermsOfAgreementContainer.setOnExpansionUpdateListener((v, s) -> {
                setBottomBarScrollOnExpandState(s);
            });
        }

        // Marker taps go to onMapMarkerSelected, which rewrites the address row and rebinds the
        // map button.
        binding.fragmentAssignmentDetailsMap.setCallback(this::onMapMarkerSelected);
        // The map gets the saved state here and follows the fragment's view lifecycle as an
        // observer. onSaveInstanceState forwards to it in turn.
        binding.fragmentAssignmentDetailsMap.onCreateLifecycle(savedInstanceState);
        getViewLifecycleOwner().getLifecycle().addObserver(binding.fragmentAssignmentDetailsMap);
        // Gives the map the scroll view it sits in.
        binding.fragmentAssignmentDetailsMap.setScrollableView(binding.fragmentAssignmentDetailsScrollView);
        // With the toggle on, the legacy fast-funds button gets the newer label.
        if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            binding.fragmentAssignmentDetailsFastFundsButton.setText(R.string.global_ff2_get_paid_fast);
        }
        // Both aliases point into this binding, so they are valid only for the current view.
        counterOfferView = binding.includeAssignmentCounterOfferBudgetTable;
        budgetView = binding.includeFragmentAssignmentDetailsBudget;

        // Click listeners are bound once per view here; onMapMarkerSelected later replaces the map
        // button's listener.
        setOnClickListeners();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Base state is saved first, then the map's state and, if it exists, the fast-funds dialog
        // handler's.
        super.onSaveInstanceState(outState);
        binding.fragmentAssignmentDetailsMap.onSaveInstanceStateLifecycle(outState);
        if (fastFundsDialogHandler != null) {
            fastFundsDialogHandler.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        // Stops the live clock so no timer keeps ticking while paused; onResume rebuilds it.
        stopCheckInOutTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until a first fetch has stored an assignment; afterwards the clock restarts from
        // the stored entries, recomputing the time elapsed since check-in.
        if (assignment != null) {
            setupTimeNotification(assignment);
        }
    }

    /**
     * Sets onClick listeners on interactive elements within this view.
     */
    private void setOnClickListeners() {
        binding.fragmentAssignmentDetailsFastFundsButton.setOnClickListener(view -> fastFundsClicked());
        binding.fragmentAssignmentDetailsCounterofferExpand.setOnClickListener(view -> counterofferExpandClicked());
        binding.fragmentAssignmentDetailsMapButton.setOnClickListener(view -> mapClicked());
        binding.fragmentAssignmentDetailsCheckinRemind.setOnClickListener(view -> remindCheckinClicked());
        binding.fragmentAssignmentDetailsAddressInstructionsExpand.setOnClickListener(view -> addressInstructionsExpandClicked());
        binding.fragmentAssignmentDetailsCompany.setOnClickListener(view -> companyClickHandler());
        binding.fragmentAssignmentDetailsTimeNotification.timeNotificationAction.setOnClickListener(view -> timeNotificationOnClickHandler());
        binding.fragmentAssignmentDetailsCodeOfConductHeaderContainer.setOnClickListener(view -> onCodeOfConductClick());
        binding.fragmentAssignmentDetailsTermsOfAgreementHeaderContainer.setOnClickListener(view -> onTermsOfAgreementClick());
        // The bundle button acts only after configureTitleViews has created the command for a
        // bundle child.
        binding.fragmentAssignmentDetailsBundleButton.setOnClickListener(view -> onBundleParentButtonClick());
        // Payment options row; it is visible only when tiered pricing can be selected.
        binding.includeFragmentAssignmentDetailsBudget.fragmentAssignmentDetailsPaymentOptions.setOnClickListener(view -> onPaymentOptionsClicked());
        binding.newFastFundsInfoButton.setOnClickListener(view -> onFastFundsInfoButtonClicked());
    }

    void fastFundsClicked() {
        // Hands the current assignment to the command; the resulting intent goes through the
        // callback set in onCreate.
        fastFundCommand.doCommandForAssignment(assignment);
    }

    void counterofferExpandClicked() {
        // Expanding flips the arrow up, shows the footer only if populateCounterOfferView put text
        // in it, and shows the table only if a price was found. Collapsing hides both.
        if (!isCounterofferExpanded) {
            binding.fragmentAssignmentDetailsCounterofferExpand.setImageResource(R.drawable.global_up_arrow);
            binding.fragmentAssignmentDetailsCounterofferFooterInfo.setVisibility(binding.fragmentAssignmentDetailsCounterofferFooterInfo.getText().length() > 0 ? View.VISIBLE : View.GONE);
            binding.includeAssignmentCounterOfferBudgetTable.getRoot().setVisibility(isCounterOfferPriceAvailable ? View.VISIBLE : View.GONE);

        } else {
            binding.fragmentAssignmentDetailsCounterofferExpand.setImageResource(R.drawable.global_down_arrow);
            binding.fragmentAssignmentDetailsCounterofferFooterInfo.setVisibility(View.GONE);
            binding.includeAssignmentCounterOfferBudgetTable.getRoot().setVisibility(View.GONE);
        }

        isCounterofferExpanded = !isCounterofferExpanded;
    }

    void mapClicked() {
        // Opens the assignment's own location. After a bundle marker is chosen, the map button is
        // rebound to open that marker's location instead.
        launchMapIntent(assignment.getLocation());
    }

    private void launchMapIntent(Location location) {
        // The helper may return null; then nothing is started.
        Intent mapIntent = IntentUtilsKt.getGoogleMapsUrlIntent(location);
        if (mapIntent != null) {
            startActivity(mapIntent);
        }
    }

    @Override
    public void onAssignmentFetched(Assignment assignment) {
        // Base handling runs first. Some helpers below read only the field assignment, for example
        // showAssignmentBudgetBreakdownViews and configureNewFastFundsUI, so the field must
        // already hold this assignment.
        super.onAssignmentFetched(assignment);

        // populateCounterOfferView runs before populateBudgetViews. Both can reach
        // showMarketplaceBudgetBreakdown, and each call there replaces marketplaceDialogHandler,
        // so the last fee shown decides the handler left registered.
        configureLabelViews(assignment);
        populateCounterOfferView(assignment);
        configureTitleViews(assignment);
        populateBudgetViews(assignment);
        configureCompanyView(assignment);
        configureStartTimeViews(assignment);
        populateLocationViews(assignment);
        configureContactViews(assignment);

        // The time, on-hold and bundle-parent sections are set after the main fields.
        setupTimeNotification(assignment);
        setupOnHoldNotification(assignment);
        setupBundleParentProperties(assignment);

        // The reschedule notification appears only when an employer schedule request exists. The
        // same condition hides the reschedule label in configureLabelViews and the on-hold
        // notification.
        if (AssignmentUtils.hasAtLeastOneEmployerScheduleRequest(assignment)) {
            setupRescheduleNotificationController(assignment);
        }
        // Touch areas depend on the final layout, so they are recomputed after all the visibility
        // changes above.
        if (touchDelegateGroup != null) {
            touchDelegateGroup.relayoutTouchAreas();
        }
        // Enlarges the company name's tap target using the minimum touch size and the keyline
        // dimension.
        StandardTouchDelegate.attach(
                binding.fragmentAssignmentDetailsCompany,
                R.dimen.global_touch_min_size,
                R.dimen.global_keyline_16dp);

        // Ends the full-screen loading overlay; onAssignmentFetchedFailed does the same.
        if (getDelegate() != null) {
            getDelegate().showFullScreenTransparentLoading(false);
        }
    }

    /**
     * Used for time-tracking updates: it replaces the stored assignment and refreshes only the
     * clock section. A timer that is already running is kept, together with the base times it
     * captured.
     */
    public void updateAssignmentForTimeTracking(Assignment assignment) {
        this.assignment = assignment;
        setupTimeNotification(assignment);
    }

    private void configureCompanyView(final Assignment assignment) {
        // The link colour is applied only when a company number exists, which companyClickHandler
        // also requires before opening the company screen.
        binding.fragmentAssignmentDetailsCompany.setText(FormatUtils.assignmentDetailsSummaryClientFormat(assignment));

        if (assignment.getCompany() != null && !TextUtils.isEmpty(assignment.getCompany().getNumber())) {
            binding.fragmentAssignmentDetailsCompany.setTextColor(getResources().getColor(R.color.wmOceanBlue));
        }
    }

    private void configureContactViews(final Assignment assignment) {
        // True for invited, available or applied, compared case-insensitively with local status
        // strings; location contacts are added only when it is false.
        boolean assignmentConfirmedFlag = AssignmentStatus.INVITED.getLocalStatus().equalsIgnoreCase(assignment.getStatus()) ||
                AssignmentStatus.AVAILABLE.getLocalStatus().equalsIgnoreCase(assignment.getStatus()) ||
                AssignmentStatus.APPLIED.getLocalStatus().equalsIgnoreCase(assignment.getStatus());

        // location contacts
        if (!assignmentConfirmedFlag &&
                assignment.getLocation() != null &&
                assignment.getLocation().getContacts() != null) {
            // Several location contacts share one header, because setupContacts labels only the
            // first of them.
            setupContacts(ContactType.LOCATION_CONTACT, assignment.getLocation().getContacts());
        }

        // support contact
        if (assignment.getContacts() != null &&
                assignment.getContacts().getSupportContact() != null) {
            // The support contact and then the owner follow the location contacts, each with its
            // own type header.
            setupContact(ContactType.SUPPORT_CONTACT, assignment.getContacts().getSupportContact());
        }

        // assignment owner.
        if (assignment.getContacts() != null &&
                assignment.getContacts().getOwner() != null) {
            setupContact(ContactType.OWNER, assignment.getContacts().getOwner());
        }

        // The header, list and divider hide together when no contact row was added.
        int visibility = binding.fragmentAssignmentDetailsContactsContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE;
        binding.fragmentAssignmentDetailsContactHeader.setVisibility(visibility);
        binding.fragmentAssignmentDetailsContactsContainer.setVisibility(visibility);
        binding.fragmentAssignmentDetailsContactDivider.setVisibility(visibility);
    }

    private void configureStartTimeViews(final Assignment assignment) {
        // Multi-day counts only when getMultipleDay is exactly TRUE, so null is treated as false.
        // Windowed multi-day schedules show the resolved window range; every other schedule shows
        // the resolved schedule.
        if (assignment.getSchedule() != null) {
            Boolean isMultiDay = assignment.getMultipleDay();
            if (Boolean.TRUE.equals(isMultiDay) && assignment.getSchedule().isWindowedStart()) {
                Boolean hasCompanyMultiDayExtra = assignment.getCompanyMultipleDayExtra();
                boolean isMultiDayExtra = Boolean.TRUE.equals(hasCompanyMultiDayExtra);
                binding.fragmentAssignmentDetailsDate.setText(
                        FormatUtils.assignmentDetailsSummaryDateFormatMultipleDay(
                                assignment.getSchedule().getResolvedWindowBegin(),
                                assignment.getSchedule().getResolvedWindowEnd(),
                                isMultiDayExtra
                        )
                );
            } else {
                binding.fragmentAssignmentDetailsDate.setText(
                        FormatUtils.assignmentDetailsSummaryDateFormat(
                                assignment.getSchedule().getResolvedSchedule()
                        )
                );
            }
        } else {
            // With no schedule at all, a placeholder date text is shown.
            binding.fragmentAssignmentDetailsDate.setText(EvdeDorApplication.getInstance().getString(R.string.assignment_details_fragment_empty_date));
        }

        // Hide the check-in reminder once time has been tracked or while the assignment is only invited/available.
        if ((assignment.getTimeTracking() != null &&
                assignment.getTimeTracking().getTrackingEntries() != null &&
                !assignment.getTimeTracking().getTrackingEntries().isEmpty()
        ) ||
                AssignmentStatus.INVITED.getLocalStatus().equalsIgnoreCase(assignment.getStatus()) ||
                AssignmentStatus.AVAILABLE.getLocalStatus().equalsIgnoreCase(assignment.getStatus())
        ) {
            binding.fragmentAssignmentDetailsCheckinRemind.setVisibility(View.GONE);
        } else {
            binding.fragmentAssignmentDetailsCheckinRemind.setVisibility(View.VISIBLE);
        }
    }

    private void configureTitleViews(final Assignment assignment) {
        if (!TextUtils.isEmpty(assignment.getTitle())) {
            binding.fragmentAssignmentDetailsTitle.setText(assignment.getTitle());
            binding.fragmentAssignmentDetailsTitle.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentAssignmentDetailsTitle.setVisibility(View.GONE);
        }

        // Work ID
        binding.fragmentAssignmentDetailsId.setText(String.format(
                EvdeDorApplication.getInstance().getString(R.string.global_assignment_id),
                assignment.getId()
        ));

        // If this assignment is part of a bundle.
        boolean showBundleButton = false;
        // A bundle id shows for parents and children alike. Only getWorkBundle equal to FALSE gets
        // the open-parent button; TRUE or null leaves it hidden.
        if (assignment.getWorkBundleId() != null) {
            binding.fragmentAssignmentDetailsBundleId.setText(String.format(
                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_summary_fragment_bundle_id),
                    assignment.getWorkBundleId()
            ));
            binding.fragmentAssignmentDetailsBundleId.setVisibility(View.VISIBLE);

            // If this is a bundle child.
            if (Boolean.FALSE.equals(assignment.getWorkBundle())) {
                showBundleButton = true;
                // The command is rebuilt on each fetch of a child, replacing any previous one, and
                // opens the parent with the status given to newInstance.
                openBundleParentCommand = new OpenBundleParentCommand(getContext(), assignmentStatus, (intent, command) -> {
                    // Started from the activity with request code 11, so the activity forwards a
                    // changed bundle list to its own caller.
                    getActivity().startActivityForResult(intent, 11);
                });
            }
        } else {
            binding.fragmentAssignmentDetailsBundleId.setVisibility(View.GONE);
        }
        // Button visibility is set on every path, so it hides again if a refetch shows the item is
        // no longer a child.
        binding.fragmentAssignmentDetailsBundleButton.setVisibility(showBundleButton ? View.VISIBLE : View.GONE);
    }

    private void configureLabelViews(final Assignment assignment) {
        // Cleared first so that refetches do not duplicate labels.
        binding.fragmentAssignmentDetailsLabels.removeAllViews();
        if (assignment.getLabels() != null) {
            for (Label label : assignment.getLabels()) {
                // A reschedule-request label is skipped when an employer schedule request exists,
                // the same condition under which onAssignmentFetched sets up the reschedule
                // notification. Example: labels [reschedule code, X] with such a request yield
                // only X.
                if (!(Label.RESCHEDULE_REQUEST_CODE.equals(label.getCode()) && AssignmentUtils.hasAtLeastOneEmployerScheduleRequest(assignment))) {
                    AssignmentLabelView labelView = new AssignmentLabelView(getContext());
                    labelView.setLabel(label);

                    binding.fragmentAssignmentDetailsLabels.addView(labelView);
                    Timber.i("Added label: %s", label.getDescription());
                }
            }
            // The container is shown whenever the list is non-null, even if it is empty or every
            // label was skipped.
            binding.fragmentAssignmentDetailsLabels.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentAssignmentDetailsLabels.setVisibility(View.GONE);
        }
    }

    /**
     * These four overrides hand the base fragment the binding's scroll view, root, pull-to-refresh
     * layout and loading view.
     */
    @Override
    protected View getScrollableView() {
        return binding.fragmentAssignmentDetailsScrollView;
    }

    @Override
    protected View getLayoutView() {
        return binding.getRoot();
    }

    @Override
    public void onAssignmentFetchedFailed() {
        // On failure the dynamic rows are removed and the loading overlay ends; the static
        // sections keep their last values.
        clearViews();
        if (getDelegate() != null) {
            getDelegate().showFullScreenTransparentLoading(false);
        }
    }

    @Override
    public void resetViews() {
        // Reset only removes the dynamic label and contact rows.
        clearViews();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.assignmentDetailsSwipeLayout;
    }

    @Override
    protected GlobalLoadingView getLoadingView() {
        return binding.globalLoading;
    }

    private void populateCounterOfferView(final Assignment assignment) {
        // Only applied assignments with a negotiation can show the counter-offer group; every
        // other case hides the table, the footer and the group.
        Negotiation negotiation = AssignmentUtils.getNegotiation(assignment);
        if (AssignmentStatus.APPLIED.getLocalStatus().equalsIgnoreCase(assignment.getStatus()) && negotiation != null) {
            if (!NegotiationApprovalStatus.PENDING.equals(negotiation.getApprovalStatus())) {
                // The offered negotiation has been acted on, don't show info about it anymore.
                updateCounterofferUI(false);
            } else {
                // With pricing, the table is filled and marked available and the group is shown;
                // the table's own visibility is then driven by counterofferExpandClicked.
                if (negotiation.getPricing() != null) {
                    showCounterOfferBudgetBreakDown();
                    isCounterOfferPriceAvailable = true;
                    updateCounterofferUI(true);
                }
                // Footer lines are joined with a newline only between non-empty parts. Example: a
                // time window and notes with an empty expiry give "window", newline, "notes", with
                // no leading or trailing break.
                StringBuilder sb = new StringBuilder();

                // Offered time window.
                String timeFormat = FormatUtils.assignmentDetailsOfferedTimeWindowFormat(negotiation.getSchedule());
                if (!TextUtils.isEmpty(timeFormat)) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(timeFormat);
                }

                // Offer expires.
                String expiresFormat = FormatUtils.assignmentDetailsOfferExpiresFormat(negotiation.getExpiresOn());
                if (!TextUtils.isEmpty(expiresFormat)) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(expiresFormat);
                }

                // Optional notes.
                String notesFormat = FormatUtils.assignmentDetailsNotesFormat(negotiation.getMessage());
                if (!TextUtils.isEmpty(notesFormat)) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(notesFormat);
                }

                // Newlines are converted by replaceNewLineCharacters before Html.fromHtml, because
                // HTML parsing collapses raw line breaks. With neither pricing nor footer text,
                // the group's visibility is left as it was.
                if (sb.length() > 0) {
                    updateCounterofferUI(true);
                    binding.fragmentAssignmentDetailsCounterofferFooterInfo.setText(Html.fromHtml(FormatUtils.replaceNewLineCharacters(sb.toString())));
                }
            }
        } else {
            binding.includeAssignmentCounterOfferBudgetTable.getRoot().setVisibility(View.GONE);
            binding.fragmentAssignmentDetailsCounterofferFooterInfo.setVisibility(View.GONE);
            updateCounterofferUI(false);
        }
    }

    /**
     * Toggles only the whole counter-offer group; the table and footer inside keep their own
     * visibility.
     */
    void updateCounterofferUI(boolean isCounterofferSetuped) {
        if (isCounterofferSetuped) {
            binding.fragmentAssignmentDetailsCounterofferGroup.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentAssignmentDetailsCounterofferGroup.setVisibility(View.GONE);
        }
    }

    private void populateBudgetViews(final Assignment assignment) {
        // Rebuilds the price table from the field assignment.
        showAssignmentBudgetBreakdownViews();

        // The off-platform note appears only when payment is off-platform and not internal.
        if (AssignmentUtils.isOffPlatformPayment(assignment) && !AssignmentUtils.isInternalPayment(assignment)) {
            CharSequence text = getText(R.string.assignment_details_summary_off_platform_payment);
            binding.assignmentDetailsSummaryOffPlatformPaymentContainer.offPlatformPayment.setText(text);
            binding.assignmentDetailsSummaryOffPlatformPaymentContainer.offPlatformPayment.setVisibility(View.VISIBLE);
        } else {
            binding.assignmentDetailsSummaryOffPlatformPaymentContainer.offPlatformPayment.setVisibility(View.GONE);
        }

        // Tiered Pricing.
        setPaymentTerms(assignment);

        // Tiered pricing can be selected only for invited or available assignments. Then the price
        // label takes the link colour and opens payment options, and the alternate option row
        // shows; otherwise the listener is cleared so a click set up by an earlier fetch does not
        // linger.
        boolean hasTieredPricing = Boolean.TRUE.equals(assignment.getHasTieredPricing());
        boolean canSelectTieredPricing = AssignmentStatus.INVITED.getLocalStatus().equalsIgnoreCase(assignment.getStatus()) ||
                AssignmentStatus.AVAILABLE.getLocalStatus().equalsIgnoreCase(assignment.getStatus());
        if (hasTieredPricing && canSelectTieredPricing) {
            budgetView.assignmentBudgetPriceTypeLabel.setTextColor(getResources().getColor(R.color.wmLinkBlue));
            budgetView.assignmentBudgetPriceTypeLabel.setOnClickListener(view -> {
                IntentUtils.launchPaymentOptionsActivity(getActivity(), assignment, assignmentStatus);
            });
            // Show alternate tiered pricing option that will be supplied to Payment Options.
            binding.includeFragmentAssignmentDetailsBudget.fragmentAssignmentDetailsPaymentOptions.setVisibility(View.VISIBLE);

        } else {
            budgetView.assignmentBudgetPriceTypeLabel.setTextColor(getResources().getColor(R.color.wmGreyishBrown));
            budgetView.assignmentBudgetPriceTypeLabel.setOnClickListener(null);
            binding.includeFragmentAssignmentDetailsBudget.fragmentAssignmentDetailsPaymentOptions.setVisibility(View.GONE);
        }
        // The fast-funds section is decided last.
        checkAndConfigureForFastFunds(assignment);
    }

    /**
     * Restores the table's baseline before each rebuild: main price label and amount visible,
     * optional groups hidden. The switch below only turns views on, so without this reset groups
     * shown for a previous assignment would stay visible.
     */
    private void resetBudgetTableViewsVisibility() {
        budgetView.assignmentBudgetPriceTypeAmount.setVisibility(View.VISIBLE);
        budgetView.assignmentBudgetPriceTypeLabel.setVisibility(View.VISIBLE);
        budgetView.assignmentBudgetPaymentManualViewsGroup.setVisibility(View.GONE);
        budgetView.assignmentBudgetBonusViewsGroup.setVisibility(View.GONE);
        budgetView.assignmentBudgetBonusSeparator.setVisibility(View.GONE);
        budgetView.assignmentBudgetSubtotalBonusAmount.setVisibility(View.GONE);
        budgetView.assignmentBudgetExpenseViewsGroup.setVisibility(View.GONE);
        budgetView.assignmentBudgetSubtotalExpenseSeparator.setVisibility(View.GONE);
        budgetView.assignmentBudgetSubtotalExpenseAmount.setVisibility(View.GONE);
        budgetView.assignmentBudgetFastFundsViewsGroup.setVisibility(View.GONE);
        budgetView.assignmentBudgetSubmittedPriceGroup.setVisibility(View.GONE);
        budgetView.assignmentBudgetSubmittedAdditionalPriceGroup.setVisibility(View.GONE);
        budgetView.assignmentBudgetAdditionalHoursLabel.setVisibility(View.GONE);
        budgetView.assignmentBudgetAdditionalHoursRate.setVisibility(View.GONE);
    }

    private void showAssignmentBudgetBreakdownViews() {
        resetBudgetTableViewsVisibility();
        // ScreenType.INVALID with all three flags false requests the plain assignment table. Items
        // are applied in list order, which matters for the marketplace entries.
        List<Budget> assignmentBudgetItems = BudgetUtils.getBudgetTable(assignment, ScreenType.INVALID, false, false, false);
        // Carried between iterations: a PAYMENT_MANUALLY_SET item makes the next MARKETPLACE_FEE
        // item use the manual frame, after which the flag resets.
        boolean isManualPayment = false;
        if (!assignmentBudgetItems.isEmpty()) {
            for (Budget item : assignmentBudgetItems) {
                switch (item.getPriceTag()) {
                    // Rate-type prices only set label and amount; unlike flat price, strikethrough
                    // is not touched here.
                    case PER_HOUR:
                    case PER_UNIT:
                    case BLENDED_PER_HOUR:
                        budgetView.assignmentBudgetPriceTypeLabel.setText(item.getLabel());
                        budgetView.assignmentBudgetPriceTypeAmount.setText(item.getCurrencyString());

                        break;
                    case FLAT_PRICE:
                        budgetView.assignmentBudgetPriceTypeLabel.setText(item.getLabel());
                        budgetView.assignmentBudgetPriceTypeAmount.setText(item.getCurrencyString());
                        applyStrikeTextView(item.isStrikeText(), budgetView.assignmentBudgetPriceTypeAmount);
                        break;

                    case ADDITIONAL_PER_HOUR:
                        budgetView.assignmentBudgetAdditionalHoursLabel.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetAdditionalHoursRate.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetAdditionalHoursLabel.setText(item.getLabel());
                        budgetView.assignmentBudgetAdditionalHoursRate.setText(item.getCurrencyString());
                        break;
                    // A submitted payment explanation replaces the main amount and the
                    // additional-hours rate with the submitted group.
                    case PAYMENT_EXPLANATION:
                        budgetView.assignmentBudgetSubmittedPriceTypeLabel.setText(item.getLabel());
                        budgetView.assignmentBudgetSubmittedPriceTypeAmount.setText(item.getCurrencyString());
                        budgetView.assignmentBudgetSubmittedPriceGroup.setVisibility(View.VISIBLE);

                        budgetView.assignmentBudgetPriceTypeAmount.setVisibility(View.GONE);
                        budgetView.assignmentBudgetAdditionalHoursRate.setVisibility(View.GONE);
                        applyStrikeTextView(item.isStrikeText(), budgetView.assignmentBudgetSubmittedPriceTypeAmount);
                        break;
                    // A blended explanation hides the additional-hours rate and shows the
                    // submitted additional group with its own strikethrough state.
                    case BLENDED_PAYMENT_EXPLANATION:
                        budgetView.assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel.setText(item.getLabel());
                        budgetView.assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount.setText(item.getCurrencyString());
                        budgetView.assignmentBudgetSubmittedAdditionalPriceGroup.setVisibility(View.VISIBLE);

                        budgetView.assignmentBudgetAdditionalHoursRate.setVisibility(View.GONE);
                        applyStrikeTextView(item.isStrikeText(), budgetView.assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount);
                        break;
                    // Bonus and its subtotal are separate items; the subtotal row appears only
                    // when a SUBTOTAL_BONUS item follows.
                    case BONUS:
                        budgetView.assignmentBudgetBonusViewsGroup.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetBonusRate.setText(item.getCurrencyString());
                        applyStrikeTextView(item.isStrikeText(), budgetView.assignmentBudgetBonusRate);
                        break;
                    case SUBTOTAL_BONUS:
                        budgetView.assignmentBudgetBonusSeparator.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetSubtotalBonusAmount.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetSubtotalBonusAmount.setText(item.getCurrencyString());
                        break;
                    // Marks manual payment for the next marketplace fee.
                    case PAYMENT_MANUALLY_SET:
                        budgetView.assignmentBudgetPaymentManualViewsGroup.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetPaymentManuallyRate.setText(item.getCurrencyString());
                        isManualPayment = true;
                        break;
                    // Example: items [FLAT_PRICE, PAYMENT_MANUALLY_SET, MARKETPLACE_FEE,
                    // SUBTOTAL_MARKETPLACE_FEE] show the manual frame and bind
                    // budgetMarketPlaceFeeView to the manual item, so the subtotal then lands in
                    // that item. Without the manual item, the regular frame and item are used.
                    case MARKETPLACE_FEE:
                        if (isManualPayment) {
                            budgetView.marketplaceFeeRegularFrameLayout.setVisibility(View.GONE);
                            budgetView.marketplaceFeeManualFrameLayout.setVisibility(View.VISIBLE);
                        } else {
                            budgetView.marketplaceFeeManualFrameLayout.setVisibility(View.GONE);
                            budgetView.marketplaceFeeRegularFrameLayout.setVisibility(View.VISIBLE);
                        }
                        bindBudgetMarketplaceView(budgetView, isManualPayment);
                        showMarketplaceBudgetBreakdown(item, budgetMarketPlaceFeeView);
                        isManualPayment = false;
                        break;
                    // Relies on an earlier MARKETPLACE_FEE item having chosen
                    // budgetMarketPlaceFeeView; showMarketplaceBudgetBreakdown hid this subtotal,
                    // and it is shown here again.
                    case SUBTOTAL_MARKETPLACE_FEE:
                        budgetMarketPlaceFeeView.assignmentBudgetSubtotalMarketplaceSeparator.setVisibility(View.VISIBLE);
                        budgetMarketPlaceFeeView.assignmentBudgetSubtotalMarketplaceAmount.setVisibility(View.VISIBLE);
                        budgetMarketPlaceFeeView.assignmentBudgetSubtotalMarketplaceAmount.setText(item.getCurrencyString());
                        break;
                    case EXPENSES:
                        budgetView.assignmentBudgetExpenseViewsGroup.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetExpenseRate.setText(item.getCurrencyString());
                        applyStrikeTextView(item.isStrikeText(), budgetView.assignmentBudgetExpenseRate);
                        break;
                    case SUBTOTAL_EXPENSE:
                        budgetView.assignmentBudgetSubtotalExpenseSeparator.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetSubtotalExpenseAmount.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetSubtotalExpenseAmount.setText(item.getCurrencyString());
                        break;
                    case FAST_FUNDS:
                        budgetView.assignmentBudgetFastFundsViewsGroup.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetFastFundsLabel.setText(item.getLabel());
                        budgetView.assignmentBudgetFastFundsRate.setText(item.getCurrencyString());
                        break;
                    case TOTAL:
                        budgetView.assignmentBudgetTotalViewsGroup.setVisibility(View.VISIBLE);
                        budgetView.assignmentBudgetTotalLabel.setText(item.getLabel());
                        budgetView.assignmentBudgetTotalAmount.setText(item.getCurrencyString());
                        break;
                    // Unknown or internal pricing hides the table's header rows plus the
                    // fragment's budget separator and icon; the loop still goes on with later
                    // items.
                    case UNKNOWN:
                    case INTERNAL:
                        hideCompleteBudgetSection(budgetView);
                        break;
                }
            }
        } else {
            // An empty list hides the same parts.
            hideCompleteBudgetSection(budgetView);
        }
    }

    private void showMarketplaceBudgetBreakdown(Budget marketplaceLabel,
                                                IncludeMarketplaceFeeItemBinding marketplaceFeeView) {
        // Needs a label and an attached activity; otherwise the fee view is left unchanged. The
        // span's click opens whichever marketplace dialog handler is current at click time.
        if (marketplaceLabel.getLabel() != null && getActivity() != null) {
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull final View widget) {
                    if (marketplaceDialogHandler != null) {
                        marketplaceDialogHandler.showDialogIfPossible();
                    }
                }
            };
            // The subtotal is hidden here; a following SUBTOTAL_MARKETPLACE_FEE item shows it
            // again.
            marketplaceFeeView.assignmentBudgetSubtotalMarketplaceAmount.setVisibility(View.GONE);
            marketplaceFeeView.assignmentBudgetSubtotalMarketplaceSeparator.setVisibility(View.GONE);
            marketplaceFeeView.assignmentBudgetMarketplaceFeeViewsGroup.setVisibility(View.VISIBLE);
            // imageSpanString combines the label with the clickable span; LinkMovementMethod is
            // what lets a TextView deliver ClickableSpan taps.
            marketplaceFeeView.assignmentBudgetMarketplaceLabel.setText(TextUtilsKt.imageSpanString(
                    marketplaceLabel.getLabel(),
                    getActivity(),
                    span));
            marketplaceFeeView.assignmentBudgetMarketplaceLabel.setMovementMethod(LinkMovementMethod.getInstance());
            marketplaceFeeView.assignmentBudgetMarketplaceFee.setText(marketplaceLabel.getCurrencyString());
            // Registers a fresh dialog handler for this fee.
            marketPlaceInfoDialog();
        }
    }

    private void marketPlaceInfoDialog() {
        // The previous handler stops observing before the new one is added, so only one
        // marketplace handler follows the lifecycle.
        if (marketplaceDialogHandler != null) {
            getLifecycle().removeObserver(marketplaceDialogHandler);
        }
        marketplaceDialogHandler = new DialogHandler(getFragmentManager(),
                DialogUtils.getMarketplaceInfoDialog(),
                String.valueOf(1035));
        getLifecycle().addObserver(marketplaceDialogHandler);
    }

    private void setPaymentTerms(Assignment assignment) {
        // Operator precedence groups this as (eligible AND auto fast funds) OR internal payment;
        // either case hides the terms.
        if (Boolean.TRUE.equals(assignment.getFastFundsEligible()) &&
                Boolean.TRUE.equals(assignment.getAutoFastFundsEnabled()) ||
                AssignmentUtils.isInternalPayment(assignment)) {
            binding.fragmentAssignmentDetailsPricingTerms.setVisibility(View.GONE);
            return;
        }
        // The local status is tried first; an UNKNOWN result falls back to a guess from the server
        // status string.
        AssignmentStatus status = AssignmentStatus.fromLocalStatus(assignment.getStatus());
        if (status.equals(AssignmentStatus.UNKNOWN)) {
            status = AssignmentStatus.bestGuessFromServerStatus(assignment.getStatus()); // fall back to guessing from the server status
        }
        if (AssignmentStatus.AVAILABLE.equals(status) ||
                AssignmentStatus.INVITED.equals(status)) {
            // Hide Payment Terms for statuses that are not yet awarded/accepted.
            binding.fragmentAssignmentDetailsPricingTerms.setVisibility(View.GONE);
        } else {
            Long days = null;
            boolean hasAlternateOption = false;
            BigDecimal tierPercent = null;
            // Tiered terms take priority when an alternate option is accepted, either on the
            // tiered pricing itself or on the negotiation when there is no counter offer. Discount
            // days and percent must both be present; otherwise days stays null for the fallback.
            if (Boolean.TRUE.equals(assignment.getHasTieredPricing())) {
                // Check tiered pricing first.
                TieredPricing tieredPricing = assignment.getTieredPricing();
                if (tieredPricing != null) {
                    Negotiation negotiation = AssignmentUtils.getNegotiation(assignment);
                    hasAlternateOption = Boolean.TRUE.equals(tieredPricing.getTieredPricingAccepted())
                            || (!AssignmentUtils.hasCounterOffer(assignment)
                            && negotiation != null && Boolean.TRUE.equals(negotiation.getTieredPricingAccepted()));
                    if (hasAlternateOption) {
                        if (tieredPricing.getDiscountTerms() != null &&
                                tieredPricing.getDiscountPercent() != null) {
                            days = tieredPricing.getDiscountTerms();
                            tierPercent = tieredPricing.getDiscountPercent();
                        }
                    }
                }
            }
            if (days == null && assignment.getPayment() != null && assignment.getPayment().getPaymentTermsDays() != null) {
                // Fallback to payment days.
                days = assignment.getPayment().getPaymentTermsDays();
            }
            // Example: days 0 gives the immediate text, and days 30 gives the day-terms text with
            // 30. With an accepted tier and a percent, that text is wrapped by the alternate-tier
            // format together with the formatted percent.
            if (days != null) {
                String terms;
                if (days == 0L) {
                    terms = getString(R.string.payment_options_immediate);
                } else {
                    terms = getString(R.string.payment_options_day_terms, days);
                }

                if (hasAlternateOption && tierPercent != null) {
                    terms = getString(
                            R.string.payment_term_days_alternate_tier_selected,
                            terms,
                            PricingUtils.getFormattedTieredRateDecimal(tierPercent)
                    );
                }
                // An empty resulting string hides the row rather than showing a blank line.
                if (!TextUtils.isEmpty(terms)) {
                    binding.fragmentAssignmentDetailsPricingTerms.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentDetailsPricingTerms.setText(terms);
                } else {
                    binding.fragmentAssignmentDetailsPricingTerms.setVisibility(View.GONE);
                }
            } else {
                // If we have no payment days info, clear the pricing terms info.
                binding.fragmentAssignmentDetailsPricingTerms.setVisibility(View.GONE);
            }
        }
    }

    private void checkAndConfigureForFastFunds(Assignment assignment) {
        // Toggle on means the newer fast-funds UI; toggle off means the legacy icon, button and
        // description follow isFastFundable.
        if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            configureNewFastFundsUI();
        } else {
            if (ValidationUtils.isFastFundable(assignment)) {
                setFastFundsUIVisibility(View.VISIBLE);
            } else {
                setFastFundsUIVisibility(View.GONE);
            }
        }
    }

    private void hideCompleteBudgetSection(IncludeAssignmentBudgetTableBinding budgetView) {
        // Hides the given table's header rows, and also the fragment-level budget separator and
        // icon from binding, whichever table is passed.
        budgetView.assignmentBudgetPriceTypeAmount.setVisibility(View.GONE);
        budgetView.assignmentBudgetPriceTypeLabel.setVisibility(View.GONE);
        budgetView.assignmentBudgetSeparatorTotal.setVisibility(View.GONE);
        binding.fragmentAssignmentDetailsSeparatorBudget.setVisibility(View.GONE);
        binding.fragmentAssignmentDetailsBudgetIcon.setVisibility(View.GONE);
    }

    private void setFastFundsUIVisibility(final Integer visibility) {
        // The three legacy fast-funds views change together.
        binding.fragmentAssignmentDetailsFastFundsIcon.setVisibility(visibility);
        binding.fragmentAssignmentDetailsFastFundsButton.setVisibility(visibility);
        binding.fragmentAssignmentDetailsFastFundsDescription.setVisibility(visibility);
    }

    private void configureNewFastFundsUI() {
        // The new group starts hidden. The show helpers below set individual views, and paths that
        // call setFastFundsUIVisibility with GONE hide the legacy views.
        binding.fragmentNewFastFundsGroup.setVisibility(View.GONE);
        // FF is available
        if (Boolean.TRUE.equals(assignment.getFastFundsEligible()) ||
                Boolean.TRUE.equals(assignment.getFastFundable()) ||
                Boolean.TRUE.equals(assignment.getFastFunded())) {
            // This local reads the assignment's own status and shadows the field set from
            // newInstance.
            AssignmentStatus assignmentStatus = assignment.getAssignmentStatus();
            switch (assignmentStatus) {
                case INVITED:
                case APPLIED:
                case AVAILABLE:
                    showFastFundsEligibleText();
                    break;
                case ASSIGNED:
                case IN_PROGRESS:
                case ON_HOLD:
                case PENDING_APPROVAL:
                    // For active work, auto fast funds shows the accepted text; otherwise the
                    // eligible text shows.
                    if (Boolean.TRUE.equals(assignment.getAutoFastFundsEnabled())) {
                        showAutoFastFundsEnabledText();
                    } else {
                        showFastFundsEligibleText();
                    }
                    break;
                // Invoiced with a fast-funded date shows the paid-on line; otherwise the legacy
                // views are shown.
                case INVOICED:
                    if (Boolean.TRUE.equals(assignment.getFastFunded()) &&
                            assignment.getFastFundedDate() != null) {
                        showFastFundedDate();
                    } else {
                        setFastFundsUIVisibility(View.VISIBLE);
                    }
                    break;
                // Paid with a fast-funded date shows the paid-on line; without one the case falls
                // through to default and hides the legacy views.
                case PAID:
                    if (Boolean.TRUE.equals(assignment.getFastFunded()) &&
                            assignment.getFastFundedDate() != null) {
                        showFastFundedDate();
                        break;
                    }
                default:
                    setFastFundsUIVisibility(View.GONE);
                    break;
            }

        } else {
            // With none of the three flags set, the legacy views are hidden.
            setFastFundsUIVisibility(View.GONE);
        }
    }

    private void showAutoFastFundsEnabledText() {
        // Shows only the accepted text, filled from an HTML string resource.
        binding.fragmentNewFastFundsGroup.setVisibility(View.GONE);
        binding.newFastFundsAcceptedText.setVisibility(View.VISIBLE);
        binding.newFastFundsPaidViaText.setVisibility(View.GONE);
        binding.newFastFundsAcceptedText.setText(Html.fromHtml(getString(R.string.assignment_details_fragment_fastfunds_accepted)));
    }

    private void showFastFundsEligibleText() {
        // Finds the shared fast-funds word inside the eligible sentence and styles just that range
        // in green semi-bold. Example: if the word starts at index 12 and is 9 characters long,
        // both spans cover 12 to 21.
        int fastFundStartIndex = getString(R.string.assignment_details_fragment_fastfunds_eligible).indexOf((getString(R.string.global_fastfunds)));
        int fastFundEndIndex = fastFundStartIndex +
                getString(R.string.global_fastfunds).length();
        SpannableString fastFundText = new SpannableString(getString(R.string.assignment_details_fragment_fastfunds_eligible));
        fastFundText.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(
                                getContext(),
                                R.color.wmLightGreen)),
                fastFundStartIndex,
                fastFundEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        fastFundText.setSpan(new CustomTypefaceSpan(
                        "",
                        ResourcesCompat.getFont(
                                getContext(), R.font.open_sans_semi_bold)),
                fastFundStartIndex, fastFundEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Icon, text and info button are shown, and the accepted text is hidden.
        binding.newFastFundsIcon.setVisibility(View.VISIBLE);
        binding.newFastFundsText.setVisibility(View.VISIBLE);
        binding.newFastFundsInfoButton.setVisibility(View.VISIBLE);
        binding.newFastFundsAcceptedText.setVisibility(View.GONE);
        binding.newFastFundsText.setText(fastFundText);
    }

    private void showFastFundedDate() {
        // The drawable is sized to the indicator dimension before ImageSpan uses it, because
        // ImageSpan draws with the drawable's bounds.
        Drawable fastFundIcon = getResources().getDrawable(R.drawable.global_fast_funds_icon);
        int size = getResources().getDimensionPixelSize(R.dimen.fastfunds_assignment_indicator_icon_size);
        fastFundIcon.setBounds(0, 0, size, size);
        ImageSpan imageSpan = new ImageSpan(fastFundIcon, ImageSpan.ALIGN_BOTTOM);
        String paidOn = FormatUtils.formatFF2PaidDate(assignment.getFastFundedDate());
        String allPaidOn = String.format(getString(R.string.ff2_paid_on_date), paidOn);
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.wmGreen));
        SpannableString span = new SpannableString(allPaidOn);
        // The formatted string marks the icon spot with '_'. The icon replaces that one character,
        // and the green colour runs from it through one more character and the fast-funds word.
        // Example: '_' at index 8 and a 9-character word give the icon 8..9 and the colour 8..19.
        int startIcon = allPaidOn.indexOf('_');
        int endIcon = startIcon + 1;
        int endText = endIcon + 1 + getString(R.string.global_fastfunds).length();
        span.setSpan(imageSpan, startIcon, endIcon, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(color, startIcon, endText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.newFastFundsPaidViaText.setText(span);
        binding.newFastFundsPaidViaText.setVisibility(View.VISIBLE);
        binding.fragmentNewFastFundsGroup.setVisibility(View.GONE);
    }

    private void populateLocationViews(Assignment assignment) {
        // Bundle parents show a map of child locations, skipping children without a location; the
        // address instruction views are hidden in this branch.
        if (Boolean.TRUE.equals(assignment.getWorkBundle())) {
            binding.fragmentAssignmentDetailsAddressInstructionsExpand.setVisibility(View.GONE);
            binding.fragmentAssignmentDetailsAddressInstructionsBreakdown.setVisibility(View.GONE);
            binding.fragmentAssignmentDetailsAddressInstructions.setVisibility(View.GONE);

            List<Location> locations = new ArrayList<>();

            if (assignment.getAssignments() != null) {
                for (Assignment subassignment : assignment.getAssignments()) {
                    if (subassignment.getLocation() != null) {
                        locations.add(subassignment.getLocation());
                    }
                }
            }

            binding.fragmentAssignmentDetailsMap.updateMapLocation(locations);

            // Whether the map produced markers decides the whole address block. With markers the
            // map is expanded without a close button and the map icon shows; without them the map,
            // address, id and button all hide.
            boolean hasMarkers = binding.fragmentAssignmentDetailsMap.hasMarkers();
            binding.fragmentAssignmentDetailsMap.setExpanded(hasMarkers, false);

            if (hasMarkers) {
                binding.fragmentAssignmentDetailsMap.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsMap.setCloseButtonVisible(false);
                binding.fragmentAssignmentDetailsSeparatorAddress.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsMapButton.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsAddress.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsAddressIcon.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsAddressIcon.setImageResource(R.drawable.global_map_icon_grey);
            } else {
                binding.fragmentAssignmentDetailsMap.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsSeparatorAddress.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsMapButton.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsAddress.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsAddressId.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsAddressIcon.setVisibility(View.GONE);
            }
        } else {
            boolean showMapButton = false;

            // For a single assignment the inline map is hidden, and the address row starts with
            // the empty-address text and a globe icon.
            binding.fragmentAssignmentDetailsMap.setVisibility(View.GONE);

            // Address.
            String address = EvdeDorApplication.getInstance().getString(R.string.global_empty_address);
            String locationNumber = null;
            binding.fragmentAssignmentDetailsAddressIcon.setImageResource(R.drawable.global_globe_icon_grey);
            if (assignment.getLocation() != null) {
                String formattedAddress = FormatUtils.assignmentDetailsSummaryAddressFormat(assignment.getLocation());

                // A non-empty formatted address switches to the map icon, enables the map button
                // and picks up the location number.
                if (!TextUtils.isEmpty(formattedAddress)) {
                    address = formattedAddress;
                    showMapButton = true;
                    binding.fragmentAssignmentDetailsAddressIcon.setImageResource(R.drawable.global_map_icon_grey);
                    locationNumber = assignment.getLocation().getLocationNumber();
                } else {
                    // Address not valid, attempt to use offsite location text.
                    if (Boolean.TRUE.equals(assignment.getLocationOffsite())) {
                        // Offsite assignments with an unusable address show the virtual-location
                        // text; otherwise the empty-address text stays.
                        address = EvdeDorApplication.getInstance().getString(R.string.global_virtual_location);
                    }
                }

                // Instructions start collapsed behind the expand arrow;
                // addressInstructionsExpandClicked reveals the breakdown text.
                if (!TextUtils.isEmpty(assignment.getLocation().getInstructions())) {
                    binding.fragmentAssignmentDetailsAddressInstructionsBreakdown.setText(assignment.getLocation().getInstructions());
                    binding.fragmentAssignmentDetailsAddressInstructions.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentDetailsAddressInstructionsExpand.setVisibility(View.VISIBLE);
                } else {
                    binding.fragmentAssignmentDetailsAddressInstructions.setVisibility(View.GONE);
                    binding.fragmentAssignmentDetailsAddressInstructionsExpand.setVisibility(View.GONE);
                    binding.fragmentAssignmentDetailsAddressInstructionsBreakdown.setVisibility(View.GONE);
                }
            } else {
                // No location set, attempt to use offsite location text.
                if (Boolean.TRUE.equals(assignment.getLocationOffsite())) {
                    address = EvdeDorApplication.getInstance().getString(R.string.global_virtual_location);
                    binding.fragmentAssignmentDetailsAddressInstructions.setVisibility(View.GONE);
                    binding.fragmentAssignmentDetailsAddressInstructionsExpand.setVisibility(View.GONE);
                }
            }
            binding.fragmentAssignmentDetailsAddress.setText(address);
            binding.fragmentAssignmentDetailsMapButton.setVisibility(showMapButton ? View.VISIBLE : View.GONE);
            // The location id row appears only with a non-empty number, and that number is only
            // taken when the address was valid.
            if (!TextUtils.isEmpty(locationNumber)) {
                binding.fragmentAssignmentDetailsAddressId.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsAddressId.setText(String.format(
                        getString(R.string.assignment_details_address_id),
                        locationNumber));
            } else {
                binding.fragmentAssignmentDetailsAddressId.setVisibility(View.GONE);
            }
        }
    }

    private void setupContacts(final ContactType contactType, final List<Person> people) {
        // The first person carries the type header and later ones get a spacer instead. Example:
        // three location contacts give one labelled row and two rows with spacers.
        for (int i = 0; i < people.size(); i++) {
            if (i == 0) {
                setupContact(contactType, people.get(i));
            } else {
                setupContact(null, people.get(i));
            }
        }
    }

    private void setupContact(final ContactType contactType, final Person contact) {
        // Uses the activity's inflater, so the fragment must be attached here.
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated without a parent; the finished view is added to the contacts container at the
        // end.
        View contactView = layoutInflater.inflate(R.layout.fragment_assignment_details_summary_contact, null, false);
        final TextView contactTypeTextView = (TextView) contactView.findViewById(R.id.fragment_assignment_details_contact_type);
        final View headerSpace = contactView.findViewById(R.id.fragment_assignment_details_contact_header_space);
        if (contactType == null) {
            headerSpace.setVisibility(View.VISIBLE);
            contactTypeTextView.setVisibility(View.GONE);
        } else {
            headerSpace.setVisibility(View.GONE);
            contactTypeTextView.setVisibility(View.VISIBLE);
            contactTypeTextView.setText(contactType.getTypeResId());
        }
        TextView contactNameTextView = (TextView) contactView.findViewById(R.id.fragment_assignment_details_contact_name);
        contactNameTextView.setText(contact.getName());

        ImageView phoneNumberTypeImageView = (ImageView) contactView.findViewById(R.id.fragment_assignment_details_phone_icon);
        LinearLayout phoneNumbers = (LinearLayout) contactView.findViewById(R.id.fragment_assignment_details_phone_numbers);
        // Each number is added by setupContactPhoneNumber; the icon and list show only when the
        // contact has at least one number entry.
        if (contact.getPhoneNumbers() != null && !contact.getPhoneNumbers().isEmpty()) {
            for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
                setupContactPhoneNumber(phoneNumber, phoneNumbers, layoutInflater);
            }
            phoneNumberTypeImageView.setVisibility(View.VISIBLE);
            phoneNumbers.setVisibility(View.VISIBLE);
        } else {
            phoneNumberTypeImageView.setVisibility(View.GONE);
            phoneNumbers.setVisibility(View.GONE);
        }

        // Tapping the email opens a chooser for ACTION_SEND, with the address in EXTRA_EMAIL as a
        // one-element array.
        if (!TextUtils.isEmpty(contact.getEmail())) {
            TextView emailTextView = (TextView) contactView.findViewById(R.id.fragment_assignment_details_email);
            emailTextView.setText(contact.getEmail());
            emailTextView.setOnClickListener(v -> {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contact.getEmail()});
                startActivity(Intent.createChooser(emailIntent, EvdeDorApplication.getInstance().getString(R.string.settings_activity_support_email_chooser_title)));
            });
        }
        binding.fragmentAssignmentDetailsContactsContainer.addView(contactView);
    }

    private void setupContactPhoneNumber(final PhoneNumber phoneNumber, ViewGroup parent, LayoutInflater inflater) {
        // Numbers whose formatted text is empty are dropped before the view is added to the
        // parent.
        View view = inflater.inflate(R.layout.fragment_assignment_details_summary_phone, null, false);

        TextView phoneNumberTextView = (TextView) view.findViewById(R.id.fragment_assignment_details_phone);
        String number = FormatUtils.assignmentDetailsPhoneNumberFormat(phoneNumber);
        if (TextUtils.isEmpty(number)) {
            return;
        }

        phoneNumberTextView.setText(number);
        phoneNumberTextView.setOnClickListener(v -> {
            // Dialling uses the model's formatted number, not the display text. When no app can
            // handle ACTION_DIAL, resolveActivity returns null and nothing starts.
            String dialto = "tel:" + phoneNumber.getFormattedNumber();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(dialto));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent);
            }
        });

        TextView phoneNumberType = (TextView) view.findViewById(R.id.fragment_assignment_details_phone_type);
        if (phoneNumber.getType() != null) {
            // The type label is looked up from the lowercased type; without a type it keeps its
            // layout default.
            phoneNumberType.setText(FormatUtils.getStringResourcePhoneNumberType(phoneNumber.getType().toLowerCase()));
        }
        parent.addView(view);
    }

    public void remindCheckinClicked() {
        // Builds a calendar insert intent prefilled from the schedule. A windowed start spans the
        // resolved window and wraps the title in the reminder format; a fixed start sets only a
        // begin time and the plain title.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);

        if (assignment != null && assignment.getSchedule() != null) {
            if (assignment.getSchedule().isWindowedStart()) {
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, assignment.getSchedule().getResolvedWindowBegin());
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, assignment.getSchedule().getResolvedWindowEnd());
                intent.putExtra(CalendarContract.Events.TITLE, String.format(EvdeDorApplication.getInstance().getString(R.string.assignment_details_reminder_title_format), assignment.getTitle()));
            } else {
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, assignment.getSchedule().getResolvedStart());
                intent.putExtra(CalendarContract.Events.TITLE, assignment.getTitle());
            }

            intent.putExtra(CalendarContract.Events.ALL_DAY, false);

            if (assignment.getDescription() != null) {
                intent.putExtra(CalendarContract.Events.DESCRIPTION, assignment.getDescription());
            }

            // The event is marked busy and not all-day; a description is added only when present.
            intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
            startActivity(intent);
        } else {
            // Without a schedule, only a log line is written and no calendar screen opens.
            Timber.i("This assignment has no deadline, need to handle.");
        }
    }

    void addressInstructionsExpandClicked() {
        // The breakdown's current visibility serves as the expansion state.
        if (binding.fragmentAssignmentDetailsAddressInstructionsBreakdown.getVisibility() == View.GONE) {
            binding.fragmentAssignmentDetailsAddressInstructionsExpand.setImageResource(R.drawable.global_up_arrow);
            binding.fragmentAssignmentDetailsAddressInstructionsBreakdown.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentAssignmentDetailsAddressInstructionsExpand.setImageResource(R.drawable.global_down_arrow);
            binding.fragmentAssignmentDetailsAddressInstructionsBreakdown.setVisibility(View.GONE);
        }
    }

    void companyClickHandler() {
        Company company = assignment.getCompany();
        // Opens the company screen only when both a number and an id exist.
        if (company != null && !TextUtils.isEmpty(company.getNumber()) && company.getId() != null) {
            Intent intent = new Intent(getActivity(), CompanyActivity.class);
            intent.putExtra("companyNumberKey", company.getNumber());
            intent.putExtra("companyIdKey", company.getId());
            startActivity(intent);
        }
    }

    void setupTimeNotification(Assignment assignment) {
        // Check if we are on hold, and exit if so.
        if (assignment.getAssignmentStatus() == AssignmentStatus.ON_HOLD) {
            binding.fragmentAssignmentDetailsTimeNotification.getRoot().setVisibility(View.GONE);
            return;
        }
        // Text updates are re-enabled each time the section is rebuilt.
        updateTimer = true;
        if (assignment.getTimeTracking() != null && assignment.getTimeTracking().getTrackingEntries() != null) {
            final List<CheckInOutPair> entries = assignment.getTimeTracking().getTrackingEntries();
            // Total of the tracked entries from TimeUtils; when checked in, the time since the
            // newest check-in is added on top.
            final long checkInOutTotalTimeSum = TimeUtils.getTimeOnJobFromCheckInOutInMillis(entries);
            if (TimeUtils.getIsCurrentlyCheckedIn(entries)) {
                final long newestCheckedInTimeStamp = TimeUtils.getCheckInTimestampFromCheckedOutPair(entries);
                final Calendar now = Calendar.getInstance();
                // Computed once here; later ticks add whole seconds to it instead of reading the
                // clock again.
                final long elapsedTimeSinceCheckIn = now.getTimeInMillis() - newestCheckedInTimeStamp;
                final String label = getString(R.string.time_notification_checked_in_time_label);

                // A timer starts only if none is running. The text is set once right away with
                // counter 0; then the task fires at delay 0 and every 1000 ms after that.
                if (timer == null) {
                    secondCounter = 0;
                    updateTimeNotificationText(checkInOutTotalTimeSum + elapsedTimeSinceCheckIn, label);
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                // Update text every second, add in elapsed time since newest check in.
                                // Make sure to run on the UI thread.
                                getActivity().runOnUiThread(() -> {
                                    secondCounter++;
                                    // Example: 3,600,000 ms already logged, 120,000 ms since
                                    // check-in, fifth tick: 5,000 + 3,600,000 + 120,000 =
                                    // 3,725,000 ms.
                                    long time = (secondCounter * 1000) + checkInOutTotalTimeSum + elapsedTimeSinceCheckIn;
                                    updateTimeNotificationText(time, label);
                                });
                            }
                        }

                    }, 0, 1000);
                }
            } else {
                // When checked out, the timer stops and the total of the entries shows with the
                // total label.
                stopCheckInOutTimer();
                updateTimeNotificationText(checkInOutTotalTimeSum, getString(R.string.time_notification_total_time_label));
            }

            // Shown whenever the entries list exists, even when it is empty.
            binding.fragmentAssignmentDetailsTimeNotification.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.fragmentAssignmentDetailsTimeNotification.getRoot().setVisibility(View.GONE);
        }
    }

    void timeNotificationOnClickHandler() {
        Intent intent = new Intent(getContext(), TimeLogActivity.class);
        // Passes the entries copied into an ArrayList extra, plus the id and the accepted date;
        // the result returns to the activity under request code 13.
        intent.putExtra("timeTrackingListKey", new ArrayList<>(assignment.getTimeTracking().getTrackingEntries()));
        intent.putExtra("timeTrackingAssignmentIdKey", assignment.getId());
        intent.putExtra("timeTrackingAssignmentAcceptedDateKey", assignment.getMilestones().getAcceptedDate());
        // Read-only for on hold, invoiced or paid, compared exactly with server status strings, or
        // when a check-in call is required.
        boolean readOnly =
                AssignmentStatus.ON_HOLD.getServerStatus().equals(assignment.getStatus()) ||
                        AssignmentStatus.INVOICED.getServerStatus().equals(assignment.getStatus()) ||
                        AssignmentStatus.PAID.getServerStatus().equals(assignment.getStatus()) ||
                        (assignment.getTimeTracking() != null && assignment.getTimeTracking().getCheckInCallRequired() != null && assignment.getTimeTracking().getCheckInCallRequired());
        intent.putExtra("timeTrackingReadOnlyKey", readOnly);
        getActivity().startActivityForResult(intent, 13);
    }

    protected void updateTimeNotificationText(long timeInMillis, String resultText) {
        // Skipped while updates are paused or the fragment is detached, since a tick posted to the
        // UI thread can still run after the fragment leaves its activity.
        if (updateTimer && isAdded()) {
            Context context = EvdeDorApplication.getInstance();
            long hours = TimeUtils.getHoursFromDuration(timeInMillis);
            long minutes = TimeUtils.getMinutesFromDuration(timeInMillis);
            long seconds = TimeUtils.getSecondsFromDuration(timeInMillis);
            // Hours, minutes and seconds are each zero-padded to two digits with %02d, for example
            // 5 becomes "05", and placed into the duration format resource.
            String time = String.format(
                    context.getString(R.string.time_notification_checked_in_time_duration),
                    String.format("%02d", hours),
                    String.format("%02d", minutes),
                    String.format("%02d", seconds)
            );

            // Styling starts at the label's length, so the space and the time are semi-bold and
            // blue while the label stays plain. Example: a 7-character label makes both spans
            // start at index 7.
            SpannableString text = new SpannableString(resultText + " " + time);
            int startText = resultText.length();
            int endText = text.length();
            Typeface semiBold = ResourcesCompat.getFont(context, R.font.open_sans_semi_bold);
            text.setSpan(new CustomTypefaceSpan("", semiBold), startText, endText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.wmOceanBlue)), startText, endText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.fragmentAssignmentDetailsTimeNotification.timeNotificationText.setText(text);
        }
    }

    private void stopCheckInOutTimer() {
        // cancel stops future runs and purge drops the cancelled tasks; nulling the field lets
        // setupTimeNotification create a new timer.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            updateTimer = true;
        }
    }

    /**
     * Lets other code pause or resume the clock text. The timer keeps counting meanwhile, so the
     * first update after resuming shows the current total.
     */
    public void setUpdateTimer(final boolean flag) {
        this.updateTimer = flag;
    }

    void setupOnHoldNotification(Assignment assignment) {
        // If it's on hold, update view accordingly.
        if (assignment.getStatus().equals(AssignmentStatus.ON_HOLD.getServerStatus()) && !AssignmentUtils.hasAtLeastOneEmployerScheduleRequest(assignment)) {
            binding.fragmentAssignmentDetailsOnHoldNotification.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.fragmentAssignmentDetailsOnHoldNotification.getRoot().setVisibility(View.GONE);
        }
    }

    void setupRescheduleNotificationController(final Assignment assignment) {
        // The controller builds its content inside the included reschedule layout.
        rescheduleNotificationController.initView(binding.fragmentAssignmentDetailsRescheduleNotification.getRoot(), assignment);
    }

    void setupBundleParentProperties(final Assignment assignment) {
        // Code of conduct and terms panels exist only for bundle parents. Each shows when its text
        // is non-empty, and the divider follows the terms panel.
        if (Boolean.TRUE.equals(assignment.getWorkBundle())) {
            if (TextUtils.isEmpty(assignment.getCodeOfConduct())) {
                binding.fragmentAssignmentDetailsCodeOfConductHeaderContainer.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsCodeOfConductContainer.setVisibility(View.GONE);
            } else {
                binding.fragmentAssignmentDetailsCodeOfConductHeaderContainer.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsCodeOfConductContainer.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsCodeOfConductText.setText(assignment.getCodeOfConduct());
            }

            if (TextUtils.isEmpty(assignment.getTermsOfAgreement())) {
                binding.fragmentAssignmentDetailsCodeOfConductDivider.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsTermsOfAgreementHeaderContainer.setVisibility(View.GONE);
                binding.fragmentAssignmentDetailsTermsOfAgreementContainer.setVisibility(View.GONE);
            } else {
                binding.fragmentAssignmentDetailsCodeOfConductDivider.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsTermsOfAgreementHeaderContainer.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsTermsOfAgreementContainer.setVisibility(View.VISIBLE);
                binding.fragmentAssignmentDetailsTermsOfAgreementText.setText(assignment.getTermsOfAgreement());
            }
        } else {
            binding.fragmentAssignmentDetailsCodeOfConductHeaderContainer.setVisibility(View.GONE);
            binding.fragmentAssignmentDetailsCodeOfConductContainer.setVisibility(View.GONE);
            binding.fragmentAssignmentDetailsCodeOfConductDivider.setVisibility(View.GONE);
            binding.fragmentAssignmentDetailsTermsOfAgreementHeaderContainer.setVisibility(View.GONE);
            binding.fragmentAssignmentDetailsTermsOfAgreementContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPositiveClicked(int requestCode) {
        // Only the confirmation dialog with request code 1019 acts; a positive click accepts the
        // reschedule through the controller.
        if (requestCode == 1019) {
            rescheduleNotificationController.doAccept();
        }
    }

    @Override
    public void onNegativeClicked(int requestCode) {
        // Not implemented.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result under request code 999 with RESULT_OK deletes the assignment. The call runs on
        // the io scheduler and is observed on the main thread; success finishes the activity and
        // errors are logged. The base class still receives every result afterwards.
        if (requestCode == 999 &&
                resultCode == Activity.RESULT_OK) {
            service.delete(assignment).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext((Throwable throwable) -> null)
                    .subscribe(this::assignmentDeleted,
                            throwable -> Timber.e(throwable, "Assignment delete failed"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void assignmentDeleted(Object response) {
        // Finishes the host activity if it is still attached; the response itself is not read.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Update the address textview in expanded map state after the user selects a new map marker.
     *
     * @param location - New address to show on map click.
     */
    protected void onMapMarkerSelected(Location location) {
        // Replaces the address row with the chosen marker's location and rebinds the map button,
        // so later taps open that marker instead of the assignment's location.
        String address = FormatUtils.assignmentDetailsSummaryAddressFormat(location);
        binding.fragmentAssignmentDetailsAddress.setText(address);
        String locationNumber = location.getLocationNumber();
        if (!TextUtils.isEmpty(locationNumber)) {
            binding.fragmentAssignmentDetailsAddressId.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentDetailsAddressId.setText(String.format(
                    getString(R.string.assignment_details_address_id),
                    locationNumber));
        } else {
            binding.fragmentAssignmentDetailsAddressId.setVisibility(View.GONE);
        }
        binding.fragmentAssignmentDetailsMapButton.setOnClickListener(view -> launchMapIntent(location));
    }

    void onCodeOfConductClick() {
        // The arrow is picked from the state before toggling, so an expanded panel gets the down
        // arrow as it is about to collapse.
        binding.fragmentAssignmentDetailsCodeOfConductHeaderArrow.setImageDrawable(binding.fragmentAssignmentDetailsCodeOfConductContainer.isExpanded() ?
                getContext().getDrawable(R.drawable.global_down_arrow) :
                getContext().getDrawable(R.drawable.global_up_arrow)
        );
        binding.fragmentAssignmentDetailsCodeOfConductContainer.toggle();
    }

    void onTermsOfAgreementClick() {
        // Uses the same arrow logic as the code of conduct panel.
        binding.fragmentAssignmentDetailsTermsOfAgreementHeaderArrow.setImageDrawable(binding.fragmentAssignmentDetailsTermsOfAgreementContainer.isExpanded() ?
                getContext().getDrawable(R.drawable.global_down_arrow) :
                getContext().getDrawable(R.drawable.global_up_arrow)
        );
        binding.fragmentAssignmentDetailsTermsOfAgreementContainer.toggle();
    }

    private void setBottomBarScrollOnExpandState(final int state) {
        // States 0 and 3 let the bottom bar hide on scroll; every other state keeps it from
        // hiding.
        bottomBarScrollController.setShouldHideBottomBarWhenScrolling(state == 0 || state == 3);
        // Back in state 0 without scrolling bringing the bar back: show it again.
        if (state == 0 && !bottomBarScrollController.shouldReactToScroll()) {
            bottomBarScrollController.showBottomActionBar();
        }
    }

    void onBundleParentButtonClick() {
        // Only bundle children have a command, so the tap does nothing for other assignments.
        if (openBundleParentCommand != null) {
            openBundleParentCommand.doCommandForAssignment(assignment);
        }
    }

    void onPaymentOptionsClicked() {
        // Does the same launch as a click on the tiered-pricing label.
        IntentUtils.launchPaymentOptionsActivity(getActivity(), assignment, assignmentStatus);
    }

    void onFastFundsInfoButtonClicked() {
        // The handler is null when the fast-funds toggle was off in onCreate.
        if (fastFundsDialogHandler != null) {
            fastFundsDialogHandler.showDialogIfPossible();
        }
    }

    private void showCounterOfferBudgetBreakDown() {
        // The counter-offer table uses ScreenType.COUNTER_OFFER. Only negotiation price tags,
        // expenses, total and marketplace entries are handled, and other tags are ignored; unlike
        // the main table, nothing is reset first.
        List<Budget> assignmentBudgetItems = BudgetUtils.getBudgetTable(assignment, ScreenType.COUNTER_OFFER, false, false, false);
        for (Budget item : assignmentBudgetItems) {
            switch (item.getPriceTag()) {
                case NEGOTIATION_FLAT_PRICE:
                case NEGOTIATION_PER_UNIT:
                case NEGOTIATION_PER_HOUR:
                case NEGOTIATION_BLENDED_PER_HOUR:
                    counterOfferView.assignmentBudgetPriceTypeLabel.setText(item.getLabel());
                    counterOfferView.assignmentBudgetPriceTypeAmount.setText(item.getCurrencyString());
                    break;
                case NEGOTIATION_ADDITIONAL_PER_HOUR:
                    counterOfferView.assignmentBudgetAdditionalHoursLabel.setVisibility(View.VISIBLE);
                    counterOfferView.assignmentBudgetAdditionalHoursRate.setVisibility(View.VISIBLE);
                    counterOfferView.assignmentBudgetAdditionalHoursLabel.setText(item.getLabel());
                    counterOfferView.assignmentBudgetAdditionalHoursRate.setText(item.getCurrencyString());
                    break;

                case EXPENSES:
                    counterOfferView.assignmentBudgetExpenseViewsGroup.setVisibility(View.VISIBLE);
                    counterOfferView.assignmentBudgetExpenseRate.setText(item.getCurrencyString());
                    break;

                case TOTAL:
                    counterOfferView.assignmentBudgetTotalViewsGroup.setVisibility(View.VISIBLE);
                    counterOfferView.assignmentBudgetTotalLabel.setText(item.getLabel());
                    counterOfferView.assignmentBudgetTotalAmount.setText(item.getCurrencyString());
                    break;
                // The counter offer always uses the regular marketplace item, bound just before it
                // is filled; a following subtotal writes into the same item.
                case MARKETPLACE_FEE:
                    counterOfferView.marketplaceFeeRegularFrameLayout.setVisibility(View.VISIBLE);
                    bindCounterOfferMarketplaceView(counterOfferView);
                    showMarketplaceBudgetBreakdown(item, counterOfferMarketPlaceFeeView);
                    break;
                case SUBTOTAL_MARKETPLACE_FEE:
                    counterOfferMarketPlaceFeeView.assignmentBudgetSubtotalMarketplaceSeparator.setVisibility(View.VISIBLE);
                    counterOfferMarketPlaceFeeView.assignmentBudgetSubtotalMarketplaceAmount.setVisibility(View.VISIBLE);
                    counterOfferMarketPlaceFeeView.assignmentBudgetSubtotalMarketplaceAmount.setText(item.getCurrencyString());
                    break;
            }
        }
    }

    private void bindBudgetMarketplaceView(IncludeAssignmentBudgetTableBinding budgetView, Boolean isManualPayment) {
        // Chooses the included fee item that later budget entries write to; the Boolean is unboxed
        // here.
        budgetMarketPlaceFeeView = isManualPayment ?
                budgetView.includeMarketplaceFeeManualItem :
                budgetView.includeMarketplaceFeeRegularItem;
    }

    private void bindCounterOfferMarketplaceView(IncludeAssignmentBudgetTableBinding budgetView) {
        counterOfferMarketPlaceFeeView = budgetView.includeMarketplaceFeeRegularItem;
    }

    private void applyStrikeTextView(Boolean isStrikeText, TextView amount) {
        // Both branches set a definite state, so a reused text view never keeps a strikethrough
        // from an earlier fetch; the Boolean is unboxed.
        if (isStrikeText) {
            TextUtilsKt.applyStrikeTextView(amount);
        } else {
            TextUtilsKt.removeStrikeTextView(amount);
        }
    }
}
