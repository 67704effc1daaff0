/*
 * Gives typed access to the views of one part stock row: a delete ImageButton and four TextViews.
 * inflate builds the row from its layout resource and can attach it to a parent. Both inflate and
 * direct callers go through bind, which resolves every view by ID, requires a ConstraintLayout
 * root, and builds the binding with the private constructor. A missing view stops bind with a
 * NullPointerException naming that view's resource.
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

public final class FragmentAssignmentDetailsRequirementsPartStockBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton assignmentDetailsPartStockDeleteIcon;

  @NonNull
  public final TextView assignmentDetailsPartStockName;

  @NonNull
  public final TextView assignmentDetailsPartStockPartNumber;

  @NonNull
  public final TextView assignmentDetailsPartStockQuantity;

  @NonNull
  public final TextView assignmentDetailsPartStockReturnPart;

  /**
   * Only bind calls this constructor, and only after all five lookups succeeded. Every field
   * therefore holds a non-null view for the binding's whole life.
   */
  private FragmentAssignmentDetailsRequirementsPartStockBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton assignmentDetailsPartStockDeleteIcon,
      @NonNull TextView assignmentDetailsPartStockName,
      @NonNull TextView assignmentDetailsPartStockPartNumber,
      @NonNull TextView assignmentDetailsPartStockQuantity,
      @NonNull TextView assignmentDetailsPartStockReturnPart) {
    this.rootView = rootView;
    this.assignmentDetailsPartStockDeleteIcon = assignmentDetailsPartStockDeleteIcon;
    this.assignmentDetailsPartStockName = assignmentDetailsPartStockName;
    this.assignmentDetailsPartStockPartNumber = assignmentDetailsPartStockPartNumber;
    this.assignmentDetailsPartStockQuantity = assignmentDetailsPartStockQuantity;
    this.assignmentDetailsPartStockReturnPart = assignmentDetailsPartStockReturnPart;
  }

  @NonNull
  public static FragmentAssignmentDetailsRequirementsPartStockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that this call returns the row itself. The optional addView
    // below then places it in parent. When attachToParent is true, a null parent makes that
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_assignment_details_requirements_part_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentDetailsRequirementsPartStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in field order. The first one that returns null breaks out with id naming
    // that view. If only the return-part view is missing, the first four lookups succeed, and the
    // error reports R.id.assignment_details_part_stock_return_part.
    missingId: {
      id = R.id.assignment_details_part_stock_delete_icon;
      ImageButton assignmentDetailsPartStockDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsPartStockDeleteIcon == null) {
        break missingId;
      }

      id = R.id.assignment_details_part_stock_name;
      TextView assignmentDetailsPartStockName = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsPartStockName == null) {
        break missingId;
      }

      id = R.id.assignment_details_part_stock_part_number;
      TextView assignmentDetailsPartStockPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsPartStockPartNumber == null) {
        break missingId;
      }

      id = R.id.assignment_details_part_stock_quantity;
      TextView assignmentDetailsPartStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsPartStockQuantity == null) {
        break missingId;
      }

      id = R.id.assignment_details_part_stock_return_part;
      TextView assignmentDetailsPartStockReturnPart = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsPartStockReturnPart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass. A root of any other type
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentAssignmentDetailsRequirementsPartStockBinding((ConstraintLayout) rootView,
          assignmentDetailsPartStockDeleteIcon, assignmentDetailsPartStockName,
          assignmentDetailsPartStockPartNumber, assignmentDetailsPartStockQuantity,
          assignmentDetailsPartStockReturnPart);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
