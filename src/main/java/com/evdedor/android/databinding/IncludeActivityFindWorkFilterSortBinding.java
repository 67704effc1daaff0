/*
 * Binds a CardView layout holding three ImageTextToggleButton sort options to typed references.
 * bind looks the three up by id in a fixed order and either builds the binding from all of them or
 * throws naming the first missing id.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.feed.views.ImageTextToggleButton;

public final class IncludeActivityFindWorkFilterSortBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageTextToggleButton findWorkFilterSortBudget;

  @NonNull
  public final ImageTextToggleButton findWorkFilterSortProximity;

  @NonNull
  public final ImageTextToggleButton findWorkFilterSortStartDate;

  /**
   * Private; bind supplies every argument only after each one passed its null check.
   */
  private IncludeActivityFindWorkFilterSortBinding(@NonNull CardView rootView,
      @NonNull ImageTextToggleButton findWorkFilterSortBudget,
      @NonNull ImageTextToggleButton findWorkFilterSortProximity,
      @NonNull ImageTextToggleButton findWorkFilterSortStartDate) {
    this.rootView = rootView;
    this.findWorkFilterSortBudget = findWorkFilterSortBudget;
    this.findWorkFilterSortProximity = findWorkFilterSortProximity;
    this.findWorkFilterSortStartDate = findWorkFilterSortStartDate;
  }

  /**
   * Example: with the budget button present and proximity absent, the break leaves id at
   * R.id.find_work_filter_sort_proximity and start_date is never searched for.
   */
  @NonNull
  public static IncludeActivityFindWorkFilterSortBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.find_work_filter_sort_budget;
      // A null result means no view with this id exists under rootView; a view of another class
      // would throw ClassCastException on assignment instead.
      ImageTextToggleButton findWorkFilterSortBudget = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSortBudget == null) {
        break missingId;
      }

      id = R.id.find_work_filter_sort_proximity;
      ImageTextToggleButton findWorkFilterSortProximity = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSortProximity == null) {
        break missingId;
      }

      id = R.id.find_work_filter_sort_start_date;
      ImageTextToggleButton findWorkFilterSortStartDate = ViewBindings.findChildViewById(rootView, id);
      if (findWorkFilterSortStartDate == null) {
        break missingId;
      }

      // The root is cast only once all lookups succeed, so a non-CardView root fails with
      // ClassCastException rather than the missing-view message.
      return new IncludeActivityFindWorkFilterSortBinding((CardView) rootView, findWorkFilterSortBudget,
          findWorkFilterSortProximity, findWorkFilterSortStartDate);
    }
    // Reached only through a break, since the return above exits the method; the message carries
    // the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
