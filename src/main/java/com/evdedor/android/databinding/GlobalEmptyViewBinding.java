/*
 * Binds an already inflated empty-state view: a LinearLayout root holding one message TextView.
 * The class has no inflate method, so the view must be created elsewhere and passed to bind.
 * getRoot returns the LinearLayout.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalEmptyViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout globalEmptyContainer;

  @NonNull
  public final TextView globalEmptyMessage;

  private GlobalEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout globalEmptyContainer, @NonNull TextView globalEmptyMessage) {
    this.rootView = rootView;
    this.globalEmptyContainer = globalEmptyContainer;
    this.globalEmptyMessage = globalEmptyMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalEmptyViewBinding bind(@NonNull View rootView) {
    // The root doubles as globalEmptyContainer, so both fields refer to the same LinearLayout; a
    // root of another type throws ClassCastException before the lookup.
    LinearLayout globalEmptyContainer = (LinearLayout) rootView;

    TextView globalEmptyMessage = ViewBindings.findChildViewById(rootView, R.id.global_empty_message);
    // The message carries the resource name, such as
    // "com.evdedor.android:id/global_empty_message".
    if (globalEmptyMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.global_empty_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast repeats the one above on the same object and cannot fail at this point.
    return new GlobalEmptyViewBinding((LinearLayout) rootView, globalEmptyContainer, globalEmptyMessage);
  }
}
