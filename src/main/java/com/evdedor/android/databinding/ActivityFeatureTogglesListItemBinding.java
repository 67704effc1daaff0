/*
 * Gives one feature-toggle row's checkbox, name label and switch as final public fields. The only
 * inflate overload takes a parent and an attach flag, builds
 * R.layout.activity_feature_toggles_list_item, and passes the root to bind. bind looks up the
 * three required children and fails with the id of the first one that is missing.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityFeatureTogglesListItemBinding {
  /**
   * Returned by getRoot; bind sets it to the same view it searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox featureTogglesCheckBox;

  @NonNull
  public final TextView featureTogglesName;

  @NonNull
  public final SwitchCompat featureTogglesSwitch;

  private ActivityFeatureTogglesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox featureTogglesCheckBox, @NonNull TextView featureTogglesName,
      @NonNull SwitchCompat featureTogglesSwitch) {
    this.rootView = rootView;
    this.featureTogglesCheckBox = featureTogglesCheckBox;
    this.featureTogglesName = featureTogglesName;
    this.featureTogglesSwitch = featureTogglesSwitch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureTogglesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only lends layout params; with attachToParent true the
    // row is added to parent at once, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feature_toggles_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureTogglesListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feature_toggles_check_box;
      // The result is cast to CheckBox on assignment, so a view with this id but another type
      // throws ClassCastException rather than reaching the null check.
      CheckBox featureTogglesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (featureTogglesCheckBox == null) {
        break missingId;
      }

      id = R.id.feature_toggles_name;
      TextView featureTogglesName = ViewBindings.findChildViewById(rootView, id);
      if (featureTogglesName == null) {
        break missingId;
      }

      id = R.id.feature_toggles_switch;
      SwitchCompat featureTogglesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featureTogglesSwitch == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityFeatureTogglesListItemBinding((ConstraintLayout) rootView,
          featureTogglesCheckBox, featureTogglesName, featureTogglesSwitch);
    }
    // Only a break reaches this point. For example, if the checkbox exists but
    // feature_toggles_name does not, the message names feature_toggles_name and the switch is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
