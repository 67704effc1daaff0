/*
 * Gathers the views of the pending-invitation card content into one holder with a ConstraintLayout
 * root. bind is the only factory here and works on a view tree that already exists: it looks up
 * nine child ids in order, stops at the first one not found, and throws with that id's resource
 * name. Once built, every field is final and non-null, so callers can use the buttons and texts
 * without further checks.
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
import com.evdedor.android.core.views.AsyncButton;

public final class FragmentLaborCloudPendingInvitedCardContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsyncButton applyJoinButton;

  @NonNull
  public final Button companyButton;

  @NonNull
  public final AsyncButton declineButton;

  @NonNull
  public final TextView invitationsCardTitle;

  @NonNull
  public final TextView pendingStatusText;

  @NonNull
  public final ImageView requirementsIcon;

  /**
   * Held as a plain View, so any view class under requirements_padding satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View requirementsPadding;

  @NonNull
  public final TextView requirementsText;

  @NonNull
  public final Button viewRequirementsButton;

  /**
   * Private so that instances come only from bind, after all nine lookups have succeeded.
   */
  private FragmentLaborCloudPendingInvitedCardContentBinding(
      @NonNull ConstraintLayout rootView, @NonNull AsyncButton applyJoinButton,
      @NonNull Button companyButton, @NonNull AsyncButton declineButton,
      @NonNull TextView invitationsCardTitle, @NonNull TextView pendingStatusText,
      @NonNull ImageView requirementsIcon, @NonNull View requirementsPadding,
      @NonNull TextView requirementsText, @NonNull Button viewRequirementsButton) {
    this.rootView = rootView;
    this.applyJoinButton = applyJoinButton;
    this.companyButton = companyButton;
    this.declineButton = declineButton;
    this.invitationsCardTitle = invitationsCardTitle;
    this.pendingStatusText = pendingStatusText;
    this.requirementsIcon = requirementsIcon;
    this.requirementsPadding = requirementsPadding;
    this.requirementsText = requirementsText;
    this.viewRequirementsButton = viewRequirementsButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaborCloudPendingInvitedCardContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.apply_join_button;
      // findChildViewById is generic, so its result is cast to the variable's type here; a view
      // with this id but of another class fails with ClassCastException rather than the
      // missing-view message.
      AsyncButton applyJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (applyJoinButton == null) {
        break missingId;
      }

      id = R.id.company_button;
      Button companyButton = ViewBindings.findChildViewById(rootView, id);
      if (companyButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      AsyncButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.invitations_card_title;
      TextView invitationsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationsCardTitle == null) {
        break missingId;
      }

      id = R.id.pending_status_text;
      TextView pendingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatusText == null) {
        break missingId;
      }

      id = R.id.requirements_icon;
      ImageView requirementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (requirementsIcon == null) {
        break missingId;
      }

      id = R.id.requirements_padding;
      View requirementsPadding = ViewBindings.findChildViewById(rootView, id);
      if (requirementsPadding == null) {
        break missingId;
      }

      id = R.id.requirements_text;
      TextView requirementsText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsText == null) {
        break missingId;
      }

      // Checked last, so a missing view_requirements_button is reported only when all eight
      // earlier views exist.
      id = R.id.view_requirements_button;
      Button viewRequirementsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRequirementsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even though all nine children
      // were found.
      return new FragmentLaborCloudPendingInvitedCardContentBinding((ConstraintLayout) rootView,
          applyJoinButton, companyButton, declineButton, invitationsCardTitle, pendingStatusText,
          requirementsIcon, requirementsPadding, requirementsText, viewRequirementsButton);
    }
    // id is the one whose lookup failed; for example, if only decline_button is absent, the two
    // earlier lookups passed and this names decline_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
