/*
 * Binds a ConstraintLayout sub-layout holding a title, an expandable body text, a decline text and
 * two buttons. It offers only bind and no inflate, so an instance is made from a root that already
 * exists. ActivityTalentPoolBinding does this for the view it finds under talent_pool_description.
 * bind looks up all five children by id, casts the root, and throws naming the first absent id.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.ExpandableTextView;

public final class ActivityTalentPoolDescriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView talentPoolDescriptionBody;

  @NonNull
  public final TextView talentPoolDescriptionTitle;

  @NonNull
  public final TextView talentPoolNoRequirementsDeclineInvitation;

  /**
   * Join and joined are two separate Button views, and both must exist for bind to succeed.
   */
  @NonNull
  public final Button talentPoolNoRequirementsJoinButton;

  @NonNull
  public final Button talentPoolNoRequirementsJoinedButton;

  private ActivityTalentPoolDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView talentPoolDescriptionBody,
      @NonNull TextView talentPoolDescriptionTitle,
      @NonNull TextView talentPoolNoRequirementsDeclineInvitation,
      @NonNull Button talentPoolNoRequirementsJoinButton,
      @NonNull Button talentPoolNoRequirementsJoinedButton) {
    this.rootView = rootView;
    this.talentPoolDescriptionBody = talentPoolDescriptionBody;
    this.talentPoolDescriptionTitle = talentPoolDescriptionTitle;
    this.talentPoolNoRequirementsDeclineInvitation = talentPoolNoRequirementsDeclineInvitation;
    this.talentPoolNoRequirementsJoinButton = talentPoolNoRequirementsJoinButton;
    this.talentPoolNoRequirementsJoinedButton = talentPoolNoRequirementsJoinedButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentPoolDescriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so after a break it names the view that could not be
    // found. For example, if the title is absent, the body has already been found and id equals
    // talent_pool_description_title.
    missingId: {
      id = R.id.talent_pool_description_body;
      ExpandableTextView talentPoolDescriptionBody = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolDescriptionBody == null) {
        break missingId;
      }

      id = R.id.talent_pool_description_title;
      TextView talentPoolDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.talent_pool_no_requirements_decline_invitation;
      TextView talentPoolNoRequirementsDeclineInvitation = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolNoRequirementsDeclineInvitation == null) {
        break missingId;
      }

      id = R.id.talent_pool_no_requirements_join_button;
      Button talentPoolNoRequirementsJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolNoRequirementsJoinButton == null) {
        break missingId;
      }

      id = R.id.talent_pool_no_requirements_joined_button;
      Button talentPoolNoRequirementsJoinedButton = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolNoRequirementsJoinedButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the view passed in, such as the included view
      // found by ActivityTalentPoolBinding, must be of that type.
      return new ActivityTalentPoolDescriptionBinding((ConstraintLayout) rootView,
          talentPoolDescriptionBody, talentPoolDescriptionTitle,
          talentPoolNoRequirementsDeclineInvitation, talentPoolNoRequirementsJoinButton,
          talentPoolNoRequirementsJoinedButton);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
