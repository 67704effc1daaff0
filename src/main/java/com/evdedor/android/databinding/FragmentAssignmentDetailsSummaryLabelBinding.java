/*
 * Binds a summary label layout whose LinearLayout root holds a description TextView and a
 * remove-icon ImageView, and exposes them as fields. inflate builds the view tree and passes it to
 * bind. bind looks up each required child, fails on the first missing ID, and otherwise builds the
 * binding through the private constructor. The root itself serves as viewAssignmentSummaryLabel,
 * so that field and rootView refer to the same view object.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentDetailsSummaryLabelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewAssignmentSummaryLabel;

  @NonNull
  public final TextView viewAssignmentSummaryLabelDescription;

  @NonNull
  public final ImageView viewAssignmentSummaryLabelRemoveIcon;

  private FragmentAssignmentDetailsSummaryLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewAssignmentSummaryLabel,
      @NonNull TextView viewAssignmentSummaryLabelDescription,
      @NonNull ImageView viewAssignmentSummaryLabelRemoveIcon) {
    this.rootView = rootView;
    this.viewAssignmentSummaryLabel = viewAssignmentSummaryLabel;
    this.viewAssignmentSummaryLabelDescription = viewAssignmentSummaryLabelDescription;
    this.viewAssignmentSummaryLabelRemoveIcon = viewAssignmentSummaryLabelRemoveIcon;
  }

  @NonNull
  public static FragmentAssignmentDetailsSummaryLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The root is
    // added by hand afterwards, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_assignment_details_summary_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentDetailsSummaryLabelBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // code after the block reports that view. On success the method returns from inside the block
    // and never reaches the throw.
    missingId: {
      // The root is not looked up but cast directly. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout viewAssignmentSummaryLabel = (LinearLayout) rootView;

      id = R.id.view_assignment_summary_label_description;
      TextView viewAssignmentSummaryLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignmentSummaryLabelDescription == null) {
        break missingId;
      }

      id = R.id.view_assignment_summary_label_remove_icon;
      ImageView viewAssignmentSummaryLabelRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignmentSummaryLabelRemoveIcon == null) {
        break missingId;
      }

      return new FragmentAssignmentDetailsSummaryLabelBinding((LinearLayout) rootView,
          viewAssignmentSummaryLabel, viewAssignmentSummaryLabelDescription,
          viewAssignmentSummaryLabelRemoveIcon);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // layout lacking only the remove icon arrives here with id set to
    // view_assignment_summary_label_remove_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
