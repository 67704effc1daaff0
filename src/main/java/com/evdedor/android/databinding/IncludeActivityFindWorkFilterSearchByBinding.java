/*
 * Binds an inflated CardView layout to typed references for a search-by choice: three
 * FontRadioButton options, a zip code TextInputEditText, a title and two LinearLayout containers.
 * Callers hand the root to bind, which looks up each child by resource id in a fixed order. It
 * then either passes every view to the private constructor or throws on the first one it cannot
 * find. An instance holds only these final references, fixed to the view tree it was bound to.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evdedor.android.R;
import com.evdedor.android.core.views.FontRadioButton;

public final class IncludeActivityFindWorkFilterSearchByBinding {
  /**
   * Set from bind's argument by a cast, so an instance only exists when the root really is a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontRadioButton findWorkFilterNearMe;

  @NonNull
  public final FontRadioButton findWorkFilterProfileAddress;

  @NonNull
  public final LinearLayout findWorkFilterSearchBy;

  @NonNull
  public final LinearLayout findWorkFilterSearchByRadioGroup;

  @NonNull
  public final TextView findWorkFilterSearchByTitle;

  @NonNull
  public final FontRadioButton findWorkFilterZipcode;

  @NonNull
  public final TextInputEditText findWorkFilterZipcodeTil;

  /**
   * Private, so bind is the only way to get an instance, and every reference reaching it has
   * already passed bind's null check.
   */
  private IncludeActivityFindWorkFilterSearchByBinding(@NonNull CardView rootView,
      @NonNull FontRadioButton findWorkFilterNearMe,
      @NonNull FontRadioButton findWorkFilterProfileAddress,
      @NonNull LinearLayout findWorkFilterSearchBy,
      @NonNull LinearLayout findWorkFilterSearchByRadioGroup,
      @NonNull TextView findWorkFilterSearchByTitle,
      @NonNull FontRadioButton findWorkFilterZipcode,
      @NonNull TextInputEditText findWorkFilterZipcodeTil) {
    this.rootView = rootView;
    this.findWorkFilterNearMe = findWorkFilterNearMe;
    this.findWorkFilterProfileAddress = findWorkFilterProfileAddress;
    this.findWorkFilterSearchBy = findWorkFilterSearchBy;
    this.findWorkFilterSearchByRadioGroup = findWorkFilterSearchByRadioGroup;
    this.findWorkFilterSearchByTitle = findWorkFilterSearchByTitle;
    this.findWorkFilterZipcode = findWorkFilterZipcode;
    this.findWorkFilterZipcodeTil = findWorkFilterZipcodeTil;
  }

  /**
   * Example: if near_me and profile_address are found but search_by is not, id holds
   * R.id.find_work_filter_search_by at the break and the message names that resource. The four
   * later ids are never looked up, so reordering these steps changes which id gets reported when
   * several are absent.
   */
  @NonNull
  public static IncludeActivityFindWorkFilterSearchByBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Each break skips the return and lands on the throw below; because the return leaves the
    // method, the throw runs only after a break.
    missingId: {
      id = R.id.find_work_filter_near_me;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is cast to the variable's type, so a view of another class fails here with
      // ClassCastException rather than yielding null.
      FontRadioButton findWorkFilterNearMe = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterNearMe == null) {
        break missingId;
      }

      id = R.id.find_work_filter_profile_address;
      FontRadioButton findWorkFilterProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterProfileAddress == null) {
        break missingId;
      }

      id = R.id.find_work_filter_search_by;
      LinearLayout findWorkFilterSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSearchBy == null) {
        break missingId;
      }

      id = R.id.find_work_filter_search_by_radio_group;
      LinearLayout findWorkFilterSearchByRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSearchByRadioGroup == null) {
        break missingId;
      }

      id = R.id.find_work_filter_search_by_title;
      TextView findWorkFilterSearchByTitle = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSearchByTitle == null) {
        break missingId;
      }

      id = R.id.find_work_filter_zipcode;
      FontRadioButton findWorkFilterZipcode = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterZipcode == null) {
        break missingId;
      }

      id = R.id.find_work_filter_zipcode_til;
      TextInputEditText findWorkFilterZipcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterZipcodeTil == null) {
        break missingId;
      }

      // The cast comes only after all seven lookups succeed, so a root that is not a CardView
      // throws ClassCastException here instead of the missing-view error.
      return new IncludeActivityFindWorkFilterSearchByBinding((CardView) rootView,
          findWorkFilterNearMe, findWorkFilterProfileAddress, findWorkFilterSearchBy,
          findWorkFilterSearchByRadioGroup, findWorkFilterSearchByTitle, findWorkFilterZipcode,
          findWorkFilterZipcodeTil);
    }
    // getResourceName turns the int into the package:type/entry form, so the message names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
