/*
 * Holds direct references to the views of the assignment description layout so a caller looks each
 * one up only once. inflate builds the layout from its resource and hands the result to bind,
 * which finds the four required child views and passes them with the root to the private
 * constructor. A caller that already has the inflated view calls bind directly. The root must be a
 * FrameLayout and every looked-up view must exist, or bind fails at once instead of returning a
 * partly filled object.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsScrollView;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class FragmentAssignmentDetailsDescriptionBinding {
  /**
   * Kept private and exposed through getRoot, and typed as FrameLayout because bind casts the root
   * view to that type before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout assignmentDetailsSwipeLayout;

  @NonNull
  public final WebView fragmentAssignmentDetailsDescription;

  @NonNull
  public final AssignmentDetailsScrollView fragmentAssignmentDetailsDescriptionContainer;

  @NonNull
  public final GlobalLoadingView globalLoading;

  private FragmentAssignmentDetailsDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout assignmentDetailsSwipeLayout,
      @NonNull WebView fragmentAssignmentDetailsDescription,
      @NonNull AssignmentDetailsScrollView fragmentAssignmentDetailsDescriptionContainer,
      @NonNull GlobalLoadingView globalLoading) {
    this.rootView = rootView;
    this.assignmentDetailsSwipeLayout = assignmentDetailsSwipeLayout;
    this.fragmentAssignmentDetailsDescription = fragmentAssignmentDetailsDescription;
    this.fragmentAssignmentDetailsDescriptionContainer = fragmentAssignmentDetailsDescriptionContainer;
    this.globalLoading = globalLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentDetailsDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the returned
    // view is the layout's own root rather than parent; attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_assignment_details_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentDetailsDescriptionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, and the error below reports that ID.
    int id;
    missingId: {
      id = R.id.assignment_details_swipe_layout;
      SwipeRefreshLayout assignmentDetailsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_description;
      WebView fragmentAssignmentDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsDescription == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_details_description_container;
      AssignmentDetailsScrollView fragmentAssignmentDetailsDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailsDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      return new FragmentAssignmentDetailsDescriptionBinding((FrameLayout) rootView,
          assignmentDetailsSwipeLayout, fragmentAssignmentDetailsDescription,
          fragmentAssignmentDetailsDescriptionContainer, globalLoading);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points at the
    // exact missing entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
