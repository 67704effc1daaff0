/*
 * Wraps the toolbar layout that the assignment details screen includes, holding its root Toolbar
 * and two title TextViews. It has only bind, which the main activity binding calls on the included
 * view; two child lookups are checked and a missing one throws a NullPointerException naming its
 * id.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityAssignmentDetailsToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView assignmentDetailsTitleLabel;

  @NonNull
  public final TextView assignmentDetailsTitleStatus;

  @NonNull
  public final Toolbar globalToolbar;

  private ActivityAssignmentDetailsToolbarBinding(@NonNull Toolbar rootView,
      @NonNull TextView assignmentDetailsTitleLabel, @NonNull TextView assignmentDetailsTitleStatus,
      @NonNull Toolbar globalToolbar) {
    this.rootView = rootView;
    this.assignmentDetailsTitleLabel = assignmentDetailsTitleLabel;
    this.assignmentDetailsTitleStatus = assignmentDetailsTitleStatus;
    this.globalToolbar = globalToolbar;
  }

  @NonNull
  public static ActivityAssignmentDetailsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the two lookups so the break leaves the failing one in place for
    // the message.
    missingId: {
      id = R.id.assignment_details_title_label;
      TextView assignmentDetailsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsTitleLabel == null) {
        break missingId;
      }

      id = R.id.assignment_details_title_status;
      TextView assignmentDetailsTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDetailsTitleStatus == null) {
        break missingId;
      }

      // globalToolbar is the root cast, not a child lookup, so it and rootView are the same
      // object; a root that is not a Toolbar throws ClassCastException.
      Toolbar globalToolbar = (Toolbar) rootView;

      return new ActivityAssignmentDetailsToolbarBinding((Toolbar) rootView,
          assignmentDetailsTitleLabel, assignmentDetailsTitleStatus, globalToolbar);
    }
    // Reached only when the title label or status lookup returned null; the exception carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
