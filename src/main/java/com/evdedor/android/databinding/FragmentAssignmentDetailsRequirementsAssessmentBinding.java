/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so the
 * parent itself becomes the binding's root. inflate adds the layout's views to parent and passes
 * parent to bind. bind then finds the text view and the image view by ID among parent's
 * descendants and throws if either is missing.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAssignmentDetailsRequirementsAssessmentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewAssignmentRequirementsAssessment;

  @NonNull
  public final ImageView viewAssignmentRequirementsAssessmentButton;

  private FragmentAssignmentDetailsRequirementsAssessmentBinding(@NonNull View rootView,
      @NonNull TextView viewAssignmentRequirementsAssessment,
      @NonNull ImageView viewAssignmentRequirementsAssessmentButton) {
    this.rootView = rootView;
    this.viewAssignmentRequirementsAssessment = viewAssignmentRequirementsAssessment;
    this.viewAssignmentRequirementsAssessmentButton = viewAssignmentRequirementsAssessmentButton;
  }

  @NonNull
  public static FragmentAssignmentDetailsRequirementsAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here with the message "parent". The
    // two-argument inflate below needs a parent to add the views into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent and
    // returns parent itself rather than the layout's top view. As a result, bind receives parent
    // as rootView.
    View view = inflater.inflate(R.layout.fragment_assignment_details_requirements_assessment, parent);
    return bind(view);
  }

  @NonNull
  public static FragmentAssignmentDetailsRequirementsAssessmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID that was not found. A root without the
    // text view is reported before the button is ever searched.
    missingId: {
      id = R.id.view_assignment_requirements_assessment;
      TextView viewAssignmentRequirementsAssessment = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignmentRequirementsAssessment == null) {
        break missingId;
      }

      id = R.id.view_assignment_requirements_assessment_button;
      ImageView viewAssignmentRequirementsAssessmentButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAssignmentRequirementsAssessmentButton == null) {
        break missingId;
      }

      return new FragmentAssignmentDetailsRequirementsAssessmentBinding(rootView,
          viewAssignmentRequirementsAssessment, viewAssignmentRequirementsAssessmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
