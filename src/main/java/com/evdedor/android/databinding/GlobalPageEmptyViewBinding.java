/*
 * Binds an inflated LinearLayout that holds a single message TextView with the ID
 * assignments_empty_message. getRoot returns that LinearLayout.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalPageEmptyViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignmentsEmptyMessage;

  private GlobalPageEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignmentsEmptyMessage) {
    this.rootView = rootView;
    this.assignmentsEmptyMessage = assignmentsEmptyMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalPageEmptyViewBinding bind(@NonNull View rootView) {
    // The same ID is also bound by the action and error empty views, so each binding finds
    // whichever view carries it below its own root.
    TextView assignmentsEmptyMessage = ViewBindings.findChildViewById(rootView, R.id.assignments_empty_message);
    if (assignmentsEmptyMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.assignments_empty_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a root of the wrong type fails only after the message is
    // found.
    return new GlobalPageEmptyViewBinding((LinearLayout) rootView, assignmentsEmptyMessage);
  }
}
