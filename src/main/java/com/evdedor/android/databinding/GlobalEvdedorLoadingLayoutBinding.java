/*
 * Wraps the loading layout so callers reach its animated image view through a typed field instead
 * of looking it up by id. inflate builds the view tree and hands the new root to bind. bind checks
 * for the one required child and throws if it is absent, keeping the root view in a private field.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.AnimatedVectorImageView;

public final class GlobalEvdedorLoadingLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimatedVectorImageView loadingImageView;

  private GlobalEvdedorLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedVectorImageView loadingImageView) {
    this.rootView = rootView;
    this.loadingImageView = loadingImageView;
  }

  @NonNull
  public static GlobalEvdedorLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets parent supply layout
    // parameters while the caller decides on attachment; in both cases the inflated root, not
    // parent, goes to bind.
    View root = inflater.inflate(R.layout.global_evdedor_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalEvdedorLoadingLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Breaking out of this labeled block sends a failed lookup to the shared error path, with id
    // still holding the resource that was not found.
    missingId: {
      id = R.id.loading_image_view;
      AnimatedVectorImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new GlobalEvdedorLoadingLayoutBinding((FrameLayout) rootView, loadingImageView);
    }
    // getResourceName turns the failed id into its full resource name for the message, so the
    // error names the child view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
