/*
 * Inflates the global_loading layout into a parent and binds its CircularProgressView. rootView is
 * the parent passed to inflate, since the layout's views are attached straight to it. bind fails
 * with a NullPointerException naming the ID if the progress view is absent.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evdedor.android.R;

public final class GlobalLoadingBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressView globalLoadingProgress;

  private GlobalLoadingBinding(@NonNull View rootView,
      @NonNull CircularProgressView globalLoadingProgress) {
    this.rootView = rootView;
    this.globalLoadingProgress = globalLoadingProgress;
  }

  @NonNull
  public static GlobalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check replaces an unhelpful failure deeper in the inflater with an exception
    // naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so binding parent is how the progress view is
    // reached.
    inflater.inflate(R.layout.global_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static GlobalLoadingBinding bind(@NonNull View rootView) {
    int id;
    // This block has a single lookup; a miss jumps to the shared throw with id set to
    // global_loading_progress.
    missingId: {
      id = R.id.global_loading_progress;
      CircularProgressView globalLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (globalLoadingProgress == null) {
        break missingId;
      }

      return new GlobalLoadingBinding(rootView, globalLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
