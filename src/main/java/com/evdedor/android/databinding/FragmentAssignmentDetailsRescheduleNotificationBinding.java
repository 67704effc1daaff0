/*
 * Binds an already inflated reschedule notification layout. Its root is a LinearLayout, holding
 * two buttons and five text views. bind looks up each view by ID in a fixed order and builds the
 * binding through the private constructor once all seven are found. If any view is missing, bind
 * throws naming it. No inflate is offered, so the caller must supply the inflated root view, for
 * example one taken from an enclosing layout.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentDetailsRescheduleNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rescheduleAcceptButton;

  @NonNull
  public final Button rescheduleDeclineButton;

  @NonNull
  public final TextView rescheduleNewDateText;

  @NonNull
  public final TextView rescheduleNewDateTitle;

  @NonNull
  public final TextView rescheduleNotificationTitle;

  @NonNull
  public final TextView rescheduleOriginalDateText;

  @NonNull
  public final TextView rescheduleOriginalDateTitle;

  /**
   * Reachable only through bind, so callers cannot build a binding with a missing view. The two
   * Button fields and five TextView fields are set once and never reassigned.
   */
  private FragmentAssignmentDetailsRescheduleNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button rescheduleAcceptButton, @NonNull Button rescheduleDeclineButton,
      @NonNull TextView rescheduleNewDateText, @NonNull TextView rescheduleNewDateTitle,
      @NonNull TextView rescheduleNotificationTitle, @NonNull TextView rescheduleOriginalDateText,
      @NonNull TextView rescheduleOriginalDateTitle) {
    this.rootView = rootView;
    this.rescheduleAcceptButton = rescheduleAcceptButton;
    this.rescheduleDeclineButton = rescheduleDeclineButton;
    this.rescheduleNewDateText = rescheduleNewDateText;
    this.rescheduleNewDateTitle = rescheduleNewDateTitle;
    this.rescheduleNotificationTitle = rescheduleNotificationTitle;
    this.rescheduleOriginalDateText = rescheduleOriginalDateText;
    this.rescheduleOriginalDateTitle = rescheduleOriginalDateTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentDetailsRescheduleNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id set to the ID that failed.
    // For example, if both buttons and the new-date text and title are found but
    // reschedule_notification_title is not, the fifth step breaks. The error then names that ID,
    // and the two original-date views are never looked up.
    missingId: {
      id = R.id.reschedule_accept_button;
      Button rescheduleAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleAcceptButton == null) {
        break missingId;
      }

      id = R.id.reschedule_decline_button;
      Button rescheduleDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDeclineButton == null) {
        break missingId;
      }

      id = R.id.reschedule_new_date_text;
      TextView rescheduleNewDateText = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleNewDateText == null) {
        break missingId;
      }

      id = R.id.reschedule_new_date_title;
      TextView rescheduleNewDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleNewDateTitle == null) {
        break missingId;
      }

      id = R.id.reschedule_notification_title;
      TextView rescheduleNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleNotificationTitle == null) {
        break missingId;
      }

      id = R.id.reschedule_original_date_text;
      TextView rescheduleOriginalDateText = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleOriginalDateText == null) {
        break missingId;
      }

      id = R.id.reschedule_original_date_title;
      TextView rescheduleOriginalDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleOriginalDateTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Passing the root of a different
      // layout type throws ClassCastException here rather than the missing-view exception.
      return new FragmentAssignmentDetailsRescheduleNotificationBinding((LinearLayout) rootView,
          rescheduleAcceptButton, rescheduleDeclineButton, rescheduleNewDateText,
          rescheduleNewDateTitle, rescheduleNotificationTitle, rescheduleOriginalDateText,
          rescheduleOriginalDateTitle);
    }
    // Converts the failed numeric id into its full resource name, so the thrown message identifies
    // which of the seven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
