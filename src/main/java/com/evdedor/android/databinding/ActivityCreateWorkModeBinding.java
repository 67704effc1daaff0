/*
 * Holds typed references to the views of the activity_create_work_mode layout, so callers can
 * reach them without their own lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only once all of them are found, so every public field is non-null once an instance
 * exists. If a child is absent, binding stops with a NullPointerException that names the first
 * missing ID.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityCreateWorkModeBinding {
  /**
   * The layout's root, exposed only through getRoot; bind passes the same object for
   * createWorkRoot, so both references point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomAnchoredActionButton;

  @NonNull
  public final Button createWorkModeButton;

  @NonNull
  public final LinearLayout createWorkModeLayout;

  @NonNull
  public final ScrollView createWorkModeView;

  /**
   * Filled with the root view itself rather than a looked-up child, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout createWorkRoot;

  @NonNull
  public final TextView createWorkSolutionText;

  @NonNull
  public final TextView createWorkSorryText;

  @NonNull
  public final TextView createWorkTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private ActivityCreateWorkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomAnchoredActionButton, @NonNull Button createWorkModeButton,
      @NonNull LinearLayout createWorkModeLayout, @NonNull ScrollView createWorkModeView,
      @NonNull ConstraintLayout createWorkRoot, @NonNull TextView createWorkSolutionText,
      @NonNull TextView createWorkSorryText, @NonNull TextView createWorkTitle) {
    this.rootView = rootView;
    this.bottomAnchoredActionButton = bottomAnchoredActionButton;
    this.createWorkModeButton = createWorkModeButton;
    this.createWorkModeLayout = createWorkModeLayout;
    this.createWorkModeView = createWorkModeView;
    this.createWorkRoot = createWorkRoot;
    this.createWorkSolutionText = createWorkSolutionText;
    this.createWorkSorryText = createWorkSorryText;
    this.createWorkTitle = createWorkTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without a parent's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent is passed only to supply layout params, and
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_create_work_mode, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWorkModeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was
    // absent. For example, if create_work_mode_button is missing, the block exits at that check
    // with id still equal to R.id.create_work_mode_button. Only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.bottom_anchored_action_button;
      // findChildViewById infers its return type from the assignment, so a view with this ID but
      // another class raises ClassCastException, not a null.
      Button bottomAnchoredActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchoredActionButton == null) {
        break missingId;
      }

      id = R.id.create_work_mode_button;
      Button createWorkModeButton = ViewBindings.findChildViewById(rootView, id);
      if (createWorkModeButton == null) {
        break missingId;
      }

      id = R.id.create_work_mode_layout;
      LinearLayout createWorkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (createWorkModeLayout == null) {
        break missingId;
      }

      id = R.id.create_work_mode_view;
      ScrollView createWorkModeView = ViewBindings.findChildViewById(rootView, id);
      if (createWorkModeView == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookup helper only searches below
      // the root; a root that is not a ConstraintLayout raises ClassCastException here.
      ConstraintLayout createWorkRoot = (ConstraintLayout) rootView;

      id = R.id.create_work_solution_text;
      TextView createWorkSolutionText = ViewBindings.findChildViewById(rootView, id);
      if (createWorkSolutionText == null) {
        break missingId;
      }

      id = R.id.create_work_sorry_text;
      TextView createWorkSorryText = ViewBindings.findChildViewById(rootView, id);
      if (createWorkSorryText == null) {
        break missingId;
      }

      id = R.id.create_work_title;
      TextView createWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (createWorkTitle == null) {
        break missingId;
      }

      return new ActivityCreateWorkModeBinding((ConstraintLayout) rootView,
          bottomAnchoredActionButton, createWorkModeButton, createWorkModeLayout,
          createWorkModeView, createWorkRoot, createWorkSolutionText, createWorkSorryText,
          createWorkTitle);
    }
    // Reached only through a break. It converts the numeric ID into its resource name
    // (package:id/entry form), so the message shows which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
