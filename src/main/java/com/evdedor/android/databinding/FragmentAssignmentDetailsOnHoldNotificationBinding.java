/*
 * Binds an already inflated on-hold notification layout. bind takes its ConstraintLayout root,
 * looks up the icon and the text by ID, and returns them together; it throws if either one is
 * absent. There is no inflate here, so the caller inflates or includes the layout itself and
 * passes its root in.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentDetailsOnHoldNotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onHoldNotificationIcon;

  @NonNull
  public final TextView onHoldNotificationText;

  private FragmentAssignmentDetailsOnHoldNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onHoldNotificationIcon, @NonNull TextView onHoldNotificationText) {
    this.rootView = rootView;
    this.onHoldNotificationIcon = onHoldNotificationIcon;
    this.onHoldNotificationText = onHoldNotificationText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentDetailsOnHoldNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If the icon is found but the text is
    // not, the break leaves id at R.id.on_hold_notification_text, and that name goes into the
    // exception.
    missingId: {
      id = R.id.on_hold_notification_icon;
      ImageView onHoldNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (onHoldNotificationIcon == null) {
        break missingId;
      }

      id = R.id.on_hold_notification_text;
      TextView onHoldNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (onHoldNotificationText == null) {
        break missingId;
      }

      return new FragmentAssignmentDetailsOnHoldNotificationBinding((ConstraintLayout) rootView,
          onHoldNotificationIcon, onHoldNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
