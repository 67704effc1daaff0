/*
 * Wraps the receivables screen layout and exposes its tab strip, view pager and included toolbar
 * as typed fields. inflate inflates the layout without attaching it and passes the result to bind.
 * bind casts the root, resolves each child by ID, wraps the toolbar in its own binding and builds
 * the object. A missing child ends in a NullPointerException that names its ID.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;

public final class ActivityReceivablesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root for this field rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout receivablesRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GlobalToolbarMainBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReceivablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout receivablesRoot, @NonNull TabLayout tabLayout,
      @NonNull GlobalToolbarMainBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.receivablesRoot = receivablesRoot;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_receivables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivablesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately.
      ConstraintLayout receivablesRoot = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_toolbar = GlobalToolbarMainBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityReceivablesBinding((ConstraintLayout) rootView, receivablesRoot, tabLayout,
          binding_toolbar, viewPager);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
