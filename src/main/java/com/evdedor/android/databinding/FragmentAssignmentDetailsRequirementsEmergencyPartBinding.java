/*
 * Gives typed access to the seven views of one emergency part row: a delete button and six text
 * views. inflate creates the row from its layout resource, attaches it to a parent only when
 * asked, and passes the row's root to bind. bind can also be called on a row that is already
 * inflated. It looks each view up by ID in a fixed order, casts the root to ConstraintLayout, and
 * builds the binding through the private constructor; it throws on the first ID it cannot find.
 * The binding keeps no other state.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentDetailsRequirementsEmergencyPartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageButton, unlike the six TextView fields. The lookup for this ID must resolve
   * to an ImageButton in the layout.
   */
  @NonNull
  public final ImageButton assignmentDetailsEmergencyPartDeleteIcon;

  @NonNull
  public final TextView assignmentDetailsEmergencyPartDeliverTo;

  @NonNull
  public final TextView assignmentDetailsEmergencyPartName;

  @NonNull
  public final TextView assignmentDetailsEmergencyPartPartNumber;

  @NonNull
  public final TextView assignmentDetailsEmergencyPartPriority;

  @NonNull
  public final TextView assignmentDetailsEmergencyPartQuantity;

  @NonNull
  public final TextView assignmentDetailsEmergencyPartReturnPart;

  private FragmentAssignmentDetailsRequirementsEmergencyPartBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton assignmentDetailsEmergencyPartDeleteIcon,
      @NonNull TextView assignmentDetailsEmergencyPartDeliverTo,
      @NonNull TextView assignmentDetailsEmergencyPartName,
      @NonNull TextView assignmentDetailsEmergencyPartPartNumber,
      @NonNull TextView assignmentDetailsEmergencyPartPriority,
      @NonNull TextView assignmentDetailsEmergencyPartQuantity,
      @NonNull TextView assignmentDetailsEmergencyPartReturnPart) {
    this.rootView = rootView;
    this.assignmentDetailsEmergencyPartDeleteIcon = assignmentDetailsEmergencyPartDeleteIcon;
    this.assignmentDetailsEmergencyPartDeliverTo = assignmentDetailsEmergencyPartDeliverTo;
    this.assignmentDetailsEmergencyPartName = assignmentDetailsEmergencyPartName;
    this.assignmentDetailsEmergencyPartPartNumber = assignmentDetailsEmergencyPartPartNumber;
    this.assignmentDetailsEmergencyPartPriority = assignmentDetailsEmergencyPartPriority;
    this.assignmentDetailsEmergencyPartQuantity = assignmentDetailsEmergencyPartQuantity;
    this.assignmentDetailsEmergencyPartReturnPart = assignmentDetailsEmergencyPartReturnPart;
  }

  @NonNull
  public static FragmentAssignmentDetailsRequirementsEmergencyPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout parameters, and root is the row's
    // own top view. If it were true, inflate would return parent, and bind would run against the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_assignment_details_requirements_emergency_part, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws
      // NullPointerException from the call itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentDetailsRequirementsEmergencyPartBinding bind(
      @NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and the first null leaves the block. For example, if
    // the delete icon, deliver-to, and name views are found but the part number is not, the break
    // happens at the fourth step. id stays at R.id.assignment_details_emergency_part_part_number,
    // and the last three IDs are never searched.
    missingId: {
      id = R.id.assignment_details_emergency_part_delete_icon;
      ImageButton assignmentDetailsEmergencyPartDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsEmergencyPartDeleteIcon == null) {
        break missingId;
      }

      id = R.id.assignment_details_emergency_part_deliver_to;
      TextView assignmentDetailsEmergencyPartDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsEmergencyPartDeliverTo == null) {
        break missingId;
      }

      id = R.id.assignment_details_emergency_part_name;
      TextView assignmentDetailsEmergencyPartName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsEmergencyPartName == null) {
        break missingId;
      }

      id = R.id.assignment_details_emergency_part_part_number;
      TextView assignmentDetailsEmergencyPartPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsEmergencyPartPartNumber == null) {
        break missingId;
      }

      id = R.id.assignment_details_emergency_part_priority;
      TextView assignmentDetailsEmergencyPartPriority = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsEmergencyPartPriority == null) {
        break missingId;
      }

      id = R.id.assignment_details_emergency_part_quantity;
      TextView assignmentDetailsEmergencyPartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsEmergencyPartQuantity == null) {
        break missingId;
      }

      id = R.id.assignment_details_emergency_part_return_part;
      TextView assignmentDetailsEmergencyPartReturnPart = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsEmergencyPartReturnPart == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentAssignmentDetailsRequirementsEmergencyPartBinding((ConstraintLayout) rootView,
          assignmentDetailsEmergencyPartDeleteIcon, assignmentDetailsEmergencyPartDeliverTo,
          assignmentDetailsEmergencyPartName, assignmentDetailsEmergencyPartPartNumber,
          assignmentDetailsEmergencyPartPriority, assignmentDetailsEmergencyPartQuantity,
          assignmentDetailsEmergencyPartReturnPart);
    }
    // Turns the numeric id back into its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
