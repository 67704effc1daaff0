/*
 * Looks up two TextViews and a ConstraintLayout Group below a ConstraintLayout root and keeps them
 * as final fields. bind checks the three ids in order and throws a NullPointerException naming the
 * first one missing. Otherwise it builds the binding through the private constructor.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeCompleteBudgetTableHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeSubTitle;

  @NonNull
  public final TextView completeSubTitleEditButton;

  /**
   * A Group is a View with its own id in the hierarchy, so it is found and null-checked the same
   * way as the TextViews.
   */
  @NonNull
  public final Group completeSubTitleGroup;

  private IncludeCompleteBudgetTableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeSubTitle, @NonNull TextView completeSubTitleEditButton,
      @NonNull Group completeSubTitleGroup) {
    this.rootView = rootView;
    this.completeSubTitle = completeSubTitle;
    this.completeSubTitleEditButton = completeSubTitleEditButton;
    this.completeSubTitleGroup = completeSubTitleGroup;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the final cast throws ClassCastException
   * once the three lookups pass.
   */
  @NonNull
  public static IncludeCompleteBudgetTableHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.complete_sub_title;
      TextView completeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeSubTitle == null) {
        break missingId;
      }

      id = R.id.complete_sub_title_edit_button;
      TextView completeSubTitleEditButton = ViewBindings.findChildViewById(rootView, id);
      if (completeSubTitleEditButton == null) {
        break missingId;
      }

      // Checked last, so it is named in the message only when both TextViews were found.
      id = R.id.complete_sub_title_group;
      Group completeSubTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeSubTitleGroup == null) {
        break missingId;
      }

      return new IncludeCompleteBudgetTableHeaderBinding((ConstraintLayout) rootView,
          completeSubTitle, completeSubTitleEditButton, completeSubTitleGroup);
    }
    // id holds the failed lookup, converted to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
