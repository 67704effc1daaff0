/*
 * Binds a LinearLayout layout for a single reschedule time to two TextView references, the date
 * and its time. bind looks both up by id and throws naming the first one missing. getRoot returns
 * the root it was bound to.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityRescheduleSpecificTimeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rescheduleOnDate;

  @NonNull
  public final TextView rescheduleOnDateAtTime;

  private IncludeActivityRescheduleSpecificTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rescheduleOnDate, @NonNull TextView rescheduleOnDateAtTime) {
    this.rootView = rootView;
    this.rescheduleOnDate = rescheduleOnDate;
    this.rescheduleOnDateAtTime = rescheduleOnDateAtTime;
  }

  /**
   * Hands back the LinearLayout that bind passed in, the same object rather than a new lookup.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if reschedule_on_date is found but its at_time view is not, id ends at
   * R.id.reschedule_on_date_at_time and the error names that resource.
   */
  @NonNull
  public static IncludeActivityRescheduleSpecificTimeBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.reschedule_on_date;
      TextView rescheduleOnDate = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleOnDate == null) {
        break missingId;
      }

      // Only reached when the date view exists; a null result here breaks out with id already set
      // to this view's resource.
      id = R.id.reschedule_on_date_at_time;
      TextView rescheduleOnDateAtTime = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleOnDateAtTime == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a non-LinearLayout root throws ClassCastException
      // rather than the missing-view error.
      return new IncludeActivityRescheduleSpecificTimeBinding((LinearLayout) rootView,
          rescheduleOnDate, rescheduleOnDateAtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
