/*
 * Binds nine views below a ConstraintLayout root to final fields: two RadioButtons, a RadioGroup
 * and six TextViews. bind looks up every id starting from rootView, in the same order as the
 * fields. The first null result aborts with a NullPointerException naming that id. If all nine are
 * found, the private constructor stores them, and getRoot returns the root that was passed to
 * bind.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeCounterofferRescheduleLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rescheduleDuringTimeWindow;

  @NonNull
  public final TextView rescheduleSpecificDateTime;

  @NonNull
  public final TextView rescheduleSpecificDateTimeError;

  @NonNull
  public final RadioButton rescheduleSpecificTime;

  @NonNull
  public final RadioGroup rescheduleTypeRadioGroup;

  @NonNull
  public final TextView rescheduleWindowFromDateTime;

  @NonNull
  public final TextView rescheduleWindowFromDateTimeError;

  @NonNull
  public final TextView rescheduleWindowToDateTime;

  @NonNull
  public final TextView rescheduleWindowToDateTimeError;

  /**
   * Six of the parameters are TextViews. Swapping any two of them in bind's call still compiles
   * but binds the wrong views, so the argument order must match this list.
   */
  private IncludeCounterofferRescheduleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rescheduleDuringTimeWindow,
      @NonNull TextView rescheduleSpecificDateTime,
      @NonNull TextView rescheduleSpecificDateTimeError,
      @NonNull RadioButton rescheduleSpecificTime, @NonNull RadioGroup rescheduleTypeRadioGroup,
      @NonNull TextView rescheduleWindowFromDateTime,
      @NonNull TextView rescheduleWindowFromDateTimeError,
      @NonNull TextView rescheduleWindowToDateTime,
      @NonNull TextView rescheduleWindowToDateTimeError) {
    this.rootView = rootView;
    this.rescheduleDuringTimeWindow = rescheduleDuringTimeWindow;
    this.rescheduleSpecificDateTime = rescheduleSpecificDateTime;
    this.rescheduleSpecificDateTimeError = rescheduleSpecificDateTimeError;
    this.rescheduleSpecificTime = rescheduleSpecificTime;
    this.rescheduleTypeRadioGroup = rescheduleTypeRadioGroup;
    this.rescheduleWindowFromDateTime = rescheduleWindowFromDateTime;
    this.rescheduleWindowFromDateTimeError = rescheduleWindowFromDateTimeError;
    this.rescheduleWindowToDateTime = rescheduleWindowToDateTime;
    this.rescheduleWindowToDateTimeError = rescheduleWindowToDateTimeError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every id, including the RadioButtons, is searched from rootView rather than from the
   * RadioGroup. A button is therefore found however deeply it is nested below the root.
   */
  @NonNull
  public static IncludeCounterofferRescheduleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reschedule_during_time_window;
      RadioButton rescheduleDuringTimeWindow = ViewBindings.findChildViewById(rootView, id);
      // Checked first: if this radio button is missing, the exception names it, whatever else may
      // be missing, and none of the other eight lookups run.
      if (rescheduleDuringTimeWindow == null) {
        break missingId;
      }

      id = R.id.reschedule_specific_date_time;
      TextView rescheduleSpecificDateTime = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleSpecificDateTime == null) {
        break missingId;
      }

      id = R.id.reschedule_specific_date_time_error;
      TextView rescheduleSpecificDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleSpecificDateTimeError == null) {
        break missingId;
      }

      id = R.id.reschedule_specific_time;
      RadioButton rescheduleSpecificTime = ViewBindings.findChildViewById(rootView, id);
      // A RadioButton lookup can fail on its own while the RadioGroup is present, and the reverse
      // is also true, because each is checked separately.
      if (rescheduleSpecificTime == null) {
        break missingId;
      }

      id = R.id.reschedule_type_radio_group;
      RadioGroup rescheduleTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.reschedule_window_from_date_time;
      TextView rescheduleWindowFromDateTime = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleWindowFromDateTime == null) {
        break missingId;
      }

      id = R.id.reschedule_window_from_date_time_error;
      TextView rescheduleWindowFromDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleWindowFromDateTimeError == null) {
        break missingId;
      }

      id = R.id.reschedule_window_to_date_time;
      TextView rescheduleWindowToDateTime = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleWindowToDateTime == null) {
        break missingId;
      }

      id = R.id.reschedule_window_to_date_time_error;
      TextView rescheduleWindowToDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleWindowToDateTimeError == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new IncludeCounterofferRescheduleLayoutBinding((ConstraintLayout) rootView,
          rescheduleDuringTimeWindow, rescheduleSpecificDateTime, rescheduleSpecificDateTimeError,
          rescheduleSpecificTime, rescheduleTypeRadioGroup, rescheduleWindowFromDateTime,
          rescheduleWindowFromDateTimeError, rescheduleWindowToDateTime,
          rescheduleWindowToDateTimeError);
    }
    // id still holds the failed lookup's value. For example, a missing
    // reschedule_window_to_date_time_error yields its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
