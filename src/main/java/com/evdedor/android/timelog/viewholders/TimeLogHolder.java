/*
 * Binds one check-in/check-out log to a card and, in edit mode, turns its dates and times into
 * links that open date or time pickers. configure shows the check-in, shows the check-out only
 * when it has a timestamp, shows the duration, and decides whether delete is offered. Each picker
 * is shown with its TimeLogType text as the fragment tag, and its callback reads that tag back to
 * decide which listener method receives the new epoch time. Picked values go to the listener by
 * current adapter position; the holder never changes its own data.
 */
package com.evdedor.android.timelog.viewholders;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.evdedor.android.R;
import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.core.spans.NoUnderlineClickableSpan;
import com.evdedor.android.databinding.IncludeActivityTimeLoggedCardContentBinding;
import com.evdedor.android.timelog.TimeLogHolderClickListener;
import com.evdedor.android.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeLogHolder extends RecyclerView.ViewHolder {
    /**
     * Pattern "MMM d yyyy" in the device locale; configureEditDate relies on it producing the same
     * text that is placed inside the date placeholder.
     */
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;
    IncludeActivityTimeLoggedCardContentBinding binding;
    String datePlaceHolderString;
    String durationPlaceHolderString;
    FragmentManager fragmentManager;
    TimeLogHolderClickListener timeLogHolderClickListener;
    /**
     * Set on each configure from the pair's id.
     */
    long checkInOutPairId;
    /**
     * Earliest epoch time accepted from the pickers; refreshed on every bind.
     */
    long editMinimumStartDateMs;
    /**
     * The text of each constant is the tag given to the picker dialog, and getByString maps that
     * tag back inside the picker callback.
     */
    enum TimeLogType {
        CHECKIN_DATE("checkin_date"),
        CHECKIN_TIME("checkin_time"),
        CHECKOUT_DATE("checkout_date"),
        CHECKOUT_TIME("checkout_time");

        private final String text;
        TimeLogType(String type) {
            this.text = type;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Linear search over the four constants; any tag not among them throws
         * IllegalArgumentException instead of returning null.
         */
        public static TimeLogType getByString(String type) {
            for (TimeLogType timeLogType: values()) {
                if (timeLogType.text.equals(type)) {
                    return timeLogType;
                }
            }
            throw new IllegalArgumentException(type + " is not a valid TimeLogType");
        }
    }

    public TimeLogHolder(IncludeActivityTimeLoggedCardContentBinding binding, FragmentManager fragmentManager, TimeLogHolderClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        datePlaceHolderString = itemView.getContext().getString(R.string.time_logged_date);
        durationPlaceHolderString = itemView.getContext().getString(R.string.time_notification_checked_in_time_duration);
        dateFormat = new SimpleDateFormat("MMM d yyyy", Locale.getDefault());
        timeFormat = new SimpleDateFormat("h:mma", Locale.getDefault());
        this.fragmentManager = fragmentManager;
        this.timeLogHolderClickListener = listener;
    }


    /**
     * The caller must supply a pair with a check-in timestamp, because it is unboxed into a long
     * here.
     */
    public void configure(CheckInOutPair checkInOutPair, Long duration, boolean editState, int position, long editMinimumStartDateMs) {
        configureCheckIn(checkInOutPair.getCheckIn().getTimestamp(), editState);
        checkInOutPairId = checkInOutPair.getId();
        this.editMinimumStartDateMs = editMinimumStartDateMs;

        // A pair counts as closed only when a check-out exists and has a timestamp; otherwise the
        // check-out row is hidden.
        if (checkInOutPair.getCheckOut() != null && checkInOutPair.getCheckOut().getTimestamp() != null) {
            configureCheckOut(checkInOutPair.getCheckOut().getTimestamp(), editState);

            binding.timeLoggedCheckOutRow.setVisibility(View.VISIBLE);
            if (editState && position != 0) {
                binding.timeLoggedDeleteBtn.setVisibility(View.VISIBLE);
            } else {
                // Delete is only offered in edit mode and never for the first log
                binding.timeLoggedDeleteBtn.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.timeLoggedCheckOutRow.setVisibility(View.GONE);
            binding.timeLoggedDurationLabel.setVisibility(View.VISIBLE);
            binding.timeLoggedDurationValue.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space, so open and closed cards keep
            // the same layout.
            binding.timeLoggedDeleteBtn.setVisibility(View.INVISIBLE);
        }
        configureDuration(duration);
        // The listener is set on every bind, so a recycled holder never keeps an older handler.
        binding.timeLoggedDeleteBtn.setOnClickListener(view ->onDeleteClickHandler());
    }

    private void configureCheckIn(long epochTimeStamp, boolean editState) {
        Date date = new Date(epochTimeStamp);
        binding.timeLoggedCheckInTime.setText(timeFormat.format(date));
        // In edit mode both date and time are rewritten as tappable spans, replacing the plain
        // time text set just above.
        if (editState) {
            configureEditTime(binding.timeLoggedCheckInTime, date, TimeLogType.CHECKIN_TIME);
            configureEditDate(binding.timeLoggedCheckInDate, date, TimeLogType.CHECKIN_DATE);
        } else {
            binding.timeLoggedCheckInDate.setText(String.format(datePlaceHolderString, dateFormat.format(date)));
            // Outside edit mode the time gets a fixed text colour.
            binding.timeLoggedCheckInTime.setTextColor(itemView.getResources().getColor(R.color.wmGreyishBrown));
        }

    }

    private void configureCheckOut(long epochTimeStamp, boolean editState) {
        Date date = new Date(epochTimeStamp);

        binding.timeLoggedCheckOutTime.setText(timeFormat.format(date));
        if (editState) {
            configureEditTime(binding.timeLoggedCheckOutTime, date, TimeLogType.CHECKOUT_TIME);
            configureEditDate(binding.timeLoggedCheckOutDate, date, TimeLogType.CHECKOUT_DATE);
        } else {
            binding.timeLoggedCheckOutDate.setText(String.format(datePlaceHolderString, dateFormat.format(date)));
            binding.timeLoggedCheckOutTime.setTextColor(itemView.getResources().getColor(R.color.wmGreyishBrown));
        }
    }

    private void configureDuration(Long duration) {
        // The duration is split by TimeUtils into hours, minutes and seconds, and each is padded
        // to two digits; 5 h, 7 min and 9 s become "05", "07" and "09" in the placeholder.
        long durationInSeconds = TimeUtils.getSecondsFromDuration(duration);
        long durationInMinutes = TimeUtils.getMinutesFromDuration(duration);
        long durationInHours = TimeUtils.getHoursFromDuration(duration);

        String durationText = String.format(durationPlaceHolderString,
                String.format("%02d",durationInHours),
                String.format("%02d",durationInMinutes),
                String.format("%02d",durationInSeconds));
        binding.timeLoggedDurationValue.setText(durationText);
    }

    private void configureEditTime(TextView timeText, Date date, TimeLogType timeLogType) {
        String timeString = timeFormat.format(date);
        SpannableString timeSpannable = new SpannableString(timeString);

        // The span covers the whole time text, and the captured date seeds the picker with the
        // shown hour and minute.
        timeSpannable.setSpan(new NoUnderlineClickableSpan(() -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            launchRadialTimePicker(cal, timeLogType);
        }), 0, timeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeText.setText(timeSpannable);
        // LinkMovementMethod is what lets the TextView deliver taps to the clickable span.
        timeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configureEditDate(TextView dateText, Date date, TimeLogType timeLogType) {
        String dateString = dateFormat.format(date);
        SpannableString dateSpannable = new SpannableString(String.format(datePlaceHolderString,dateString));

        // Only the trailing date part is clickable: if the filled placeholder is 20 characters and
        // the date text 10, the span covers 10 to 20, which assumes the placeholder ends with the
        // date.
        dateSpannable.setSpan(new NoUnderlineClickableSpan(() -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            launchDatePicker(cal, timeLogType);
        }), dateSpannable.length() - dateString.length(), dateSpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dateText.setText(dateSpannable);
        dateText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void launchRadialTimePicker(Calendar cal, TimeLogType timeLogType) {
        RadialTimePickerDialogFragment radialPicker = new RadialTimePickerDialogFragment()
                .setStartTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
                .setOnTimeSetListener((dialog, hourOfDay, minute) -> {
                    // The tag set when the dialog was shown tells the callback which of the four
                    // fields was edited.
                    TimeLogType type = TimeLogType.getByString(dialog.getTag());
                    Calendar newCal = Calendar.getInstance();
                    // The day stays that of the shown date, only hour and minute change, and
                    // seconds are reset to zero.
                    newCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, 0);
                    // Times before the minimum are dropped without feedback, and the row keeps
                    // showing its old value.
                    if (newCal.getTimeInMillis() < editMinimumStartDateMs) {
                        // Do not allow this value
                        return;
                    }
                    setNewDateTime(newCal, type);
                });
        radialPicker.show(fragmentManager, timeLogType.toString());
    }

    protected void launchDatePicker(Calendar cal, TimeLogType timeLogType) {
        CalendarDatePickerDialogFragment dateTimePicker = new CalendarDatePickerDialogFragment()
                .setDateRange(new MonthAdapter.CalendarDay(editMinimumStartDateMs), new MonthAdapter.CalendarDay())
                .setPreselectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                .setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> {
                    TimeLogType type = TimeLogType.getByString(dialog.getTag());
                    Calendar newCal = Calendar.getInstance();
                    // Only the day changes; hour, minute and second are kept from the shown time.
                    newCal.set(year, monthOfYear, dayOfMonth, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
                    setNewDateTime(newCal, type);
                });
        dateTimePicker.show(fragmentManager, timeLogType.toString());
    }

    void onDeleteClickHandler() {
        // The adapter position is read at click time because the position given to configure goes
        // stale when earlier rows are removed.
        timeLogHolderClickListener.deleteCheckInOutPair(getAdapterPosition());
    }

    void setNewDateTime(Calendar cal, TimeLogType type) {
        // A negative adapter position means the holder is no longer bound, so the pick is dropped
        // instead of reaching the listener.
        if (getAdapterPosition() >= 0) {
            switch (type) {
                case CHECKIN_TIME:
                    timeLogHolderClickListener.updateCheckInTimeClicked(getAdapterPosition(), cal.getTimeInMillis());
                    break;
                case CHECKIN_DATE:
                    timeLogHolderClickListener.updateCheckInDateClicked(getAdapterPosition(), cal.getTimeInMillis());
                    break;
                case CHECKOUT_DATE:
                    timeLogHolderClickListener.updateCheckOutDateClicked(getAdapterPosition(), cal.getTimeInMillis());
                    break;
                case CHECKOUT_TIME:
                    timeLogHolderClickListener.updateCheckOutTimeClicked(getAdapterPosition(), cal.getTimeInMillis());
                    break;
            }
        }
    }
}
