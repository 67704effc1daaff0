/*
 * Binds the find-work filter screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_find_work_filter and passes its root to bind. bind looks up every required
 * child by id, wraps each included section in its own binding, and hands them all to the private
 * constructor. Both inflate and a direct bind call end in bind, so a layout that lacks any listed
 * id fails when the binding is created rather than later, when a field is used. The object holds
 * only final references and keeps no other state.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Instances come only from bind, because the constructor is private, so every field is set exactly
 * once and is non-null after a successful bind.
 */
public final class ActivityFindWorkFilterBinding {
  /**
   * Holds the same view that bind received, cast to FrameLayout, and is returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button findWorkFilterApply;

  @NonNull
  public final LinearLayout findWorkFilterRoot;

  /**
   * Wraps the included toolbar layout, so the toolbar's children are reached through this nested
   * binding's own fields.
   */
  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  /**
   * Each of the six include fields that follow also wraps one included filter section, built by
   * that section's bind on the view found at its include id.
   */
  @NonNull
  public final IncludeActivityFindWorkFilterBudgetTypeBinding includeWorkFilterBudgetType;

  @NonNull
  public final IncludeActivityFindWorkFilterDistanceBinding includeWorkFilterDistance;

  @NonNull
  public final IncludeActivityFindWorkFilterSearchByBinding includeWorkFilterSearchBy;

  @NonNull
  public final IncludeActivityFindWorkFilterSortBinding includeWorkFilterSort;

  @NonNull
  public final IncludeActivityFindWorkFilterStartDateBinding includeWorkFilterStartDate;

  @NonNull
  public final IncludeActivityFindWorkFilterVirtualOnsiteBinding includeWorkFilterVirtualOnsite;

  @NonNull
  public final GlobalLoadingView loadingSpinner;

  private ActivityFindWorkFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button findWorkFilterApply, @NonNull LinearLayout findWorkFilterRoot,
      @NonNull GlobalToolbarMainBinding includeToolbar,
      @NonNull IncludeActivityFindWorkFilterBudgetTypeBinding includeWorkFilterBudgetType,
      @NonNull IncludeActivityFindWorkFilterDistanceBinding includeWorkFilterDistance,
      @NonNull IncludeActivityFindWorkFilterSearchByBinding includeWorkFilterSearchBy,
      @NonNull IncludeActivityFindWorkFilterSortBinding includeWorkFilterSort,
      @NonNull IncludeActivityFindWorkFilterStartDateBinding includeWorkFilterStartDate,
      @NonNull IncludeActivityFindWorkFilterVirtualOnsiteBinding includeWorkFilterVirtualOnsite,
      @NonNull GlobalLoadingView loadingSpinner) {
    this.rootView = rootView;
    this.findWorkFilterApply = findWorkFilterApply;
    this.findWorkFilterRoot = findWorkFilterRoot;
    this.includeToolbar = includeToolbar;
    this.includeWorkFilterBudgetType = includeWorkFilterBudgetType;
    this.includeWorkFilterDistance = includeWorkFilterDistance;
    this.includeWorkFilterSearchBy = includeWorkFilterSearchBy;
    this.includeWorkFilterSort = includeWorkFilterSort;
    this.includeWorkFilterStartDate = includeWorkFilterStartDate;
    this.includeWorkFilterVirtualOnsite = includeWorkFilterVirtualOnsite;
    this.loadingSpinner = loadingSpinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindWorkFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used by the inflater only to build the root's layout params. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityFindWorkFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root itself rather than the parent, which
    // bind needs; attaching is done just below.
    View root = inflater.inflate(R.layout.activity_find_work_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindWorkFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the view that was
    // absent. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.find_work_filter_apply;
      Button findWorkFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterApply == null) {
        break missingId;
      }

      id = R.id.find_work_filter_root;
      LinearLayout findWorkFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterRoot == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A missing child inside the toolbar layout fails here in GlobalToolbarMainBinding.bind,
      // before any later id in this method is checked.
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      id = R.id.include_work_filter_budget_type;
      View includeWorkFilterBudgetType = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkFilterBudgetType == null) {
        break missingId;
      }
      IncludeActivityFindWorkFilterBudgetTypeBinding binding_includeWorkFilterBudgetType = IncludeActivityFindWorkFilterBudgetTypeBinding.bind(includeWorkFilterBudgetType);

      id = R.id.include_work_filter_distance;
      View includeWorkFilterDistance = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkFilterDistance == null) {
        break missingId;
      }
      IncludeActivityFindWorkFilterDistanceBinding binding_includeWorkFilterDistance = IncludeActivityFindWorkFilterDistanceBinding.bind(includeWorkFilterDistance);

      id = R.id.include_work_filter_search_by;
      View includeWorkFilterSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkFilterSearchBy == null) {
        break missingId;
      }
      IncludeActivityFindWorkFilterSearchByBinding binding_includeWorkFilterSearchBy = IncludeActivityFindWorkFilterSearchByBinding.bind(includeWorkFilterSearchBy);

      id = R.id.include_work_filter_sort;
      View includeWorkFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkFilterSort == null) {
        break missingId;
      }
      IncludeActivityFindWorkFilterSortBinding binding_includeWorkFilterSort = IncludeActivityFindWorkFilterSortBinding.bind(includeWorkFilterSort);

      id = R.id.include_work_filter_start_date;
      View includeWorkFilterStartDate = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkFilterStartDate == null) {
        break missingId;
      }
      IncludeActivityFindWorkFilterStartDateBinding binding_includeWorkFilterStartDate = IncludeActivityFindWorkFilterStartDateBinding.bind(includeWorkFilterStartDate);

      id = R.id.include_work_filter_virtual_onsite;
      View includeWorkFilterVirtualOnsite = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkFilterVirtualOnsite == null) {
        break missingId;
      }
      IncludeActivityFindWorkFilterVirtualOnsiteBinding binding_includeWorkFilterVirtualOnsite = IncludeActivityFindWorkFilterVirtualOnsiteBinding.bind(includeWorkFilterVirtualOnsite);

      id = R.id.loading_spinner;
      GlobalLoadingView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityFindWorkFilterBinding((FrameLayout) rootView, findWorkFilterApply,
          findWorkFilterRoot, binding_includeToolbar, binding_includeWorkFilterBudgetType,
          binding_includeWorkFilterDistance, binding_includeWorkFilterSearchBy,
          binding_includeWorkFilterSort, binding_includeWorkFilterStartDate,
          binding_includeWorkFilterVirtualOnsite, loadingSpinner);
    }
    // Example: if include_work_filter_sort is absent, id still holds
    // R.id.include_work_filter_sort, and getResourceName gives a name of the form
    // <package>:id/include_work_filter_sort, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
