/*
 * Holds typed references to the views of a notification card whose root is a CardView, so callers
 * reach the body text, dismiss image, icon and title without doing their own lookups. The static
 * bind method is the only way to build one. It resolves each child by ID in a fixed order and
 * stops at the first one that is absent, throwing an exception that names that view's resource.
 * The card field and getRoot both return the root that was passed in.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentFastfundsOptInNotificationCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView dismiss;

  /**
   * Same object as rootView, because bind casts the root instead of searching for this view.
   */
  @NonNull
  public final CardView homeFastfundsOptinNotificationCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private HomeFragmentFastfundsOptInNotificationCardBinding(@NonNull CardView rootView,
      @NonNull TextView body, @NonNull ImageView dismiss,
      @NonNull CardView homeFastfundsOptinNotificationCard, @NonNull AppCompatImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.dismiss = dismiss;
    this.homeFastfundsOptinNotificationCard = homeFastfundsOptinNotificationCard;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFastfundsOptInNotificationCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The cast runs after the body and dismiss lookups, so a root that is not a CardView raises
      // ClassCastException only if both of those were found.
      CardView homeFastfundsOptinNotificationCard = (CardView) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeFragmentFastfundsOptInNotificationCardBinding((CardView) rootView, body,
          dismiss, homeFastfundsOptinNotificationCard, icon, title);
    }
    // Reached only through a break. For example, if only the title lookup returns null, id still
    // holds R.id.title and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
