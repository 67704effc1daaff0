/*
 * Gives typed access to the activity_company layout, whose root is a SwipeRefreshLayout returned
 * by getRoot and also stored as companySwipeRefresh. inflate builds the tree and passes its root
 * to bind. bind checks eleven descendants by ID in a fixed order and casts the root in place of a
 * twelfth lookup. It throws an exception naming the first ID it cannot find, and otherwise passes
 * every reference to the private constructor.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityCompanyBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout companyAppBar;

  @NonNull
  public final CollapsingToolbarLayout companyCollapsingToolBar;

  @NonNull
  public final LinearLayout companyDetailsContainer;

  /**
   * Must be a ViewPager; a view of another class under company_list_container makes the cast in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager companyListContainer;

  @NonNull
  public final FrameLayout companyPagerContainer;

  /**
   * Despite its name, this CoordinatorLayout is found by lookup beneath the actual root, which is
   * the SwipeRefreshLayout held in rootView.
   */
  @NonNull
  public final CoordinatorLayout companyRoot;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout companySwipeRefresh;

  @NonNull
  public final TabLayout companyTab;

  @NonNull
  public final ScrollView emptyTalentPoolAssignmentScrollView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final Toolbar globalToolbar;

  @NonNull
  public final TextSwitcher toolbarTitleSwitcher;

  /**
   * Private; bind invokes it only once all eleven lookups have returned views, so none of the
   * thirteen references it stores is null.
   */
  private ActivityCompanyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout companyAppBar, @NonNull CollapsingToolbarLayout companyCollapsingToolBar,
      @NonNull LinearLayout companyDetailsContainer, @NonNull ViewPager companyListContainer,
      @NonNull FrameLayout companyPagerContainer, @NonNull CoordinatorLayout companyRoot,
      @NonNull SwipeRefreshLayout companySwipeRefresh, @NonNull TabLayout companyTab,
      @NonNull ScrollView emptyTalentPoolAssignmentScrollView,
      @NonNull GlobalLoadingView globalLoading, @NonNull Toolbar globalToolbar,
      @NonNull TextSwitcher toolbarTitleSwitcher) {
    this.rootView = rootView;
    this.companyAppBar = companyAppBar;
    this.companyCollapsingToolBar = companyCollapsingToolBar;
    this.companyDetailsContainer = companyDetailsContainer;
    this.companyListContainer = companyListContainer;
    this.companyPagerContainer = companyPagerContainer;
    this.companyRoot = companyRoot;
    this.companySwipeRefresh = companySwipeRefresh;
    this.companyTab = companyTab;
    this.emptyTalentPoolAssignmentScrollView = emptyTalentPoolAssignmentScrollView;
    this.globalLoading = globalLoading;
    this.globalToolbar = globalToolbar;
    this.toolbarTitleSwitcher = toolbarTitleSwitcher;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is a separate step from inflation, so with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after this block, and the order below decides which ID is
    // reported when several are absent. For example, with both company_tab and global_toolbar
    // missing, company_tab is named because it is checked first.
    missingId: {
      id = R.id.company_app_bar;
      AppBarLayout companyAppBar = ViewBindings.findChildViewById(rootView, id);
      if (companyAppBar == null) {
        break missingId;
      }

      id = R.id.company_collapsing_tool_bar;
      CollapsingToolbarLayout companyCollapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (companyCollapsingToolBar == null) {
        break missingId;
      }

      id = R.id.company_details_container;
      LinearLayout companyDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsContainer == null) {
        break missingId;
      }

      id = R.id.company_list_container;
      ViewPager companyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyListContainer == null) {
        break missingId;
      }

      id = R.id.company_pager_container;
      FrameLayout companyPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyPagerContainer == null) {
        break missingId;
      }

      id = R.id.company_root;
      CoordinatorLayout companyRoot = ViewBindings.findChildViewById(rootView, id);
      if (companyRoot == null) {
        break missingId;
      }

      // Set by cast, not lookup, so it never breaks out of the block, and its place in the
      // sequence has no effect on which missing ID is reported. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here instead.
      SwipeRefreshLayout companySwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.company_tab;
      TabLayout companyTab = ViewBindings.findChildViewById(rootView, id);
      if (companyTab == null) {
        break missingId;
      }

      id = R.id.empty_talent_pool_assignment_scroll_view;
      ScrollView emptyTalentPoolAssignmentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTalentPoolAssignmentScrollView == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.global_toolbar;
      Toolbar globalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalToolbar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means every listed ID was found.
      id = R.id.toolbar_title_switcher;
      TextSwitcher toolbarTitleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleSwitcher == null) {
        break missingId;
      }

      // The cast repeats the one for companySwipeRefresh and cannot fail once that one has passed.
      return new ActivityCompanyBinding((SwipeRefreshLayout) rootView, companyAppBar,
          companyCollapsingToolBar, companyDetailsContainer, companyListContainer,
          companyPagerContainer, companyRoot, companySwipeRefresh, companyTab,
          emptyTalentPoolAssignmentScrollView, globalLoading, globalToolbar, toolbarTitleSwitcher);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
