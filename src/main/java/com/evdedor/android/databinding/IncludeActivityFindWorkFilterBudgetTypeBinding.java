/*
 * Binds a card of three ImageTextToggleButton views for flat rate, per hour and per unit. bind
 * requires all three ids under the given root and throws naming the first one absent. The root
 * must be a CardView, since it is cast when the binding is built.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.feed.views.ImageTextToggleButton;

public final class IncludeActivityFindWorkFilterBudgetTypeBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the custom ImageTextToggleButton, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException; the same holds for the two
   * buttons below.
   */
  @NonNull
  public final ImageTextToggleButton findWorkFilterFlatRate;

  @NonNull
  public final ImageTextToggleButton findWorkFilterPerHour;

  @NonNull
  public final ImageTextToggleButton findWorkFilterPerUnit;

  private IncludeActivityFindWorkFilterBudgetTypeBinding(@NonNull CardView rootView,
      @NonNull ImageTextToggleButton findWorkFilterFlatRate,
      @NonNull ImageTextToggleButton findWorkFilterPerHour,
      @NonNull ImageTextToggleButton findWorkFilterPerUnit) {
    this.rootView = rootView;
    this.findWorkFilterFlatRate = findWorkFilterFlatRate;
    this.findWorkFilterPerHour = findWorkFilterPerHour;
    this.findWorkFilterPerUnit = findWorkFilterPerUnit;
  }

  /**
   * Looks up flat rate, per hour and per unit in that order; the first null ends the labelled
   * block with id still set to the id that failed.
   */
  @NonNull
  public static IncludeActivityFindWorkFilterBudgetTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_work_filter_flat_rate;
      ImageTextToggleButton findWorkFilterFlatRate = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterFlatRate == null) {
        break missingId;
      }

      id = R.id.find_work_filter_per_hour;
      ImageTextToggleButton findWorkFilterPerHour = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterPerHour == null) {
        break missingId;
      }

      id = R.id.find_work_filter_per_unit;
      ImageTextToggleButton findWorkFilterPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterPerUnit == null) {
        break missingId;
      }

      // Reached only when all three buttons exist; the cast of the root to CardView happens only
      // at this point.
      return new IncludeActivityFindWorkFilterBudgetTypeBinding((CardView) rootView,
          findWorkFilterFlatRate, findWorkFilterPerHour, findWorkFilterPerUnit);
    }
    // Builds the exception message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
