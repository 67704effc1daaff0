/*
 * Binds an assignment card whose LinearLayout root holds a bulk-decline CheckBox and an included
 * card content layout. inflate produces the view tree and calls bind. bind finds the check box
 * first, then the include root, and wraps the include in a FragmentAssignmentsCardContentBinding,
 * so the card's inner views are reached through includeCardContent. A missing check box or include
 * ends with a NullPointerException naming the first one absent.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentsCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox assignmentCardBulkDeclineCheckBox;

  /**
   * Holds the nested binding for the included content layout; its inner views are reached through
   * this field rather than directly on this class.
   */
  @NonNull
  public final FragmentAssignmentsCardContentBinding includeCardContent;

  private FragmentAssignmentsCardBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox assignmentCardBulkDeclineCheckBox,
      @NonNull FragmentAssignmentsCardContentBinding includeCardContent) {
    this.rootView = rootView;
    this.assignmentCardBulkDeclineCheckBox = assignmentCardBulkDeclineCheckBox;
    this.includeCardContent = includeCardContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assignments_card, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentsCardBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.assignment_card_bulk_decline_check_box;
      CheckBox assignmentCardBulkDeclineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (assignmentCardBulkDeclineCheckBox == null) {
        break missingId;
      }

      id = R.id.include_card_content;
      // Looked up as a plain View since only the include's root is needed here; the nested bind
      // below resolves its children.
      View includeCardContent = ViewBindings.findChildViewById(rootView, id);
      if (includeCardContent == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate out directly and are not reported through the
      // missingId path.
      FragmentAssignmentsCardContentBinding binding_includeCardContent = FragmentAssignmentsCardContentBinding.bind(includeCardContent);

      return new FragmentAssignmentsCardBinding((LinearLayout) rootView, assignmentCardBulkDeclineCheckBox,
          binding_includeCardContent);
    }
    // If the check box is missing, id still equals assignment_card_bulk_decline_check_box and the
    // include is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
