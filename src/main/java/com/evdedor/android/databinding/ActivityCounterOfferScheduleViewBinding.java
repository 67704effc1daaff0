/*
 * Binds the counter-offer schedule layout, which has two radio buttons, each paired with an
 * included sub-layout. bind finds each view by ID under the root. For the two included sections it
 * then passes the found view to that section's own binding class, and keeps the resulting binding
 * instead of the raw view. inflate attaches the layout to a caller-supplied parent and binds
 * through that parent. A missing ID stops bind and is reported by name.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.FontRadioButton;

public final class ActivityCounterOfferScheduleViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout adjustSection;

  @NonNull
  public final FontRadioButton rescheduleDuringTimeWindow;

  /**
   * Typed as a nested binding, not a View. Its children are reached through that binding's own
   * fields.
   */
  @NonNull
  public final IncludeActivityRescheduleDuringTimeWindowBinding rescheduleDuringTimeWindowTextLayout;

  @NonNull
  public final FontRadioButton rescheduleSpecificTime;

  @NonNull
  public final IncludeActivityRescheduleSpecificTimeBinding rescheduleSpecificTimeTextLayout;

  private ActivityCounterOfferScheduleViewBinding(@NonNull View rootView,
      @NonNull LinearLayout adjustSection,
      @NonNull FontRadioButton rescheduleDuringTimeWindow,
      @NonNull IncludeActivityRescheduleDuringTimeWindowBinding rescheduleDuringTimeWindowTextLayout,
      @NonNull FontRadioButton rescheduleSpecificTime,
      @NonNull IncludeActivityRescheduleSpecificTimeBinding rescheduleSpecificTimeTextLayout) {
    this.rootView = rootView;
    this.adjustSection = adjustSection;
    this.rescheduleDuringTimeWindow = rescheduleDuringTimeWindow;
    this.rescheduleDuringTimeWindowTextLayout = rescheduleDuringTimeWindowTextLayout;
    this.rescheduleSpecificTime = rescheduleSpecificTime;
    this.rescheduleSpecificTimeTextLayout = rescheduleSpecificTimeTextLayout;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterOfferScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards a null parent explicitly, since the annotation alone does not prevent one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which then acts as the root that bind searches.
    inflater.inflate(R.layout.activity_counter_offer_schedule_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCounterOfferScheduleViewBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, break skips to the error below with id still set to the ID that was not found.
    missingId: {
      id = R.id.adjust_section;
      LinearLayout adjustSection = ViewBindings.findChildViewById(rootView, id);
      if (adjustSection == null) {
        break missingId;
      }

      id = R.id.reschedule_during_time_window;
      FontRadioButton rescheduleDuringTimeWindow = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDuringTimeWindow == null) {
        break missingId;
      }

      id = R.id.reschedule_during_time_window_text_layout;
      // Looked up as a plain View because only its presence is checked here. Typing it is left to
      // the nested bind call.
      View rescheduleDuringTimeWindowTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDuringTimeWindowTextLayout == null) {
        break missingId;
      }
      // Runs only after the view was found. Any failure inside the nested bind is raised by that
      // class and does not pass through this method's error message.
      IncludeActivityRescheduleDuringTimeWindowBinding binding_rescheduleDuringTimeWindowTextLayout = IncludeActivityRescheduleDuringTimeWindowBinding.bind(rescheduleDuringTimeWindowTextLayout);

      id = R.id.reschedule_specific_time;
      FontRadioButton rescheduleSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleSpecificTime == null) {
        break missingId;
      }

      id = R.id.reschedule_specific_time_text_layout;
      View rescheduleSpecificTimeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleSpecificTimeTextLayout == null) {
        break missingId;
      }
      IncludeActivityRescheduleSpecificTimeBinding binding_rescheduleSpecificTimeTextLayout = IncludeActivityRescheduleSpecificTimeBinding.bind(rescheduleSpecificTimeTextLayout);

      // Reached only once all five lookups, including both nested bind calls, have returned.
      return new ActivityCounterOfferScheduleViewBinding(rootView, adjustSection,
          rescheduleDuringTimeWindow, binding_rescheduleDuringTimeWindowTextLayout,
          rescheduleSpecificTime, binding_rescheduleSpecificTimeTextLayout);
    }
    // Names the last ID tried. For example, a missing reschedule_specific_time button reports that
    // ID after three earlier lookups and one nested bind have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
