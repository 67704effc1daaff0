/*
 * Runs the offer-expiry section of the counter-offer form. The user fills a date field and a time
 * field through calendar and radial time picker dialogs. Done parses both fields into a timestamp,
 * stores it as the application's expiration date and validates it. The upper bound for that date
 * is set from outside through setMaxDateAndCheckForError. An error is shown whenever the chosen
 * expiry is not earlier than that bound.
 */
package com.evdedor.android.counteroffer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.evdedor.android.R;
import com.evdedor.android.databinding.ActivityCounterOfferExpiryViewBinding;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.util.Calendar;

public class ExpirationCounterOfferView extends BaseCounterOfferSectionView implements  CalendarDatePickerDialogFragment.OnDateSetListener,
		RadialTimePickerDialogFragment.OnTimeSetListener {

	ActivityCounterOfferExpiryViewBinding binding;
	/**
	 * Null until Done has parsed a value; compared against maxDateInMillis in checkForError.
	 */
	Long selectedExpiryEndDateInMillis = null;
	/**
	 * Null means no limit from the schedule has been set yet.
	 */
	Long maxDateInMillis = null;

	public ExpirationCounterOfferView(Context context) {
		super(context);
		// Each constructor wires the date and time click handlers. It relies on binding
		// having been inflated during super(context).
		setOnClickListener();
	}

	public ExpirationCounterOfferView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener();
	}

	public ExpirationCounterOfferView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnClickListener();
	}

	@Override
	void populateUI() {
		counterOfferBaseViewBinding.counterOfferLabel.setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_semi_bold));
		counterOfferBaseViewBinding.counterOfferLabel.setText(R.string.counter_offer_activity_offer_expires);
		// With no expiration date, the label reads no date set and both picker fields are cleared.
		if (application.getExpirationDate() == null) {
			counterOfferBaseViewBinding.counterOfferLabelBelow.setVisibility(GONE);
			counterOfferBaseViewBinding.counterOfferLabelRight.setText(R.string.counter_offer_activity_no_date_set);

			binding.includeActivityRescheduleSpecificTime.rescheduleOnDate.setText("");
			binding.includeActivityRescheduleSpecificTime.rescheduleOnDateAtTime.setText("");
		} else {
			counterOfferBaseViewBinding.counterOfferLabelBelow.setText(FormatUtils.fullDateFormat(application.getExpirationDate()));
			counterOfferBaseViewBinding.counterOfferLabelBelow.setVisibility(VISIBLE);
			counterOfferBaseViewBinding.counterOfferLabelRight.setVisibility(GONE);
			counterOfferBaseViewBinding.counterOfferLabelRight.setText("");

			binding.includeActivityRescheduleSpecificTime.rescheduleOnDate.setText(FormatUtils.dayOfWeekMonthDayYearFormat(application.getExpirationDate()));
			binding.includeActivityRescheduleSpecificTime.rescheduleOnDateAtTime.setText(FormatUtils.formatTime(application.getExpirationDate()));
		}
	}

	@Override
	int getIconResource() {
		return R.drawable.counter_offer_activity_expiry;
	}

	@Override
	View getLayoutResource() {
		binding = ActivityCounterOfferExpiryViewBinding.inflate(LayoutInflater.from(getContext()), this);
		return binding.getRoot();
	}

	@Override
	public void onDoneClicked() {
		// The timestamp is built from the text that the pickers wrote into the two fields. It is
		// stored both in the application and in selectedExpiryEndDateInMillis, so the error check
		// sees the new value before the section redraws.
		Long time = FormatUtils.getTimestampFromDateAndTime(
				binding.includeActivityRescheduleSpecificTime.rescheduleOnDate.getText().toString(),
				binding.includeActivityRescheduleSpecificTime.rescheduleOnDateAtTime.getText().toString());
		application = application.withExpirationDate(time);
		selectedExpiryEndDateInMillis = time;
		checkForError();
		super.onDoneClicked();
		populateUI();
	}

	/**
	 * The picker has no lower bound. Its upper bound is maxDateInMillis if set, otherwise the
	 * assignment's latest start date, otherwise none.
	 */
	void onDateFieldClicked() {
		Long latestStartDateMillis = AssignmentUtils.getLatestStartDate(assignment);

		MonthAdapter.CalendarDay latestStartDate = null;
		if (maxDateInMillis != null) {
			latestStartDate = new MonthAdapter.CalendarDay(maxDateInMillis);
		} else if (latestStartDateMillis != null) {
			latestStartDate = new MonthAdapter.CalendarDay(latestStartDateMillis);
		}
		String dateText = binding.includeActivityRescheduleSpecificTime.rescheduleOnDate.getText().toString();
		// The preselected day is taken from the date field when that text parses. Otherwise the
		// fallbacks are, in order, the last chosen expiry, one day (86400000 ms) before the max
		// date, one day before the latest start date, or today.
		Calendar date = FormatUtils.getRescheduleDateFromString(dateText);
		CalendarDatePickerDialogFragment dialogFragment = new CalendarDatePickerDialogFragment()
				.setDateRange(null, latestStartDate)
				.setOnDateSetListener(this);
		if (date != null) {
			dialogFragment.setPreselectedDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		} else {
			Calendar latestStartDateCalendar = Calendar.getInstance();
			if (selectedExpiryEndDateInMillis != null) {
				latestStartDateCalendar.setTimeInMillis(selectedExpiryEndDateInMillis);
			} else if (maxDateInMillis != null) {
				// For example, a max date of noon on a given day preselects noon on the day
				// before.
				latestStartDateCalendar.setTimeInMillis(maxDateInMillis - 86400000L);
			} else if (latestStartDateMillis != null) {
				latestStartDateCalendar.setTimeInMillis(latestStartDateMillis - 86400000L);
			}
			dialogFragment.setPreselectedDate(
					latestStartDateCalendar.get(Calendar.YEAR),
					latestStartDateCalendar.get(Calendar.MONTH),
					latestStartDateCalendar.get(Calendar.DAY_OF_MONTH));
		}
		// The dialog is shown only when the view sits in a FragmentActivity; otherwise the click
		// does nothing.
		if (getContext() instanceof FragmentActivity) {
			dialogFragment
					.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
							CalendarDatePickerDialogFragment.class.getName());
		}
	}

	@Override
	public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
		binding.includeActivityRescheduleSpecificTime.rescheduleOnDate.setText(FormatUtils.formatRescheduleDate(year, monthOfYear, dayOfMonth));
	}

	void onTimeFieldClicked() {
		String timeText = binding.includeActivityRescheduleSpecificTime.rescheduleOnDateAtTime.getText().toString();
		Calendar time = FormatUtils.getRescheduleTimeFromString(timeText);
		RadialTimePickerDialogFragment dialogFragment = new RadialTimePickerDialogFragment()
				.setOnTimeSetListener(this);

		// The picker opens at the current time field's value only when that text parses.
		if (time != null) {
			dialogFragment.setStartTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
		}
		if (getContext() instanceof FragmentActivity) {
			dialogFragment
					.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
							RadialTimePickerDialogFragment.class.getName());
		}
	}

	@Override
	public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
		binding.includeActivityRescheduleSpecificTime.rescheduleOnDateAtTime.setText(FormatUtils.formatRescheduleTime(hourOfDay, minute));
	}


	public void setMaxDateAndCheckForError(Long maxEpochMillis) {
		maxDateInMillis = maxEpochMillis;
		checkForError();
	}

	public void checkForError() {
		// Equality counts as an error. With a max of 1000 ms, a selected expiry of 1000 shows the
		// error and 999 hides it. If either value is null, the error is hidden.
		if (selectedExpiryEndDateInMillis != null && maxDateInMillis != null && selectedExpiryEndDateInMillis >= maxDateInMillis) {
			showError(R.string.assignment_details_counteroffer_expiry_error);
		} else {
			hideError();
		}
	}

	public void showError(int resourceId) {
		binding.expiryViewError.setVisibility(VISIBLE);
		binding.expiryViewErrorTextView.setText(resourceId);
	}

	public void hideError() {
		binding.expiryViewError.setVisibility(GONE);
	}

	private void setOnClickListener() {
		binding.includeActivityRescheduleSpecificTime.rescheduleOnDateAtTime.setOnClickListener(view -> onTimeFieldClicked());
		binding.includeActivityRescheduleSpecificTime.rescheduleOnDate.setOnClickListener(view -> onDateFieldClicked());
	}
}
