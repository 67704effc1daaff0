/*
 * Chains a date picker into a time picker and reports the chosen moment in epoch milliseconds. A
 * single Calendar, seeded with the preselected time, is passed from the date listener to the time
 * listener, and each one updates it. The seconds and milliseconds of the preselected time
 * therefore survive into the result. The callback fires only when the user confirms the time
 * dialog.
 */
package com.evdedor.android.core.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.TimePicker
import com.evdedor.android.R
import java.util.Calendar

class DateTimePickerDialogController(val context: Context, val callback: DateTimePickerDialogCallback) {

    interface DateTimePickerDialogCallback {
        fun onDateTimeSelected(timeMillis: Long)
    }

    fun show(preselectedDateTimeMillis: Long, minDateMillis: Long?, maxDateMillis: Long?) {
        val date = Calendar.getInstance()
        date.timeInMillis = preselectedDateTimeMillis
        DatePickerDialog(context,
                R.style.DatePickerDialogTheme,
                DateSelectedListener(date),
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH))
                .also {
                    // With no max, the picker keeps its default upper bound. A null min falls back
                    // to the current time, so past dates can be picked only when a min is given.
                    if (maxDateMillis != null) {
                        it.datePicker.maxDate = maxDateMillis
                    }
                }
                .also { it.datePicker.minDate = minDateMillis ?: Calendar.getInstance().timeInMillis }
                .show()
    }

    inner class DateSelectedListener(private val date: Calendar) : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // Month is zero-based in both the picker and Calendar, so the values go straight in.
            // Hour and minute keep their preselected values and become the time picker's starting
            // values.
            date.set(year, month, dayOfMonth)
            TimePickerDialog(context,
                    R.style.DatePickerDialogTheme,
                    TimeSelectedListener(date),
                    date.get(Calendar.HOUR_OF_DAY),
                    date.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(context)).show()
        }
    }

    inner class TimeSelectedListener(private val date: Calendar) : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            date.apply {
                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
            }
            // Example: with a preselected time of 10:15:30, picking 14:05 reports 14:05:30 on the
            // chosen day.
            callback.onDateTimeSelected(date.timeInMillis)
        }
    }
}
