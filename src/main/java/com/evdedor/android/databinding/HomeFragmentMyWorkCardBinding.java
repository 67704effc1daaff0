/*
 * Holds direct references to the views of a card with a count and a description for each of six
 * work states, along with tap-target views, separator views, a header, an on-hold badge and a
 * barrier. The static bind method is the only way to build an instance. It looks up every required
 * child of a given root by resource id, stops at the first one that is absent and throws an
 * exception naming it. Otherwise it hands all the views to the private constructor. Callers then
 * read the public final fields or getRoot instead of searching the view tree again.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the tree
 * it was bound to; binding a different root needs a new call to bind.
 */
public final class HomeFragmentMyWorkCardBinding {
  /**
   * The root passed to bind; the same object is also stored in homeMyWorkCardContainer, so both
   * names reach one view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This and the five click views below are typed only as View, so bind only checks that a view
   * with each id exists, whatever its class.
   */
  @NonNull
  public final View clickViewApplied;

  @NonNull
  public final View clickViewAssigned;

  @NonNull
  public final View clickViewInProgress;

  @NonNull
  public final View clickViewInvoiced;

  @NonNull
  public final View clickViewOnHold;

  @NonNull
  public final View clickViewPendingApproval;

  /**
   * Because the field is typed as Barrier, the view found under description_barrier must be a
   * Barrier, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Barrier descriptionBarrier;

  @NonNull
  public final TextView homeMyWorkAppliedCount;

  @NonNull
  public final TextView homeMyWorkAppliedDescription;

  @NonNull
  public final TextView homeMyWorkAssignedCount;

  @NonNull
  public final TextView homeMyWorkAssignedDescription;

  /**
   * Not looked up by id: bind casts the root itself and stores it here, so this is the same object
   * as rootView.
   */
  @NonNull
  public final CardView homeMyWorkCardContainer;

  @NonNull
  public final TextView homeMyWorkHeader;

  @NonNull
  public final TextView homeMyWorkInProgressCount;

  @NonNull
  public final TextView homeMyWorkInProgressDescription;

  @NonNull
  public final TextView homeMyWorkInvoicedCount;

  @NonNull
  public final TextView homeMyWorkInvoicedDescription;

  @NonNull
  public final TextView homeMyWorkOnHoldBadge;

  @NonNull
  public final TextView homeMyWorkOnHoldCount;

  @NonNull
  public final TextView homeMyWorkOnHoldDescription;

  @NonNull
  public final TextView homeMyWorkPendingApprovalCount;

  @NonNull
  public final TextView homeMyWorkPendingApprovalDescription;

  /**
   * The separators are plain Views, like the click views, so only their presence is checked.
   */
  @NonNull
  public final View homeMyWorkSeparatorApplied;

  @NonNull
  public final View homeMyWorkSeparatorAssigned;

  @NonNull
  public final View homeMyWorkSeparatorInProgress;

  @NonNull
  public final View homeMyWorkSeparatorOnHold;

  @NonNull
  public final View homeMyWorkSeparatorPendingApproval;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null; the constructor just stores the references.
   */
  private HomeFragmentMyWorkCardBinding(@NonNull CardView rootView, @NonNull View clickViewApplied,
      @NonNull View clickViewAssigned, @NonNull View clickViewInProgress,
      @NonNull View clickViewInvoiced, @NonNull View clickViewOnHold,
      @NonNull View clickViewPendingApproval, @NonNull Barrier descriptionBarrier,
      @NonNull TextView homeMyWorkAppliedCount, @NonNull TextView homeMyWorkAppliedDescription,
      @NonNull TextView homeMyWorkAssignedCount, @NonNull TextView homeMyWorkAssignedDescription,
      @NonNull CardView homeMyWorkCardContainer, @NonNull TextView homeMyWorkHeader,
      @NonNull TextView homeMyWorkInProgressCount,
      @NonNull TextView homeMyWorkInProgressDescription, @NonNull TextView homeMyWorkInvoicedCount,
      @NonNull TextView homeMyWorkInvoicedDescription, @NonNull TextView homeMyWorkOnHoldBadge,
      @NonNull TextView homeMyWorkOnHoldCount, @NonNull TextView homeMyWorkOnHoldDescription,
      @NonNull TextView homeMyWorkPendingApprovalCount,
      @NonNull TextView homeMyWorkPendingApprovalDescription,
      @NonNull View homeMyWorkSeparatorApplied, @NonNull View homeMyWorkSeparatorAssigned,
      @NonNull View homeMyWorkSeparatorInProgress, @NonNull View homeMyWorkSeparatorOnHold,
      @NonNull View homeMyWorkSeparatorPendingApproval) {
    this.rootView = rootView;
    this.clickViewApplied = clickViewApplied;
    this.clickViewAssigned = clickViewAssigned;
    this.clickViewInProgress = clickViewInProgress;
    this.clickViewInvoiced = clickViewInvoiced;
    this.clickViewOnHold = clickViewOnHold;
    this.clickViewPendingApproval = clickViewPendingApproval;
    this.descriptionBarrier = descriptionBarrier;
    this.homeMyWorkAppliedCount = homeMyWorkAppliedCount;
    this.homeMyWorkAppliedDescription = homeMyWorkAppliedDescription;
    this.homeMyWorkAssignedCount = homeMyWorkAssignedCount;
    this.homeMyWorkAssignedDescription = homeMyWorkAssignedDescription;
    this.homeMyWorkCardContainer = homeMyWorkCardContainer;
    this.homeMyWorkHeader = homeMyWorkHeader;
    this.homeMyWorkInProgressCount = homeMyWorkInProgressCount;
    this.homeMyWorkInProgressDescription = homeMyWorkInProgressDescription;
    this.homeMyWorkInvoicedCount = homeMyWorkInvoicedCount;
    this.homeMyWorkInvoicedDescription = homeMyWorkInvoicedDescription;
    this.homeMyWorkOnHoldBadge = homeMyWorkOnHoldBadge;
    this.homeMyWorkOnHoldCount = homeMyWorkOnHoldCount;
    this.homeMyWorkOnHoldDescription = homeMyWorkOnHoldDescription;
    this.homeMyWorkPendingApprovalCount = homeMyWorkPendingApprovalCount;
    this.homeMyWorkPendingApprovalDescription = homeMyWorkPendingApprovalDescription;
    this.homeMyWorkSeparatorApplied = homeMyWorkSeparatorApplied;
    this.homeMyWorkSeparatorAssigned = homeMyWorkSeparatorAssigned;
    this.homeMyWorkSeparatorInProgress = homeMyWorkSeparatorInProgress;
    this.homeMyWorkSeparatorOnHold = homeMyWorkSeparatorOnHold;
    this.homeMyWorkSeparatorPendingApproval = homeMyWorkSeparatorPendingApproval;
  }

  /**
   * Returns the CardView given to bind, the same object held in homeMyWorkCardContainer.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Each step stores an id in id, looks it up and breaks out of the block labelled missingId on
   * null, so after the block id names the first missing view in lookup order. For example, if
   * click_view_applied is found but click_view_assigned is not, bind stops at the second step and
   * the exception names click_view_assigned, even if later ids are also missing.
   */
  @NonNull
  public static HomeFragmentMyWorkCardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be turned
    // into a resource name below.
    int id;
    missingId: {
      id = R.id.click_view_applied;
      View clickViewApplied = ViewBindings.findChildViewById(rootView, id);
      if (clickViewApplied == null) {
        break missingId;
      }

      id = R.id.click_view_assigned;
      View clickViewAssigned = ViewBindings.findChildViewById(rootView, id);
      if (clickViewAssigned == null) {
        break missingId;
      }

      id = R.id.click_view_in_progress;
      View clickViewInProgress = ViewBindings.findChildViewById(rootView, id);
      if (clickViewInProgress == null) {
        break missingId;
      }

      id = R.id.click_view_invoiced;
      View clickViewInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (clickViewInvoiced == null) {
        break missingId;
      }

      id = R.id.click_view_on_hold;
      View clickViewOnHold = ViewBindings.findChildViewById(rootView, id);
      if (clickViewOnHold == null) {
        break missingId;
      }

      id = R.id.click_view_pending_approval;
      View clickViewPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (clickViewPendingApproval == null) {
        break missingId;
      }

      id = R.id.description_barrier;
      Barrier descriptionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBarrier == null) {
        break missingId;
      }

      id = R.id.home_my_work_applied_count;
      TextView homeMyWorkAppliedCount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkAppliedCount == null) {
        break missingId;
      }

      id = R.id.home_my_work_applied_description;
      TextView homeMyWorkAppliedDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkAppliedDescription == null) {
        break missingId;
      }

      id = R.id.home_my_work_assigned_count;
      TextView homeMyWorkAssignedCount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkAssignedCount == null) {
        break missingId;
      }

      id = R.id.home_my_work_assigned_description;
      TextView homeMyWorkAssignedDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkAssignedDescription == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the container. The cast throws
      // ClassCastException if rootView is not a CardView, but only after the eleven lookups above
      // succeed; a missing earlier id throws NullPointerException first.
      CardView homeMyWorkCardContainer = (CardView) rootView;

      id = R.id.home_my_work_header;
      TextView homeMyWorkHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkHeader == null) {
        break missingId;
      }

      id = R.id.home_my_work_in_progress_count;
      TextView homeMyWorkInProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkInProgressCount == null) {
        break missingId;
      }

      id = R.id.home_my_work_in_progress_description;
      TextView homeMyWorkInProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkInProgressDescription == null) {
        break missingId;
      }

      id = R.id.home_my_work_invoiced_count;
      TextView homeMyWorkInvoicedCount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkInvoicedCount == null) {
        break missingId;
      }

      id = R.id.home_my_work_invoiced_description;
      TextView homeMyWorkInvoicedDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkInvoicedDescription == null) {
        break missingId;
      }

      id = R.id.home_my_work_on_hold_badge;
      TextView homeMyWorkOnHoldBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkOnHoldBadge == null) {
        break missingId;
      }

      id = R.id.home_my_work_on_hold_count;
      TextView homeMyWorkOnHoldCount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkOnHoldCount == null) {
        break missingId;
      }

      id = R.id.home_my_work_on_hold_description;
      TextView homeMyWorkOnHoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkOnHoldDescription == null) {
        break missingId;
      }

      id = R.id.home_my_work_pending_approval_count;
      TextView homeMyWorkPendingApprovalCount = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkPendingApprovalCount == null) {
        break missingId;
      }

      id = R.id.home_my_work_pending_approval_description;
      TextView homeMyWorkPendingApprovalDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkPendingApprovalDescription == null) {
        break missingId;
      }

      id = R.id.home_my_work_separator_applied;
      View homeMyWorkSeparatorApplied = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkSeparatorApplied == null) {
        break missingId;
      }

      id = R.id.home_my_work_separator_assigned;
      View homeMyWorkSeparatorAssigned = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkSeparatorAssigned == null) {
        break missingId;
      }

      id = R.id.home_my_work_separator_in_progress;
      View homeMyWorkSeparatorInProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkSeparatorInProgress == null) {
        break missingId;
      }

      id = R.id.home_my_work_separator_on_hold;
      View homeMyWorkSeparatorOnHold = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkSeparatorOnHold == null) {
        break missingId;
      }

      id = R.id.home_my_work_separator_pending_approval;
      View homeMyWorkSeparatorPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (homeMyWorkSeparatorPendingApproval == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. The root goes in twice, once as rootView
      // and once as homeMyWorkCardContainer.
      return new HomeFragmentMyWorkCardBinding((CardView) rootView, clickViewApplied,
          clickViewAssigned, clickViewInProgress, clickViewInvoiced, clickViewOnHold,
          clickViewPendingApproval, descriptionBarrier, homeMyWorkAppliedCount,
          homeMyWorkAppliedDescription, homeMyWorkAssignedCount, homeMyWorkAssignedDescription,
          homeMyWorkCardContainer, homeMyWorkHeader, homeMyWorkInProgressCount,
          homeMyWorkInProgressDescription, homeMyWorkInvoicedCount, homeMyWorkInvoicedDescription,
          homeMyWorkOnHoldBadge, homeMyWorkOnHoldCount, homeMyWorkOnHoldDescription,
          homeMyWorkPendingApprovalCount, homeMyWorkPendingApprovalDescription,
          homeMyWorkSeparatorApplied, homeMyWorkSeparatorAssigned, homeMyWorkSeparatorInProgress,
          homeMyWorkSeparatorOnHold, homeMyWorkSeparatorPendingApproval);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form so the
    // message is readable; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in
    // id/click_view_assigned in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
