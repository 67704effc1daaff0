/*
 * Wraps the profile screen's insurance card: a RecyclerView of insurance rows and the add/edit
 * button. inflate builds the card from include_profile_activity_insurance_card, then bind finds
 * both children by id and throws naming the first one missing. bind can also wrap a card that an
 * include tag has already inflated.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evdedor.android.R;

/**
 * Holds the insurance card of the profile screen: the add/edit button and the list of insurance items. The card itself is the root.
 */
public final class IncludeProfileActivityInsuranceCardBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id in bind; nothing here sets its adapter, so rows appear only once a caller attaches
   * one.
   */
  @NonNull
  public final RecyclerView insuranceItems;

  @NonNull
  public final Button profileActivityInsuranceCardEditAddButton;

  private IncludeProfileActivityInsuranceCardBinding(@NonNull CardView rootView, @NonNull RecyclerView insuranceItems, @NonNull Button profileActivityInsuranceCardEditAddButton) {
    this.rootView = rootView;
    this.insuranceItems = insuranceItems;
    this.profileActivityInsuranceCardEditAddButton = profileActivityInsuranceCardEditAddButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileActivityInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileActivityInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_profile_activity_insurance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileActivityInsuranceCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The list is checked before the button, so the list id is reported when both are missing.
    missingId: {
      id = R.id.insurance_items;
      RecyclerView insuranceItems = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItems == null) {
        break missingId;
      }

      id = R.id.profile_activity_insurance_card_edit_add_button;
      Button profileActivityInsuranceCardEditAddButton = ViewBindings.findChildViewById(rootView, id);
      if (profileActivityInsuranceCardEditAddButton == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      return new IncludeProfileActivityInsuranceCardBinding((CardView) rootView, insuranceItems, profileActivityInsuranceCardEditAddButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
