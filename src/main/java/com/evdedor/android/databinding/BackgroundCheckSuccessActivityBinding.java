/*
 * Holds typed references to the background_check_success_activity layout, whose root is a
 * ConstraintLayout holding a checkmark image, a title, a description and an ok button. The
 * one-argument inflate creates the layout without a parent, and the three-argument form can attach
 * it to one. Both pass the root to bind, which throws NullPointerException naming the first of its
 * four children that it cannot find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class BackgroundCheckSuccessActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout backgroundCheckSuccessParent;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView successDescription;

  @NonNull
  public final TextView successTitle;

  private BackgroundCheckSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundCheckSuccessParent, @NonNull ImageView checkmark,
      @NonNull Button okButton, @NonNull TextView successDescription,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.backgroundCheckSuccessParent = backgroundCheckSuccessParent;
    this.checkmark = checkmark;
    this.okButton = okButton;
    this.successDescription = successDescription;
    this.successTitle = successTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCheckSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater ignores the root's own layout
    // attributes, and the caller must place the root itself, such as by setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundCheckSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.background_check_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCheckSuccessActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view message. Unlike the children, the root's own
      // id is never checked.
      ConstraintLayout backgroundCheckSuccessParent = (ConstraintLayout) rootView;

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.success_description;
      TextView successDescription = ViewBindings.findChildViewById(rootView, id);
      if (successDescription == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new BackgroundCheckSuccessActivityBinding((ConstraintLayout) rootView,
          backgroundCheckSuccessParent, checkmark, okButton, successDescription, successTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
