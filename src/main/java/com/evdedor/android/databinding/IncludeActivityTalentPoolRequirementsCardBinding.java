/*
 * Binds a ConstraintLayout card about talent-pool requirements to typed references: a decline
 * TextView, join and joined Buttons, a ProgressBar with its description, a requirements container
 * and a title. bind looks up all seven children by id in a fixed order. It then hands them to the
 * private constructor, or throws naming the first id it cannot find. getRoot returns the bound
 * ConstraintLayout, and the instance carries no other state.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityTalentPoolRequirementsCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView talentPoolDeclineInvitation;

  @NonNull
  public final Button talentPoolJoinApplyButton;

  @NonNull
  public final Button talentPoolJoinedButton;

  @NonNull
  public final ProgressBar talentPoolProgressBar;

  @NonNull
  public final TextView talentPoolProgressBarDescription;

  @NonNull
  public final LinearLayout talentPoolRequirementsContainer;

  @NonNull
  public final TextView talentPoolRequirementsTitle;

  /**
   * Private, so instances come only from bind, where each of the seven views has already passed
   * its null check.
   */
  private IncludeActivityTalentPoolRequirementsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView talentPoolDeclineInvitation, @NonNull Button talentPoolJoinApplyButton,
      @NonNull Button talentPoolJoinedButton, @NonNull ProgressBar talentPoolProgressBar,
      @NonNull TextView talentPoolProgressBarDescription,
      @NonNull LinearLayout talentPoolRequirementsContainer,
      @NonNull TextView talentPoolRequirementsTitle) {
    this.rootView = rootView;
    this.talentPoolDeclineInvitation = talentPoolDeclineInvitation;
    this.talentPoolJoinApplyButton = talentPoolJoinApplyButton;
    this.talentPoolJoinedButton = talentPoolJoinedButton;
    this.talentPoolProgressBar = talentPoolProgressBar;
    this.talentPoolProgressBarDescription = talentPoolProgressBarDescription;
    this.talentPoolRequirementsContainer = talentPoolRequirementsContainer;
    this.talentPoolRequirementsTitle = talentPoolRequirementsTitle;
  }

  /**
   * Returns the exact ConstraintLayout passed to bind, so callers that add it to a parent work on
   * the live tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: with the decline text and both buttons found but talent_pool_progress_bar absent, id
   * holds R.id.talent_pool_progress_bar at the break. The description, container and title are
   * then never searched for, so only the first absent view is ever reported.
   */
  @NonNull
  public static IncludeActivityTalentPoolRequirementsCardBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break leaves the failing resource in id;
      // findChildViewById returns null when no view under rootView has it.
      id = R.id.talent_pool_decline_invitation;
      TextView talentPoolDeclineInvitation = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolDeclineInvitation == null) {
        break missingId;
      }

      id = R.id.talent_pool_join_apply_button;
      Button talentPoolJoinApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolJoinApplyButton == null) {
        break missingId;
      }

      id = R.id.talent_pool_joined_button;
      Button talentPoolJoinedButton = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolJoinedButton == null) {
        break missingId;
      }

      id = R.id.talent_pool_progress_bar;
      ProgressBar talentPoolProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolProgressBar == null) {
        break missingId;
      }

      id = R.id.talent_pool_progress_bar_description;
      TextView talentPoolProgressBarDescription = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolProgressBarDescription == null) {
        break missingId;
      }

      // Typed as LinearLayout; if the layout declares another class under this id, the assignment
      // throws ClassCastException instead of breaking out.
      id = R.id.talent_pool_requirements_container;
      LinearLayout talentPoolRequirementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolRequirementsContainer == null) {
        break missingId;
      }

      id = R.id.talent_pool_requirements_title;
      TextView talentPoolRequirementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolRequirementsTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups, so a root of another type
      // throws ClassCastException at this point.
      return new IncludeActivityTalentPoolRequirementsCardBinding((ConstraintLayout) rootView,
          talentPoolDeclineInvitation, talentPoolJoinApplyButton, talentPoolJoinedButton,
          talentPoolProgressBar, talentPoolProgressBarDescription, talentPoolRequirementsContainer,
          talentPoolRequirementsTitle);
    }
    // getResourceName yields the package:type/entry name, giving a readable id in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
