/*
 * Binds a CardView layout for a start-date choice to typed references: an all-dates option, a
 * specific-date option, a date-range option with from and to labels, the RadioGroup around them, a
 * title and a LinearLayout. bind fetches ten children by id in a fixed order and passes all of
 * them to the private constructor. At the first child it cannot find, it throws instead, naming
 * that id. The binding keeps no other state; its references stay tied to the view tree that was
 * passed in.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.FontRadioButton;

public final class IncludeActivityFindWorkFilterStartDateBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView findWorkFilterDateRange;

  @NonNull
  public final TextView findWorkFilterDateRangeFrom;

  @NonNull
  public final FontRadioButton findWorkFilterDateRangeRadio;

  @NonNull
  public final TextView findWorkFilterDateRangeTo;

  /**
   * A separate view from findWorkFilterSpecificDateRadio below; each has its own id and its own
   * lookup in bind.
   */
  @NonNull
  public final FontRadioButton findWorkFilterSpecificDate;

  @NonNull
  public final FontRadioButton findWorkFilterSpecificDateRadio;

  @NonNull
  public final LinearLayout findWorkFilterStartDate;

  @NonNull
  public final FontRadioButton findWorkFilterStartDateAllRadio;

  /**
   * Unlike the other sections, this group is typed as a real RadioGroup, so it fails at lookup
   * with ClassCastException if the layout declares a different class under this id.
   */
  @NonNull
  public final RadioGroup findWorkFilterStartDateRadioGroup;

  @NonNull
  public final TextView findWorkFilterStartDateTitle;

  /**
   * Private, so every instance comes from bind with all ten references already checked against
   * null.
   */
  private IncludeActivityFindWorkFilterStartDateBinding(@NonNull CardView rootView,
      @NonNull TextView findWorkFilterDateRange, @NonNull TextView findWorkFilterDateRangeFrom,
      @NonNull FontRadioButton findWorkFilterDateRangeRadio,
      @NonNull TextView findWorkFilterDateRangeTo,
      @NonNull FontRadioButton findWorkFilterSpecificDate,
      @NonNull FontRadioButton findWorkFilterSpecificDateRadio,
      @NonNull LinearLayout findWorkFilterStartDate,
      @NonNull FontRadioButton findWorkFilterStartDateAllRadio,
      @NonNull RadioGroup findWorkFilterStartDateRadioGroup,
      @NonNull TextView findWorkFilterStartDateTitle) {
    this.rootView = rootView;
    this.findWorkFilterDateRange = findWorkFilterDateRange;
    this.findWorkFilterDateRangeFrom = findWorkFilterDateRangeFrom;
    this.findWorkFilterDateRangeRadio = findWorkFilterDateRangeRadio;
    this.findWorkFilterDateRangeTo = findWorkFilterDateRangeTo;
    this.findWorkFilterSpecificDate = findWorkFilterSpecificDate;
    this.findWorkFilterSpecificDateRadio = findWorkFilterSpecificDateRadio;
    this.findWorkFilterStartDate = findWorkFilterStartDate;
    this.findWorkFilterStartDateAllRadio = findWorkFilterStartDateAllRadio;
    this.findWorkFilterStartDateRadioGroup = findWorkFilterStartDateRadioGroup;
    this.findWorkFilterStartDateTitle = findWorkFilterStartDateTitle;
  }

  /**
   * Lookups run alphabetically by id, not by on-screen position. Example: if date_range,
   * date_range_from and date_range_radio are found but date_range_to is missing, id holds
   * R.id.find_work_filter_date_range_to at the break. The six later views are then never searched
   * for, and only that one name appears in the error.
   */
  @NonNull
  public static IncludeActivityFindWorkFilterStartDateBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // A break from any step skips the return and lands on the throw below; the return exits the
    // method, so the throw is reached only via a break.
    missingId: {
      id = R.id.find_work_filter_date_range;
      // findChildViewById yields null when nothing under rootView carries this id, which is the
      // sole condition checked; a wrong view class shows up as ClassCastException at this
      // assignment.
      TextView findWorkFilterDateRange = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDateRange == null) {
        break missingId;
      }

      id = R.id.find_work_filter_date_range_from;
      TextView findWorkFilterDateRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDateRangeFrom == null) {
        break missingId;
      }

      id = R.id.find_work_filter_date_range_radio;
      FontRadioButton findWorkFilterDateRangeRadio = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDateRangeRadio == null) {
        break missingId;
      }

      id = R.id.find_work_filter_date_range_to;
      TextView findWorkFilterDateRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterDateRangeTo == null) {
        break missingId;
      }

      id = R.id.find_work_filter_specific_date;
      FontRadioButton findWorkFilterSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSpecificDate == null) {
        break missingId;
      }

      id = R.id.find_work_filter_specific_date_radio;
      FontRadioButton findWorkFilterSpecificDateRadio = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSpecificDateRadio == null) {
        break missingId;
      }

      id = R.id.find_work_filter_start_date;
      LinearLayout findWorkFilterStartDate = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterStartDate == null) {
        break missingId;
      }

      id = R.id.find_work_filter_start_date_all_radio;
      FontRadioButton findWorkFilterStartDateAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterStartDateAllRadio == null) {
        break missingId;
      }

      id = R.id.find_work_filter_start_date_radio_group;
      // Type mismatch here, such as a LinearLayout under this id, throws ClassCastException
      // instead of breaking out, since only null is tested.
      RadioGroup findWorkFilterStartDateRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterStartDateRadioGroup == null) {
        break missingId;
      }

      id = R.id.find_work_filter_start_date_title;
      TextView findWorkFilterStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterStartDateTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all ten lookups, so a non-CardView root fails here with
      // ClassCastException rather than with the missing-view message.
      return new IncludeActivityFindWorkFilterStartDateBinding((CardView) rootView,
          findWorkFilterDateRange, findWorkFilterDateRangeFrom, findWorkFilterDateRangeRadio,
          findWorkFilterDateRangeTo, findWorkFilterSpecificDate, findWorkFilterSpecificDateRadio,
          findWorkFilterStartDate, findWorkFilterStartDateAllRadio, findWorkFilterStartDateRadioGroup,
          findWorkFilterStartDateTitle);
    }
    // getResourceName gives the package:type/entry name for id, keeping the error readable instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
