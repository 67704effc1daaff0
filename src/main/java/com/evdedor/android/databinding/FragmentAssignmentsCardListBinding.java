/*
 * Binds the assignments list layout, whose root is a FrameLayout, to six typed final fields for
 * its named descendants. inflate creates the tree from R.layout.fragment_assignments_card_list and
 * hands it to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first id it cannot find; otherwise it builds the instance. getRoot then gives the caller the
 * FrameLayout to attach or return.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalRefreshBar;

public final class FragmentAssignmentsCardListBinding {
  @NonNull
  public final TextView assignmentCardListNewAvailableAmount;

  @NonNull
  public final TextView assignmentCardListOldAvailableAmount;

  @NonNull
  public final RecyclerView assignmentsCardList;

  @NonNull
  public final RelativeLayout assignmentsCardListAvailableToWithdraw;

  @NonNull
  public final GlobalRefreshBar assignmentsRefreshBar;

  @NonNull
  public final SwipeRefreshLayout assignmentsSwipeLayout;

  @NonNull
  private final FrameLayout rootView;

  private FragmentAssignmentsCardListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView assignmentCardListNewAvailableAmount,
      @NonNull TextView assignmentCardListOldAvailableAmount,
      @NonNull RecyclerView assignmentsCardList,
      @NonNull RelativeLayout assignmentsCardListAvailableToWithdraw,
      @NonNull GlobalRefreshBar assignmentsRefreshBar,
      @NonNull SwipeRefreshLayout assignmentsSwipeLayout) {
    this.rootView = rootView;
    this.assignmentCardListNewAvailableAmount = assignmentCardListNewAvailableAmount;
    this.assignmentCardListOldAvailableAmount = assignmentCardListOldAvailableAmount;
    this.assignmentsCardList = assignmentsCardList;
    this.assignmentsCardListAvailableToWithdraw = assignmentsCardListAvailableToWithdraw;
    this.assignmentsRefreshBar = assignmentsRefreshBar;
    this.assignmentsSwipeLayout = assignmentsSwipeLayout;
  }

  /**
   * Returns the view bind received, cast to FrameLayout, so it is either the root that inflate
   * created or the view the caller supplied.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static FragmentAssignmentsCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so the returned view is the
    // layout root rather than parent; passing parent still lets the inflater build layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_assignments_card_list, parent, false);
    // Attaching happens before bind, so the view is already inside parent if bind then throws for
    // a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written and stops at the first absent one. rootView must be a
   * FrameLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentAssignmentsCardListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.assignment_card_list_new_available_amount;
      TextView assignmentCardListNewAvailableAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assignmentCardListNewAvailableAmount == null) {
        break missingId;
      }

      id = R.id.assignment_card_list_old_available_amount;
      TextView assignmentCardListOldAvailableAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assignmentCardListOldAvailableAmount == null) {
        break missingId;
      }

      id = R.id.assignments_card_list;
      RecyclerView assignmentsCardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (assignmentsCardList == null) {
        break missingId;
      }

      id = R.id.assignments_card_list_available_to_withdraw;
      RelativeLayout assignmentsCardListAvailableToWithdraw = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (assignmentsCardListAvailableToWithdraw == null) {
        break missingId;
      }

      id = R.id.assignments_refresh_bar;
      GlobalRefreshBar assignmentsRefreshBar = (GlobalRefreshBar) ViewBindings.findChildViewById(rootView, id);
      if (assignmentsRefreshBar == null) {
        break missingId;
      }

      id = R.id.assignments_swipe_layout;
      SwipeRefreshLayout assignmentsSwipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (assignmentsSwipeLayout == null) {
        break missingId;
      }

      return new FragmentAssignmentsCardListBinding((FrameLayout) rootView,
          assignmentCardListNewAvailableAmount, assignmentCardListOldAvailableAmount,
          assignmentsCardList, assignmentsCardListAvailableToWithdraw, assignmentsRefreshBar,
          assignmentsSwipeLayout);
    }
    // id is the one whose lookup returned null. For example, if only the refresh bar were absent,
    // this would be R.id.assignments_refresh_bar and the message would end in
    // id/assignments_refresh_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
