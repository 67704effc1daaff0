/*
 * Wraps the activity_assignment_details layout, holding typed references to its views so callers
 * need no id lookups of their own. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each required child by id in a fixed order and, if all are present, passes them to
 * the private constructor. If any child is missing, it throws a NullPointerException naming the
 * first missing id. The included toolbar is wrapped by its own binding, whose bind checks that
 * toolbar's children in turn.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsBottomBarView;
import com.evdedor.android.assignmentdetails.views.AssignmentDetailsChecklistView;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityAssignmentDetailsBinding {
  /**
   * The top view of the layout, returned by getRoot; it is the same object stored in
   * activityAssignmentDetailsRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @Nullable
  public final AsyncButton activityAssignmentDetailsAcceptButton;

  @Nullable
  public final AsyncButton activityAssignmentDetailsApplyButton;

  @Nullable
  public final LinearLayout activityAssignmentDetailsBottomInnerContainer;

  @Nullable
  public final Button activityAssignmentDetailsBundleButton;

  @Nullable
  public final TextView activityAssignmentDetailsButtonCaption;

  @Nullable
  public final AssignmentDetailsBottomBarView activityAssignmentDetailsButtonCaptionContainer;

  @Nullable
  public final LinearLayout activityAssignmentDetailsButtonLayout;

  @Nullable
  public final AsyncButton activityAssignmentDetailsCheckinButton;

  @Nullable
  public final FloatingActionButton activityAssignmentDetailsChecklistFab;

  @Nullable
  public final ProgressBar activityAssignmentDetailsChecklistProgress;

  @Nullable
  public final AssignmentDetailsChecklistView activityAssignmentDetailsChecklistView;

  @Nullable
  public final AsyncButton activityAssignmentDetailsCheckoutButton;

  @Nullable
  public final AsyncButton activityAssignmentDetailsCompleteButton;

  @Nullable
  public final AsyncButton activityAssignmentDetailsConfirmButton;

  @Nullable
  public final Button activityAssignmentDetailsCounterofferButton;

  @Nullable
  public final View activityAssignmentDetailsDarkenBackground;

  @Nullable
  public final AsyncButton activityAssignmentDetailsDeclineButton;

  @Nullable
  public final RelativeLayout activityAssignmentDetailsEmptyContainer;

  @Nullable
  public final ImageView activityAssignmentDetailsEmptyIcon;

  @Nullable
  public final GlobalLoadingView activityAssignmentDetailsEmptyLoading;

  @Nullable
  public final TextView activityAssignmentDetailsEmptyText;

  @Nullable
  public final Button activityAssignmentDetailsMakecallButton;

  /**
   * Not found by id: bind sets this to rootView cast to CoordinatorLayout, so it duplicates
   * getRoot.
   */
  @Nullable
  public final CoordinatorLayout activityAssignmentDetailsRoot;

  @Nullable
  public final AsyncButton activityAssignmentDetailsWithdrawApplicationButton;

  @Nullable
  public final GlobalLoadingView activityAssignmentTransparentLoadingView;

  @Nullable
  public final TabLayout assignmentDetailsTabs;

  @Nullable
  public final ViewPager assignmentDetailsViewPager;

  /**
   * A nested binding for the included toolbar rather than a raw View, so its title label, status
   * text and Toolbar come typed.
   */
  @Nullable
  public final ActivityAssignmentDetailsToolbarBinding includeAssignmentDetailsToolbar;

  /**
   * The parameter order must match the argument order in bind's constructor call, since many
   * parameters share a type and a swap would still compile.
   */
  private ActivityAssignmentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @Nullable AsyncButton activityAssignmentDetailsAcceptButton,
      @Nullable AsyncButton activityAssignmentDetailsApplyButton,
      @Nullable LinearLayout activityAssignmentDetailsBottomInnerContainer,
      @Nullable Button activityAssignmentDetailsBundleButton,
      @Nullable TextView activityAssignmentDetailsButtonCaption,
      @Nullable AssignmentDetailsBottomBarView activityAssignmentDetailsButtonCaptionContainer,
      @Nullable LinearLayout activityAssignmentDetailsButtonLayout,
      @Nullable AsyncButton activityAssignmentDetailsCheckinButton,
      @Nullable FloatingActionButton activityAssignmentDetailsChecklistFab,
      @Nullable ProgressBar activityAssignmentDetailsChecklistProgress,
      @Nullable AssignmentDetailsChecklistView activityAssignmentDetailsChecklistView,
      @Nullable AsyncButton activityAssignmentDetailsCheckoutButton,
      @Nullable AsyncButton activityAssignmentDetailsCompleteButton,
      @Nullable AsyncButton activityAssignmentDetailsConfirmButton,
      @Nullable Button activityAssignmentDetailsCounterofferButton,
      @Nullable View activityAssignmentDetailsDarkenBackground,
      @Nullable AsyncButton activityAssignmentDetailsDeclineButton,
      @Nullable RelativeLayout activityAssignmentDetailsEmptyContainer,
      @Nullable ImageView activityAssignmentDetailsEmptyIcon,
      @Nullable GlobalLoadingView activityAssignmentDetailsEmptyLoading,
      @Nullable TextView activityAssignmentDetailsEmptyText,
      @Nullable Button activityAssignmentDetailsMakecallButton,
      @Nullable CoordinatorLayout activityAssignmentDetailsRoot,
      @Nullable AsyncButton activityAssignmentDetailsWithdrawApplicationButton,
      @Nullable GlobalLoadingView activityAssignmentTransparentLoadingView,
      @Nullable TabLayout assignmentDetailsTabs, @Nullable ViewPager assignmentDetailsViewPager,
      @Nullable ActivityAssignmentDetailsToolbarBinding includeAssignmentDetailsToolbar) {
    this.rootView = rootView;
    this.activityAssignmentDetailsAcceptButton = activityAssignmentDetailsAcceptButton;
    this.activityAssignmentDetailsApplyButton = activityAssignmentDetailsApplyButton;
    this.activityAssignmentDetailsBottomInnerContainer = activityAssignmentDetailsBottomInnerContainer;
    this.activityAssignmentDetailsBundleButton = activityAssignmentDetailsBundleButton;
    this.activityAssignmentDetailsButtonCaption = activityAssignmentDetailsButtonCaption;
    this.activityAssignmentDetailsButtonCaptionContainer = activityAssignmentDetailsButtonCaptionContainer;
    this.activityAssignmentDetailsButtonLayout = activityAssignmentDetailsButtonLayout;
    this.activityAssignmentDetailsCheckinButton = activityAssignmentDetailsCheckinButton;
    this.activityAssignmentDetailsChecklistFab = activityAssignmentDetailsChecklistFab;
    this.activityAssignmentDetailsChecklistProgress = activityAssignmentDetailsChecklistProgress;
    this.activityAssignmentDetailsChecklistView = activityAssignmentDetailsChecklistView;
    this.activityAssignmentDetailsCheckoutButton = activityAssignmentDetailsCheckoutButton;
    this.activityAssignmentDetailsCompleteButton = activityAssignmentDetailsCompleteButton;
    this.activityAssignmentDetailsConfirmButton = activityAssignmentDetailsConfirmButton;
    this.activityAssignmentDetailsCounterofferButton = activityAssignmentDetailsCounterofferButton;
    this.activityAssignmentDetailsDarkenBackground = activityAssignmentDetailsDarkenBackground;
    this.activityAssignmentDetailsDeclineButton = activityAssignmentDetailsDeclineButton;
    this.activityAssignmentDetailsEmptyContainer = activityAssignmentDetailsEmptyContainer;
    this.activityAssignmentDetailsEmptyIcon = activityAssignmentDetailsEmptyIcon;
    this.activityAssignmentDetailsEmptyLoading = activityAssignmentDetailsEmptyLoading;
    this.activityAssignmentDetailsEmptyText = activityAssignmentDetailsEmptyText;
    this.activityAssignmentDetailsMakecallButton = activityAssignmentDetailsMakecallButton;
    this.activityAssignmentDetailsRoot = activityAssignmentDetailsRoot;
    this.activityAssignmentDetailsWithdrawApplicationButton = activityAssignmentDetailsWithdrawApplicationButton;
    this.activityAssignmentTransparentLoadingView = activityAssignmentTransparentLoadingView;
    this.assignmentDetailsTabs = assignmentDetailsTabs;
    this.assignmentDetailsViewPager = assignmentDetailsViewPager;
    this.includeAssignmentDetailsToolbar = includeAssignmentDetailsToolbar;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, cast once at construction.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_assignment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child makes bind throw here, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout, for example one inflated elsewhere
   * or set as an activity's content.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.activity_assignment_details_accept_button;
      // findChildViewById searches the views under rootView for the id and returns the result
      // under the declared type, so a view of another class with this id fails with a
      // ClassCastException instead of returning null.
      AsyncButton activityAssignmentDetailsAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsAcceptButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_apply_button;
      AsyncButton activityAssignmentDetailsApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsApplyButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_bottom_inner_container;
      LinearLayout activityAssignmentDetailsBottomInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsBottomInnerContainer == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_bundle_button;
      Button activityAssignmentDetailsBundleButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsBundleButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_button_caption;
      TextView activityAssignmentDetailsButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsButtonCaption == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_button_caption_container;
      AssignmentDetailsBottomBarView activityAssignmentDetailsButtonCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsButtonCaptionContainer == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_button_layout;
      LinearLayout activityAssignmentDetailsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsButtonLayout == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checkin_button;
      AsyncButton activityAssignmentDetailsCheckinButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsCheckinButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_fab;
      FloatingActionButton activityAssignmentDetailsChecklistFab = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistFab == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_progress;
      ProgressBar activityAssignmentDetailsChecklistProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistProgress == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_view;
      AssignmentDetailsChecklistView activityAssignmentDetailsChecklistView = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistView == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checkout_button;
      AsyncButton activityAssignmentDetailsCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsCheckoutButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_complete_button;
      AsyncButton activityAssignmentDetailsCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsCompleteButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_confirm_button;
      AsyncButton activityAssignmentDetailsConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsConfirmButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_counteroffer_button;
      Button activityAssignmentDetailsCounterofferButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsCounterofferButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_darken_background;
      View activityAssignmentDetailsDarkenBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsDarkenBackground == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_decline_button;
      AsyncButton activityAssignmentDetailsDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsDeclineButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_empty_container;
      RelativeLayout activityAssignmentDetailsEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsEmptyContainer == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_empty_icon;
      ImageView activityAssignmentDetailsEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsEmptyIcon == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_empty_loading;
      GlobalLoadingView activityAssignmentDetailsEmptyLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsEmptyLoading == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_empty_text;
      TextView activityAssignmentDetailsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsEmptyText == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_makecall_button;
      Button activityAssignmentDetailsMakecallButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsMakecallButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is left unchanged, so a failure in a later lookup
      // still reports that later id; a root of another type throws ClassCastException here.
      CoordinatorLayout activityAssignmentDetailsRoot = (CoordinatorLayout) rootView;

      id = R.id.activity_assignment_details_withdraw_application_button;
      AsyncButton activityAssignmentDetailsWithdrawApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsWithdrawApplicationButton == null) {
        break missingId;
      }

      id = R.id.activity_assignment_transparent_loading_view;
      GlobalLoadingView activityAssignmentTransparentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentTransparentLoadingView == null) {
        break missingId;
      }

      id = R.id.assignment_details_tabs;
      TabLayout assignmentDetailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsTabs == null) {
        break missingId;
      }

      id = R.id.assignment_details_view_pager;
      ViewPager assignmentDetailsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsViewPager == null) {
        break missingId;
      }

      // The include tag's id is looked up as a plain View; its children are checked next by the
      // toolbar binding.
      id = R.id.include_assignment_details_toolbar;
      View includeAssignmentDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeAssignmentDetailsToolbar == null) {
        break missingId;
      }
      // If the included toolbar lacks its label or status view, this call throws its own
      // NullPointerException naming that child's id, before this binding is built.
      ActivityAssignmentDetailsToolbarBinding binding_includeAssignmentDetailsToolbar = ActivityAssignmentDetailsToolbarBinding.bind(includeAssignmentDetailsToolbar);

      // rootView is passed twice after the same cast: once as the root and once as
      // activityAssignmentDetailsRoot.
      return new ActivityAssignmentDetailsBinding((CoordinatorLayout) rootView,
          activityAssignmentDetailsAcceptButton, activityAssignmentDetailsApplyButton,
          activityAssignmentDetailsBottomInnerContainer, activityAssignmentDetailsBundleButton,
          activityAssignmentDetailsButtonCaption, activityAssignmentDetailsButtonCaptionContainer,
          activityAssignmentDetailsButtonLayout, activityAssignmentDetailsCheckinButton,
          activityAssignmentDetailsChecklistFab, activityAssignmentDetailsChecklistProgress,
          activityAssignmentDetailsChecklistView, activityAssignmentDetailsCheckoutButton,
          activityAssignmentDetailsCompleteButton, activityAssignmentDetailsConfirmButton,
          activityAssignmentDetailsCounterofferButton, activityAssignmentDetailsDarkenBackground,
          activityAssignmentDetailsDeclineButton, activityAssignmentDetailsEmptyContainer,
          activityAssignmentDetailsEmptyIcon, activityAssignmentDetailsEmptyLoading,
          activityAssignmentDetailsEmptyText, activityAssignmentDetailsMakecallButton,
          activityAssignmentDetailsRoot, activityAssignmentDetailsWithdrawApplicationButton,
          activityAssignmentTransparentLoadingView, assignmentDetailsTabs, assignmentDetailsViewPager,
          binding_includeAssignmentDetailsToolbar);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if the accept
    // button is found but the apply button is not, id is the apply button's id and the message
    // ends with its full resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
