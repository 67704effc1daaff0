/*
 * Runs the counter-offer form for one assignment. It loads the cached assignment whose id comes
 * from the intent, picks a budget section view that matches the pricing type, and makes this
 * activity the listener for the budget, schedule and expiry sections. Each section edits its own
 * copy of the AssignmentApplication, and gatherApplications merges those copies into this
 * activity's copy when a section's Done is pressed. Submit sends the merged application, with the
 * notes text as its message, through service.apply. Success returns RESULT_OK with the assignment
 * id; a failure shows a dialog or an inline error and reports analytics. The application is saved
 * as JSON so it survives recreation.
 */
package com.evdedor.android.counteroffer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignmentdetails.dialog.InsufficientRequirementsDialogFragment;
import com.evdedor.android.assignments.commands.AsyncAssignmentFailureType;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentApplication;
import com.evdedor.android.assignments.model.ErrorResponse;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.handlers.DialogHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.network.UserFriendlyErrorMappings;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityCounterOfferBinding;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.Result;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CounterOfferActivity extends BaseModalActivity
		implements BaseCounterOfferSectionView.CounterOfferViewListener,
		ConfirmationDialogFragment.DialogButtonClickedListener,
		ScheduleCounterOfferView.TimeSetListener,
		CounterOfferTieredPaymentOptionsCallback {


	/**
	 * Only this dialog id makes a negative button click launch the support intent.
	 */
	private static final int DIALOG_BUTTON_CALL_SUPPORT = 1000;
	private static final int DIALOG_ID_TIERED_PRICING_INFO = 1032;

	@Inject EvdeDorService service;
	ActivityCounterOfferBinding binding;

	BudgetCounterOfferView budgetView;

	Assignment assignment;
	AssignmentApplication application;
	long assignmentId;

	TextView offPlatformPayment;

	DialogHandler tieredPricingInfoDialogHandler;

	Subscription applySubscription;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inflated before super.onCreate because getRootView and getSnackBarParentId dereference
		// binding and would throw if they were called while it is still null.
		binding = ActivityCounterOfferBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);
		EvdeDorApplication.getInstance().getAppComponent().inject(this);
		// Starts from an application with every field null. On recreation it is replaced by the
		// JSON that onSaveInstanceState stored.
		application = AssignmentApplication.create(null, null, null, null, null);
		if (savedInstanceState != null) {
			application = NetworkUtils.buildGson().fromJson(savedInstanceState.getString("APPLICATION_KEY"), AssignmentApplication.class);
		}

		tieredPricingInfoDialogHandler = new DialogHandler(getSupportFragmentManager(), DialogUtils.getCounterOfferTieredPricingInfoDialog(), String.valueOf(DIALOG_ID_TIERED_PRICING_INFO));
		addLifeCycleListener(tieredPricingInfoDialogHandler);

		// If the extra is missing, -1 is passed to the cache lookup.
		assignmentId = getIntent().getLongExtra("assignmentId", -1L);

		// The lookup runs on a new background thread and its result is delivered on the main
		// thread. Success builds the sections; any error closes the activity.
		service
				.getCachedAssignmentById(assignmentId)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::assignmentFetched, this::assignmentFetchFailed);

	}

	/**
	 * The budget view is created first because the next calls reach into it. The notes are
	 * restored from the application's message, which was captured in onSaveInstanceState.
	 * populateUI runs last, once every section has its listener.
	 */
	void assignmentFetched(Assignment assignment) {
		this.assignment = assignment;
		initBudgetView();
		initOffPlatformPaymentIfNecessary();
		budgetView.setListener(this);
		budgetView.setTieredOptionsViewCallback(this);
		binding.scheduleView.setListener(this);
		binding.scheduleView.setTimeSetListener(this);
		binding.expiryView.setListener(this);
		binding.notes.setText(application.getMessage());
		populateUI(assignment, application);
	}

	void assignmentFetchFailed(Throwable throwable) {
		Timber.e("CounterOfferActivity (assignmentFetchFailed) " + throwable.getMessage());
		finish();
	}

	/**
	 * The first non-null pricing kind wins, in the order flat, per unit, per hour, blended. For
	 * example, pricing that has both a flat price and a per-hour rate gets the flat-fee view. The
	 * boolean tells the shared per-unit view whether to act as per unit (true) or per hour
	 * (false).
	 */
	private void initBudgetView() {
		if (assignment.getPricing().getFlatPrice() != null) {
			budgetView = new FlatFeeBudgetCounterOfferView(this);
		} else if (assignment.getPricing().getPerUnit() != null) {
			budgetView = new PerUnitBudgetCounterOfferView(this, true);
		} else if (assignment.getPricing().getPerHour() != null) {
			budgetView = new PerUnitBudgetCounterOfferView(this, false);
		} else if (assignment.getPricing().getBlendedPerHour() != null) {
			budgetView = new BlendedBudgetCounterOfferView(this);
		}
		binding.budgetViewHolder.addView(budgetView);
		// The off-platform field belongs to the budget view's layout, so
		// initOffPlatformPaymentIfNecessary can only run after this method.
		offPlatformPayment = budgetView.findViewById(R.id.off_platform_payment);
	}

	private void initOffPlatformPaymentIfNecessary() {
		String formatOffPlatformPaymentForApply = FormatUtils.formatOffPlatformPaymentForApply(assignment);
		if(!TextUtils.isEmpty(formatOffPlatformPaymentForApply)) {
			offPlatformPayment.setText(formatOffPlatformPaymentForApply);
			offPlatformPayment.setVisibility(View.VISIBLE);
		} else {
			offPlatformPayment.setVisibility(View.GONE);
		}
	}

	void populateUI(Assignment assignment, AssignmentApplication application) {
		budgetView.setData(application, assignment);
		binding.scheduleView.setData(application, assignment);
		binding.expiryView.setData(application, assignment);
	}

	/**
	 * Pricing and the tiered flag come from the budget section, the schedule from the schedule
	 * section and the expiration date from the expiry section. The message is not merged here; it
	 * is read from the notes field at save and submit time.
	 */
	void gatherApplications() {
		application = application
				.withPricing(budgetView.application.getPricing())
				.withTieredPricingAccepted(budgetView.application.getTieredPricingAccepted())
				.withSchedule(binding.scheduleView.application.getSchedule())
				.withExpirationDate(binding.expiryView.application.getExpirationDate());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Captures the current notes text so that the restored application carries it back into
		// the notes field.
		application = application.withMessage(binding.notes.getText().toString());
		outState.putString("APPLICATION_KEY", NetworkUtils.buildGson().toJson(application));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final boolean result = super.onCreateOptionsMenu(menu);
		// The menu is stored before enableSubmit, which reads it. Submit starts enabled only if
		// the current application is valid.
		this.menu = menu;
		enableSubmit(application.isValidApplication());
		return result;
	}

	@Override
	protected int getMenuResId() {
		return R.menu.global_modal_submit_menu;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;

			case R.id.global_submit_item:
				onSubmitClicked();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void onSubmitClicked() {
		// The spinner stays visible until applyResult hides it.
		binding.loadingSpinner.showLoadingView();
		application = application.withMessage(binding.notes.getText().toString());
		applySubscription = service.apply(assignment, application)
				.observeOn(AndroidSchedulers.mainThread())   // UI Thread
				.subscribeOn(Schedulers.newThread())         // Background Thread

				.subscribe(this::applyResult);   // Subscriber action
	}

	/**
	 * Success needs all of these: a non-null result, no transport error, a non-null response and a
	 * successful HTTP status. Every other outcome falls through to the error handling below.
	 * failureMessage starts as the unknown-error string, may be replaced by a case below, and is
	 * always sent to failure analytics.
	 */
	void applyResult(Result<APIResponse<List<Object>>> responseResult) {
		String failureMessage = getString(R.string.error_unknown);
		binding.loadingSpinner.hideLoadingView();
		if (responseResult != null) {
			if (!responseResult.isError()) {
				if (responseResult.response() != null && responseResult.response().isSuccessful()) {
					if (assignment != null) {
						getAnalyticsHandler().sendCounterOfferSuccessAnalytics(assignment);
					}
					Intent intent = new Intent();
					intent.putExtra("assignmentId", assignment.getId());
					setResult(RESULT_OK, intent);
					finish();
					return;
				}
			}
		}

		// When the parsed error has metadata, its server message is mapped to a user-friendly
		// string and then to a failure type. Missing requirements and scheduling conflicts each
		// get a dialog. Any other type shows the mapped text inline, falling back to
		// failureMessage.
		ErrorResponse errorResponse = service.parseErrorResponse(responseResult);
		if (errorResponse != null && errorResponse.getMetaData() != null) {
			AsyncAssignmentFailureType type = AsyncAssignmentFailureType.failureTypeFromString(getApplicationContext(),
					UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(errorResponse.getMetaData().getMessage()));
			switch (type) {

				case INSUFFICIENT_REQUIREMENTS:
					DialogUtils.getRequirementsNotMetFailureDialogApply(assignment.getId())
							.show(getSupportFragmentManager(), InsufficientRequirementsDialogFragment.class.getName());

					failureMessage = getString(R.string.global_missing_requirements);
					break;

				case SCHEDULING_CONFLICT:
					DialogUtils.getSchedulingConflictErrorDialog(false)
							.show(getSupportFragmentManager(), Integer.toString(1016));

					failureMessage = getString(R.string.assignment_scheduling_conflict_dialog_apply_body);
					break;
				default:
					binding.error.setText(UserFriendlyErrorMappings.getUserFriendlyErrorStringForServerCode(errorResponse.getMetaData().getMessage(), failureMessage));
					binding.error.setVisibility(View.VISIBLE);
			}
		} else if (errorResponse != null && !errorResponse.getResults().isEmpty() && errorResponse.getResults().get(0) != null) {
			failureMessage = errorResponse.getResults().get(0);
			binding.error.setText(failureMessage);
			binding.error.setVisibility(View.VISIBLE);
		} else {
			binding.error.setVisibility(View.GONE);
			if (!isFinishing()) {
				DialogUtils.getCounterOfferFailureDialog()
						.show(getSupportFragmentManager(), ConfirmationDialogFragment.class.getName());
			}
		}
		getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
				getString(R.string.assignment_details_activity_analytics_assignmentaction),
				failureMessage,
				responseResult,
				getString(R.string.assignment_details_activity_analytics_assignmentaction_type_counteroffer)
		);
	}

	@Override
	protected int getSnackBarParentId() {
		return binding.counterOfferRoot.getId();
	}

	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected void onDestroy() {
		// Unsubscribing stops applyResult from being called on a destroyed activity.
		if (applySubscription != null) {
			applySubscription.unsubscribe();
		}
		super.onDestroy();
	}

	/**
	 * Pressing Adjust on any one section calls showAdjust(false) on all three sections and
	 * disables submit until Done is pressed.
	 */
	@Override
	public void onAdjustClicked(BaseCounterOfferSectionView view) {
		budgetView.showAdjust(false);
		binding.scheduleView.showAdjust(false);
		binding.expiryView.showAdjust(false);
		enableSubmit(false);
	}

	/**
	 * Done calls showAdjust(true) on all sections, merges their data and enables submit only if
	 * the merged application is valid.
	 */
	@Override
	public void onDoneClicked(BaseCounterOfferSectionView view) {
		budgetView.showAdjust(true);
		binding.scheduleView.showAdjust(true);
		binding.expiryView.showAdjust(true);
		gatherApplications();
		enableSubmit(application.isValidApplication());
	}

	void enableSubmit(boolean enabled) {

		// The submit item may be absent from the menu, hence the null check.
		MenuItem submit = menu.findItem(R.id.global_submit_item);
		if (submit != null) {
			submit.setEnabled(enabled);
		}
	}

	@Override
	public void onPositiveClicked(int dialogId) {

	}

	@Override
	public void onNegativeClicked(int dialogId) {
		if (dialogId == DIALOG_BUTTON_CALL_SUPPORT) {
			IntentUtils.launchSupportIntent(CounterOfferActivity.this);
		}
	}

	/**
	 * The chosen schedule time becomes the latest allowed expiry, and the expiry section re-checks
	 * its current date against it.
	 */
	@Override
	public void onTimeSet(long timestamp) {
		binding.expiryView.setMaxDateAndCheckForError(timestamp);
	}

	@Override
	public void onTierSelected(boolean hasTierSelected) {
		budgetView.onTierSelected(hasTierSelected);
	}

	@Override
	public void onTieredPricingHelpClicked() {
		tieredPricingInfoDialogHandler.showDialogIfPossible();
	}

}
