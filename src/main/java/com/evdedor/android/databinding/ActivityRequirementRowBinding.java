/*
 * Binds an already-inflated requirement row to typed references for its divider, button, icon and
 * two text views. bind looks the children up by ID in a fixed order. It either returns a binding
 * holding all five views or throws with the resource name of the first ID it could not find. There
 * is no inflate method, so the caller must inflate the row layout itself and pass its root.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityRequirementRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Button requirementButton;

  @NonNull
  public final ImageView requirementIcon;

  @NonNull
  public final TextView requirementText;

  @NonNull
  public final TextView requirementValue;

  private ActivityRequirementRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button requirementButton, @NonNull ImageView requirementIcon,
      @NonNull TextView requirementText, @NonNull TextView requirementValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.requirementButton = requirementButton;
    this.requirementIcon = requirementIcon;
    this.requirementText = requirementText;
    this.requirementValue = requirementValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequirementRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets every failed lookup skip the constructor call, leaving id holding
    // the ID that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.requirement_button;
      Button requirementButton = ViewBindings.findChildViewById(rootView, id);
      if (requirementButton == null) {
        break missingId;
      }

      id = R.id.requirement_icon;
      ImageView requirementIcon = ViewBindings.findChildViewById(rootView, id);
      if (requirementIcon == null) {
        break missingId;
      }

      id = R.id.requirement_text;
      TextView requirementText = ViewBindings.findChildViewById(rootView, id);
      if (requirementText == null) {
        break missingId;
      }

      id = R.id.requirement_value;
      TextView requirementValue = ViewBindings.findChildViewById(rootView, id);
      if (requirementValue == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout fails
      // with ClassCastException after all five lookups succeed.
      return new ActivityRequirementRowBinding((ConstraintLayout) rootView, divider,
          requirementButton, requirementIcon, requirementText, requirementValue);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, so a
    // row without its icon reports the name behind R.id.requirement_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
