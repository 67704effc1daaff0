/*
 * Binds a search-results layout made of a RecyclerView list and a loading view inside a
 * ConstraintLayout. Only the three-argument inflate exists, so callers always give a parent and an
 * attach choice. bind then finds both children or throws a NullPointerException naming the absent
 * one.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class AssignmentSearchListFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assignmentSearchList;

  @NonNull
  public final GlobalLoadingView assignmentSearchListLoading;

  private AssignmentSearchListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assignmentSearchList,
      @NonNull GlobalLoadingView assignmentSearchListLoading) {
    this.rootView = rootView;
    this.assignmentSearchList = assignmentSearchList;
    this.assignmentSearchListLoading = assignmentSearchListLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps the returned root as the inflated ConstraintLayout
    // rather than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.assignment_search_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentSearchListFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.assignment_search_list;
      RecyclerView assignmentSearchList = ViewBindings.findChildViewById(rootView, id);
      if (assignmentSearchList == null) {
        break missingId;
      }

      id = R.id.assignment_search_list_loading;
      GlobalLoadingView assignmentSearchListLoading = ViewBindings.findChildViewById(rootView, id);
      if (assignmentSearchListLoading == null) {
        break missingId;
      }

      // Both children were found, but the root cast is unchecked. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new AssignmentSearchListFragmentBinding((ConstraintLayout) rootView,
          assignmentSearchList, assignmentSearchListLoading);
    }
    // id is whichever of the two lookups returned null: the list if both are missing, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
