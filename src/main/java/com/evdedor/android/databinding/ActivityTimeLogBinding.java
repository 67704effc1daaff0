/*
 * Binds the views of the activity_time_log layout, which sits under a FrameLayout root, to typed
 * fields. The fields cover an edit button, instruction and total-time texts, a divider, a
 * RecyclerView, an inner ConstraintLayout and an included toolbar. The inflate overloads create
 * the tree and defer to bind. bind resolves each child by id in a fixed order and nests a
 * GlobalToolbarMainBinding for the toolbar. The first missing id becomes a NullPointerException
 * naming it; otherwise an immutable holder with every field set is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTimeLogBinding {
  /**
   * The outer FrameLayout; unlike the other content, it has no public field of its own and is
   * reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final Button timeLoggedEditAction;

  @NonNull
  public final TextView timeLoggedInstructions;

  @NonNull
  public final View timeLoggedListDivider;

  @NonNull
  public final RecyclerView timeLoggedRecyclerView;

  /**
   * A child found by id, not the root: here the FrameLayout root and time_logged_root are
   * different views.
   */
  @NonNull
  public final ConstraintLayout timeLoggedRoot;

  /**
   * Holder for the included toolbar layout, built from the view found under time_logged_toolbar
   * rather than the raw View.
   */
  @NonNull
  public final GlobalToolbarMainBinding timeLoggedToolbar;

  @NonNull
  public final TextView timeLoggedTotalTime;

  private ActivityTimeLogBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull Button timeLoggedEditAction,
      @NonNull TextView timeLoggedInstructions, @NonNull View timeLoggedListDivider,
      @NonNull RecyclerView timeLoggedRecyclerView, @NonNull ConstraintLayout timeLoggedRoot,
      @NonNull GlobalToolbarMainBinding timeLoggedToolbar,
      @NonNull TextView timeLoggedTotalTime) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.timeLoggedEditAction = timeLoggedEditAction;
    this.timeLoggedInstructions = timeLoggedInstructions;
    this.timeLoggedListDivider = timeLoggedListDivider;
    this.timeLoggedRecyclerView = timeLoggedRecyclerView;
    this.timeLoggedRoot = timeLoggedRoot;
    this.timeLoggedToolbar = timeLoggedToolbar;
    this.timeLoggedTotalTime = timeLoggedTotalTime;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree is inflated detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The explicit addView below keeps root
    // the layout's own top view.
    View root = inflater.inflate(R.layout.activity_time_log, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Any break jumps past the return to the throw, with id naming the view that was not found. If
    // time_logged_recycler_view is absent, id stops at it and the later lookups, including the
    // toolbar's, are skipped.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.time_logged_edit_action;
      Button timeLoggedEditAction = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedEditAction == null) {
        break missingId;
      }

      id = R.id.time_logged_instructions;
      TextView timeLoggedInstructions = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedInstructions == null) {
        break missingId;
      }

      id = R.id.time_logged_list_divider;
      View timeLoggedListDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedListDivider == null) {
        break missingId;
      }

      id = R.id.time_logged_recycler_view;
      RecyclerView timeLoggedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_logged_root;
      ConstraintLayout timeLoggedRoot = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedRoot == null) {
        break missingId;
      }

      id = R.id.time_logged_toolbar;
      // Kept as a plain View because the included layout's root is handed to
      // GlobalToolbarMainBinding.bind rather than stored directly.
      View timeLoggedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above. An exception thrown inside this call propagates from
      // there, and is not reported through this method's id.
      GlobalToolbarMainBinding binding_timeLoggedToolbar = GlobalToolbarMainBinding.bind(timeLoggedToolbar);

      id = R.id.time_logged_total_time;
      TextView timeLoggedTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (timeLoggedTotalTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityTimeLogBinding((FrameLayout) rootView, globalLoading, timeLoggedEditAction,
          timeLoggedInstructions, timeLoggedListDivider, timeLoggedRecyclerView, timeLoggedRoot,
          binding_timeLoggedToolbar, timeLoggedTotalTime);
    }
    // Names the missing view in the message, e.g. "com.evdedor.android:id/time_logged_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
