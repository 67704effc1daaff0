/*
 * Gives the payment screen layout's views as final public fields, so callers never look them up by
 * id themselves. Both inflate overloads build the tree from R.layout.activity_fast_funds_payment
 * and pass its root to bind. bind finds each required child in a fixed order and stops at the
 * first one that is missing. It wraps the included budget table in its own binding. The
 * constructor is private, so every instance comes from bind with all fields set.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityFastFundsPaymentBinding {
  /**
   * getRoot returns this field, and it holds the same object as activityFastFundsPaymentRoot,
   * because bind passes the cast rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityFastFundsPaymentRoot;

  @NonNull
  public final TextView bottomDisclaimer;

  @NonNull
  public final Button getPaidButton;

  @NonNull
  public final FrameLayout getPaidFrame;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final Toolbar globalToolbar;

  @NonNull
  public final GlobalLoadingView globalTranslucentLoading;

  /**
   * Holds a nested binding rather than a view; it is built from the view found under
   * include_budget_table.
   */
  @NonNull
  public final IncludeAssignmentBudgetTableBinding includeBudgetTable;

  private ActivityFastFundsPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityFastFundsPaymentRoot, @NonNull TextView bottomDisclaimer,
      @NonNull Button getPaidButton, @NonNull FrameLayout getPaidFrame,
      @NonNull GlobalLoadingView globalLoading, @NonNull Toolbar globalToolbar,
      @NonNull GlobalLoadingView globalTranslucentLoading,
      @NonNull IncludeAssignmentBudgetTableBinding includeBudgetTable) {
    this.rootView = rootView;
    this.activityFastFundsPaymentRoot = activityFastFundsPaymentRoot;
    this.bottomDisclaimer = bottomDisclaimer;
    this.getPaidButton = getPaidButton;
    this.getPaidFrame = getPaidFrame;
    this.globalLoading = globalLoading;
    this.globalToolbar = globalToolbar;
    this.globalTranslucentLoading = globalTranslucentLoading;
    this.includeBudgetTable = includeBudgetTable;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastFundsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastFundsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned root is the inflated layout itself; attaching is done below instead. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fast_funds_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastFundsPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the CoordinatorLayout; a root of any other type throws
      // ClassCastException here, before any child lookup.
      CoordinatorLayout activityFastFundsPaymentRoot = (CoordinatorLayout) rootView;

      id = R.id.bottom_disclaimer;
      // The generic result is cast to TextView at this assignment, so a view with this id but
      // another type throws ClassCastException and never reaches the null check.
      TextView bottomDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDisclaimer == null) {
        break missingId;
      }

      id = R.id.get_paid_button;
      Button getPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (getPaidButton == null) {
        break missingId;
      }

      id = R.id.get_paid_frame;
      FrameLayout getPaidFrame = ViewBindings.findChildViewById(rootView, id);
      if (getPaidFrame == null) {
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

      id = R.id.global_translucent_loading;
      GlobalLoadingView globalTranslucentLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalTranslucentLoading == null) {
        break missingId;
      }

      id = R.id.include_budget_table;
      View includeBudgetTable = ViewBindings.findChildViewById(rootView, id);
      if (includeBudgetTable == null) {
        break missingId;
      }
      // The included subtree is stored through its own binding class instead of as a raw View.
      IncludeAssignmentBudgetTableBinding binding_includeBudgetTable = IncludeAssignmentBudgetTableBinding.bind(includeBudgetTable);

      return new ActivityFastFundsPaymentBinding((CoordinatorLayout) rootView,
          activityFastFundsPaymentRoot, bottomDisclaimer, getPaidButton, getPaidFrame, globalLoading,
          globalToolbar, globalTranslucentLoading, binding_includeBudgetTable);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // bottom_disclaimer is found but get_paid_button is not, the message names get_paid_button and
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
