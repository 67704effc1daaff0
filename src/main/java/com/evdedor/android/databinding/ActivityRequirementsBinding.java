/*
 * Inflates or binds the requirements screen layout and exposes its views as final fields,
 * including a nested binding for the included toolbar. Both inflate overloads end in bind, which
 * looks up each child by ID in order and throws on the first one missing, so a returned binding
 * never holds a null view. The root also serves as requirementsLayout, so getRoot and that field
 * return the same ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityRequirementsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView requirementsDescription;

  @NonNull
  public final ImageView requirementsIcon;

  @NonNull
  public final ConstraintLayout requirementsLayout;

  @NonNull
  public final GlobalLoadingView requirementsLoadingView;

  @NonNull
  public final RecyclerView requirementsRecyclerView;

  @NonNull
  public final GlobalToolbarMainBinding requirementsToolbar;

  private ActivityRequirementsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView requirementsDescription, @NonNull ImageView requirementsIcon,
      @NonNull ConstraintLayout requirementsLayout,
      @NonNull GlobalLoadingView requirementsLoadingView,
      @NonNull RecyclerView requirementsRecyclerView,
      @NonNull GlobalToolbarMainBinding requirementsToolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.requirementsDescription = requirementsDescription;
    this.requirementsIcon = requirementsIcon;
    this.requirementsLayout = requirementsLayout;
    this.requirementsLoadingView = requirementsLoadingView;
    this.requirementsRecyclerView = requirementsRecyclerView;
    this.requirementsToolbar = requirementsToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs. Attaching, if requested, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_requirements, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequirementsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.requirementsDescription;
      TextView requirementsDescription = ViewBindings.findChildViewById(rootView, id);
      if (requirementsDescription == null) {
        break missingId;
      }

      id = R.id.requirementsIcon;
      ImageView requirementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (requirementsIcon == null) {
        break missingId;
      }

      // This field is the root cast to ConstraintLayout rather than a looked-up child, so no ID is
      // assigned for it and it cannot cause a missing-view failure.
      ConstraintLayout requirementsLayout = (ConstraintLayout) rootView;

      id = R.id.requirementsLoadingView;
      GlobalLoadingView requirementsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (requirementsLoadingView == null) {
        break missingId;
      }

      id = R.id.requirementsRecyclerView;
      RecyclerView requirementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requirementsRecyclerView == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and only then wrapped by
      // GlobalToolbarMainBinding.bind. That call runs only after every other lookup has passed,
      // and any exception it raises propagates out of this method.
      id = R.id.requirementsToolbar;
      View requirementsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (requirementsToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_requirementsToolbar = GlobalToolbarMainBinding.bind(requirementsToolbar);

      // The same root object is passed both as rootView and as requirementsLayout.
      return new ActivityRequirementsBinding((ConstraintLayout) rootView, divider,
          requirementsDescription, requirementsIcon, requirementsLayout, requirementsLoadingView,
          requirementsRecyclerView, binding_requirementsToolbar);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed, because each
    // assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
