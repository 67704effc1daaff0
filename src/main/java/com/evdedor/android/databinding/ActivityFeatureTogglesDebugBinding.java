/*
 * Gives the feature-toggles debug screen's views, a RecyclerView and three column labels, as final
 * public fields. The inflate overloads build R.layout.activity_feature_toggles_debug and pass its
 * root to bind. bind finds each required child by id and stops at the first one that is missing.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityFeatureTogglesDebugBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView featureTogglesList;

  @NonNull
  public final TextView featureTogglesNameLabel;

  @NonNull
  public final TextView featureTogglesOverrideLabel;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout featureTogglesRoot;

  @NonNull
  public final TextView featureTogglesSwitchLabel;

  private ActivityFeatureTogglesDebugBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView featureTogglesList, @NonNull TextView featureTogglesNameLabel,
      @NonNull TextView featureTogglesOverrideLabel, @NonNull LinearLayout featureTogglesRoot,
      @NonNull TextView featureTogglesSwitchLabel) {
    this.rootView = rootView;
    this.featureTogglesList = featureTogglesList;
    this.featureTogglesNameLabel = featureTogglesNameLabel;
    this.featureTogglesOverrideLabel = featureTogglesOverrideLabel;
    this.featureTogglesRoot = featureTogglesRoot;
    this.featureTogglesSwitchLabel = featureTogglesSwitchLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureTogglesDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureTogglesDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feature_toggles_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureTogglesDebugBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feature_toggles_list;
      // The result is cast to RecyclerView on assignment, so a view with this id but another type
      // throws ClassCastException instead of breaking out.
      RecyclerView featureTogglesList = ViewBindings.findChildViewById(rootView, id);
      if (featureTogglesList == null) {
        break missingId;
      }

      id = R.id.feature_toggles_name_label;
      TextView featureTogglesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureTogglesNameLabel == null) {
        break missingId;
      }

      id = R.id.feature_toggles_override_label;
      TextView featureTogglesOverrideLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureTogglesOverrideLabel == null) {
        break missingId;
      }

      // The root is cast only after three lookups have succeeded. A missing list or label is
      // therefore reported before a root of the wrong type can raise ClassCastException.
      LinearLayout featureTogglesRoot = (LinearLayout) rootView;

      id = R.id.feature_toggles_switch_label;
      TextView featureTogglesSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureTogglesSwitchLabel == null) {
        break missingId;
      }

      return new ActivityFeatureTogglesDebugBinding((LinearLayout) rootView, featureTogglesList,
          featureTogglesNameLabel, featureTogglesOverrideLabel, featureTogglesRoot,
          featureTogglesSwitchLabel);
    }
    // Reached only through a break. For example, if the list and name label exist but
    // feature_toggles_override_label does not, id still holds that label's id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
