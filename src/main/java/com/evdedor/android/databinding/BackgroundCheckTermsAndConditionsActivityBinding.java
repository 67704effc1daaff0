/*
 * Binds the background_check_terms_and_conditions_activity layout, a ConstraintLayout root with
 * one required child, toolbar, which is held as a nested GlobalToolbarMainBinding. inflate creates
 * the layout and passes its root to bind. bind casts the root, finds the toolbar view and hands it
 * to GlobalToolbarMainBinding.bind.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class BackgroundCheckTermsAndConditionsActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout termsAndConditionsParent;

  /**
   * Holds the object returned by GlobalToolbarMainBinding.bind for the view with id toolbar, not
   * that view itself.
   */
  @NonNull
  public final GlobalToolbarMainBinding toolbar;

  private BackgroundCheckTermsAndConditionsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout termsAndConditionsParent, @NonNull GlobalToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.termsAndConditionsParent = termsAndConditionsParent;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCheckTermsAndConditionsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundCheckTermsAndConditionsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.background_check_terms_and_conditions_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCheckTermsAndConditionsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout termsAndConditionsParent = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Found as a plain View, because only the nested bind needs its exact type; if it is absent,
      // the shared throw below still reports it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null, and anything it
      // throws passes out of this method uncaught.
      GlobalToolbarMainBinding binding_toolbar = GlobalToolbarMainBinding.bind(toolbar);

      return new BackgroundCheckTermsAndConditionsActivityBinding((ConstraintLayout) rootView,
          termsAndConditionsParent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
