/*
 * Binds the activity_complete_per_hour layout to typed, non-null fields. The fields cover two
 * QuantityLayout editors, nine text and container views, and four included sections. Both inflate
 * methods inflate the layout and pass the root to bind. bind also accepts a tree inflated
 * elsewhere. bind checks each required view in a fixed order, starting with the hour and minute
 * editors and ending with the included sections. It wraps each included section in that section's
 * own binding class. It builds the object only once every lookup has succeeded. The first view it
 * fails to find is named in a NullPointerException. A returned binding never has a null field.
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
import com.evdedor.android.core.views.QuantityLayout;

public final class ActivityCompletePerHourBinding {
  /**
   * Private and exposed only through getRoot; bind's cast guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same cast root as rootView, so both fields refer to one object.
   */
  @NonNull
  public final LinearLayout activityCompleteContainer;

  /**
   * Declared as QuantityLayout, so the view found under complete_hour_edit must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final QuantityLayout completeHourEdit;

  /**
   * Same type rule as the hour editor, checked second in bind.
   */
  @NonNull
  public final QuantityLayout completeMinuteEdit;

  @NonNull
  public final TextView completePerHourBudgetedLabel;

  @NonNull
  public final TextView completePerHourBudgetedLabelAdditionalHour;

  @NonNull
  public final TextView completePerHourBudgetedLabelHour;

  @NonNull
  public final TextView completePerHourLogged;

  @NonNull
  public final TextView completePerHourWarning;

  @NonNull
  public final TextView completeTimeDone;

  @NonNull
  public final TextView completeTimeEdit;

  /**
   * Must be a LinearLayout in the layout; a view of another type under this id fails bind's
   * assignment instead of being reported missing.
   */
  @NonNull
  public final LinearLayout completeTimeEditContainer;

  @NonNull
  public final TextView completeTimeOnJobLabel;

  /**
   * A nested binding rather than a view; its fields are the included section's views.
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
   * Takes seventeen arguments by position, and bind is its only caller.
   */
  private ActivityCompletePerHourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCompleteContainer, @NonNull QuantityLayout completeHourEdit,
      @NonNull QuantityLayout completeMinuteEdit,
      @NonNull TextView completePerHourBudgetedLabel,
      @NonNull TextView completePerHourBudgetedLabelAdditionalHour,
      @NonNull TextView completePerHourBudgetedLabelHour, @NonNull TextView completePerHourLogged,
      @NonNull TextView completePerHourWarning, @NonNull TextView completeTimeDone,
      @NonNull TextView completeTimeEdit, @NonNull LinearLayout completeTimeEditContainer,
      @NonNull TextView completeTimeOnJobLabel,
      @NonNull CompleteActivityFastfundsDisclaimerBinding includeCompleteActivityFastfundsDisclaimer,
      @NonNull IncludeAssignmentBudgetTableBinding includeCompleteBudgetTable,
      @NonNull IncludeCompleteBudgetTableHeaderBinding includeCompleteBudgetTableHeader,
      @NonNull IncludeCompleteOffPlatformPaymentBinding includeCompleteOffPlatformPayment) {
    this.rootView = rootView;
    this.activityCompleteContainer = activityCompleteContainer;
    this.completeHourEdit = completeHourEdit;
    this.completeMinuteEdit = completeMinuteEdit;
    this.completePerHourBudgetedLabel = completePerHourBudgetedLabel;
    this.completePerHourBudgetedLabelAdditionalHour = completePerHourBudgetedLabelAdditionalHour;
    this.completePerHourBudgetedLabelHour = completePerHourBudgetedLabelHour;
    this.completePerHourLogged = completePerHourLogged;
    this.completePerHourWarning = completePerHourWarning;
    this.completeTimeDone = completeTimeDone;
    this.completeTimeEdit = completeTimeEdit;
    this.completeTimeEditContainer = completeTimeEditContainer;
    this.completeTimeOnJobLabel = completeTimeOnJobLabel;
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
  public static ActivityCompletePerHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletePerHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root's layout parameters. Attaching is kept
    // false so the call returns the layout root rather than the parent. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_complete_per_hour, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletePerHourBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws a ClassCastException here, before any id is
      // checked.
      LinearLayout activityCompleteContainer = (LinearLayout) rootView;

      id = R.id.complete_hour_edit;
      // The search covers views below rootView only. The generic result is cast at this
      // assignment, so a wrong view type under this id throws a ClassCastException.
      QuantityLayout completeHourEdit = ViewBindings.findChildViewById(rootView, id);
      if (completeHourEdit == null) {
        break missingId;
      }

      id = R.id.complete_minute_edit;
      QuantityLayout completeMinuteEdit = ViewBindings.findChildViewById(rootView, id);
      if (completeMinuteEdit == null) {
        break missingId;
      }

      id = R.id.complete_per_hour_budgeted_label;
      TextView completePerHourBudgetedLabel = ViewBindings.findChildViewById(rootView, id);
      if (completePerHourBudgetedLabel == null) {
        break missingId;
      }

      id = R.id.complete_per_hour_budgeted_label_additional_hour;
      TextView completePerHourBudgetedLabelAdditionalHour = ViewBindings.findChildViewById(rootView, id);
      if (completePerHourBudgetedLabelAdditionalHour == null) {
        break missingId;
      }

      id = R.id.complete_per_hour_budgeted_label_hour;
      TextView completePerHourBudgetedLabelHour = ViewBindings.findChildViewById(rootView, id);
      if (completePerHourBudgetedLabelHour == null) {
        break missingId;
      }

      id = R.id.complete_per_hour_logged;
      TextView completePerHourLogged = ViewBindings.findChildViewById(rootView, id);
      if (completePerHourLogged == null) {
        break missingId;
      }

      id = R.id.complete_per_hour_warning;
      TextView completePerHourWarning = ViewBindings.findChildViewById(rootView, id);
      if (completePerHourWarning == null) {
        break missingId;
      }

      id = R.id.complete_time_done;
      TextView completeTimeDone = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeDone == null) {
        break missingId;
      }

      id = R.id.complete_time_edit;
      TextView completeTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeEdit == null) {
        break missingId;
      }

      id = R.id.complete_time_edit_container;
      // A view under complete_time_edit_container that exists but is not a LinearLayout fails this
      // cast rather than leaving id set for the missing-view message.
      LinearLayout completeTimeEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeEditContainer == null) {
        break missingId;
      }

      id = R.id.complete_time_on_job_label;
      TextView completeTimeOnJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeOnJobLabel == null) {
        break missingId;
      }

      id = R.id.include_complete_activity_fastfunds_disclaimer;
      View includeCompleteActivityFastfundsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (includeCompleteActivityFastfundsDisclaimer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining three sections are checked, so an error inside
      // this section is raised ahead of them.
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

      // Several arguments share the TextView type. Reordering them here or in the constructor
      // would still compile but would bind fields to the wrong views, so this order must match the
      // constructor's parameters.
      return new ActivityCompletePerHourBinding((LinearLayout) rootView, activityCompleteContainer,
          completeHourEdit, completeMinuteEdit, completePerHourBudgetedLabel,
          completePerHourBudgetedLabelAdditionalHour, completePerHourBudgetedLabelHour,
          completePerHourLogged, completePerHourWarning, completeTimeDone, completeTimeEdit,
          completeTimeEditContainer, completeTimeOnJobLabel, binding_includeCompleteActivityFastfundsDisclaimer,
          binding_includeCompleteBudgetTable, binding_includeCompleteBudgetTableHeader,
          binding_includeCompleteOffPlatformPayment);
    }
    // Only a break reaches this point, so id is the first missing view. For example, if both
    // editors and the first label exist but complete_per_hour_budgeted_label_additional_hour does
    // not, that id is resolved and the message ends in
    // id/complete_per_hour_budgeted_label_additional_hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
