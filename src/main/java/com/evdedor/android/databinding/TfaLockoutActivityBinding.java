/*
 * Gives typed access to the views of the tfa_lockout_activity layout: a title, description, icon,
 * logo and one button under a ConstraintLayout root. inflate builds the layout and delegates to
 * bind, which finds each child by id and throws, naming the first one missing, rather than return
 * a partial binding.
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

public final class TfaLockoutActivityBinding {
  /**
   * Top view of the layout; bind stores this same object in tfaLockoutParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tfaLockoutButton;

  @NonNull
  public final TextView tfaLockoutDescription;

  @NonNull
  public final ImageView tfaLockoutIcon;

  @NonNull
  public final ImageView tfaLockoutLogo;

  /**
   * Parent layout of two factor authentication lockout activity
   */
  @NonNull
  public final ConstraintLayout tfaLockoutParent;

  @NonNull
  public final TextView tfaLockoutTitle;

  /**
   * Private, so instances exist only after bind has confirmed every view.
   */
  private TfaLockoutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button tfaLockoutButton, @NonNull TextView tfaLockoutDescription,
      @NonNull ImageView tfaLockoutIcon, @NonNull ImageView tfaLockoutLogo,
      @NonNull ConstraintLayout tfaLockoutParent, @NonNull TextView tfaLockoutTitle) {
    this.rootView = rootView;
    this.tfaLockoutButton = tfaLockoutButton;
    this.tfaLockoutDescription = tfaLockoutDescription;
    this.tfaLockoutIcon = tfaLockoutIcon;
    this.tfaLockoutLogo = tfaLockoutLogo;
    this.tfaLockoutParent = tfaLockoutParent;
    this.tfaLockoutTitle = tfaLockoutTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TfaLockoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually only when asked, so the parent is used
   * for layout parameters. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static TfaLockoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tfa_lockout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TfaLockoutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the first view not found. If both the
    // icon and the title are missing, only the icon is reported, because the lookups stop at the
    // first failure.
    missingId: {
      id = R.id.tfa_lockout_button;
      Button tfaLockoutButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaLockoutButton == null) {
        break missingId;
      }

      id = R.id.tfa_lockout_description;
      TextView tfaLockoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (tfaLockoutDescription == null) {
        break missingId;
      }

      id = R.id.tfa_lockout_icon;
      ImageView tfaLockoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaLockoutIcon == null) {
        break missingId;
      }

      id = R.id.tfa_lockout_logo;
      ImageView tfaLockoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (tfaLockoutLogo == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot trigger the missing-view path; it
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tfaLockoutParent = (ConstraintLayout) rootView;

      id = R.id.tfa_lockout_title;
      TextView tfaLockoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfaLockoutTitle == null) {
        break missingId;
      }

      return new TfaLockoutActivityBinding((ConstraintLayout) rootView, tfaLockoutButton,
          tfaLockoutDescription, tfaLockoutIcon, tfaLockoutLogo, tfaLockoutParent, tfaLockoutTitle);
    }
    // Converts the numeric id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
