/*
 * Holds the two child views of the activity_static_tab layout, a CoordinatorLayout container and a
 * bottom navigation bar, under a RelativeLayout root. inflate creates the layout and hands its
 * root to bind, which finds both children by id and throws if either is absent.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evdedor.android.R;

public final class ActivityStaticTabBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout containerView;

  @NonNull
  public final BottomNavigationView staticTabActivityBottomNav;

  private ActivityStaticTabBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout containerView,
      @NonNull BottomNavigationView staticTabActivityBottomNav) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.staticTabActivityBottomNav = staticTabActivityBottomNav;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_static_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, and the throw below
    // turns it into a resource name. container_view is checked first, so it is the one reported if
    // both views are missing.
    missingId: {
      id = R.id.container_view;
      CoordinatorLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.static_tab_activity_bottom_nav;
      BottomNavigationView staticTabActivityBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (staticTabActivityBottomNav == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ActivityStaticTabBinding((RelativeLayout) rootView, containerView,
          staticTabActivityBottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
