/*
 * Holds references to the views of the fragment_find_work layout: a TabLayout, a ViewPager and an
 * included toolbar wrapped in its own holder, all under a LinearLayout root. inflate creates the
 * layout and passes the root to bind. bind resolves the three children by id in order and throws
 * naming the first one absent. The private constructor assigns each final field once.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;

public final class FragmentFindWorkBinding {
  private final LinearLayout rootView;

  public final TabLayout findWorkTabs;

  public final ViewPager findWorkViewpager;

  /**
   * Holder built from the included toolbar view by GlobalToolbarMainBinding.bind. Callers reach
   * the toolbar's views through it.
   */
  public final GlobalToolbarMainBinding includeToolbar;

  private FragmentFindWorkBinding(LinearLayout rootView,
      TabLayout findWorkTabs, ViewPager findWorkViewpager,
      GlobalToolbarMainBinding includeToolbar) {
    this.rootView = rootView;
    this.findWorkTabs = findWorkTabs;
    this.findWorkViewpager = findWorkViewpager;
    this.includeToolbar = includeToolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFindWorkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned, and it is attached to parent only on request. parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_find_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFindWorkBinding bind(View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.find_work_tabs;
      TabLayout findWorkTabs = ViewBindings.findChildViewById(rootView, id);
      if (findWorkTabs == null) {
        break missingId;
      }

      id = R.id.find_work_viewpager;
      ViewPager findWorkViewpager = ViewBindings.findChildViewById(rootView, id);
      if (findWorkViewpager == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The toolbar include is looked up last and wrapped only after it is found. Its own bind
      // then works on that sub-view, not on this layout's root.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      // The LinearLayout cast runs only after all three lookups succeed. A root of another type
      // fails here with ClassCastException.
      return new FragmentFindWorkBinding((LinearLayout) rootView, findWorkTabs, findWorkViewpager,
          binding_includeToolbar);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
