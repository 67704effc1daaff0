/*
 * Binds a LinearLayout layout showing a reschedule window to typed TextView references: a from
 * date and time and a to date and time. bind looks up all four in a fixed order and throws naming
 * the first missing id. getRoot exposes the LinearLayout that was bound.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityRescheduleDuringTimeWindowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rescheduleFromDate;

  @NonNull
  public final TextView rescheduleFromDateAtTime;

  @NonNull
  public final TextView rescheduleToDate;

  @NonNull
  public final TextView rescheduleToDateAtTime;

  private IncludeActivityRescheduleDuringTimeWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rescheduleFromDate, @NonNull TextView rescheduleFromDateAtTime,
      @NonNull TextView rescheduleToDate, @NonNull TextView rescheduleToDateAtTime) {
    this.rootView = rootView;
    this.rescheduleFromDate = rescheduleFromDate;
    this.rescheduleFromDateAtTime = rescheduleFromDateAtTime;
    this.rescheduleToDate = rescheduleToDate;
    this.rescheduleToDateAtTime = rescheduleToDateAtTime;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, not a copy or a lookup.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: with both from views found but reschedule_to_date missing, id is left at
   * R.id.reschedule_to_date and the to-time view is never searched for.
   */
  @NonNull
  public static IncludeActivityRescheduleDuringTimeWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.reschedule_from_date;
      // findChildViewById returns null when no view under rootView has this id; a non-TextView
      // under this id throws ClassCastException on assignment.
      TextView rescheduleFromDate = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFromDate == null) {
        break missingId;
      }

      id = R.id.reschedule_from_date_at_time;
      TextView rescheduleFromDateAtTime = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFromDateAtTime == null) {
        break missingId;
      }

      id = R.id.reschedule_to_date;
      TextView rescheduleToDate = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleToDate == null) {
        break missingId;
      }

      id = R.id.reschedule_to_date_at_time;
      TextView rescheduleToDateAtTime = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleToDateAtTime == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here and no binding is returned.
      return new IncludeActivityRescheduleDuringTimeWindowBinding((LinearLayout) rootView,
          rescheduleFromDate, rescheduleFromDateAtTime, rescheduleToDate, rescheduleToDateAtTime);
    }
    // Reached only by a break, since the return above exits the method; the message uses the
    // readable resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
