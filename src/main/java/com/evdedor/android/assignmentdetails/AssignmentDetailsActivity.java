/*
 * Shows one assignment's details in a tabbed pager and runs the actions a worker can take on it
 * from a bottom bar, a checklist panel and the toolbar menu. The assignment id comes from the
 * launching intent, a deep link or saved state. Once as many subscribers as tabs have registered,
 * fetchAssignment publishes one shared request. Its result reaches each tab and
 * onAssignmentFetched, which stores the assignment, adopts its status and rebuilds the menu,
 * bottom bar, activity result and checklist. Check-in, check-out, confirm and complete call the
 * service or open modal screens, and their outcomes come back through onActivityResult, which
 * usually refetches. Accept, apply, decline, withdraw, counter-offer, messages and bundle go
 * through command objects built in onCreate.
 */
package com.evdedor.android.assignmentdetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.util.Pair;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.adapters.AbstractAssignmentDetailsPagerAdapter;
import com.evdedor.android.assignmentdetails.adapters.AssignmentDetailsPage;
import com.evdedor.android.assignmentdetails.adapters.AssignmentDetailsPagerAdapter;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignmentdetails.listeners.AssignmentDetailsDelegate;
import com.evdedor.android.assignmentdetails.modal.AddLabelActivity;
import com.evdedor.android.assignmentdetails.modal.BonusRequestActivity;
import com.evdedor.android.assignmentdetails.modal.BudgetIncreaseRequestActivity;
import com.evdedor.android.assignmentdetails.modal.CheckoutActivity;
import com.evdedor.android.assignmentdetails.modal.FlatFeeCompleteActivity;
import com.evdedor.android.assignmentdetails.modal.PerHourCompleteActivity;
import com.evdedor.android.assignmentdetails.modal.PerUnitCompleteActivity;
import com.evdedor.android.assignmentdetails.modal.PrivateNotesActivity;
import com.evdedor.android.assignmentdetails.modal.ReimbursementRequestActivity;
import com.evdedor.android.assignmentdetails.modal.RescheduleActivity;
import com.evdedor.android.assignmentdetails.modal.WorkSummaryActivity;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsChecklistView;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.commands.AcceptCommand;
import com.evdedor.android.assignments.commands.ApplyCommand;
import com.evdedor.android.assignments.commands.CounterOfferCommand;
import com.evdedor.android.assignments.commands.DeclineCommand;
import com.evdedor.android.assignments.commands.MessagesCommand;
import com.evdedor.android.assignments.commands.OpenBundleParentCommand;
import com.evdedor.android.assignments.commands.WithdrawCommand;
import com.evdedor.android.assignments.model.Asset;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentBuilder;
import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.handlers.DialogHandler;
import com.evdedor.android.core.service.DownloadFileFromUrlService;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.spans.NoUnderlineClickableSpan;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.customfields.CustomFieldsActivity;
import com.evdedor.android.databinding.ActivityAssignmentDetailsBinding;
import com.evdedor.android.deeplink.DeepLinkActivity;
import com.evdedor.android.deeplink.WMDeepLinks;
import com.evdedor.android.laborcloud.model.Requirement;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.mobilesignature.SignatureDetailsActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.ratereview.RateReviewController;
import com.evdedor.android.utils.Budget;
import com.evdedor.android.utils.BudgetUtils;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.LayoutUtils;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.PricingUtils;
import com.evdedor.android.utils.ScreenType;
import com.evdedor.android.utils.TapTargetUtils;
import com.evdedor.android.utils.TimeUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Serves three roles: the delegate the tabs use to fetch and show snackbars or loading, the
 * checklist listener that decides which rows are visible and complete and what selecting one does,
 * and the listener for confirmation dialog buttons.
 */
@SuppressLint("ClickableViewAccessibility")
public class AssignmentDetailsActivity extends DeepLinkActivity implements AssignmentDetailsDelegate,
	AssignmentDetailsChecklistView.AssignmentDetailsChecklistListener, ConfirmationDialogFragment.DialogButtonClickedListener {

	/**
	 * Assigned first in onCreate. getRootView and getSnackBarParentId read it, and all views
	 * except the messages menu item are reached through it.
	 */
	ActivityAssignmentDetailsBinding binding;

	/**
	 * Null until onCreateOptionsMenu runs. That method configures it with whatever assignment is
	 * loaded at the time, which may still be null, and onAssignmentFetched reconfigures it only
	 * when it exists.
	 */
	@Nullable AssignmentDetailsActivityMenuHolder menuHolder;
	/**
	 * Requirements from the last successful fetch, stored next to the assignment by
	 * onAssignmentFetched.
	 */
	List<Requirement> requirements;
	/**
	 * -1 means no id was found. In that case fetchAssignment requests nothing and
	 * restoreAssignment skips the cache lookup.
	 */
	long assignmentId;
	/**
	 * True while the checklist panel is expanded. checkListClicked uses it to choose show or hide,
	 * and the darkened backdrop consumes touches only while it is set.
	 */
	boolean isCheckListOpen = false;
	/**
	 * Set by a reject deep link. The next successful fetch clears it and then runs the decline
	 * flow, because declining needs the fetched assignment.
	 */
	protected boolean declineAfterFetch = false;

	@Inject LocationHandler locationHandler;
	/**
	 * Built in onCreate with the application context and used only for the work-order PDF
	 * download.
	 */
	DownloadFileFromUrlService downloadFileService;
	@Inject RateReviewController controller;

	/**
	 * Dialog handlers for accept and apply failures and for scheduling conflicts. They are
	 * registered as lifecycle listeners in onCreate and set to null in onDestroy, and the command
	 * failure callbacks check for null before showing them.
	 */
	DialogHandler acceptFailureDialogHandler;
	DialogHandler applyFailureDialogHandler;
	/**
	 * Recreated on every insufficient-requirements failure, because its dialog is built with the
	 * failing assignment's id.
	 */
	DialogHandler insufficientRequirementsFailureDialogHandler;
	DialogHandler acceptSchedulingConflictDialogHandler;
	DialogHandler applySchedulingConflictDialogHandler;

	@Inject EvdeDorService service;

	/**
	 * Latest fetched or cache-restored assignment. It stays null until one of those finishes, so
	 * the click and menu handlers that dereference it depend on a fetch or restore having
	 * completed.
	 */
	@VisibleForTesting Assignment assignment;
	protected AbstractAssignmentDetailsPagerAdapter pagerAdapter;
	/**
	 * Starts as the ordinal from the intent and is replaced by the fetched assignment's status
	 * when that status is non-null. It selects the toolbar title, the pager's status and the
	 * bottom-bar branch.
	 */
	protected AssignmentStatus assignmentStatus;
	/**
	 * Recomputed by each setupBottomBar call. Only the ASSIGNED and IN_PROGRESS branch moves it
	 * off UNKNOWN.
	 */
	protected BottomBarState bottomBarState;

	/**
	 * One entry per tab that called registerForAssignments. Every fetch pushes its result to each
	 * entry.
	 */
	protected final List<AssignmentSubscriber> assignmentSubscribers = new ArrayList<>();
	/**
	 * Connection of the current published fetch. It is unsubscribed before a new fetch starts and
	 * in onDestroy, so an older response cannot update the screen after a newer request.
	 */
	protected Subscription assignmentSubscription;
	/**
	 * Published so that the tab subscribers and the activity can all attach before connect()
	 * starts the single upstream request.
	 */
	protected ConnectableObservable<Pair<Assignment, List<Requirement>>> assignmentObservable;
	private boolean indeterminate = true;

	/**
	 * Built once in onCreate. The command constructors that take a status receive assignmentStatus
	 * as it stood then, which is the intent's value and not a fetched one.
	 */
	private MessagesCommand messagesCommand;
	private CounterOfferCommand counterOfferCommand;
	private ApplyCommand applyCommand;
	private AcceptCommand acceptCommand;
	private DeclineCommand declineCommand;
	private WithdrawCommand withdrawApplicationCommand;
	private OpenBundleParentCommand openBundleParentCommand;

	/**
	 * Snackbars raised by the base activity anchor to this screen's root layout.
	 */
	@Override
	protected int getSnackBarParentId() {
		return binding.activityAssignmentDetailsRoot.getId();
	}

	@NonNull
	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate runs, so getRootView and getSnackBarParentId already have
		// a binding to read.
		binding = ActivityAssignmentDetailsBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);

		// Injection fills service, locationHandler and controller. restoreAssignment below already
		// calls service, so injection must come first.
		EvdeDorApplication.getInstance().getAppComponent().inject(this);
		getAnalyticsHandler().sendAssignmentDetailsLifeCycleAnalytics(getClass().getSimpleName(), "onCreate");

		downloadFileService = new DownloadFileFromUrlService(getApplicationContext());

		// Sets assignmentId before createPagerAdapter reads it a few steps later.
		restoreAssignment(savedInstanceState);

		setSupportActionBar(binding.includeAssignmentDetailsToolbar.globalToolbar);

		getSupportActionBar().setHomeAsUpIndicator(R.drawable.global_back_button_white);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setClickListeners();

		// The extra holds an AssignmentStatus ordinal and defaults to UNKNOWN's. values()[ordinal]
		// throws for any ordinal outside the enum's range.
		int rawStatus = getIntent().getIntExtra("assignmentKey", AssignmentStatus.UNKNOWN.ordinal());
		assignmentStatus = AssignmentStatus.values()[rawStatus];
		binding.includeAssignmentDetailsToolbar.assignmentDetailsTitleStatus.setText(assignmentStatus.getTitleResId());

		// Overridable factory, so a subclass can supply another adapter. The status is pushed into
		// the adapter before it is attached to the pager.
		pagerAdapter = createPagerAdapter();

		pagerAdapter.setAssignmentStatus(assignmentStatus);
		binding.assignmentDetailsViewPager.setAdapter(pagerAdapter);
		binding.assignmentDetailsTabs.setupWithViewPager(binding.assignmentDetailsViewPager);
		// The pager keeps this many pages on each side of the current one alive. With the limit
		// equal to the tab count, every tab's page stays created, which registerForAssignments
		// relies on when it counts one subscriber per tab.
		binding.assignmentDetailsViewPager.setOffscreenPageLimit(binding.assignmentDetailsTabs.getTabCount());

		// Each tab gets the adapter's custom view in place of the default label. The first one is
		// marked selected so that it starts highlighted.
		for (int i = 0; i < binding.assignmentDetailsTabs.getTabCount(); i++) {
			TabLayout.Tab tab = binding.assignmentDetailsTabs.getTabAt(i);
			tab.setCustomView(pagerAdapter.getTabView(i));
			if (i == 0) {
				tab.getCustomView().setSelected(true);
			}
		}

		// Index from the launching intent, or 3 from a deliverables deep link; 0 is the first tab.
		// An index past the last tab makes getTabAt return null here.
		int tabToShow = getIntent().getIntExtra("tabIndexKey", 0);
		binding.assignmentDetailsTabs.getTabAt(tabToShow).select();

		// Dialog Setup
		addLifeCycleListener(acceptFailureDialogHandler = new DialogHandler(getSupportFragmentManager(), DialogUtils.getAcceptFailureDialog(), Integer.toString(1001)));
		// The tag strings double as dialog ids. 1000 and 1001 are the ids onNegativeClicked sends
		// to support, and 1015 and 1016 are the accept and apply scheduling conflicts.
		addLifeCycleListener(applyFailureDialogHandler = new DialogHandler(getSupportFragmentManager(), DialogUtils.getApplyFailureDialog(), Integer.toString(1000)));
		addLifeCycleListener(acceptSchedulingConflictDialogHandler = new DialogHandler(getSupportFragmentManager(), DialogUtils.getSchedulingConflictErrorDialog(true), Integer.toString(1015)));
		addLifeCycleListener(applySchedulingConflictDialogHandler = new DialogHandler(getSupportFragmentManager(), DialogUtils.getSchedulingConflictErrorDialog(false), Integer.toString(1016)));

		binding.activityAssignmentDetailsChecklistView.setListener(this);

		// While the checklist is open, a touch on the dimmed backdrop closes it and is consumed.
		// Otherwise the touch passes through to the views below.
		binding.activityAssignmentDetailsDarkenBackground.setOnTouchListener((view, motionEvent) -> {
			if (isCheckListOpen) {
				hideChecklistWithAnimation();
				return true;
			}
			return false;
		});

		// The messages command starts its screen with request code 9 and the counter-offer command
		// with code 10. Only code 10 has a branch in onActivityResult.
		messagesCommand = new MessagesCommand(getApplicationContext(), (intent, command) -> startActivityForResult(intent, 9));
		counterOfferCommand = new CounterOfferCommand(getApplicationContext(), (intent, command) -> startActivityForResult(intent, 10));
		setupApplyCommand();
		setupAcceptCommand();
		setupDeclineCommand();
		setupWithdrawApplicationCommand();
		setupOpenBundleAssignmentCommand();

		// Starts not activated. Show and hide flip this state before they play the FAB's frame
		// animation, so the drawable matches the panel's direction.
		binding.activityAssignmentDetailsChecklistFab.setActivated(false);
	}

	/**
	 * Every bottom-bar button and the checklist FAB forward to their handlers here. Which buttons
	 * are visible is decided later by setupBottomBar.
	 */
	private void setClickListeners() {
		binding.activityAssignmentDetailsChecklistFab.setOnClickListener(v -> checkListClicked());
		binding.activityAssignmentDetailsCheckinButton.setOnClickListener(v -> checkinClicked());
		binding.activityAssignmentDetailsCheckoutButton.setOnClickListener(v -> checkoutClicked());
		binding.activityAssignmentDetailsCompleteButton.setOnClickListener(v -> completeClicked());
		binding.activityAssignmentDetailsMakecallButton.setOnClickListener(v -> makeCallClicked());
		binding.activityAssignmentDetailsDeclineButton.setOnClickListener(v -> declineClicked());
		binding.activityAssignmentDetailsAcceptButton.setOnClickListener(v -> acceptClicked());
		binding.activityAssignmentDetailsApplyButton.setOnClickListener(v -> applyClicked());
		binding.activityAssignmentDetailsWithdrawApplicationButton.setOnClickListener(v -> withdrawApplicationClicked());
		binding.activityAssignmentDetailsCounterofferButton.setOnClickListener(v -> counterOfferClicked());
		binding.activityAssignmentDetailsConfirmButton.setOnClickListener(v -> confirmClicked());
		binding.activityAssignmentDetailsBundleButton.setOnClickListener(v -> bundleClicked());
	}

	/**
	 * On a reused instance this refetches with the current assignmentId and then selects the tab
	 * the new intent asks for, defaulting to the first.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		fetchAssignment();

		int tabToShow = intent.getIntExtra("tabIndexKey", 0);
		binding.assignmentDetailsTabs.getTabAt(tabToShow).select();
	}

	/**
	 * Turns a reject or details deep link into the extras a normal launch carries: the parsed
	 * "id", an assumed AVAILABLE status, and tab 3 for a deliverables link.
	 */
	@Override
	protected void configureForDeeplink(Intent intent) {
		// With no data URI the string is empty, so neither branch matches and the empty id then
		// fails to parse in the try below.
		String uri = intent.getData() != null ? intent.getData().toString() : "";
		String assignmentIdString = "";

		if (uri.contains("assignments/reject/")) {
			// A reject link still opens the details screen, and the decline flow runs after the
			// first fetch completes.
			declineAfterFetch = true;
			assignmentIdString = (String) WMDeepLinks.getInstance()
				.getParserForUri("wm://assignments/reject/{id}")
				.parseBundle(intent.getExtras());
		} else if (uri.contains("assignments/details/")) {
			assignmentIdString = (String) WMDeepLinks.getInstance()
				.getParserForUri("wm://assignments/details/{id}")
				.parseBundle(intent.getExtras());
			if (uri.contains("/deliverables")) {
				getIntent().putExtra("tabIndexKey", 3);
			}
		}

		// If the id does not parse, the extras are left untouched and assignmentId keeps the value
		// it already had.
		try {
			assignmentId = Long.parseLong(assignmentIdString);
			getIntent().putExtra("id", assignmentId);

			//we do not know the status of this assignment, until we fetch it, for now assume available
			getIntent().putExtra("assignmentKey", AssignmentStatus.AVAILABLE.ordinal());

		} catch (NumberFormatException e) {
			Timber.e(e, "Failed to retrieve deep link assignment ID");
			AnalyticsHandler.createAnalyticsHandler(this).sendGenericException("Failed to retrieve deep link assignment ID", e);
		}
	}

	/**
	 * On a fresh start the id comes from the intent. After recreation the saved id wins, and the
	 * cached assignment is loaded off the main thread so the handlers have an assignment before
	 * the network fetch returns.
	 */
	void restoreAssignment(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			assignmentId = getIntent().getLongExtra("id", -1);
		} else { // must restore the saved Assignment object, used in the subscribers
			//restore the assignment asynchronously so we do not slow down onCreate
			assignmentId = savedInstanceState.getLong("BUNDLE_ASSIGNMENT_ID_KEY", getIntent().getLongExtra("id", -1));
			if (assignmentId != -1) {
				service.getCachedAssignmentById(assignmentId) //we are getting an assignment from the cache, this is not a repo call.
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::assignmentRestored, this::assignmentNotRestored);
			}
		}
	}

	/**
	 * Delivered on the main thread. It also writes this assignment's id into the activity result.
	 */
	void assignmentRestored(Assignment assignment) {
		this.assignment = assignment;
		setAssignmentIdForResult();
	}

	void assignmentNotRestored(Throwable throwable) {
		// failures are ignored
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only an Assignment that has been fetched is saved. Before that, a recreated activity
		// falls back to the id in the intent.
		if (assignment != null) {
			outState.putLong("BUNDLE_ASSIGNMENT_ID_KEY", assignment.getId());
		}
	}

	/**
	 * Entry point used by the tabs and the reload link. It passes no completion callback.
	 */
	@Override
	public void fetchAssignment() {
		fetchAssignment(null);
	}

	/**
	 * Fetches the assignment and its requirements, notifies the registered subscribers and updates the activity with the fetched data.
	 */
	protected void fetchAssignment(@Nullable final FetchAssignmentCallback callback) {

		// With no id, no request is made and the screen is left as it is.
		if (assignmentId != -1) {
			// Dropping the previous connection cancels a fetch still in flight, so only the latest
			// response updates the screen.
			if (assignmentSubscription != null) {
				assignmentSubscription.unsubscribe();
			}

			// publish() shares one upstream request among all subscribers below. Nothing runs
			// until connect() is called.
			assignmentObservable = service.getAssignmentAndRequirements(assignmentId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.publish();

			//Fragments subscribers are notified of the async call
			for (AssignmentSubscriber subscriber : assignmentSubscribers) {
				assignmentObservable.subscribe(subscriber.getSubscriberForAssignment());
			}

			//updates the activity with the fetched data.
			assignmentObservable.subscribe(assignmentRequirementsPair -> {
					// The callback runs first, on success and on error alike, so a caller's button
					// leaves its loading state whatever happens next.
					if (callback != null) {
						callback.onComplete();
					}

					// A null pair counts as not found and shows the empty state.
					if (assignmentRequirementsPair != null) {
						onAssignmentFetched(assignmentRequirementsPair);
						// The coach marks are shown after every successful fetch until the
						// sequence has once been finished.
						if (!PreferenceProvider.BooleanPrefs.HAS_SEEN_ASSIGNMENT_DETAILS_COACH_MARK.get()) {
							showCoachMarks();
						}
					} else {
						handleNoAssignmentDetails();
					}

					// Cleared before declineClicked runs, so a later refetch does not start the
					// decline flow again.
					if (declineAfterFetch) {
						declineAfterFetch = false;
						declineClicked();
					}
				},

				e -> {
					if (callback != null) {
						callback.onComplete();
					}

					getAnalyticsHandler().sendRxFailureAnalytics(
						EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_fetchassignment),
						"Failed to fetch Assignment",
						e);

					Timber.e(e, "Failed to fetch Assignment");
					handleNoAssignmentDetails();
				});

			// Because every subscriber attached before this call, they all receive the same single
			// emission.
			assignmentSubscription = assignmentObservable.connect();
		}
	}

	/**
	 * Builds the first-run tour in order: the summary tab, the messages menu item if it is
	 * inflated, the right-most visible bottom-bar button, and the checklist FAB if it is visible.
	 * Only finishing the sequence stores the flag. A cancelled tour leaves the flag unset, so it
	 * appears again after the next fetch.
	 */
	private void showCoachMarks() {
		TapTargetSequence tapTargetSequence = TapTargetUtils.newSequence(this)
			.listener(new TapTargetSequence.Listener() {
				@Override
				public void onSequenceFinish() {
					PreferenceProvider.BooleanPrefs.HAS_SEEN_ASSIGNMENT_DETAILS_COACH_MARK.put(true);
				}

				@Override
				public void onSequenceCanceled(TapTarget lastTarget) {
				}

				@Override
				public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
				}
			});

		tapTargetSequence.target(TapTargetUtils.newTapTarget(binding.assignmentDetailsTabs
			.getTabAt(pagerAdapter.getPage(AssignmentDetailsPage.PAGE_SUMMARY)).getCustomView(), R.string.fte_assignment_info));

		View view = findViewById(R.id.assignment_details_menu_messages);
		if (view != null) {
			tapTargetSequence.target(TapTargetUtils.newTapTarget(view, R.string.fte_messages));
		}

		// Walks the children from the end so the last visible button is chosen, and at most one is
		// added.
		for (int i = binding.activityAssignmentDetailsButtonLayout.getChildCount() - 1; i >= 0; i--) {
			View child = binding.activityAssignmentDetailsButtonLayout.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE) {
				tapTargetSequence.target(TapTargetUtils.newTapTarget(child, R.string.fte_main_actions));
				break;
			}
		}

		if (binding.activityAssignmentDetailsChecklistFab.getVisibility() == View.VISIBLE) {
			tapTargetSequence.target(TapTargetUtils.newTapTarget(binding.activityAssignmentDetailsChecklistFab,
				R.string.fte_checklist_fab).transparentTarget(true));
		}

		tapTargetSequence.start();
	}

	/**
	 * Replaces the pager and bottom bar with the not-found message. The reload part of the text
	 * becomes a link that shows the spinner and fetches again.
	 */
	protected void handleNoAssignmentDetails() {
		binding.assignmentDetailsViewPager.setVisibility(View.GONE);
		binding.activityAssignmentDetailsEmptyContainer.setVisibility(View.VISIBLE);
		binding.activityAssignmentDetailsButtonCaptionContainer.setVisibility(View.GONE);
		binding.activityAssignmentDetailsEmptyLoading.hideLoadingView();
		String notFound = getString(R.string.assignment_details_empty);
		String pleaseRefresh = getString(R.string.global_please_reload);
		Spannable span = new SpannableString(notFound);
		NoUnderlineClickableSpan clickableSpan = new NoUnderlineClickableSpan(() -> {
			binding.activityAssignmentDetailsEmptyLoading.showLoadingView();
			fetchAssignment();
		});
		getLifecycle().addObserver(clickableSpan);
		// The link runs from the first occurrence of the reload text to the end of the message, so
		// the message must contain that text. An indexOf of -1 would make setSpan throw.
		span.setSpan(clickableSpan, notFound.indexOf(pleaseRefresh), notFound.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		binding.activityAssignmentDetailsEmptyText.setText(span);
		binding.activityAssignmentDetailsEmptyText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * A fetch starts only when the subscriber count equals the tab count. Example: with 4 tabs the
	 * fourth registration fetches, and a fifth one does not trigger another fetch.
	 */
	@Override
	public void registerForAssignments(AssignmentSubscriber assignmentSubscriber) {
		assignmentSubscribers.add(assignmentSubscriber);
		if (assignmentSubscribers.size() == binding.assignmentDetailsTabs.getTabCount()) {
			fetchAssignment();
		}
	}

	@Override
	public void showSnackBar(int message) {
		Snackbar.make(binding.activityAssignmentDetailsRoot, message, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void showFullScreenTransparentLoading(boolean visible) {
		if (visible) {
			binding.activityAssignmentTransparentLoadingView.showLoadingView();
		} else {
			binding.activityAssignmentTransparentLoadingView.hideLoadingView();
		}
	}

	/**
	 * The default adapter receives assignmentId, so restoreAssignment must already have set it.
	 */
	protected AbstractAssignmentDetailsPagerAdapter createPagerAdapter() {
		return new AssignmentDetailsPagerAdapter(getSupportFragmentManager(), assignmentId);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_assignment_details_menu, menu);
		// The holder shows or hides menu items for the current assignment. That assignment is null
		// if no fetch has finished yet, and onAssignmentFetched configures the holder again later.
		menuHolder = new AssignmentDetailsActivityMenuHolder(menu);
		menuHolder.configure(assignment);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		// Up navigation rebuilds the parent stack when the parent intent needs a new task or this
		// screen is the task root. Otherwise it returns to the existing parent.
		if (i == android.R.id.home) {
			Intent upIntent = NavUtils.getParentActivityIntent(this);
			if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
				TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
			} else {
				NavUtils.navigateUpTo(this, upIntent);
			}
			return true;
		} else if (i == R.id.assignment_details_menu_signature) {
			onGetSignatureClicked();
			return true;
		} else if (i == R.id.assignment_details_menu_messages) {
			startMessagesActivity();
			return true;
		} else if (i == R.id.assignment_details_menu_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Shares a plain-text link built from the assignment id.
			sendIntent.putExtra(Intent.EXTRA_TEXT, NetworkUtils.getURL(R.string.assignment_share_link, assignmentId));
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
			return true;
		} else if (i == R.id.assignment_details_menu_confirm || i == R.id.assignment_details_menu_save) {
			// Confirm and save only show their item titles as a toast here.
			Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
			return true;
		} else if (i == R.id.assignment_details_menu_budget) {
			startBudgetActivity();
			return true;
		} else if (i == R.id.assignment_details_menu_reimbursement) {
			startReimbursementActivity();
			return true;
		} else if (i == R.id.assignment_details_menu_bonus) {
			startBonusActivity();
			return true;
		} else if (i == R.id.assignment_details_menu_reschedule) {
			startRescheduleActivity();
			return true;
		} else if (i == R.id.assignment_details_menu_label) {
			startAddLabelActivity();
			return true;
		} else if (i == R.id.assignment_details_menu_work_order) {
			downloadWorkOrder();
			return true;
		} else if (i == R.id.assignment_details_menu_cancel_assignment) {
			cancelAssignment();
			return true;
		} else if (i == R.id.assignment_details_menu_private_note) {
			startPrivateNotesActivity();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void startPrivateNotesActivity() {
		Intent launchPrivateNotesIntent = new Intent(this, PrivateNotesActivity.class);
		launchPrivateNotesIntent.putExtra("id", assignmentId);
		startActivity(launchPrivateNotesIntent);
		getAnalyticsHandler().sendPrivateNotesOpenAnalytic(assignmentId);
	}

	/**
	 * A RESULT_OK for request code 12 means the assignment was cancelled, and onActivityResult
	 * then finishes this screen.
	 */
	private void cancelAssignment() {
		Intent launchCancelAssignmentIntent = new Intent(this, CancelAssignmentActivity.class);
		launchCancelAssignmentIntent.putExtra("id", assignmentId);
		startActivityForResult(launchCancelAssignmentIntent, 12);
	}

	/**
	 * Downloads the work-order PDF named after the id, for example 42.pdf for id 42. It reads
	 * assignment.getTitle(), so a fetched assignment is required.
	 */
	private void downloadWorkOrder() {
		String pdfFileName = assignmentId + ".pdf";
		String workOrderUrl = NetworkUtils.getURL(R.string.download_work_order_url, Long.toString(assignmentId));
		downloadFileService.downloadAssetWithCookie(
			Asset.create(
				assignmentId, pdfFileName,
				assignment.getTitle(),
				pdfFileName,
				FileUtils.getMimeFromFileName(pdfFileName),
				workOrderUrl,
				true), service);
	}

	/**
	 * With deliverables present, the pager jumps to the deliverables tab instead of opening the
	 * signature screen.
	 */
	private void onGetSignatureClicked() {
		if (AssignmentUtils.hasDeliverables(assignment)) {
			binding.assignmentDetailsViewPager.setCurrentItem(
				pagerAdapter.getPage(AssignmentDetailsPage.PAGE_DELIVERABLES), true);
		} else {
			startSignatureActivity();
		}
	}

	/**
	 * A RESULT_OK for request code 1 shows the label-added snackbar and refetches.
	 */
	private void startAddLabelActivity() {
		Intent launchAddLabelIntent = new Intent(AssignmentDetailsActivity.this, AddLabelActivity.class);
		launchAddLabelIntent.putExtra("id", assignmentId);
		startActivityForResult(launchAddLabelIntent, 1);
	}

	/**
	 * Passes the current schedule along with the id. The result comes back as request code 2.
	 */
	private void startRescheduleActivity() {
		Intent launchAddLabelIntent = new Intent(AssignmentDetailsActivity.this, RescheduleActivity.class);
		launchAddLabelIntent.putExtra("id", assignmentId);
		launchAddLabelIntent.putExtra("scheduleKey", assignment.getSchedule());
		startActivityForResult(launchAddLabelIntent, 2);
	}

	private void startBonusActivity() {
		Intent launchAddLabelIntent = new Intent(this, BonusRequestActivity.class);
		startPaymentIncreaseActivityWith(launchAddLabelIntent, 6);
	}

	private void startReimbursementActivity() {
		Intent launchAddLabelIntent = new Intent(this, ReimbursementRequestActivity.class);
		startPaymentIncreaseActivityWith(launchAddLabelIntent, 5);
	}

	private void startBudgetActivity() {
		Intent launchAddLabelIntent = new Intent(this, BudgetIncreaseRequestActivity.class);
		startPaymentIncreaseActivityWith(launchAddLabelIntent, 4);
	}

	/**
	 * Shared by the budget (4), reimbursement (5) and bonus (6) requests. Each screen receives the
	 * id, the pricing and the whole assignment, so a fetched assignment is required.
	 */
	private void startPaymentIncreaseActivityWith(Intent intent, int requestCode) {
		intent.putExtra("id", assignmentId);
		intent.putExtra("pricing_key", assignment.getPricing());
		intent.putExtra("assignment_key", assignment);
		startActivityForResult(intent, requestCode);
	}

	private void startSignatureActivity() {
		Intent intent = new Intent(this, SignatureDetailsActivity.class);
		intent.putExtra("id", assignmentId);
		startActivityForResult(intent, 3);
	}

	/**
	 * A RESULT_OK for request code 8 is handled the same way as a successful direct checkout.
	 */
	private void startCheckoutActivity() {
		Intent intent = new Intent(this, CheckoutActivity.class);
		intent.putExtra("id", assignmentId);
		startActivityForResult(intent, 8);
	}

	/**
	 * The command builds its intent from the assignment and starts it with request code 9.
	 */
	private void startMessagesActivity() {
		messagesCommand.doCommandForAssignment(assignment);
	}

	/**
	 * Most successful results show a message, send analytics and refetch, so the tabs and bottom
	 * bar reflect the server. Codes 10 and 12 finish instead, 11 forwards a bundle edit to the
	 * caller, and 13 patches time entries locally. Unhandled codes such as 9 fall to default, and
	 * super runs last for every code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
			case 1: // add label
				if (resultCode == RESULT_OK) {
					showSnackBar(R.string.assignment_details_label_added);
					fetchAssignment();
				}
				break;

			case 2: // reschedule
				if (resultCode == RESULT_OK) {
					showSnackBar(R.string.assignment_details_reschedule_requested);
					getAnalyticsHandler().sendRescheduleRequestSuccessAnalytics(assignment);
					fetchAssignment();
				}
				break;

			case 4: // budget increase
				if (resultCode == RESULT_OK) {
					showSnackBar(R.string.assignment_details_budget_increase_requested);
					getAnalyticsHandler().sendBudgetRequestSuccessAnalytics(assignment);
					fetchAssignment();
				}
				break;

			case 3: // signature
				if (resultCode == RESULT_OK) {
					// A signature result only shows a toast.
					Toast.makeText(this, "Signature not currently enabled", Toast.LENGTH_SHORT).show();
				}
				break;

			case 5: // reimbursement
				if (resultCode == RESULT_OK) {
					showSnackBar(R.string.assignment_details_reimbursement_requested);
					getAnalyticsHandler().sendReimbursementRequestSuccessAnalytics(assignment);
					fetchAssignment();
				}
				break;

			case 6: // bonus
				if (resultCode == RESULT_OK) {
					showSnackBar(R.string.assignment_details_bonus_requested);
					getAnalyticsHandler().sendBonusRequestSuccessAnalytics(assignment);
					fetchAssignment();
				}
				break;

			case 7: // complete
				if (resultCode == RESULT_OK) {
					showSnackBar(R.string.complete_success);
					getAnalyticsHandler().sendCompleteSuccessAnalytics(assignment);
					fetchAssignment();
					// After a completion, the injected controller decides whether to show the
					// rating prompt.
					controller.showRateDialogIfNotShownYet(this);
				}
				break;

			case 8: // checkout
				if (resultCode == RESULT_OK) {
					handleSuccessfulCheckout();
				}
				break;

			case 10: // counter offer
				if (resultCode == RESULT_OK) {
					// Marks the cached copy APPLIED in the background without waiting for it, then
					// leaves the screen.
					service.updateAssignmentStatus(assignment, AssignmentStatus.APPLIED)
						.subscribeOn(Schedulers.newThread())
						.subscribe();

					Toast.makeText(this, R.string.counter_offer_activity_offer_sent, Toast.LENGTH_SHORT).show();
					finish();
				}
				break;

			case 12: // cancel assignment
				if (resultCode == RESULT_OK) {
					finish();
				}
				break;

			case 999: // accept or apply
				if (resultCode == RESULT_OK) {
					// The message depends on assign-to-first: true means the assignment was
					// accepted, anything else means the worker applied.
					showSnackBar(Boolean.TRUE.equals(assignment.getAssignToFirstResource()) ?
						R.string.assignment_details_activity_accept_success_message :
						R.string.assignment_details_activity_apply_success_message);
					fetchAssignment();
				}

				break;

			case 11: // bundle list edited
				// 1001 marks an edited bundle list. The same code and data go back to whatever
				// opened this screen.
				if (resultCode == 1001) {
					setResult(1001, intent);
					finish();
				}
				break;

			case 21: // custom fields
				if (resultCode == RESULT_OK) {
					showSnackBar(R.string.saved_custom_fields);
					fetchAssignment();
				}
				break;

			case 13: // updated time entries
				// Needs both result data and a loaded assignment; otherwise the result is ignored.
				if (resultCode == RESULT_OK && intent != null && assignment != null) {
					ArrayList<CheckInOutPair> updatedEntries = intent.getParcelableArrayListExtra("timeLogUpdatedEntries");

					if (updatedEntries != null) {
						// Rebuilds the assignment with the edited entries so the summary tab can
						// show them without a refetch, then saves them through the service.
						assignment = new AssignmentBuilder(assignment)
							.timeTracking(assignment.getTimeTracking().withTrackingEntries(updatedEntries))
							.build();

						AssignmentDetailsSummaryFragment
							detailsFragment = (AssignmentDetailsSummaryFragment) pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
						if (detailsFragment != null) {
							detailsFragment.updateAssignmentForTimeTracking(assignment);
						}

						service.updateAssignmentCheckInOutPair(assignmentId, updatedEntries);
					}
				}
				break;

			default:
				break;
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}


	/**
	 * Clears the listeners and handler references, so late command callbacks (which check for
	 * null) show no dialog, and stops any pending fetch.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		clearLifeCycleListeners();
		acceptFailureDialogHandler = null;
		applyFailureDialogHandler = null;
		insufficientRequirementsFailureDialogHandler = null;
		acceptSchedulingConflictDialogHandler = null;
		applySchedulingConflictDialogHandler = null;

		if (assignmentSubscription != null) {
			assignmentSubscription.unsubscribe();
		}

		getAnalyticsHandler().sendAssignmentDetailsLifeCycleAnalytics(getClass().getSimpleName(), "onDestroy");
	}

	/**
	 * The checkout button stays loading until the refetch completes or fails.
	 */
	private void handleSuccessfulCheckout() {
		getAnalyticsHandler().sendCheckoutSuccessAnalytics(assignment);
		fetchAssignment(() -> binding.activityAssignmentDetailsCheckoutButton.setState(AsyncButton.AsyncButtonState.NORMAL));
		Toast.makeText(this, R.string.assignment_details_activity_check_out_success_message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Restarts the summary timer that checkoutClicked paused before sending the request.
	 */
	private void handleFailedCheckout() {
		AssignmentDetailsSummaryFragment detailsFragment = (AssignmentDetailsSummaryFragment) pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
		if (detailsFragment != null) {
			detailsFragment.setUpdateTimer(true);
		}
	}

	/**
	 * The checklist view is reconfigured on every toggle so its rows reflect the current
	 * assignment.
	 */
	void checkListClicked() {
		binding.activityAssignmentDetailsChecklistView.configure();
		if (isCheckListOpen) {
			hideChecklistWithAnimation();
		} else {
			showChecklistWithAnimation();
		}
	}

	/**
	 * Grows the panel from 0 to its measured height over 400 ms by rewriting the layout height on
	 * each frame. It also dims the screen and status bar and plays the FAB animation with
	 * activated set to false.
	 */
	private void showChecklistWithAnimation() {
		binding.activityAssignmentDetailsChecklistFab.setActivated(false);
		AnimationDrawable frameAnimation = (AnimationDrawable) binding.activityAssignmentDetailsChecklistFab.getDrawable().getCurrent();

		// Measured here so the target height is known. hideChecklistWithAnimation reuses this
		// measurement as its starting height.
		binding.activityAssignmentDetailsChecklistView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, binding.activityAssignmentDetailsChecklistView.getMeasuredHeight());

		valueAnimator.addUpdateListener(valueAnimator1 -> {
			int value = (int) valueAnimator1.getAnimatedValue();
			ViewGroup.LayoutParams layoutParams = binding.activityAssignmentDetailsChecklistView.getLayoutParams();
			layoutParams.height = value;
			binding.activityAssignmentDetailsChecklistView.setLayoutParams(layoutParams);
		});

		isCheckListOpen = true;
		binding.activityAssignmentDetailsDarkenBackground.setVisibility(View.VISIBLE);
		getWindow().setStatusBarColor(getResources().getColor(R.color.transparentBlack));
		valueAnimator.setDuration(400);
		valueAnimator.start();
		frameAnimation.start();
	}

	/**
	 * Reverse of show: shrinks the panel from the last measured height to 0, removes the dim, and
	 * restores the theme's colorPrimaryDark on the status bar.
	 */
	private void hideChecklistWithAnimation() {
		binding.activityAssignmentDetailsChecklistFab.setActivated(true);
		AnimationDrawable frameAnimation = (AnimationDrawable) binding.activityAssignmentDetailsChecklistFab.getDrawable().getCurrent();

		ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.activityAssignmentDetailsChecklistView.getMeasuredHeight(), 0);
		valueAnimator.addUpdateListener(valueAnimator1 -> {
			int value = (int) valueAnimator1.getAnimatedValue();
			ViewGroup.LayoutParams layoutParams = binding.activityAssignmentDetailsChecklistView.getLayoutParams();
			layoutParams.height = value;
			binding.activityAssignmentDetailsChecklistView.setLayoutParams(layoutParams);
		});

		isCheckListOpen = false;
		binding.activityAssignmentDetailsDarkenBackground.setVisibility(View.GONE);
		getWindow().setStatusBarColor(LayoutUtils.getThemeAttributes(this, android.R.attr.colorPrimaryDark));
		valueAnimator.setDuration(400);
		valueAnimator.start();
		frameAnimation.start();
	}

	/**
	 * Acts only when the button is NORMAL, so a second tap while loading sends nothing. Offsite
	 * work checks in without a location. If there is no last-known fix, a fresh location is
	 * requested, and either outcome leads to a check-in.
	 */
	void checkinClicked() {
		if (binding.activityAssignmentDetailsCheckinButton.getState().equals(AsyncButton.AsyncButtonState.NORMAL)) {
			binding.activityAssignmentDetailsCheckinButton.setState(AsyncButton.AsyncButtonState.LOADING);
			if (Boolean.TRUE.equals(assignment.getLocationOffsite())) {
				checkIn((Location) null);
			} else if (locationHandler.getLastKnownLocation() == null) {
				// The method references choose an overload by argument type. A Location goes to
				// checkIn(Location), and an error goes to checkIn(Throwable), which checks in
				// without a location.
				locationHandler.createLocationObservable().subscribe(this::checkIn, this::checkIn);
			} else {
				checkIn(locationHandler.getLastKnownLocation());
			}
		}
	}

	/**
	 * A result that carries an error or a non-2xx response counts as failure: the button is reset,
	 * analytics are sent and a toast appears. On success the button stays loading until the
	 * refetch finishes.
	 */
	void checkIn(Location location) {
		service
			.checkin(assignmentId, location)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> {
				if (result.isError() || !result.response().isSuccessful()) {
					binding.activityAssignmentDetailsCheckinButton.setState(AsyncButton.AsyncButtonState.NORMAL);
					getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
						EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
						EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_checked_in_failed_message),
						result,
						getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkin));
					Toast.makeText(this, R.string.assignment_details_activity_checked_in_failed_message, Toast.LENGTH_SHORT).show();
				} else {
					getAnalyticsHandler().sendCheckinSuccessAnalytics(assignment);
					fetchAssignment(() -> binding.activityAssignmentDetailsCheckinButton.setState(AsyncButton.AsyncButtonState.NORMAL));
					Toast.makeText(this, R.string.assignment_details_activity_checked_in_success_message, Toast.LENGTH_SHORT).show();
				}
			}, throwable -> {
				binding.activityAssignmentDetailsCheckinButton.setState(AsyncButton.AsyncButtonState.NORMAL);
				getAnalyticsHandler().sendAssignmentActionRxFailureAnalytics(
					EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
					EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_checked_in_failed_message),
					throwable,
					getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkin));

				Toast.makeText(this, R.string.assignment_details_activity_checked_in_failed_message, Toast.LENGTH_SHORT).show();
			});
	}

	/**
	 * A failed location lookup does not block the check-in; it goes ahead with a null location.
	 */
	void checkIn(Throwable throwable) {
		Timber.e("checkIn() " + throwable.getMessage());
		checkIn((Location) null); // without location
	}

	/**
	 * Uses the network-only fetch before choosing a completion screen, and keeps the button
	 * loading until that fetch returns.
	 */
	void completeClicked() {
		binding.activityAssignmentDetailsCompleteButton.setState(AsyncButton.AsyncButtonState.LOADING);
		service.getAssignmentAndRequirementsFromNetworkOnly(assignmentId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::handleAssignmentFetchedForCompleteClicked, this::handleAssignmentFetchedFailedForCompleteClicked);
	}

	/**
	 * A null pair is handled like a failed fetch. Otherwise each tab subscriber receives the pair
	 * through onNext and the activity updates. The pricing type then picks the completion screen,
	 * and every screen reports back with request code 7.
	 */
	void handleAssignmentFetchedForCompleteClicked(Pair<Assignment, List<Requirement>> assignmentRequirementsPair) {
		// This local shadows the field and holds the freshly fetched copy.
		Assignment assignment;
		if (assignmentRequirementsPair == null) {
			handleAssignmentFetchedFailedForCompleteClicked(null);
			return;
		} else {
			assignment = assignmentRequirementsPair.first;
			for (AssignmentSubscriber subscriber : assignmentSubscribers) {
				subscriber.getSubscriberForAssignment().onNext(assignmentRequirementsPair);
			}

			onAssignmentFetched(assignmentRequirementsPair);
		}

		binding.activityAssignmentDetailsCompleteButton.setState(AsyncButton.AsyncButtonState.NORMAL);
		if (assignment != null && assignment.getPricing() != null) {
			switch (assignment.getPricing().getPricingType()) {
				case FLAT_PRICE:
					showCompleteFlatPrice(assignment);
					break;
				case PER_UNIT:
					showCompletePerUnit(assignment);
					break;
				case PER_HOUR:
				// Blended per-hour pricing uses the per-hour screen as well. The entries passed on
				// are null when the assignment has no time tracking.
				case BLENDED_PER_HOUR:
					showCompletePerHour(assignment, assignment.getTimeTracking() != null ?
						assignment.getTimeTracking().getTrackingEntries() : null);
					break;
				case INTERNAL:
					// Internal work opens the work summary screen. Control then falls into
					// default, which does nothing.
					showCompleteForInternal();

				default:
					break;
			}
		}
	}

	void handleAssignmentFetchedFailedForCompleteClicked(Throwable throwable) {
		binding.activityAssignmentDetailsCompleteButton.setState(AsyncButton.AsyncButtonState.NORMAL);
		Toast.makeText(this, R.string.global_generic_error, Toast.LENGTH_SHORT).show();
	}

	private void showCompleteForInternal() {
		Intent doItWorkCompletionIntent = new Intent(this, WorkSummaryActivity.class);
		doItWorkCompletionIntent.putExtra("id", assignmentId);
		startActivityForResult(doItWorkCompletionIntent, 7);
	}

	/**
	 * Reads the phone number from time tracking, so the assignment must have time tracking.
	 */
	void makeCallClicked() {
		Intent callIntent = new Intent();
		callIntent.setAction(Intent.ACTION_DIAL);
		callIntent.setData(Uri.parse("tel:" + assignment.getTimeTracking().getCheckInContactPhone()));
		startActivity(callIntent);
	}

	/**
	 * The "budget" extra is the larger of the assignment's budget and the first negotiation's,
	 * while "originalBudget" keeps the assignment's own. Example: a budget of 200 with a
	 * negotiated 250 sends budget 250 and originalBudget 200. With no negotiation the fallback is
	 * ZERO, so budget stays 200. Both extras are left out when the pricing has no budget.
	 */
	private void showCompleteFlatPrice(Assignment assignment) {
		ArrayList<Budget> budgets = (ArrayList<Budget>)BudgetUtils.getBudgetTable(
			assignment, ScreenType.ASSIGNMENT_COMPLETE, false, true, false);

		// An empty Pricing is used when the assignment has none, so the getters below have an
		// object to read.
		Pricing pricing = (assignment.getPricing() == null) ? new Pricing() : assignment.getPricing();

		Intent completeFlatFeeActivity = new Intent(this, FlatFeeCompleteActivity.class);
		completeFlatFeeActivity.putExtra("id", assignmentId);
		completeFlatFeeActivity.putExtra("BUDGET_TABLE_KEY", budgets);
		completeFlatFeeActivity.putExtra("ASSIGNMENT_KEY", assignment);

		BigDecimal assignmentBudget = PricingUtils.getBudget(pricing);

		if (assignmentBudget != null) {
			BigDecimal negotiationBudget = getNegotiationBudget();
			completeFlatFeeActivity.putExtra("originalBudget", assignmentBudget);
			completeFlatFeeActivity.putExtra("budget", assignmentBudget.max(negotiationBudget));
		}

		completeFlatFeeActivity.putExtra("offPlatform", AssignmentUtils.isOffPlatformPayment(assignment));

		if (assignment.getCompany() != null) {
			completeFlatFeeActivity.putExtra("companyName", assignment.getCompany().getName());
		}

		startActivityForResult(completeFlatFeeActivity, 7);
	}

	/**
	 * Follows the same budget rule as flat pricing and adds units: "maxUnit" is the larger of the
	 * assignment's max units and the negotiated ones, with ZERO when there is none. Example: 10
	 * units with a negotiated 12 sends maxUnit 12 and originalMaxUnit 10.
	 */
	private void showCompletePerUnit(Assignment assignment) {

		ArrayList<Budget> budgets = (ArrayList<Budget>)BudgetUtils.getBudgetTable(
			assignment, ScreenType.ASSIGNMENT_COMPLETE, false, true, false);

		Pricing pricing = (assignment.getPricing() == null) ? new Pricing() : assignment.getPricing();

		Intent completePerUnitActivity = new Intent(this, PerUnitCompleteActivity.class);
		completePerUnitActivity.putExtra("id", assignmentId);
		completePerUnitActivity.putExtra("BUDGET_TABLE_KEY", budgets);
		completePerUnitActivity.putExtra("ASSIGNMENT_KEY", assignment);


		BigDecimal assignmentBudget = PricingUtils.getBudget(pricing);
		BigDecimal negotiationBudget = getNegotiationBudget();

		if (assignmentBudget != null) {
			completePerUnitActivity.putExtra("originalBudget", assignmentBudget);
			completePerUnitActivity.putExtra("budget", assignmentBudget.max(negotiationBudget));
		}

		completePerUnitActivity.putExtra("perUnit", pricing.getPerUnit());

		BigDecimal assignmentMaxUnits = pricing.getMaxUnits();
		BigDecimal negotiationMaxUnits = getNegotiationMaxUnits();
		completePerUnitActivity.putExtra("originalMaxUnit", assignmentMaxUnits);
		completePerUnitActivity.putExtra("maxUnit", assignmentMaxUnits.max(negotiationMaxUnits));
		completePerUnitActivity.putExtra("offPlatform", AssignmentUtils.isOffPlatformPayment(assignment));

		if (assignment.getCompany() != null) {
			completePerUnitActivity.putExtra("companyName", assignment.getCompany().getName());
		}

		startActivityForResult(completePerUnitActivity, 7);
	}

	/**
	 * Handles two pricing shapes. When max hours is set, it sends the plain hourly rate and max
	 * hours; otherwise it sends the blended rate and initial hours. Each hour limit is the larger
	 * of the assignment's and the first negotiation's, converted to milliseconds by TimeUtils. The
	 * additional-hour extras are sent only when both their rate and their cap exist.
	 */
	private void showCompletePerHour(Assignment assignment, List<CheckInOutPair> checkInOutPairs) {
		ArrayList<Budget> budgets = (ArrayList<Budget>)BudgetUtils.getBudgetTable(
			assignment, ScreenType.ASSIGNMENT_COMPLETE, false, true, false);

		Pricing pricing = (assignment.getPricing() == null) ? new Pricing() : assignment.getPricing();

		Intent completePerHourActivity = new Intent(this, PerHourCompleteActivity.class);
		completePerHourActivity.putExtra("id", assignmentId);
		completePerHourActivity.putExtra("BUDGET_TABLE_KEY", budgets);
		completePerHourActivity.putExtra("ASSIGNMENT_KEY", assignment);

		BigDecimal assignmentBudget = PricingUtils.getBudget(pricing);

		if (assignmentBudget != null) {
			BigDecimal negotiationBudget = getNegotiationBudget();
			completePerHourActivity.putExtra("originalBudget", assignmentBudget);
			completePerHourActivity.putExtra("budget", assignmentBudget.max(negotiationBudget));
		}

		// The presence of max hours selects the plain hourly shape, and its absence selects the
		// blended one.
		if (pricing.getMaxHours() != null) {
			completePerHourActivity.putExtra("perHour", pricing.getPerHour());
			BigDecimal assignmentMaxHours = pricing.getMaxHours();
			BigDecimal negotiationMaxHours = getNegotiationMaxHours();
			completePerHourActivity.putExtra("originalMaxHoursInMillis", TimeUtils.convertDurationInHoursToMillis(assignmentMaxHours));
			completePerHourActivity.putExtra("maxHoursInMillis", TimeUtils.convertDurationInHoursToMillis(assignmentMaxHours.max(negotiationMaxHours)));
		} else {
			completePerHourActivity.putExtra("perHour", pricing.getBlendedPerHour());
			BigDecimal assignmentInitialHours = pricing.getInitialHours();
			BigDecimal negotiationInitialHours = getNegotiationInitialHours();
			completePerHourActivity.putExtra("originalMaxHoursInMillis", TimeUtils.convertDurationInHoursToMillis(assignmentInitialHours));
			completePerHourActivity.putExtra("maxHoursInMillis", TimeUtils.convertDurationInHoursToMillis(assignmentInitialHours.max(negotiationInitialHours)));
		}

		if (pricing.getPerAdditionalHour() != null && pricing.getMaxAdditionalHours() != null) {
			completePerHourActivity.putExtra("perAdditionalHour", pricing.getPerAdditionalHour());
			BigDecimal assignmentAdditionalHours = pricing.getMaxAdditionalHours();
			BigDecimal negotiationAdditionalHours = getNegotiationAdditionalHours();
			completePerHourActivity.putExtra("originalMaxAdditionalHoursInMillis", TimeUtils.convertDurationInHoursToMillis(assignmentAdditionalHours));
			completePerHourActivity.putExtra("maxAdditionalHoursInMillis", TimeUtils.convertDurationInHoursToMillis(assignmentAdditionalHours.max(negotiationAdditionalHours)));
		}

		// Time on the job is computed from the check-in/out pairs passed in, which can be null.
		completePerHourActivity.putExtra("timeOnJobInMillis", TimeUtils.getTimeOnJobFromCheckInOutInMillis(checkInOutPairs));
		completePerHourActivity.putExtra("offPlatform", AssignmentUtils.isOffPlatformPayment(assignment));

		if (assignment.getCompany() != null) {
			completePerHourActivity.putExtra("companyName", assignment.getCompany().getName());
		}

		startActivityForResult(completePerHourActivity, 7);
	}

	/**
	 * Only the first negotiation is read. Any missing link in the chain yields ZERO, so the max()
	 * calls keep the assignment's own value.
	 */
	private BigDecimal getNegotiationBudget() {
		return (assignment.getNegotiations() != null && !assignment.getNegotiations().isEmpty() &&
			assignment.getNegotiations().get(0) != null && assignment.getNegotiations().get(0).getPricing() != null) ?
			PricingUtils.getBudget(assignment.getNegotiations().get(0).getPricing()) : BigDecimal.ZERO;
	}

	/**
	 * Same chain as getNegotiationBudget, reading max units instead and falling back to ZERO.
	 */
	private BigDecimal getNegotiationMaxUnits() {
		return (assignment.getNegotiations() != null && !assignment.getNegotiations().isEmpty() &&
			assignment.getNegotiations().get(0) != null && assignment.getNegotiations().get(0).getPricing() != null &&
			assignment.getNegotiations().get(0).getPricing().getMaxUnits() != null) ?
			assignment.getNegotiations().get(0).getPricing().getMaxUnits() : BigDecimal.ZERO;
	}

	/**
	 * This getter and the next two differ only in the field they read: max hours, initial hours,
	 * or max additional hours.
	 */
	private BigDecimal getNegotiationMaxHours() {
		return (assignment.getNegotiations() != null && !assignment.getNegotiations().isEmpty() &&
			assignment.getNegotiations().get(0) != null && assignment.getNegotiations().get(0).getPricing() != null &&
			assignment.getNegotiations().get(0).getPricing().getMaxHours() != null) ?
			assignment.getNegotiations().get(0).getPricing().getMaxHours() : BigDecimal.ZERO;
	}

	private BigDecimal getNegotiationInitialHours() {
		return (assignment.getNegotiations() != null && !assignment.getNegotiations().isEmpty() &&
			assignment.getNegotiations().get(0) != null && assignment.getNegotiations().get(0).getPricing() != null &&
			assignment.getNegotiations().get(0).getPricing().getInitialHours() != null) ?
			assignment.getNegotiations().get(0).getPricing().getInitialHours() : BigDecimal.ZERO;
	}

	private BigDecimal getNegotiationAdditionalHours() {
		return (assignment.getNegotiations() != null && !assignment.getNegotiations().isEmpty() &&
			assignment.getNegotiations().get(0) != null && assignment.getNegotiations().get(0).getPricing() != null &&
			assignment.getNegotiations().get(0).getPricing().getMaxAdditionalHours() != null) ?
			assignment.getNegotiations().get(0).getPricing().getMaxAdditionalHours() : BigDecimal.ZERO;
	}

	/**
	 * When a checkout note is required, the checkout screen takes over and reports back with
	 * request code 8. Otherwise the button goes into loading, the summary timer pauses until the
	 * outcome, and the location is chosen the same way as for check-in.
	 */
	void checkoutClicked() {
		if (AssignmentUtils.shouldShowCheckoutNote(assignment)) {
			startCheckoutActivity();
		} else {
			binding.activityAssignmentDetailsCheckoutButton.setState(AsyncButton.AsyncButtonState.LOADING);

			AssignmentDetailsSummaryFragment
				detailsFragment = (AssignmentDetailsSummaryFragment) pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
			if (detailsFragment != null) {
				detailsFragment.setUpdateTimer(false);
			}

			if (Boolean.TRUE.equals(assignment.getLocationOffsite())) {
				checkout((Location) null);
			} else if (locationHandler.getLastKnownLocation() == null) {
				locationHandler.createLocationObservable().subscribe(this::checkout, this::checkout);
			} else {
				checkout(locationHandler.getLastKnownLocation());
			}
		}
	}

	/**
	 * Sends the checkout with null as its second argument. A failure resumes the summary timer
	 * through handleFailedCheckout, and a success refetches.
	 */
	void checkout(Location location) {
		service
			.checkout(assignmentId, null, location)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> {
				if (result.isError() || !result.response().isSuccessful()) {
					binding.activityAssignmentDetailsCheckoutButton.setState(AsyncButton.AsyncButtonState.NORMAL);
					getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
						EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
						EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_check_out_failure_message),
						result,
						getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkout));
					Toast.makeText(this, R.string.assignment_details_activity_check_out_failure_message, Toast.LENGTH_SHORT).show();
					handleFailedCheckout();
				} else {
					handleSuccessfulCheckout();
				}
			}, throwable -> {
				binding.activityAssignmentDetailsCheckoutButton.setState(AsyncButton.AsyncButtonState.NORMAL);
				getAnalyticsHandler().sendAssignmentActionRxFailureAnalytics(
					EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
					EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_check_out_failure_message),
					throwable,
					getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkout));
				Toast.makeText(this, R.string.assignment_details_activity_check_out_failure_message, Toast.LENGTH_SHORT).show();
				handleFailedCheckout();
			});
	}

	/**
	 * As with check-in, a failed location lookup falls back to checking out without a location.
	 */
	void checkout(Throwable throwable) {
		Timber.e("checkout() " + throwable.getMessage());
		checkout((Location) null); // without location
	}

	/**
	 * The command gets two callbacks that switch the button to loading and back to normal. Its
	 * success and failure outcomes are set in setupDeclineCommand.
	 */
	void declineClicked() {
		declineCommand.doCommandForAssignment(assignment,
			() -> binding.activityAssignmentDetailsDeclineButton.setState(AsyncButton.AsyncButtonState.LOADING),
			() -> binding.activityAssignmentDetailsDeclineButton.setState(AsyncButton.AsyncButtonState.NORMAL)
		);
	}

	void acceptClicked() {
		acceptCommand.doCommandForAssignmentDetails(assignment,
			() -> binding.activityAssignmentDetailsAcceptButton.setState(AsyncButton.AsyncButtonState.LOADING),
			() -> binding.activityAssignmentDetailsAcceptButton.setState(AsyncButton.AsyncButtonState.NORMAL));
	}

	void applyClicked() {
		applyCommand.doCommandForAssignmentDetails(assignment,
			() -> binding.activityAssignmentDetailsApplyButton.setState(AsyncButton.AsyncButtonState.LOADING),
			() -> binding.activityAssignmentDetailsApplyButton.setState(AsyncButton.AsyncButtonState.NORMAL));
	}

	void withdrawApplicationClicked() {
		withdrawApplicationCommand.doCommandForAssignment(assignment,
			() -> binding.activityAssignmentDetailsWithdrawApplicationButton.setState(AsyncButton.AsyncButtonState.LOADING),
			() -> binding.activityAssignmentDetailsWithdrawApplicationButton.setState(AsyncButton.AsyncButtonState.NORMAL));
	}

	/**
	 * Starts the counter-offer screen, whose result comes back with request code 10.
	 */
	void counterOfferClicked() {
		counterOfferCommand.doCommandForAssignment(assignment);
	}

	/**
	 * Follows the same outcome rules as check-in: failure resets the button and shows a toast, and
	 * success keeps it loading until the refetch ends.
	 */
	void confirmClicked() {
		binding.activityAssignmentDetailsConfirmButton.setState(AsyncButton.AsyncButtonState.LOADING);
		service.confirm(assignmentId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> {
				if (result.isError() || !result.response().isSuccessful()) {
					binding.activityAssignmentDetailsConfirmButton.setState(AsyncButton.AsyncButtonState.NORMAL);
					getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
						getString(R.string.assignment_details_activity_analytics_assignmentaction),
						getString(R.string.assignment_details_activity_confirmation_failure_message),
						result,
						getString(R.string.assignment_details_activity_analytics_assignmentaction_type_confirm));
					Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_confirmation_failure_message, Toast.LENGTH_SHORT).show();
				} else {
					getAnalyticsHandler().sendConfirmSuccessAnalytics(assignment);
					fetchAssignment(() -> binding.activityAssignmentDetailsConfirmButton.setState(AsyncButton.AsyncButtonState.NORMAL));
					Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_confirmation_success_message, Toast.LENGTH_SHORT).show();
				}
			}, throwable -> {
				binding.activityAssignmentDetailsConfirmButton.setState(AsyncButton.AsyncButtonState.NORMAL);
				getAnalyticsHandler().sendAssignmentActionRxFailureAnalytics(
					getString(R.string.assignment_details_activity_analytics_assignmentaction),
					getString(R.string.assignment_details_activity_confirmation_failure_message),
					throwable,
					getString(R.string.assignment_details_activity_analytics_assignmentaction_type_confirm));
				Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_confirmation_failure_message, Toast.LENGTH_SHORT).show();
			});
	}

	/**
	 * Analytics are sent whenever an assignment is loaded. The parent is opened only when the
	 * assignment belongs to a bundle, and its result returns as request code 11.
	 */
	void bundleClicked() {
		if (assignment != null) {
			getAnalyticsHandler().sendBundleSuccessAnalytics(assignment);
		}

		if (assignment.getWorkBundleId() != null) {
			openBundleParentCommand.doCommandForAssignment(assignment);
		}
	}

	/**
	 * Applies a fetch result. It shows the content in place of the empty state, stores and caches
	 * the assignment, and adopts the fetched status when it is non-null and different. It then
	 * refreshes the menu, bottom bar, activity result and checklist.
	 */
	protected void onAssignmentFetched(Pair<Assignment, List<Requirement>> assignmentRequirementsPair) {
		binding.assignmentDetailsViewPager.setVisibility(View.VISIBLE);
		binding.activityAssignmentDetailsButtonCaptionContainer.setVisibility(View.VISIBLE);
		binding.activityAssignmentDetailsEmptyContainer.setVisibility(View.GONE);
		binding.activityAssignmentDetailsEmptyLoading.hideLoadingView();

		assignment = assignmentRequirementsPair.first;
		requirements = assignmentRequirementsPair.second;
		// Caching lets restoreAssignment bring this copy back after the activity is recreated.
		service.setCachedAssignment(assignment);

		// if this assignment status has changed, update it
		if (assignmentStatus != assignment.getAssignmentStatus()) {
			// the initial status comes from the intent and may not match the fetched assignment
			AssignmentStatus status = assignment.getAssignmentStatus();
			if (status != null) {
				assignmentStatus = status;
				binding.includeAssignmentDetailsToolbar.assignmentDetailsTitleStatus.setText(assignmentStatus.getTitleResId());
				// The adapter receives the new status along with the toolbar title.
				pagerAdapter.setAssignmentStatus(assignmentStatus);
			}
		}

		if (menuHolder != null) {
			menuHolder.configure(assignment);
		}

		setupBottomBar(assignment);
		setAssignmentIdForResult();
		binding.activityAssignmentDetailsChecklistView.configure();
	}

	/**
	 * Rebuilds the bottom bar from scratch: every button is hidden, the state is reset to UNKNOWN,
	 * and buttons and a caption are chosen by bundle role and status. An empty caption is hidden,
	 * and when none of the checked views is visible the bar switches to its disabled look.
	 */
	protected void setupBottomBar(Assignment assignment) {

		hideAllButtons();
		bottomBarState = BottomBarState.UNKNOWN;

		Date currentDate = new Date();
		Date confirmWindowStart = null;
		Date confirmWindowEnd = null;
		String caption = null;

		if (assignment.getConfirmWindowStart() != null) {
			confirmWindowStart = new Date(assignment.getConfirmWindowStart());
		}

		if (assignment.getConfirmWindowEnd() != null) {
			confirmWindowEnd = new Date(assignment.getConfirmWindowEnd());
		}

		// When the window has a start but no end, it ends at the schedule's resolved start, or at
		// the window begin if there is no resolved start. Example: a start of 08:00, no end and a
		// resolved start of 10:00 gives a window of 08:00–10:00.
		if (confirmWindowStart != null && confirmWindowEnd == null && assignment.getSchedule() != null) {
			Long windowEnd = assignment.getSchedule().getResolvedStart() != null ? assignment.getSchedule().getResolvedStart() : assignment.getSchedule().getResolvedWindowBegin();
			if (windowEnd != null) {
				confirmWindowEnd = new Date(windowEnd);
			}
		}

		// A bundle child (it has a bundle id but is not a bundle itself) that is still invited,
		// available or applied offers only the button that opens its parent.
		if ((assignment.getWorkBundleId() != null) &&
			Boolean.FALSE.equals(assignment.getWorkBundle()) &&
			(assignmentStatus.equals(AssignmentStatus.INVITED) || assignmentStatus.equals(AssignmentStatus.AVAILABLE) || assignmentStatus.equals(AssignmentStatus.APPLIED))) {
			caption = getResources().getString(R.string.assignment_details_bundle_caption);
			showBundleButton();
		} else if (Boolean.TRUE.equals(assignment.getWorkBundle())) {
			hideAllButtons();
			switch (assignmentStatus) {
				// INVITED shows decline and falls through into AVAILABLE, so an invited worker
				// sees decline plus accept or apply.
				case INVITED:
					showDeclineButton();
				case AVAILABLE:
					// Assign-to-first assignments are accepted directly; all others require an
					// application.
					if (Boolean.TRUE.equals(assignment.getAssignToFirstResource())) {
						showAcceptButton();
					} else {
						showApplyButton();
					}
					caption = getResources().getString(R.string.assignment_details_bundle_caption);
					break;
				case APPLIED:
					showWithdrawApplicationButton();
					break;
				default:
					hideAllButtons();
			}
		} else {
			hideAllButtons();
			switch (assignmentStatus) {
				case INVITED:
					showDeclineButton();
				case AVAILABLE:
					if (Boolean.TRUE.equals(assignment.getAssignToFirstResource())) {
						showAcceptButton();
					} else {
						showApplyButton();
					}
					if (AssignmentUtils.isCounterOfferEnabled(assignment)) {
						showCounterOfferButton();
					}
					//Payment caption is only shown without tiered pricing.
					if (!Boolean.TRUE.equals(assignment.getHasTieredPricing())) {
						// Example: 30 payment-terms days gives the terms message with 30. A null
						// or zero value gives the pay-immediately message.
						if (assignment.getPayment() != null && assignment.getPayment().getPaymentTermsDays() != null && assignment.getPayment().getPaymentTermsDays() > 0) {
							caption = EvdeDorApplication.getInstance().getString(R.string.assignment_details_payment_terms_message, assignment.getPayment().getPaymentTermsDays());
						} else {
							caption = EvdeDorApplication.getInstance().getString(R.string.assignment_details_payment_immediately_message);
						}
					}
					break;
				case APPLIED:
					showWithdrawApplicationButton();
					break;
				case ASSIGNED:
				case IN_PROGRESS:
					// The state depends on the confirm window and on whether a check-in is open;
					// both the caption and the buttons follow from it.
					setBottomBarState(assignment, confirmWindowStart, confirmWindowEnd, currentDate);
					switch (bottomBarState) {
						case CONFIRM_ENABLED:
							// setBottomBarState chooses both confirm states only when the dates
							// they need are set, so getTime() has values here.
							caption = FormatUtils.formatAssignmentDetailsConfirmByCaption(confirmWindowEnd.getTime());
							break;
						case CONFIRM_DISABLED:
							caption = FormatUtils.formatAssignmentDetailsTooEarlyConfirmCaption(confirmWindowStart.getTime(), confirmWindowEnd.getTime());
							break;
						case CHECKIN_AND_COMPLETION:
							// The caption tells whether completion is possible yet.
							String incompleteCapton = getString(R.string.assignment_details_in_progress_caption_incomplete);
							caption = canComplete() ? getString(R.string.assignment_details_in_progress_caption_complete) : incompleteCapton;

							//Nothing to prompt the user with if an assignment has at least one checkin and checkout.
							if (AssignmentUtils.hasAtLeastOneCheckInAndCheckOut(assignment)) {
								caption = "";
							}

						// CHECKIN_AND_COMPLETION falls into this case. When check-in contact
						// details exist, a caption with the contact's name and phone replaces the
						// one set above.
						case CHECKOUT:
							if (AssignmentUtils.hasCheckinContactInformation(assignment)) {
								String phoneMessage = getString(R.string.assignment_details_activity_make_call_message);
								caption = String.format(phoneMessage,
									assignment.getTimeTracking().getCheckInContactName(),
									assignment.getTimeTracking().getCheckInContactPhone());
							}
							break;
					}
					// The buttons are chosen from the same bottomBarState that chose the caption.
					updateButtonsForState();
					break;

				case PENDING_APPROVAL:
				// Pending approval and on hold show no buttons; only a required checklist FAB can
				// keep the bar visible.
				case ON_HOLD:
					updateBottomBarDisabledUI();
					break;

				case INVOICED:
					if (Boolean.TRUE.equals(assignment.getFastFunded()) && assignment.getFastFundedDate() != null) {
						// When this preference is true, the switch is left with no caption and no
						// padding change.
						if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
							break;
						}
						caption = FormatUtils.formatAssignmentDetailsPaidViaFastFundsCaption(assignment.getFastFundedDate());
						// The fast-funds caption gets an icon and start alignment.
						binding.activityAssignmentDetailsButtonCaption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.global_fast_funds_icon, 0, 0, 0);
						binding.activityAssignmentDetailsButtonCaption.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
					} else if (assignment.getPayment() != null && assignment.getPayment().getDueDate() != null) {
						caption = FormatUtils.formatAssignmentDetailsInvoicedCaption(assignment.getPayment().getDueDate());
					}
					// The value named horizontalPadding is applied as the caption's bottom
					// padding, in both the invoiced and the paid case.
					int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.global_keyline_16dp);
					binding.activityAssignmentDetailsButtonCaption.setPadding(binding.activityAssignmentDetailsButtonCaption.getPaddingLeft(),
						binding.activityAssignmentDetailsButtonCaption.getPaddingTop(),
						binding.activityAssignmentDetailsButtonCaption.getPaddingRight(),
						horizontalPadding);
					break;
				case PAID:
					if (assignment.getPayment() != null && assignment.getPayment().getPaidDate() != null) {
						caption = FormatUtils.formatAssignmentDetailsPaidCaption(assignment.getPayment().getPaidDate());
					}
					// Reuses the variable declared in the INVOICED case, because all cases of a
					// switch share one scope.
					horizontalPadding = getResources().getDimensionPixelSize(R.dimen.global_keyline_16dp);
					binding.activityAssignmentDetailsButtonCaption.setPadding(binding.activityAssignmentDetailsButtonCaption.getPaddingLeft(),
						binding.activityAssignmentDetailsButtonCaption.getPaddingTop(),
						binding.activityAssignmentDetailsButtonCaption.getPaddingRight(),
						horizontalPadding);
					break;

				case CANCELLED:
					hideAllButtons();
					break;
			}
		}

		// The caption's visibility feeds nothingToShowInBottomBar below.
		if (TextUtils.isEmpty(caption)) {
			binding.activityAssignmentDetailsButtonCaption.setVisibility(View.GONE);
		} else {
			binding.activityAssignmentDetailsButtonCaption.setVisibility(View.VISIBLE);
			binding.activityAssignmentDetailsButtonCaption.setText(caption);
		}

		// Only the views listed in nothingToShowInBottomBar count here; the make-call and bundle
		// buttons are not among them.
		if (nothingToShowInBottomBar()) {
			updateBottomBarDisabledUI();
		} else {
			binding.activityAssignmentDetailsButtonCaptionContainer.setVisibility(View.VISIBLE);
			updateFab(true);
		}
	}

	/**
	 * With a required checklist the container stays visible for the FAB, without the extra bottom
	 * margin. Otherwise the whole container is hidden and marked DISABLED.
	 */
	protected void updateBottomBarDisabledUI() {
		if (AssignmentUtils.isChecklistRequired(assignment)) {
			binding.activityAssignmentDetailsButtonCaptionContainer.setVisibility(View.VISIBLE);
			updateFab(false);
		} else {
			binding.activityAssignmentDetailsButtonCaptionContainer.setVisibility(View.GONE);
			binding.activityAssignmentDetailsButtonCaptionContainer.setStatus(AssignmentDetailsBottomBarStatus.DISABLED);
		}
	}

	/**
	 * showMargin selects the larger bar padding. The FAB, its progress bar and a top padding of
	 * half a FAB size are present only for required checklists, and the FAB's frame animation is
	 * stopped when it is shown.
	 */
	void updateFab(boolean showMargin) {
		int paddingStart = binding.activityAssignmentDetailsBottomInnerContainer.getPaddingLeft();
		int paddingEnd = binding.activityAssignmentDetailsBottomInnerContainer.getPaddingRight();
		int paddingBottom = showMargin ?
			getResources().getDimensionPixelSize(R.dimen.assignment_details_bottom_bar_padding_bottom) :
			getResources().getDimensionPixelSize(R.dimen.global_medium_margin_16dp);

		if (AssignmentUtils.isChecklistRequired(assignment)) {
			binding.activityAssignmentDetailsChecklistFab.show();
			((AnimationDrawable) binding.activityAssignmentDetailsChecklistFab.getDrawable().getCurrent()).stop();
			binding.activityAssignmentDetailsChecklistProgress.setVisibility(View.VISIBLE);
			updateChecklistProgressWithAnimation();
			binding.activityAssignmentDetailsBottomInnerContainer.setPadding(
				paddingStart,
				getResources().getDimensionPixelSize(R.dimen.global_half_normal_fab_size_spacing),
				paddingEnd,
				paddingBottom
			);
		} else {
			binding.activityAssignmentDetailsChecklistFab.hide();
			binding.activityAssignmentDetailsChecklistProgress.setVisibility(View.GONE);
			binding.activityAssignmentDetailsBottomInnerContainer.setPadding(
				paddingStart,
				0,
				paddingEnd,
				paddingBottom
			);
		}
	}

	private void updateChecklistProgressWithAnimation() {
		// Given a single value, ObjectAnimator animates from the bar's current progress to the
		// checklist progress over 500 ms.
		ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
			binding.activityAssignmentDetailsChecklistProgress,
			"progress",
			new int[]{AssignmentUtils.getCheckListProgress(assignment)});

		progressAnimator
			.setDuration(500);
		progressAnimator.start();
	}

	/**
	 * Checks run in order. Both ends set with now before the start gives CONFIRM_DISABLED. Both
	 * set with now after the start, only an end set, or now exactly at the start gives
	 * CONFIRM_ENABLED. A confirmed date, or no usable window, then overrides with a time-tracking
	 * state. Example: a window of 09:00–11:00, unconfirmed, gives CONFIRM_DISABLED at 08:30 and
	 * CONFIRM_ENABLED at 09:30. Once confirmed it is CHECKIN_AND_COMPLETION until a check-in is
	 * open, then CHECKOUT.
	 */
	private void setBottomBarState(Assignment assignment, Date confirmWindowStart, Date confirmWindowEnd, Date currentDate) {
		if (confirmWindowStart != null && confirmWindowEnd != null && currentDate.before(confirmWindowStart)) {
			bottomBarState = BottomBarState.CONFIRM_DISABLED;
		} else if (confirmWindowStart != null && confirmWindowEnd != null && currentDate.after(confirmWindowStart)) {
			bottomBarState = BottomBarState.CONFIRM_ENABLED;
		} else if (confirmWindowEnd != null) {
			bottomBarState = BottomBarState.CONFIRM_ENABLED;
		}

		if (assignment.getConfirmedDate() != null || bottomBarState == BottomBarState.UNKNOWN) {
			//Confirmed or no confirmation window: the state shows whether to check in/complete or to check out.
			if (!isCheckedIn(assignment)) {
				bottomBarState = BottomBarState.CHECKIN_AND_COMPLETION;
			} else {
				bottomBarState = BottomBarState.CHECKOUT;
			}
		}
	}

	/**
	 * Maps the state to buttons. Phone-call check-in shows the call button in place of check-in or
	 * check-out, and manual check-in adds the regular button as well. Complete appears in the
	 * check-in state and is enabled only when canComplete is true. UNKNOWN shows nothing.
	 */
	private void updateButtonsForState() {
		switch (bottomBarState) {
			case CONFIRM_ENABLED:
				showConfirmButton(true);
				break;
			case CONFIRM_DISABLED:
				showConfirmButton(false);
				break;
			case CHECKIN_AND_COMPLETION:
				if (AssignmentUtils.requiresPhoneCallCheckin(assignment)) {
					showMakeCallButton();
				} else {
					showCheckinButton();
				}

				if (AssignmentUtils.requiresManualCheckin(assignment)) {
					showCheckinButton();
				}

				showCompleteButton();
				break;
			case CHECKOUT:
				if (AssignmentUtils.requiresPhoneCallCheckin(assignment)) {
					showMakeCallButton();
				} else {
					showCheckoutButton();
				}

				if (AssignmentUtils.requiresManualCheckin(assignment)) {
					showCheckoutButton();
				}
				break;
		}
	}

	private void showMakeCallButton() {
		binding.activityAssignmentDetailsMakecallButton.setVisibility(View.VISIBLE);
		binding.activityAssignmentDetailsMakecallButton.setEnabled(true);
	}

	private void showCompleteButton() {
		binding.activityAssignmentDetailsCompleteButton.setVisibility(View.VISIBLE);
		updateCompleteButton();
	}

	private void updateCompleteButton() {
		binding.activityAssignmentDetailsCompleteButton.setEnabled(canComplete());
	}

	private void showCheckoutButton() {
		binding.activityAssignmentDetailsCheckoutButton.setVisibility(View.VISIBLE);
		binding.activityAssignmentDetailsCheckoutButton.setEnabled(true);
	}

	/**
	 * Resets the async state, so a button left loading by an earlier tap can be used again.
	 */
	private void showCheckinButton() {
		binding.activityAssignmentDetailsCheckinButton.setEnabled(true);
		binding.activityAssignmentDetailsCheckinButton.setVisibility(View.VISIBLE);
		binding.activityAssignmentDetailsCheckinButton.setState(AsyncButton.AsyncButtonState.NORMAL);
	}

	private void showConfirmButton(boolean enabled) {
		binding.activityAssignmentDetailsConfirmButton.setEnabled(enabled);
		binding.activityAssignmentDetailsConfirmButton.setVisibility(View.VISIBLE);
	}

	protected void showApplyButton() {
		binding.activityAssignmentDetailsApplyButton.setEnabled(true);
		binding.activityAssignmentDetailsApplyButton.setVisibility(View.VISIBLE);
	}

	private void showCounterOfferButton() {
		binding.activityAssignmentDetailsCounterofferButton.setEnabled(true);
		binding.activityAssignmentDetailsCounterofferButton.setVisibility(View.VISIBLE);
	}

	private void showAcceptButton() {
		binding.activityAssignmentDetailsAcceptButton.setEnabled(true);
		binding.activityAssignmentDetailsAcceptButton.setVisibility(View.VISIBLE);
	}

	private void showDeclineButton() {
		binding.activityAssignmentDetailsDeclineButton.setEnabled(true);
		binding.activityAssignmentDetailsDeclineButton.setVisibility(View.VISIBLE);
	}

	private void showWithdrawApplicationButton() {
		binding.activityAssignmentDetailsWithdrawApplicationButton.setEnabled(true);
		binding.activityAssignmentDetailsWithdrawApplicationButton.setVisibility(View.VISIBLE);
	}


	private void showBundleButton() {
		binding.activityAssignmentDetailsBundleButton.setEnabled(true);
		binding.activityAssignmentDetailsBundleButton.setVisibility(View.VISIBLE);
	}

	/**
	 * True only when every listed view is GONE; a view that is INVISIBLE counts as shown.
	 */
	protected boolean nothingToShowInBottomBar() {
		return binding.activityAssignmentDetailsConfirmButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsCompleteButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsCheckinButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsCheckoutButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsButtonCaption.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsApplyButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsCounterofferButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsAcceptButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsDeclineButton.getVisibility() == View.GONE &&
			binding.activityAssignmentDetailsWithdrawApplicationButton.getVisibility() == View.GONE;
	}

	/**
	 * The completion caption and the complete button's enabled state both come from this one
	 * check.
	 */
	private boolean canComplete() {
		return AssignmentUtils.canComplete(assignment);
	}

	/**
	 * The caption view is not hidden here; setupBottomBar sets it separately.
	 */
	protected void hideAllButtons() {
		binding.activityAssignmentDetailsMakecallButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsCheckinButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsCheckoutButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsCompleteButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsConfirmButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsApplyButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsCounterofferButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsAcceptButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsDeclineButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsWithdrawApplicationButton.setVisibility(View.GONE);
		binding.activityAssignmentDetailsBundleButton.setVisibility(View.GONE);
	}

	/**
	 * Sets the activity result on every fetch or restore. A bundle parent returns the ids of those
	 * children that have one; any other assignment returns its own id under "id". Example: a
	 * parent with children 11, null and 12 returns [11, 12].
	 */
	private void setAssignmentIdForResult() {
		if (assignment != null) {

			//If this is a bundle parent, prepare the child ids here
			Intent intent = new Intent();
			if (assignment.getAssignments() != null && assignment.getAssignments().size() > 0) {
				List<Long> childIds = new ArrayList<>();
				for (Assignment childAssignment : assignment.getAssignments()) {
					if (childAssignment.getId() != null) {
						childIds.add(childAssignment.getId());
					}
				}

				long[] childIdArray = new long[childIds.size()];
				for (int i = 0; i < childIds.size(); i++) {
					childIdArray[i] = childIds.get(i);
				}
				intent.putExtra("BUNDLE_CHILD_ID_KEYS", childIdArray);
			} else if (assignment.getId() != null) { // The default case, for all assignments
				intent.putExtra("id", assignment.getId());
			}

			setResult(Activity.RESULT_OK, intent);
		}
	}

	/**
	 * Checked in means at least one entry has a check-in timestamp and no check-out timestamp.
	 * Example: entries (in, out) and (in, none) give true, only complete pairs give false, and
	 * missing time tracking gives false.
	 */
	boolean isCheckedIn(Assignment assignment) {
		if (assignment.getTimeTracking() == null || assignment.getTimeTracking().getTrackingEntries() == null) {
			return false;
		} else {
			for (CheckInOutPair pair : assignment.getTimeTracking().getTrackingEntries()) {
				if (pair.getCheckIn() != null && pair.getCheckIn().getTimestamp() != null) {
					if (pair.getCheckOut() == null || pair.getCheckOut().getTimestamp() == null) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * The option numbers are the checklist view's row ids as labelled; any unknown option counts
	 * as incomplete.
	 */
	@Override
	public boolean checklistIsCompleteOption(int option) {
		switch (option) {
			case 5: // deliverables
				return AssignmentUtils.isDeliverablesCompleted(assignment);
			case 10: // parts
				return AssignmentUtils.isPartsComplete(assignment);
			case 4: // assessment
				return AssignmentUtils.isAssessmentsCompleted(assignment);
			case 3: // custom fields
				return AssignmentUtils.isCustomFieldsCompleted(assignment);
			case 2: // check in
				return AssignmentUtils.isCheckInOutCompleted(assignment);
			case 1: // confirmation
				return AssignmentUtils.isConfirmationCompleted(assignment);
			default: break;
		}
		return false;
	}

	@Override
	public boolean checklistIsEnabledOption(int option) {
		// Every row is enabled whatever the assignment's state.
		return true;
	}

	/**
	 * Each selection closes the panel first. Deliverables, parts and assessments jump to their
	 * tabs, custom fields opens an editor with request code 21, and the remaining options only
	 * close the panel.
	 */
	@Override
	public void checklistDidSelectOption(AssignmentDetailsChecklistView checklistView, int option) {
		switch (option) {
			case 5: // deliverables
				hideChecklistWithAnimation();
				binding.assignmentDetailsViewPager.setCurrentItem(pagerAdapter.getPage(AssignmentDetailsPage.PAGE_DELIVERABLES), true);
				break;
			case 3: // custom fields
				hideChecklistWithAnimation();
				Intent intent = new Intent(this, CustomFieldsActivity.class);
				intent.putExtra("id", assignment.getId());
				startActivityForResult(intent, 21);
				break;
			case 10: // parts
			case 4: // assessment
				hideChecklistWithAnimation();
				binding.assignmentDetailsViewPager.setCurrentItem(pagerAdapter.getPage(AssignmentDetailsPage.PAGE_REQUIREMENTS), true);
				break;
			default:
				hideChecklistWithAnimation();
				break;
		}
	}

	@Override
	public void onPositiveClicked(int dialogId) {
		//default
	}

	/**
	 * The ids match the dialog handler tags from onCreate. Only the apply and accept failure
	 * dialogs lead to support.
	 */
	@Override
	public void onNegativeClicked(int dialogId) {
		switch (dialogId) {
			case 1000: // apply failure
			case 1001: // accept failure
				IntentUtils.launchSupportIntent(this);
				break;
		}
	}

	/**
	 * A row is shown only when the assignment requires it; unknown options are hidden.
	 */
	@Override
	public boolean checklistIsVisibleOption(int option) {
		switch (option) {
			case 5: // deliverables
				return AssignmentUtils.isDeliverablesRequired(assignment);
			case 10: // parts
				return AssignmentUtils.isPartsRequired(assignment);
			case 4: // assessment
				return AssignmentUtils.isAssessmentsRequired(assignment);
			case 3: // custom fields
				return AssignmentUtils.isCustomFieldsRequired(assignment);
			case 2: // check in
				return AssignmentUtils.isCheckInOutRequired(assignment);
			case 1: // confirmation
				return AssignmentUtils.isConfirmationRequired(assignment);
			default: break;
		}
		return false;
	}

	/**
	 * Success shows a snackbar and leaves the screen. Failures pick a dialog by type. Insufficient
	 * requirements builds a new handler with tag 1002 for the failing assignment's id, after
	 * removing any previous one as a lifecycle listener. Scheduling conflicts and other failures
	 * reuse the handlers from onCreate and are skipped once onDestroy has set them to null.
	 */
	private void setupApplyCommand() {
		applyCommand = new ApplyCommand(this, assignmentStatus, null, getAnalyticsHandler());
		applyCommand
			.setSuccessCallback(assignment1 -> {
				showSnackBar(R.string.assignment_details_activity_apply_success_message);
				finish();
			})
			.setFailureCallback((assignment1, failureType) -> {
				switch (failureType) {
					case INSUFFICIENT_REQUIREMENTS:
						if (insufficientRequirementsFailureDialogHandler != null) {
							removeLifeCycleListener(insufficientRequirementsFailureDialogHandler);
						}
						insufficientRequirementsFailureDialogHandler = new DialogHandler(
							getSupportFragmentManager(),
							DialogUtils.getRequirementsNotMetFailureDialogApply(assignment1.getId()),
							Integer.toString(1002));
						insufficientRequirementsFailureDialogHandler.showDialogIfPossible();
						break;
					case SCHEDULING_CONFLICT:
						if (applySchedulingConflictDialogHandler != null) {
							applySchedulingConflictDialogHandler.showDialogIfPossible();
						}
						break;
					default:
						if (applyFailureDialogHandler != null) {
							applyFailureDialogHandler.showDialogIfPossible();
						}
						break;
				}
			});
	}

	/**
	 * Mirrors setupApplyCommand with the accept dialogs, and shows a toast instead of a snackbar
	 * on success.
	 */
	private void setupAcceptCommand() {
		acceptCommand = new AcceptCommand(this, assignmentStatus, null, getAnalyticsHandler());
		acceptCommand
			.setSuccessCallback(assignment1 -> {
				Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_accept_success_message, Toast.LENGTH_SHORT).show();
				finish();
			})
			.setFailureCallback((assignment1, failureType) -> {
				switch (failureType) {
					case INSUFFICIENT_REQUIREMENTS:
						if (insufficientRequirementsFailureDialogHandler != null) {
							removeLifeCycleListener(insufficientRequirementsFailureDialogHandler);
						}
						insufficientRequirementsFailureDialogHandler = new DialogHandler(
							getSupportFragmentManager(),
							DialogUtils.getRequirementsNotMetFailureDialogAccept(assignment1.getId()),
							Integer.toString(1002));
						insufficientRequirementsFailureDialogHandler.showDialogIfPossible();
						break;
					case SCHEDULING_CONFLICT:
						if (acceptSchedulingConflictDialogHandler != null) {
							acceptSchedulingConflictDialogHandler.showDialogIfPossible();
						}
						break;
					default:
						if (acceptFailureDialogHandler != null) {
							acceptFailureDialogHandler.showDialogIfPossible();
						}
						break;
				}
			});
	}

	/**
	 * Decline and withdraw both finish the screen on success and only show a toast on failure.
	 */
	private void setupDeclineCommand() {
		declineCommand = new DeclineCommand(this, assignmentStatus, getAnalyticsHandler());
		declineCommand
			.setSuccessCallback(assignment1 -> {
				Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_decline_success_message, Toast.LENGTH_SHORT).show();
				finish();
			})
			.setFailureCallback((assignment1, failureType) ->
				Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_decline_failure_message, Toast.LENGTH_SHORT).show());
	}

	private void setupWithdrawApplicationCommand() {
		withdrawApplicationCommand = new WithdrawCommand(this, assignmentStatus, getAnalyticsHandler());
		withdrawApplicationCommand
			.setSuccessCallback(assignment1 -> {
				Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_withdraw_success_message, Toast.LENGTH_SHORT).show();
				finish();
			})
			.setFailureCallback((assignment1, failureType) ->
				Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(), R.string.assignment_details_activity_withdraw_failure_message, Toast.LENGTH_SHORT).show());
	}

	/**
	 * Opens the bundle parent with request code 11, so a bundle edit made there can be forwarded
	 * to this screen's caller.
	 */
	private void setupOpenBundleAssignmentCommand() {
		openBundleParentCommand = new OpenBundleParentCommand(this, assignmentStatus, (intent, command) -> startActivityForResult(intent, 11));
	}

	@Override
	protected void onStop() {
		super.onStop();
		getAnalyticsHandler().sendAssignmentDetailsLifeCycleAnalytics(getClass().getSimpleName(), "onStop");
	}

	/**
	 * Stage of an assigned assignment through confirmation, check-in and check-out, as set by
	 * setBottomBarState.
	 */
	enum BottomBarState {
		UNKNOWN, CONFIRM_DISABLED, CONFIRM_ENABLED, CHECKIN_AND_COMPLETION, CHECKOUT, ACCEPT_DECLINE
	}

	/**
	 * Called once per fetch, on success or on error, before the result is handled.
	 */
	protected interface FetchAssignmentCallback {
		void onComplete();
	}
}
