/*
 * Binds a notification card whose root is a CardView and keeps references to an action TextView
 * and two LinearLayout containers inside it. bind looks each one up by id, throws on the first
 * that is missing, and otherwise builds the binding through the private constructor.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentNotificationCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView homeNotificationAction;

  @NonNull
  public final LinearLayout homeNotificationBorderContainer;

  /**
   * The root itself, stored a second time under this name; getRoot returns the same object.
   */
  @NonNull
  public final CardView homeNotificationCardContainer;

  @NonNull
  public final LinearLayout homeNotificationContentContainer;

  private HomeFragmentNotificationCardBinding(@NonNull CardView rootView,
      @NonNull TextView homeNotificationAction,
      @NonNull LinearLayout homeNotificationBorderContainer,
      @NonNull CardView homeNotificationCardContainer,
      @NonNull LinearLayout homeNotificationContentContainer) {
    this.rootView = rootView;
    this.homeNotificationAction = homeNotificationAction;
    this.homeNotificationBorderContainer = homeNotificationBorderContainer;
    this.homeNotificationCardContainer = homeNotificationCardContainer;
    this.homeNotificationContentContainer = homeNotificationContentContainer;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order action, border container, content container; the labelled block
   * leaves id at the first one that returns null.
   */
  @NonNull
  public static HomeFragmentNotificationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_notification_action;
      TextView homeNotificationAction = ViewBindings.findChildViewById(rootView, id);
      if (homeNotificationAction == null) {
        break missingId;
      }

      id = R.id.home_notification_border_container;
      LinearLayout homeNotificationBorderContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeNotificationBorderContainer == null) {
        break missingId;
      }

      // The cast runs only after the first two lookups succeed, so a missing action or border
      // container is reported before a wrong root type would raise ClassCastException.
      CardView homeNotificationCardContainer = (CardView) rootView;

      id = R.id.home_notification_content_container;
      LinearLayout homeNotificationContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeNotificationContentContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null views.
      return new HomeFragmentNotificationCardBinding((CardView) rootView, homeNotificationAction,
          homeNotificationBorderContainer, homeNotificationCardContainer,
          homeNotificationContentContainer);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
