/*
 * Lets the user counter-propose an assignment's schedule as either a specific start time or a
 * start window. populateUI shows the assignment's schedule and, when the application's schedule is
 * valid, the offered one, copying its dates and times into the matching text fields. Tapping a
 * date or time field records that field as the pending target and opens a picker dialog, whose
 * callback writes the formatted value back into it. onDoneClicked turns the checked radio option
 * and the field texts into a Schedule, tells the optional TimeSetListener the resolved start or
 * window end, stores the Schedule on the application and repopulates.
 */
package com.evdedor.android.counteroffer;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Schedule;
import com.evdedor.android.core.views.FontRadioButton;
import com.evdedor.android.databinding.ActivityCounterOfferScheduleViewBinding;
import com.evdedor.android.utils.FormatUtils;

import java.util.Calendar;

public class ScheduleCounterOfferView extends BaseCounterOfferSectionView implements CalendarDatePickerDialogFragment.OnDateSetListener,
		RadialTimePickerDialogFragment.OnTimeSetListener {

	ActivityCounterOfferScheduleViewBinding binding;
	/**
	 * Guards against wiring the listeners twice, since every constructor calls setOnClickListener.
	 */
	private boolean listenerAssigned = false;

	/**
	 * Holds the field a picker was opened for; set on click and cleared when a value is set or the
	 * dialog is dismissed, so the picker callback knows which field to write.
	 */
	private TextView curDateViewSelected;
	private TextView curTimeViewSelected;

	/**
	 * Called from onDoneClicked with the resolved start, or for a window the resolved end, and
	 * only when both that date text and time text are non-empty.
	 */
	public interface TimeSetListener {
		void onTimeSet(long endDate);
	}

	private TimeSetListener timeSetListener;

	/**
	 * Each constructor wires the listeners; binding is assigned only in getLayoutResource and is
	 * read right after the super call.
	 */
	public ScheduleCounterOfferView(Context context) {
		super(context);
		setOnClickListener();
	}

	public ScheduleCounterOfferView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener();
	}

	public ScheduleCounterOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOnClickListener();
	}

	private void setOnClickListener() {
		if (listenerAssigned) {
			return;
		}

		// Date fields open the date picker; the instanceof check guards the cast.
		binding.rescheduleSpecificTimeTextLayout.rescheduleOnDate.setOnClickListener(view -> {
			if (view instanceof TextView) onDateFieldClicked((TextView) view);
		});

		binding.rescheduleDuringTimeWindowTextLayout.rescheduleFromDate.setOnClickListener(view -> {
			if (view instanceof TextView) onDateFieldClicked((TextView) view);
		});

		binding.rescheduleDuringTimeWindowTextLayout.rescheduleToDate.setOnClickListener(view -> {
			if (view instanceof TextView) onDateFieldClicked((TextView) view);
		});

		// Both radio buttons send every checked change to onRadioButtonClicked, which ignores the
		// button being unchecked, so each switch is handled once by the newly checked button.
		binding.rescheduleSpecificTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (buttonView instanceof FontRadioButton) onRadioButtonClicked((RadioButton) buttonView);
		});

		binding.rescheduleDuringTimeWindow.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (buttonView instanceof FontRadioButton) onRadioButtonClicked((RadioButton) buttonView);
		});

		// Time fields open the time picker in the same way the date fields open the date picker.
		binding.rescheduleSpecificTimeTextLayout.rescheduleOnDateAtTime.setOnClickListener(view -> {
			if (view instanceof TextView) {
				onTimeFieldClicked((TextView) view);
			}
		});

		binding.rescheduleDuringTimeWindowTextLayout.rescheduleFromDateAtTime.setOnClickListener(view -> {
			if (view instanceof TextView) {
				onTimeFieldClicked((TextView) view);
			}
		});

		binding.rescheduleDuringTimeWindowTextLayout.rescheduleToDateAtTime.setOnClickListener(view -> {
			if (view instanceof TextView) {
				onTimeFieldClicked((TextView) view);
			}
		});

		listenerAssigned = true;
	}

	@Override
	void populateUI() {
		// The right label and the first lower label are hidden on every redraw; the second and
		// third lower labels carry the offered schedule.
		counterOfferBaseViewBinding.counterOfferLabelRight.setVisibility(GONE);
		counterOfferBaseViewBinding.counterOfferLabelBelow.setVisibility(GONE);
		if (assignment.getSchedule() != null) {
			// A windowed schedule shows its begin and end, any other shows only its start with a
			// null end.
			if (assignment.getSchedule().isWindowedStart()) {
				counterOfferBaseViewBinding.counterOfferLabel.setText(FormatUtils.assignmentDetailsSummaryDateFormat(assignment.getSchedule().getResolvedWindowBegin(), assignment.getSchedule().getResolvedWindowEnd()));
			} else {
				counterOfferBaseViewBinding.counterOfferLabel.setText(FormatUtils.assignmentDetailsSummaryDateFormat(assignment.getSchedule().getResolvedStart(), null));
			}
		} else {
			counterOfferBaseViewBinding.counterOfferLabel.setText(EvdeDorApplication.getInstance().getString(R.string.assignment_details_fragment_empty_date));
		}

		// Only a valid application schedule fills the edit fields; otherwise just the two
		// offered-schedule labels are hidden and the fields keep their text.
		if (application.getSchedule() != null && application.getSchedule().isValid()) {
			counterOfferBaseViewBinding.counterOfferLabelBelow2.setVisibility(VISIBLE);
			counterOfferBaseViewBinding.counterOfferLabelBelow3.setVisibility(VISIBLE);
			counterOfferBaseViewBinding.counterOfferLabelBelow2.setText(R.string.counter_offer_activity_offered_time_window);
			counterOfferBaseViewBinding.counterOfferLabelBelow2.setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_semi_bold));
			// Fills only the field group matching the schedule type; the other group keeps its
			// previous text.
			if (application.getSchedule().isWindowedStart()) {
				counterOfferBaseViewBinding.counterOfferLabelBelow3.setText(FormatUtils.assignmentDetailsSummaryDateFormat(application.getSchedule().getResolvedWindowBegin(), application.getSchedule().getResolvedWindowEnd()));
				binding.rescheduleDuringTimeWindowTextLayout.rescheduleFromDate.setText(FormatUtils.dayOfWeekMonthDayYearFormat(application.getSchedule().getResolvedWindowBegin()));
				binding.rescheduleDuringTimeWindowTextLayout.rescheduleFromDateAtTime.setText(FormatUtils.formatTime(application.getSchedule().getResolvedWindowBegin()));
				binding.rescheduleDuringTimeWindowTextLayout.rescheduleToDate.setText(FormatUtils.dayOfWeekMonthDayYearFormat(application.getSchedule().getResolvedWindowEnd()));
				binding.rescheduleDuringTimeWindowTextLayout.rescheduleToDateAtTime.setText(FormatUtils.formatTime(application.getSchedule().getResolvedWindowEnd()));

			} else {
				counterOfferBaseViewBinding.counterOfferLabelBelow3.setText(FormatUtils.assignmentDetailsSummaryDateFormat(application.getSchedule().getResolvedStart(), null));
				binding.rescheduleSpecificTimeTextLayout.rescheduleOnDate.setText(FormatUtils.dayOfWeekMonthDayYearFormat(application.getSchedule().getResolvedStart()));
				binding.rescheduleSpecificTimeTextLayout.rescheduleOnDateAtTime.setText(FormatUtils.formatTime(application.getSchedule().getResolvedStart()));
			}
		} else {
			counterOfferBaseViewBinding.counterOfferLabelBelow2.setVisibility(GONE);
			counterOfferBaseViewBinding.counterOfferLabelBelow3.setVisibility(GONE);
		}
	}

	@Override
	public void onDoneClicked() {
		Schedule.Builder scheduleBuilder = Schedule.builder();

		// The checked radio button decides the schedule type; anything but specific time,
		// including neither being checked, builds a window.
		if (binding.rescheduleSpecificTime.isChecked()) {
			String dateString = binding.rescheduleSpecificTimeTextLayout.rescheduleOnDate.getText().toString();
			String timeString = binding.rescheduleSpecificTimeTextLayout.rescheduleOnDateAtTime.getText().toString();
			// The timestamp is parsed from the shown date and time strings, so they must stay in
			// the format written by formatRescheduleDate and formatRescheduleTime or by
			// populateUI.
			scheduleBuilder.start(FormatUtils.getTimestampFromDateAndTime(dateString, timeString));
			// The listener is told only when both strings are non-empty, but the schedule is
			// stored regardless.
			if (timeSetListener != null && !TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(timeString)) {
				timeSetListener.onTimeSet(scheduleBuilder.build().getResolvedStart());
			}
		} else {
			scheduleBuilder.startWindowBegin(FormatUtils.getTimestampFromDateAndTime(
					binding.rescheduleDuringTimeWindowTextLayout.rescheduleFromDate.getText().toString(),
					binding.rescheduleDuringTimeWindowTextLayout.rescheduleFromDateAtTime.getText().toString()));
			String dateString = binding.rescheduleDuringTimeWindowTextLayout.rescheduleToDate.getText().toString();
			String timeString = binding.rescheduleDuringTimeWindowTextLayout.rescheduleToDateAtTime.getText().toString();
			scheduleBuilder.startWindowEnd(FormatUtils.getTimestampFromDateAndTime(dateString, timeString));
			if (timeSetListener != null && !TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(timeString)) {
				timeSetListener.onTimeSet(scheduleBuilder.build().getResolvedWindowEnd());
			}
		}

		// Stored before the base handling and populateUI so the redraw shows the new schedule.
		application = application.withSchedule(scheduleBuilder.build());

		super.onDoneClicked();
		populateUI();
	}

	@Override
	int getIconResource() {
		return R.drawable.global_alarm;
	}

	@Override
	View getLayoutResource() {
		binding = ActivityCounterOfferScheduleViewBinding.inflate(LayoutInflater.from(getContext()), this);
		return binding.getRoot();
	}

	void onRadioButtonClicked(RadioButton radioButton) {
		// Ignores the button that was just unchecked; the newly checked one performs the swap.
		if (!radioButton.isChecked()) {
			return;
		}

		int radioButtonId = radioButton.getId();
		// Shows the field group for the chosen option and hides the other.
		if (radioButtonId == R.id.reschedule_specific_time) {
			binding.rescheduleSpecificTimeTextLayout.getRoot().setVisibility(VISIBLE);
			binding.rescheduleDuringTimeWindowTextLayout.getRoot().setVisibility(GONE);
		} else if (radioButtonId == R.id.reschedule_during_time_window) {
			binding.rescheduleSpecificTimeTextLayout.getRoot().setVisibility(GONE);
			binding.rescheduleDuringTimeWindowTextLayout.getRoot().setVisibility(VISIBLE);
		}
	}

	void onDateFieldClicked(TextView view) {
		curDateViewSelected = view;
		// Existing text seeds the picker; a null parse result leaves the picker on its default
		// date.
		Calendar selectedDate = FormatUtils.getRescheduleDateFromString(curDateViewSelected.getText().toString());

		// The range starts at a new MonthAdapter.CalendarDay with no upper bound, and dismissing
		// the dialog clears the pending target field.
		CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
				.setOnDateSetListener(this)
				.setOnDismissListener((DialogInterface dialog) -> curDateViewSelected = null)
				.setDateRange(new MonthAdapter.CalendarDay(), null);

		if (selectedDate != null) {
			cdp.setPreselectedDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
		}

		// The dialog only shows when the context is a FragmentActivity; otherwise nothing opens,
		// though the target field stays recorded.
		if (getContext() instanceof FragmentActivity)
			cdp.show(((FragmentActivity) getContext()).getSupportFragmentManager(), CalendarDatePickerDialogFragment.class.getName());
	}

	@Override
	public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
		// Writes to the field recorded in onDateFieldClicked and then clears that record.
		curDateViewSelected.setText(FormatUtils.formatRescheduleDate(year, monthOfYear, dayOfMonth));
		curDateViewSelected = null;
	}

	@Override
	public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
		// Writes to the field recorded in onTimeFieldClicked and then clears that record.
		curTimeViewSelected.setText(FormatUtils.formatRescheduleTime(hourOfDay, minute));
		curTimeViewSelected = null;
	}

	void onTimeFieldClicked(TextView view) {
		curTimeViewSelected = view;
		// An existing time seeds the dial with its hour of day (0 to 23) and minute; a null parse
		// result leaves the dial on its default.
		Calendar selectedTime = FormatUtils.getRescheduleTimeFromString(curTimeViewSelected.getText().toString());

		RadialTimePickerDialogFragment rtp = new RadialTimePickerDialogFragment()
				.setOnTimeSetListener(this)
				.setOnDismissListener((DialogInterface dialog) -> curTimeViewSelected = null);

		if (selectedTime != null) {
			rtp.setStartTime(selectedTime.get(Calendar.HOUR_OF_DAY), selectedTime.get(Calendar.MINUTE));
		}

		if (getContext() instanceof FragmentActivity)
			rtp.show(((FragmentActivity) getContext()).getSupportFragmentManager(), RadialTimePickerDialogFragment.class.getName());
	}

	/**
	 * Optional; when null, onDoneClicked skips the notification.
	 */
	public void setTimeSetListener(TimeSetListener timeSetListener) {
		this.timeSetListener = timeSetListener;
	}
}
