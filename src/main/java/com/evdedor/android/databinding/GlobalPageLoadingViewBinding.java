/*
 * Binds the page loading layout, a LinearLayout root holding one CircularProgressView, so callers
 * can reach the spinner and the root directly. inflate creates the views and always passes the new
 * root to bind, which resolves the spinner or throws naming the missing id. getRoot returns the
 * same view passed to bind.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evdedor.android.R;

public final class GlobalPageLoadingViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressView loadingSpinner;

  private GlobalPageLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView loadingSpinner) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalPageLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and only added to parent when asked, so addView runs at
    // most once and the returned binding wraps the new root either way.
    View root = inflater.inflate(R.layout.global_page_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalPageLoadingViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Only one child is required here, so a missing spinner is the single path to the exception
    // below.
    missingId: {
      id = R.id.loading_spinner;
      CircularProgressView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when the spinner is found.
      return new GlobalPageLoadingViewBinding((LinearLayout) rootView, loadingSpinner);
    }
    // The message carries the resource name of the lookup that failed, resolved through the root
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
