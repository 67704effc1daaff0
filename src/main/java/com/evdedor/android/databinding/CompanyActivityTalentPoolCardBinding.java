/*
 * Binds a talent-pool card whose root is a ConstraintLayout and which holds title, description and
 * requirements texts plus a divider view. bind is the only factory here, so the caller inflates
 * the layout itself and passes in the root. bind finds the four children by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that carries that
 * id's resource name.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class CompanyActivityTalentPoolCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyTalentPoolCardDescription;

  /**
   * Declared as a plain View, so any view class placed at this id passes the lookup.
   */
  @NonNull
  public final View companyTalentPoolCardDivider;

  @NonNull
  public final TextView companyTalentPoolCardRequirements;

  @NonNull
  public final TextView companyTalentPoolCardTitle;

  private CompanyActivityTalentPoolCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyTalentPoolCardDescription, @NonNull View companyTalentPoolCardDivider,
      @NonNull TextView companyTalentPoolCardRequirements,
      @NonNull TextView companyTalentPoolCardTitle) {
    this.rootView = rootView;
    this.companyTalentPoolCardDescription = companyTalentPoolCardDescription;
    this.companyTalentPoolCardDivider = companyTalentPoolCardDivider;
    this.companyTalentPoolCardRequirements = companyTalentPoolCardRequirements;
    this.companyTalentPoolCardTitle = companyTalentPoolCardTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyActivityTalentPoolCardBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one jumps to the error below.
    int id;
    // Lookups run description, divider, requirements, title. If both the divider and the title are
    // missing, only the divider is reported.
    missingId: {
      id = R.id.company_talent_pool_card_description;
      TextView companyTalentPoolCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (companyTalentPoolCardDescription == null) {
        break missingId;
      }

      id = R.id.company_talent_pool_card_divider;
      View companyTalentPoolCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (companyTalentPoolCardDivider == null) {
        break missingId;
      }

      id = R.id.company_talent_pool_card_requirements;
      TextView companyTalentPoolCardRequirements = ViewBindings.findChildViewById(rootView, id);
      if (companyTalentPoolCardRequirements == null) {
        break missingId;
      }

      id = R.id.company_talent_pool_card_title;
      TextView companyTalentPoolCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTalentPoolCardTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new CompanyActivityTalentPoolCardBinding((ConstraintLayout) rootView,
          companyTalentPoolCardDescription, companyTalentPoolCardDivider,
          companyTalentPoolCardRequirements, companyTalentPoolCardTitle);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
