/*
 * Inflates or binds the reschedule screen layout and gives callers typed, non-null references to
 * its views, with the included toolbar wrapped in its own binding. Both inflate overloads end in
 * bind, which makes fifteen ID lookups in a fixed order. It stops at the first that fails and
 * throws with that ID's resource name; otherwise it constructs the binding with every view. The
 * class keeps no state beyond these final references and the private root.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityRescheduleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final ImageView outsideWindowAlertIcon;

  @NonNull
  public final TextView outsideWindowAlertText;

  /**
   * The two RadioButton fields and rescheduleTypeRadioGroup are separate lookups, so bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rescheduleDuringTimeWindow;

  @NonNull
  public final EditText rescheduleMessage;

  /**
   * Each of the three date-time TextViews has a matching Error TextView looked up on its own, and
   * bind requires both views of every pair to be present.
   */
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

  @NonNull
  public final TextView title;

  /**
   * A nested binding, not a View; callers reach the toolbar's own views through it.
   */
  @NonNull
  public final GlobalToolbarMainBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check there.
   */
  private ActivityRescheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull ImageView outsideWindowAlertIcon,
      @NonNull TextView outsideWindowAlertText, @NonNull RadioButton rescheduleDuringTimeWindow,
      @NonNull EditText rescheduleMessage, @NonNull TextView rescheduleSpecificDateTime,
      @NonNull TextView rescheduleSpecificDateTimeError,
      @NonNull RadioButton rescheduleSpecificTime, @NonNull RadioGroup rescheduleTypeRadioGroup,
      @NonNull TextView rescheduleWindowFromDateTime,
      @NonNull TextView rescheduleWindowFromDateTimeError,
      @NonNull TextView rescheduleWindowToDateTime,
      @NonNull TextView rescheduleWindowToDateTimeError, @NonNull TextView title,
      @NonNull GlobalToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.outsideWindowAlertIcon = outsideWindowAlertIcon;
    this.outsideWindowAlertText = outsideWindowAlertText;
    this.rescheduleDuringTimeWindow = rescheduleDuringTimeWindow;
    this.rescheduleMessage = rescheduleMessage;
    this.rescheduleSpecificDateTime = rescheduleSpecificDateTime;
    this.rescheduleSpecificDateTimeError = rescheduleSpecificDateTimeError;
    this.rescheduleSpecificTime = rescheduleSpecificTime;
    this.rescheduleTypeRadioGroup = rescheduleTypeRadioGroup;
    this.rescheduleWindowFromDateTime = rescheduleWindowFromDateTime;
    this.rescheduleWindowFromDateTimeError = rescheduleWindowFromDateTimeError;
    this.rescheduleWindowToDateTime = rescheduleWindowToDateTime;
    this.rescheduleWindowToDateTimeError = rescheduleWindowToDateTimeError;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root comes back detached, and the caller
    // must add it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // requires. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_reschedule, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup assigns id before searching, so when a check breaks out, id names exactly the
    // view that failed. For example, a layout lacking the message field stops with id equal to
    // R.id.reschedule_message and never searches for the ten views after it.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.outside_window_alert_icon;
      ImageView outsideWindowAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (outsideWindowAlertIcon == null) {
        break missingId;
      }

      id = R.id.outside_window_alert_text;
      TextView outsideWindowAlertText = ViewBindings.findChildViewById(rootView, id);
      if (outsideWindowAlertText == null) {
        break missingId;
      }

      id = R.id.reschedule_during_time_window;
      RadioButton rescheduleDuringTimeWindow = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDuringTimeWindow == null) {
        break missingId;
      }

      id = R.id.reschedule_message;
      EditText rescheduleMessage = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleMessage == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar lookup comes last, so GlobalToolbarMainBinding.bind runs only after all
      // fourteen other views were found, and any exception it raises propagates out of this bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_toolbar = GlobalToolbarMainBinding.bind(toolbar);

      // The root is cast without a check; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after every lookup has passed.
      return new ActivityRescheduleBinding((ConstraintLayout) rootView, globalLoading,
          outsideWindowAlertIcon, outsideWindowAlertText, rescheduleDuringTimeWindow,
          rescheduleMessage, rescheduleSpecificDateTime, rescheduleSpecificDateTimeError,
          rescheduleSpecificTime, rescheduleTypeRadioGroup, rescheduleWindowFromDateTime,
          rescheduleWindowFromDateTimeError, rescheduleWindowToDateTime,
          rescheduleWindowToDateTimeError, title, binding_toolbar);
    }
    // Resources are touched only on this failure path, so a successful bind never resolves a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
