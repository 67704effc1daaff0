/*
 * Binds an inflated assignments empty-state view: a LinearLayout root with a call-to-action
 * button, an image and a message. bind finds the three children by ID in that order and throws on
 * the first one not found. getRoot returns the LinearLayout. No inflate method is provided, so
 * callers must inflate the view elsewhere.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalPageAssignmentsEmptyViewWithActionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button assignmentsEmptyCallToAction;

  @NonNull
  public final ImageView assignmentsEmptyImage;

  @NonNull
  public final TextView assignmentsEmptyMessage;

  private GlobalPageAssignmentsEmptyViewWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button assignmentsEmptyCallToAction, @NonNull ImageView assignmentsEmptyImage,
      @NonNull TextView assignmentsEmptyMessage) {
    this.rootView = rootView;
    this.assignmentsEmptyCallToAction = assignmentsEmptyCallToAction;
    this.assignmentsEmptyImage = assignmentsEmptyImage;
    this.assignmentsEmptyMessage = assignmentsEmptyMessage;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; the binding adds no wrapper around it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalPageAssignmentsEmptyViewWithActionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is button, image, message; with the image and the message both missing, id
    // is left at R.id.assignments_empty_image and only that ID is reported.
    missingId: {
      id = R.id.assignments_empty_call_to_action;
      Button assignmentsEmptyCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsEmptyCallToAction == null) {
        break missingId;
      }

      id = R.id.assignments_empty_image;
      ImageView assignmentsEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsEmptyImage == null) {
        break missingId;
      }

      id = R.id.assignments_empty_message;
      TextView assignmentsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (assignmentsEmptyMessage == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new GlobalPageAssignmentsEmptyViewWithActionBinding((LinearLayout) rootView,
          assignmentsEmptyCallToAction, assignmentsEmptyImage, assignmentsEmptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
