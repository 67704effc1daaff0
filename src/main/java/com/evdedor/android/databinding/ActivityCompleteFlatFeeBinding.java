/*
 * Gives typed, non-null access to the views of the activity_complete_flat_fee layout, so callers
 * do not repeat lookups by id. Both inflate methods end in bind, and a caller holding an already
 * inflated tree can call bind directly. bind checks three text views and four included sections in
 * a fixed order. Each included section is wrapped in its own binding class, and the results go to
 * the private constructor. A returned object therefore has every field set, and a missing view
 * ends construction with an exception instead of leaving a null field.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityCompleteFlatFeeBinding {
  /**
   * Private and returned by getRoot; bind casts it to LinearLayout, so it is always the layout's
   * top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout activityCompleteContainer;

  @NonNull
  public final TextView completeFlatFeeBudgetedAmount;

  @NonNull
  public final TextView completeFlatFeeBudgetedLabel;

  @NonNull
  public final TextView completeFlatFeeTitle;

  /**
   * Holds the nested binding of the included section, not a view; the section's own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final CompleteActivityFastfundsDisclaimerBinding includeCompleteActivityFastfundsDisclaimer;

  @NonNull
  public final IncludeAssignmentBudgetTableBinding includeCompleteBudgetTable;

  @NonNull
  public final IncludeCompleteBudgetTableHeaderBinding includeCompleteBudgetTableHeader;

  @NonNull
  public final IncludeCompleteOffPlatformPaymentBinding includeCompleteOffPlatformPayment;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null.
   */
  private ActivityCompleteFlatFeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCompleteContainer,
      @NonNull TextView completeFlatFeeBudgetedAmount, @NonNull TextView completeFlatFeeBudgetedLabel,
      @NonNull TextView completeFlatFeeTitle,
      @NonNull CompleteActivityFastfundsDisclaimerBinding includeCompleteActivityFastfundsDisclaimer,
      @NonNull IncludeAssignmentBudgetTableBinding includeCompleteBudgetTable,
      @NonNull IncludeCompleteBudgetTableHeaderBinding includeCompleteBudgetTableHeader,
      @NonNull IncludeCompleteOffPlatformPaymentBinding includeCompleteOffPlatformPayment) {
    this.rootView = rootView;
    this.activityCompleteContainer = activityCompleteContainer;
    this.completeFlatFeeBudgetedAmount = completeFlatFeeBudgetedAmount;
    this.completeFlatFeeBudgetedLabel = completeFlatFeeBudgetedLabel;
    this.completeFlatFeeTitle = completeFlatFeeTitle;
    this.includeCompleteActivityFastfundsDisclaimer = includeCompleteActivityFastfundsDisclaimer;
    this.includeCompleteBudgetTable = includeCompleteBudgetTable;
    this.includeCompleteBudgetTableHeader = includeCompleteBudgetTableHeader;
    this.includeCompleteOffPlatformPayment = includeCompleteOffPlatformPayment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteFlatFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteFlatFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and is done below, so the returned view is the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_complete_flat_fee, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteFlatFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      // The root must itself be a LinearLayout; any other type throws a ClassCastException before
      // any child is searched.
      LinearLayout activityCompleteContainer = (LinearLayout) rootView;

      id = R.id.complete_flat_fee_budgeted_amount;
      // The search covers views below rootView, not rootView itself. If a view with this id is not
      // a TextView, the assignment throws a ClassCastException instead of the view being reported
      // missing.
      TextView completeFlatFeeBudgetedAmount = ViewBindings.findChildViewById(rootView, id);
      if (completeFlatFeeBudgetedAmount == null) {
        break missingId;
      }

      id = R.id.complete_flat_fee_budgeted_label;
      TextView completeFlatFeeBudgetedLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeFlatFeeBudgetedLabel == null) {
        break missingId;
      }

      id = R.id.complete_flat_fee_title;
      TextView completeFlatFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeFlatFeeTitle == null) {
        break missingId;
      }

      id = R.id.include_complete_activity_fastfunds_disclaimer;
      View includeCompleteActivityFastfundsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (includeCompleteActivityFastfundsDisclaimer == null) {
        break missingId;
      }
      // This nested bind runs before the remaining ids here are checked, so any failure it raises
      // comes first.
      CompleteActivityFastfundsDisclaimerBinding binding_includeCompleteActivityFastfundsDisclaimer = CompleteActivityFastfundsDisclaimerBinding.bind(includeCompleteActivityFastfundsDisclaimer);

      id = R.id.include_complete_budget_table;
      View includeCompleteBudgetTable = ViewBindings.findChildViewById(rootView, id);
      if (includeCompleteBudgetTable == null) {
        break missingId;
      }
      IncludeAssignmentBudgetTableBinding binding_includeCompleteBudgetTable = IncludeAssignmentBudgetTableBinding.bind(includeCompleteBudgetTable);

      id = R.id.include_complete_budget_table_header;
      View includeCompleteBudgetTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeCompleteBudgetTableHeader == null) {
        break missingId;
      }
      IncludeCompleteBudgetTableHeaderBinding binding_includeCompleteBudgetTableHeader = IncludeCompleteBudgetTableHeaderBinding.bind(includeCompleteBudgetTableHeader);

      id = R.id.include_complete_off_platform_payment;
      View includeCompleteOffPlatformPayment = ViewBindings.findChildViewById(rootView, id);
      if (includeCompleteOffPlatformPayment == null) {
        break missingId;
      }
      IncludeCompleteOffPlatformPaymentBinding binding_includeCompleteOffPlatformPayment = IncludeCompleteOffPlatformPaymentBinding.bind(includeCompleteOffPlatformPayment);

      return new ActivityCompleteFlatFeeBinding((LinearLayout) rootView, activityCompleteContainer,
          completeFlatFeeBudgetedAmount, completeFlatFeeBudgetedLabel, completeFlatFeeTitle,
          binding_includeCompleteActivityFastfundsDisclaimer, binding_includeCompleteBudgetTable,
          binding_includeCompleteBudgetTableHeader, binding_includeCompleteOffPlatformPayment);
    }
    // Reached only through a break, so id names the first missing view. For example, if the amount
    // and label exist but the title does not, id is R.id.complete_flat_fee_title and the message
    // ends in id/complete_flat_fee_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
