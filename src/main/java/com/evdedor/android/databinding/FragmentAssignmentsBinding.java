/*
 * Binds the assignments screen: a LinearLayout root holding a TabLayout, a SwipeToggleViewPager
 * and an included toolbar. inflate creates the tree and hands it to bind. bind resolves the tabs,
 * then the pager, then the include's root, and wraps the include in its own
 * GlobalToolbarMainBinding, so the toolbar's children are resolved by that nested bind. The first
 * absent view ends binding with a NullPointerException naming it.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.SwipeToggleViewPager;

public final class FragmentAssignmentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout assignmentsTabs;

  @NonNull
  public final SwipeToggleViewPager assignmentsViewpager;

  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  private FragmentAssignmentsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout assignmentsTabs, @NonNull SwipeToggleViewPager assignmentsViewpager,
      @NonNull GlobalToolbarMainBinding includeToolbar) {
    this.rootView = rootView;
    this.assignmentsTabs = assignmentsTabs;
    this.assignmentsViewpager = assignmentsViewpager;
    this.includeToolbar = includeToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by addView below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentsBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.assignments_tabs;
      TabLayout assignmentsTabs = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsTabs == null) {
        break missingId;
      }

      id = R.id.assignments_viewpager;
      SwipeToggleViewPager assignmentsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsViewpager == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is fetched as a plain View because its children are bound separately by the
      // nested binding on the next step.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method and
      // bypasses the missingId reporting below.
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      return new FragmentAssignmentsBinding((LinearLayout) rootView, assignmentsTabs, assignmentsViewpager,
          binding_includeToolbar);
    }
    // This is reached only by a break, so id holds whichever of the three lookups failed first.
    // For example, it is include_toolbar when the tabs and pager exist but the toolbar include
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
