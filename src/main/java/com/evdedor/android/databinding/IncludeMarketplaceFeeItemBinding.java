/*
 * Wraps the inflated marketplace fee row and gives typed access to its five required child views.
 * Either inflate method builds the tree from include_marketplace_fee_item and hands its root to
 * bind, which looks up each child by id and fails fast if any is absent. bind can also be called
 * directly on a root inflated elsewhere, such as by an include tag. Every field is set once in the
 * constructor, so a binding stays tied to one view tree.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import com.evdedor.android.R;

/**
 * Holds the marketplace fee row of the budget table: label, fee, subtotal amount and separator, with a group toggling the fee views.
 */
public final class IncludeMarketplaceFeeItemBinding {
  /**
   * The ConstraintLayout at the top of the row; bind casts the given view to it, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assignmentBudgetMarketplaceFee;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references rather
   * than to one child.
   */
  @NonNull
  public final Group assignmentBudgetMarketplaceFeeViewsGroup;

  @NonNull
  public final TextView assignmentBudgetMarketplaceLabel;

  @NonNull
  public final TextView assignmentBudgetSubtotalMarketplaceAmount;

  @NonNull
  public final View assignmentBudgetSubtotalMarketplaceSeparator;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private IncludeMarketplaceFeeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assignmentBudgetMarketplaceFee, @NonNull Group assignmentBudgetMarketplaceFeeViewsGroup, @NonNull TextView assignmentBudgetMarketplaceLabel, @NonNull TextView assignmentBudgetSubtotalMarketplaceAmount, @NonNull View assignmentBudgetSubtotalMarketplaceSeparator) {
    this.rootView = rootView;
    this.assignmentBudgetMarketplaceFee = assignmentBudgetMarketplaceFee;
    this.assignmentBudgetMarketplaceFeeViewsGroup = assignmentBudgetMarketplaceFeeViewsGroup;
    this.assignmentBudgetMarketplaceLabel = assignmentBudgetMarketplaceLabel;
    this.assignmentBudgetSubtotalMarketplaceAmount = assignmentBudgetSubtotalMarketplaceAmount;
    this.assignmentBudgetSubtotalMarketplaceSeparator = assignmentBudgetSubtotalMarketplaceSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMarketplaceFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // row is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMarketplaceFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the root gets layout params of
    // the parent's type, and attaching is done by hand below. Passing true for attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.include_marketplace_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMarketplaceFeeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks go in field order, so when several views are missing the error names the first in
    // that order; with the label and amount both absent it reports
    // assignment_budget_marketplace_label.
    missingId: {
      id = R.id.assignment_budget_marketplace_fee;
      TextView assignmentBudgetMarketplaceFee = ViewBindings.findChildViewById(rootView, id);
      if (assignmentBudgetMarketplaceFee == null) {
        break missingId;
      }

      id = R.id.assignment_budget_marketplace_fee_views_group;
      Group assignmentBudgetMarketplaceFeeViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (assignmentBudgetMarketplaceFeeViewsGroup == null) {
        break missingId;
      }

      id = R.id.assignment_budget_marketplace_label;
      TextView assignmentBudgetMarketplaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignmentBudgetMarketplaceLabel == null) {
        break missingId;
      }

      id = R.id.assignment_budget_subtotal_marketplace_amount;
      TextView assignmentBudgetSubtotalMarketplaceAmount = ViewBindings.findChildViewById(rootView, id);
      if (assignmentBudgetSubtotalMarketplaceAmount == null) {
        break missingId;
      }

      id = R.id.assignment_budget_subtotal_marketplace_separator;
      View assignmentBudgetSubtotalMarketplaceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (assignmentBudgetSubtotalMarketplaceSeparator == null) {
        break missingId;
      }

      return new IncludeMarketplaceFeeItemBinding((ConstraintLayout) rootView, assignmentBudgetMarketplaceFee, assignmentBudgetMarketplaceFeeViewsGroup, assignmentBudgetMarketplaceLabel, assignmentBudgetSubtotalMarketplaceAmount, assignmentBudgetSubtotalMarketplaceSeparator);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
