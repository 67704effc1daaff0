/*
 * View binding for the FastFunds notification content. inflate builds the layout, and bind looks
 * up the two required child views by id, failing at once if either is absent. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.evdedor.android.R;

/**
 * Holds the content of the home FastFunds notification card: its title and dismiss button.
 */
public final class IncludeHomeFragmentFastfundsNotificationContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView title;

  private IncludeHomeFragmentFastfundsNotificationContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dismiss, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeFragmentFastfundsNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add the root to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeFragmentFastfundsNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so root is the layout's own view rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.include_home_fragment_fastfunds_notification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeFragmentFastfundsNotificationContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new IncludeHomeFragmentFastfundsNotificationContentBinding((ConstraintLayout) rootView, dismiss, title);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
