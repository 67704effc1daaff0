/*
 * Maps the activity_complete_per_unit layout onto typed, non-null fields. These are an editable
 * unit count, three text views and four included sections. inflate inflates the layout and hands
 * its root to bind, and bind can also take an existing tree. bind looks up each view in a fixed
 * order and binds each included section through its own binding class. It constructs the object
 * only when all lookups succeed. The first missing view ends the call with a NullPointerException
 * naming its id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityCompletePerUnitBinding {
  /**
   * Private and returned by getRoot; bind only gets here with a root it has cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the one cast in bind.
   */
  @NonNull
  public final LinearLayout activityCompleteContainer;

  /**
   * Declared as EditText, so a plain TextView under complete_number_of_unit makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final EditText completeNumberOfUnit;

  @NonNull
  public final TextView completePerUnitBudgetedLabel;

  @NonNull
  public final TextView completePerUnitSubtitle;

  @NonNull
  public final TextView completePerUnitWarning;

  /**
   * Holds the included section's own binding, through which its views are reached.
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
   * Only bind calls this, after each lookup has returned a view, so all ten arguments are
   * non-null.
   */
  private ActivityCompletePerUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCompleteContainer, @NonNull EditText completeNumberOfUnit,
      @NonNull TextView completePerUnitBudgetedLabel, @NonNull TextView completePerUnitSubtitle,
      @NonNull TextView completePerUnitWarning,
      @NonNull CompleteActivityFastfundsDisclaimerBinding includeCompleteActivityFastfundsDisclaimer,
      @NonNull IncludeAssignmentBudgetTableBinding includeCompleteBudgetTable,
      @NonNull IncludeCompleteBudgetTableHeaderBinding includeCompleteBudgetTableHeader,
      @NonNull IncludeCompleteOffPlatformPaymentBinding includeCompleteOffPlatformPayment) {
    this.rootView = rootView;
    this.activityCompleteContainer = activityCompleteContainer;
    this.completeNumberOfUnit = completeNumberOfUnit;
    this.completePerUnitBudgetedLabel = completePerUnitBudgetedLabel;
    this.completePerUnitSubtitle = completePerUnitSubtitle;
    this.completePerUnitWarning = completePerUnitWarning;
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
  public static ActivityCompletePerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletePerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attaching fixed to false the call returns
    // the layout's own root, which is attached below if requested.
    View root = inflater.inflate(R.layout.activity_complete_per_unit, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletePerUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      // A root of any other type than LinearLayout throws a ClassCastException before the first
      // lookup.
      LinearLayout activityCompleteContainer = (LinearLayout) rootView;

      id = R.id.complete_number_of_unit;
      // The search runs below rootView only. The assignment casts the result, so a view of the
      // wrong type under this id throws instead of being reported missing.
      EditText completeNumberOfUnit = ViewBindings.findChildViewById(rootView, id);
      if (completeNumberOfUnit == null) {
        break missingId;
      }

      id = R.id.complete_per_unit_budgeted_label;
      TextView completePerUnitBudgetedLabel = ViewBindings.findChildViewById(rootView, id);
      if (completePerUnitBudgetedLabel == null) {
        break missingId;
      }

      id = R.id.complete_per_unit_subtitle;
      TextView completePerUnitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (completePerUnitSubtitle == null) {
        break missingId;
      }

      id = R.id.complete_per_unit_warning;
      TextView completePerUnitWarning = ViewBindings.findChildViewById(rootView, id);
      if (completePerUnitWarning == null) {
        break missingId;
      }

      id = R.id.include_complete_activity_fastfunds_disclaimer;
      View includeCompleteActivityFastfundsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (includeCompleteActivityFastfundsDisclaimer == null) {
        break missingId;
      }
      // Runs the included section's own bind before the other three sections are checked, so an
      // error inside it surfaces first.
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

      // Arguments are matched by position; three share the TextView type, so swapping them would
      // compile and bind the wrong views.
      return new ActivityCompletePerUnitBinding((LinearLayout) rootView, activityCompleteContainer,
          completeNumberOfUnit, completePerUnitBudgetedLabel, completePerUnitSubtitle,
          completePerUnitWarning, binding_includeCompleteActivityFastfundsDisclaimer,
          binding_includeCompleteBudgetTable, binding_includeCompleteBudgetTableHeader,
          binding_includeCompleteOffPlatformPayment);
    }
    // Reached only by a break, so id is the first view not found. For example, with the unit field
    // present but complete_per_unit_budgeted_label absent, the message ends in
    // id/complete_per_unit_budgeted_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
