/*
 * Binds an item layout with country, number and type TextViews positioned against two Guidelines
 * inside a ConstraintLayout. inflate creates the tree under an optional parent and passes it to
 * bind. bind fills six view fields but performs only five lookups, because one field is the root
 * itself.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityNationalIdItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout nationalIdContainer;

  @NonNull
  public final TextView nationalIdCountry;

  @NonNull
  public final TextView nationalIdId;

  @NonNull
  public final TextView nationalIdType;

  private ActivityNationalIdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout nationalIdContainer, @NonNull TextView nationalIdCountry,
      @NonNull TextView nationalIdId, @NonNull TextView nationalIdType) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.nationalIdContainer = nationalIdContainer;
    this.nationalIdCountry = nationalIdCountry;
    this.nationalIdId = nationalIdId;
    this.nationalIdType = nationalIdType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNationalIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_national_id_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationalIdItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Guidelines are required like any other view, so a layout without guideline1 or guideline2
      // fails even though they draw nothing.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The container field is the root view, not a child. findChildViewById searches below the
      // root and would not match the root's own id, so the root is cast directly, and
      // nationalIdContainer and getRoot() return the same object.
      ConstraintLayout nationalIdContainer = (ConstraintLayout) rootView;

      id = R.id.national_id_country;
      TextView nationalIdCountry = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdCountry == null) {
        break missingId;
      }

      id = R.id.national_id_id;
      TextView nationalIdId = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdId == null) {
        break missingId;
      }

      id = R.id.national_id_type;
      TextView nationalIdType = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdType == null) {
        break missingId;
      }

      // rootView goes in twice: once as the private root and once as nationalIdContainer, already
      // cast above.
      return new ActivityNationalIdItemBinding((ConstraintLayout) rootView, guideline1, guideline2,
          nationalIdContainer, nationalIdCountry, nationalIdId, nationalIdType);
    }
    // If national_id_id is the one missing, id still holds R.id.national_id_id here, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
