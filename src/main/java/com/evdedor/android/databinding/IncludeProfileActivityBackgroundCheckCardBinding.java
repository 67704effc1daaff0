/*
 * Wraps the profile screen's background check card, giving typed access to its description text
 * and status icon. inflate builds the card from include_profile_activity_background_check_card and
 * passes the root to bind, which finds both children by id or throws with the missing id's name.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.evdedor.android.R;

/**
 * Holds the background check card of the profile screen. The card itself is the root.
 */
public final class IncludeProfileActivityBackgroundCheckCardBinding {
  /**
   * The card itself; bind casts the given root to CardView, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView backgroundCheckDescription;

  @NonNull
  public final ImageView backgroundCheckStatusIcon;

  private IncludeProfileActivityBackgroundCheckCardBinding(@NonNull CardView rootView, @NonNull TextView backgroundCheckDescription, @NonNull ImageView backgroundCheckStatusIcon) {
    this.rootView = rootView;
    this.backgroundCheckDescription = backgroundCheckDescription;
    this.backgroundCheckStatusIcon = backgroundCheckStatusIcon;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileActivityBackgroundCheckCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileActivityBackgroundCheckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_profile_activity_background_check_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileActivityBackgroundCheckCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The description is checked before the icon, so if both are missing the description id is
    // reported.
    missingId: {
      id = R.id.background_check_description;
      TextView backgroundCheckDescription = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckDescription == null) {
        break missingId;
      }

      id = R.id.background_check_status_icon;
      ImageView backgroundCheckStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckStatusIcon == null) {
        break missingId;
      }

      return new IncludeProfileActivityBackgroundCheckCardBinding((CardView) rootView, backgroundCheckDescription, backgroundCheckStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
