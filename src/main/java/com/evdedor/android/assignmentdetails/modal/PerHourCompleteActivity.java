/*
 * Completion screen for an hourly-priced assignment. It reads the hourly rate, an optional
 * additional-hour rate, the budgeted standard and additional time, and the logged time from the
 * intent, and lets the user edit hours and minutes. That time is turned into a standard subtotal
 * and an overtime subtotal. Each time change reruns the over-limit check and the cost: when the
 * time fits the budget, the assignment copy and the budget table are rebuilt; otherwise the totals
 * are cleared. Fields such as subtotal, total, complete and assignment belong to
 * BaseCompleteInvoiceActivity.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdedor.android.R;
import com.evdedor.android.databinding.ActivityCompletePerHourBinding;
import com.evdedor.android.databinding.CompleteActivityFastfundsDisclaimerBinding;
import com.evdedor.android.databinding.IncludeAssignmentBudgetTableBinding;
import com.evdedor.android.databinding.IncludeCompleteBudgetTableHeaderBinding;
import com.evdedor.android.databinding.IncludeCompleteOffPlatformPaymentBinding;
import com.evdedor.android.utils.Budget;
import com.evdedor.android.utils.BudgetUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.PricingUtils;
import com.evdedor.android.utils.ScreenType;
import com.evdedor.android.utils.TimeUtils;
import com.evdedor.android.utils.UpdateType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class PerHourCompleteActivity extends BaseCompleteInvoiceActivity {

	BigDecimal perHourPrice;
	long maxHoursInMillis;
	long originalMaxHoursInMillis;
	BigDecimal perAdditionalHourPrice;
	long maxAdditionalHoursInMillis;
	long originalMaxAdditionalHoursInMillis;
	/**
	 * Is -1 when the intent lacks the extra. Any value of zero or less is treated as no time
	 * logged: the price edit is disabled and the totals are cleared.
	 */
	private long timeOnJobInMillis;
	/**
	 * Set only by updateWarning. While it is true, Done is disabled and the totals stay cleared.
	 */
	private Boolean hasExceedsHoursLimit = false;
	ActivityCompletePerHourBinding binding;

	@Override
	protected int getMenuResId() {
		return R.menu.activity_complete_step1_menu;
	}

	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected IncludeCompleteBudgetTableHeaderBinding getBudgetTableHeaderBinding() {
		return binding.includeCompleteBudgetTableHeader;
	}

	@Override
	protected CompleteActivityFastfundsDisclaimerBinding getFastfundsDisclaimerBinding() {
		return binding.includeCompleteActivityFastfundsDisclaimer;
	}

	@Override
	protected IncludeAssignmentBudgetTableBinding getBudgetTableBinding() {
		return binding.includeCompleteBudgetTable;
	}

	@Override
	protected IncludeCompleteOffPlatformPaymentBinding getOffPlatformPaymentBinding() {
		return binding.includeCompleteOffPlatformPayment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inflated before super.onCreate because getRootView and the include-binding getters read
		// it.
		binding = ActivityCompletePerHourBinding.inflate(getLayoutInflater());

		perHourPrice = (BigDecimal) (getIntent().getSerializableExtra("perHour"));
		// Missing extras default to 0, which updateSubtotal treats as no budgeted time of that
		// kind.
		maxHoursInMillis = getIntent().getLongExtra("maxHoursInMillis", 0);
		originalMaxHoursInMillis = getIntent().getLongExtra("originalMaxHoursInMillis", 0);
		perAdditionalHourPrice = (BigDecimal) (getIntent().getSerializableExtra("perAdditionalHour"));
		maxAdditionalHoursInMillis = getIntent().getLongExtra("maxAdditionalHoursInMillis", 0);
		originalMaxAdditionalHoursInMillis = getIntent().getLongExtra("originalMaxAdditionalHoursInMillis", 0);
		timeOnJobInMillis = TimeUtils.roundToNearestHourAndMinute(getIntent().getLongExtra("timeOnJobInMillis", -1));

		binding.completeTimeEdit.setOnClickListener(view -> timeEditClicked());
		binding.completeTimeDone.setOnClickListener(view -> timeDoneClicked());

		// The subtotal and originalSubtotal are computed from the intent values before
		// super.onCreate, so the base class setup already sees them.
		updateSubtotal();
		originalSubtotal = subtotal;

		super.onCreate(savedInstanceState);

		// The label switches to its increase-requested form when either budgeted time is above its
		// original value.
		if (maxHoursInMillis > originalMaxHoursInMillis || maxAdditionalHoursInMillis > originalMaxAdditionalHoursInMillis) {
			binding.completePerHourBudgetedLabel.setText(R.string.complete_budgeted_label_increase_requested);
		}
		else {
			binding.completePerHourBudgetedLabel.setText(R.string.complete_budgeted_label);
		}

		binding.completePerHourBudgetedLabelHour.setText(FormatUtils.formatCompletePerHourBudgetedLabel(R.string.complete_per_hour, perHourPrice, maxHoursInMillis));
		// Because the extra defaults to 0, this row is shown whenever an additional-hour rate was
		// passed.
		if (perAdditionalHourPrice != null && maxAdditionalHoursInMillis >= 0) {
			binding.completePerHourBudgetedLabelAdditionalHour.setText(FormatUtils.formatCompletePerHourBudgetedLabel(R.string.complete_per_additional_hour, perAdditionalHourPrice, maxAdditionalHoursInMillis));
			binding.completePerHourBudgetedLabelAdditionalHour.setVisibility(View.VISIBLE);
		}
		else {
			binding.completePerHourBudgetedLabelAdditionalHour.setVisibility(View.GONE);
		}
		binding.completePerHourLogged.setText(FormatUtils.formatCompleteHoursLoggedLabel(timeOnJobInMillis));

		binding.completeHourEdit.setValue(TimeUtils.getHoursFromDuration(timeOnJobInMillis));
		binding.completeMinuteEdit.setValue(TimeUtils.getMinutesFromDuration(timeOnJobInMillis));

		updateWarning();

		// Rebuilds the duration from the new hour value plus the minute picker's current value.
		// The minute listener below mirrors this with the roles swapped.
		binding.completeHourEdit.setListener(hrs -> {
			timeOnJobInMillis = TimeUtils.getDurationInMillisFromHoursAndMinutes(hrs, binding.completeMinuteEdit.getValue(), 0L);
			binding.completePerHourLogged.setText(FormatUtils.formatCompleteHoursLoggedLabel(timeOnJobInMillis));
			updateWarning();
			updateCost();
			// Within budget, Done is enabled and the table is rebuilt. Over the limit, Done is
			// disabled and updateMenuItemState clears the totals.
			if (!hasExceedsHoursLimit) {
				binding.completeTimeDone.setEnabled(true);
				updateBudgetTable();
			}
			else {
				binding.completeTimeDone.setEnabled(false);
				updateMenuItemState();
			}
		});
		binding.completeMinuteEdit.setListener(min -> {
			timeOnJobInMillis = TimeUtils.getDurationInMillisFromHoursAndMinutes(binding.completeHourEdit.getValue(), min, 0L);
			binding.completePerHourLogged.setText(FormatUtils.formatCompleteHoursLoggedLabel(timeOnJobInMillis));
			updateWarning();
			updateCost();
			if (!hasExceedsHoursLimit) {
				binding.completeTimeDone.setEnabled(true);
				updateBudgetTable();
			}
			else {
				binding.completeTimeDone.setEnabled(false);
				updateMenuItemState();
			}
		});

		// With time already logged, the price edit is enabled and the cost and table are shown at
		// once; otherwise the totals are cleared.
		if (timeOnJobInMillis > 0) {
			getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(true);
			updateCost();
			updateBudgetTable();
		}
		else {
			updateMenuItemState();
		}
	}

	void timeEditClicked() {
		binding.completeTimeDone.setVisibility(View.VISIBLE);
		binding.completeTimeEdit.setVisibility(View.GONE);
		binding.completeTimeEditContainer.setVisibility(View.VISIBLE);
		// The price edit button stays disabled while time is being edited, mirroring
		// onEditClicked, which disables time editing during a price edit.
		getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(false);
		complete.overridePrice(null);
	}

	void timeDoneClicked() {
		binding.completeTimeDone.setVisibility(View.GONE);
		binding.completeTimeEdit.setVisibility(View.VISIBLE);
		binding.completeTimeEditContainer.setVisibility(View.GONE);
		// Leaving time editing re-enables the price edit only if some time is logged.
		if (timeOnJobInMillis > 0) {
			getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(true);
		}
	}

	@Override
	void onEditClicked(TextView completeEdit) {
		super.onEditClicked(completeEdit);
		//disable time button while the price is being edited
		binding.completeTimeEdit.setEnabled(!completeEdit.getText().equals(getString(R.string.complete_done)));
	}

	@Override
	protected void setupCompleteModel() {
		super.setupCompleteModel();
		// Converts milliseconds to whole minutes with truncating integer division, e.g. 5,430,000
		// ms becomes 90 minutes.
		complete.overrideMinutesWorked(timeOnJobInMillis / (60 * 1000));
	}

	private void updateWarning() {
		// The limit is standard plus additional budget; e.g. 8 h + 2 h allows 10 h, so 10 h 30 m
		// shows the warning. Negative time never triggers it.
		final long maxTotalInMillis = maxHoursInMillis + maxAdditionalHoursInMillis;
		if (!(timeOnJobInMillis < 0) && timeOnJobInMillis > maxTotalInMillis) {
			binding.completePerHourWarning.setVisibility(View.VISIBLE);
			hasExceedsHoursLimit = true;
		}
		else {
			binding.completePerHourWarning.setVisibility(View.GONE);
			hasExceedsHoursLimit = false;
		}
	}

	// Sets @subtotal/@overtime subtotal value with correct per hour budget
	private void updateSubtotal() {
		// The overtime split applies only when both budgets are positive. E.g. with 8 h standard
		// and 2 h additional: 11 h pays 8 h + 2 h, 9 h pays 8 h + 1 h overtime, and 6 h pays 6 h
		// standard only.
		if (timeOnJobInMillis > 0 && maxHoursInMillis > 0 && maxAdditionalHoursInMillis > 0) {
			long maxTotalInMillis = maxHoursInMillis + maxAdditionalHoursInMillis;
			if (timeOnJobInMillis > maxTotalInMillis) {
				//Exceeds total time budgeted. Pay all total time
				final Pair<BigDecimal, BigDecimal> pair = PricingUtils.calculateSubtotal(perHourPrice,
						maxHoursInMillis,
						perAdditionalHourPrice,
						maxAdditionalHoursInMillis);
				// First value is the standard-rate amount, second is the additional-rate amount.
				subtotal = pair.getFirst();
				overTimeSubtotal = pair.getSecond();
			}
			else if (timeOnJobInMillis > maxHoursInMillis) {
				//Exceeds standard time budgeted. Pay standard rate, and overtime rate
				final Pair<BigDecimal, BigDecimal> pair = PricingUtils.calculateSubtotal(perHourPrice,
						maxHoursInMillis,
						perAdditionalHourPrice,
						timeOnJobInMillis - maxHoursInMillis);

				subtotal = pair.getFirst();
				overTimeSubtotal = pair.getSecond();
			}
			else {
				//worker within standard hour limit. use subtotal to calculate total cost
				subtotal = PricingUtils.calculateSubtotal(perHourPrice, timeOnJobInMillis);
				overTimeSubtotal = null;
			}
		}
		else if (timeOnJobInMillis > 0 && maxHoursInMillis > 0) {
			//No additional overtime rate. only maximumHrs
			if (timeOnJobInMillis > maxHoursInMillis) {
				// Without an additional budget, time beyond the standard hours is capped at the
				// standard hours, so 10 h against 8 h pays 8 h.
				subtotal = PricingUtils.calculateSubtotal(perHourPrice, maxHoursInMillis);
			}
			else {
				//worker within standard hour limit
				subtotal = PricingUtils.calculateSubtotal(perHourPrice, timeOnJobInMillis);
			}
			overTimeSubtotal = null;
		}
		else {
			// With no positive logged time or no standard budget, the total and both subtotals are
			// cleared.
			resetValues();
		}
	}

	private void updateBudgetTable() {
		// Replaces the assignment with a copy carrying the new budget. A null overtime subtotal is
		// passed as zero.
		assignment = BudgetUtils.getAssignmentCopyNewBudget(
				assignment,
				new Pair<>(subtotal, overTimeSubtotal == null ? BigDecimal.ZERO : overTimeSubtotal),
				null,
				UpdateType.BY_USER_INPUT,
				marketplaceFee, fastFundsFee);

		final List<Budget> budgets = BudgetUtils.getBudgetTable(assignment, ScreenType.ASSIGNMENT_COMPLETE, true, true, false);
		// An empty result leaves the existing table as it is.
		if (!budgets.isEmpty()) {
			setUpBudgetTable((ArrayList<Budget>) budgets);
		}
		// Whether or not the table was redrawn, updateMenuItemState then refreshes the total and
		// the menu.
		updateMenuItemState();
	}

	private void updateCost() {
		updateSubtotal();
		originalSubtotal = subtotal;
	}

	private void updateMenuItemState() {
		// The total is computed only for positive time within the limit; otherwise the values are
		// cleared and the price edit is disabled before the menu state is set.
		if (timeOnJobInMillis > 0 && !hasExceedsHoursLimit) {
			updateTotal();
		}
		else {
			resetValues();
			getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(false);
		}
		setMenuItemState();
	}

	private void resetValues() {
		total = null;
		subtotal = null;
		overTimeSubtotal = null;
	}

}
