/*
 * Binds the assignment-search layout: a ConstraintLayout root holding a toolbar, an appcompat
 * SearchView and a FrameLayout container. bind looks up the three children by ID and reuses the
 * root as assignmentSearchParent. It then builds the binding, or throws a NullPointerException
 * naming the first child not found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class AssignmentSearchActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout assignmentSearchContainer;

  @NonNull
  public final ConstraintLayout assignmentSearchParent;

  @NonNull
  public final SearchView assignmentSearchView;

  @NonNull
  public final Toolbar globalToolbar;

  private AssignmentSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout assignmentSearchContainer,
      @NonNull ConstraintLayout assignmentSearchParent, @NonNull SearchView assignmentSearchView,
      @NonNull Toolbar globalToolbar) {
    this.rootView = rootView;
    this.assignmentSearchContainer = assignmentSearchContainer;
    this.assignmentSearchParent = assignmentSearchParent;
    this.assignmentSearchView = assignmentSearchView;
    this.globalToolbar = globalToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the binding's root is the layout's own
    // ConstraintLayout. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.assignment_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentSearchActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Order of checks: container, search view, toolbar. When several are absent, the earliest in
    // this order is the one named.
    missingId: {
      id = R.id.assignment_search_container;
      FrameLayout assignmentSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentSearchContainer == null) {
        break missingId;
      }

      // The root is this field, so it is cast rather than looked up. It is the same object as
      // rootView. A root of any other type throws ClassCastException before the remaining lookups
      // run.
      ConstraintLayout assignmentSearchParent = (ConstraintLayout) rootView;

      id = R.id.assignment_search_view;
      SearchView assignmentSearchView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentSearchView == null) {
        break missingId;
      }

      id = R.id.global_toolbar;
      Toolbar globalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalToolbar == null) {
        break missingId;
      }

      return new AssignmentSearchActivityBinding((ConstraintLayout) rootView,
          assignmentSearchContainer, assignmentSearchParent, assignmentSearchView, globalToolbar);
    }
    // Example: with global_toolbar missing, the first two lookups succeed, and id holds
    // global_toolbar's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
