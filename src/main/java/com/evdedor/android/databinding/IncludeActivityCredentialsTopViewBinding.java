/*
 * Binds the top section of a credentials screen whose root is a ConstraintLayout, holding a nested
 * ConstraintLayout, a screen title and a logo image. bind looks each child up by id, throws naming
 * the first missing one, and casts the root only when all three have been found.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityCredentialsTopViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by the id constraintLayout below the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ImageView topWmFullLogo;

  private IncludeActivityCredentialsTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView screenTitle,
      @NonNull ImageView topWmFullLogo) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.screenTitle = screenTitle;
    this.topWmFullLogo = topWmFullLogo;
  }

  /**
   * Checks constraintLayout, screen_title and top_wm_full_logo in that order and breaks out on the
   * first null, leaving that id in id.
   */
  @NonNull
  public static IncludeActivityCredentialsTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.top_wm_full_logo;
      ImageView topWmFullLogo = ViewBindings.findChildViewById(rootView, id);
      if (topWmFullLogo == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all three lookups succeed.
      return new IncludeActivityCredentialsTopViewBinding((ConstraintLayout) rootView,
          constraintLayout, screenTitle, topWmFullLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
