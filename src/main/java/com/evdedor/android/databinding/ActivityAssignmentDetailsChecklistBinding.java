/*
 * Wraps the activity_assignment_details_checklist layout, whose six ChecklistButton children are
 * looked up by id. inflate adds the layout's views straight into a required parent and then binds
 * that parent, so the binding's root is the parent itself rather than a view from the layout. bind
 * checks the six ids in a fixed order and throws a NullPointerException naming the first one not
 * found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.ChecklistButton;

public final class ActivityAssignmentDetailsChecklistBinding {
  /**
   * When built through inflate this is the parent passed in, not a view from the layout; getRoot
   * is absent, so it is only held here.
   */
  @NonNull
  private final View rootView;

  /**
   * Each button field is set once, after its lookup has been checked for null, so all six are
   * non-null on any instance.
   */
  @NonNull
  public final ChecklistButton activityAssignmentDetailsChecklistCheckInOut;

  @NonNull
  public final ChecklistButton activityAssignmentDetailsChecklistConfirmedSchedule;

  @NonNull
  public final ChecklistButton activityAssignmentDetailsChecklistCustomFields;

  @NonNull
  public final ChecklistButton activityAssignmentDetailsChecklistDeliverables;

  @NonNull
  public final ChecklistButton activityAssignmentDetailsChecklistParts;

  @NonNull
  public final ChecklistButton activityAssignmentDetailsChecklistSurveys;

  /**
   * Only bind calls this; the six buttons share one type, so argument order in bind must follow
   * this parameter order exactly.
   */
  private ActivityAssignmentDetailsChecklistBinding(@NonNull View rootView,
      @NonNull ChecklistButton activityAssignmentDetailsChecklistCheckInOut,
      @NonNull ChecklistButton activityAssignmentDetailsChecklistConfirmedSchedule,
      @NonNull ChecklistButton activityAssignmentDetailsChecklistCustomFields,
      @NonNull ChecklistButton activityAssignmentDetailsChecklistDeliverables,
      @NonNull ChecklistButton activityAssignmentDetailsChecklistParts,
      @NonNull ChecklistButton activityAssignmentDetailsChecklistSurveys) {
    this.rootView = rootView;
    this.activityAssignmentDetailsChecklistCheckInOut = activityAssignmentDetailsChecklistCheckInOut;
    this.activityAssignmentDetailsChecklistConfirmedSchedule = activityAssignmentDetailsChecklistConfirmedSchedule;
    this.activityAssignmentDetailsChecklistCustomFields = activityAssignmentDetailsChecklistCustomFields;
    this.activityAssignmentDetailsChecklistDeliverables = activityAssignmentDetailsChecklistDeliverables;
    this.activityAssignmentDetailsChecklistParts = activityAssignmentDetailsChecklistParts;
    this.activityAssignmentDetailsChecklistSurveys = activityAssignmentDetailsChecklistSurveys;
  }

  /**
   * Unlike the main activity binding, there is no overload without a parent and no attach flag;
   * the layout always goes into parent.
   */
  @NonNull
  public static ActivityAssignmentDetailsChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since a null parent would leave
    // nothing to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; its return value is ignored because
    // the lookups run on parent.
    inflater.inflate(R.layout.activity_assignment_details_checklist, parent);
    // Lookups start at parent, so they search every view under it, including views parent held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ActivityAssignmentDetailsChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The six lookups run in declaration order; id is reassigned before each so a break carries
    // the id that failed.
    missingId: {
      id = R.id.activity_assignment_details_checklist_check_in_out;
      ChecklistButton activityAssignmentDetailsChecklistCheckInOut = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistCheckInOut == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_confirmed_schedule;
      ChecklistButton activityAssignmentDetailsChecklistConfirmedSchedule = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistConfirmedSchedule == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_custom_fields;
      ChecklistButton activityAssignmentDetailsChecklistCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistCustomFields == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_deliverables;
      ChecklistButton activityAssignmentDetailsChecklistDeliverables = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistDeliverables == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_parts;
      ChecklistButton activityAssignmentDetailsChecklistParts = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistParts == null) {
        break missingId;
      }

      id = R.id.activity_assignment_details_checklist_surveys;
      ChecklistButton activityAssignmentDetailsChecklistSurveys = ViewBindings.findChildViewById(rootView, id);
      if (activityAssignmentDetailsChecklistSurveys == null) {
        break missingId;
      }

      return new ActivityAssignmentDetailsChecklistBinding(rootView,
          activityAssignmentDetailsChecklistCheckInOut,
          activityAssignmentDetailsChecklistConfirmedSchedule,
          activityAssignmentDetailsChecklistCustomFields,
          activityAssignmentDetailsChecklistDeliverables, activityAssignmentDetailsChecklistParts,
          activityAssignmentDetailsChecklistSurveys);
    }
    // Turns the failing id into its full resource name, so the exception says which checklist
    // button is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
