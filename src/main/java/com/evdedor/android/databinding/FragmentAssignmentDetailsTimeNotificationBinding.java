/*
 * Binds a time notification layout with a ConstraintLayout root to its action Button, icon
 * ImageView and text TextView. Only bind is offered, so the caller must supply a view that is
 * already inflated. bind checks the three children in the order action, icon, text, stops at the
 * first one absent, and throws with its resource name. getRoot returns the cast root so callers
 * can attach or display it.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentDetailsTimeNotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button timeNotificationAction;

  @NonNull
  public final ImageView timeNotificationIcon;

  @NonNull
  public final TextView timeNotificationText;

  private FragmentAssignmentDetailsTimeNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button timeNotificationAction, @NonNull ImageView timeNotificationIcon,
      @NonNull TextView timeNotificationText) {
    this.rootView = rootView;
    this.timeNotificationAction = timeNotificationAction;
    this.timeNotificationIcon = timeNotificationIcon;
    this.timeNotificationText = timeNotificationText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentDetailsTimeNotificationBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the first missing
    // child. If the icon is missing, the text view is never looked up.
    missingId: {
      id = R.id.time_notification_action;
      Button timeNotificationAction = ViewBindings.findChildViewById(rootView, id);
      if (timeNotificationAction == null) {
        break missingId;
      }

      id = R.id.time_notification_icon;
      ImageView timeNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeNotificationIcon == null) {
        break missingId;
      }

      id = R.id.time_notification_text;
      TextView timeNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (timeNotificationText == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentAssignmentDetailsTimeNotificationBinding((ConstraintLayout) rootView,
          timeNotificationAction, timeNotificationIcon, timeNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
