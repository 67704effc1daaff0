/*
 * Binds the tfa_configure_complete_activity layout to typed references for its three text views,
 * icon and button. Both inflate methods route through bind, which looks up each child by id and
 * throws a NullPointerException naming the first absent one, so a returned binding holds every
 * view. The root itself is cast to ConstraintLayout and returned by getRoot.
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

public final class TfaConfigureCompleteActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tfaCompleteAllDone;

  @NonNull
  public final Button tfaCompleteButton;

  @NonNull
  public final TextView tfaCompleteHeader;

  @NonNull
  public final ImageView tfaCompleteIcon;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout tfaCompleteParent;

  @NonNull
  public final TextView tfaCompleteStatus;

  private TfaConfigureCompleteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tfaCompleteAllDone, @NonNull Button tfaCompleteButton,
      @NonNull TextView tfaCompleteHeader, @NonNull ImageView tfaCompleteIcon,
      @NonNull ConstraintLayout tfaCompleteParent, @NonNull TextView tfaCompleteStatus) {
    this.rootView = rootView;
    this.tfaCompleteAllDone = tfaCompleteAllDone;
    this.tfaCompleteButton = tfaCompleteButton;
    this.tfaCompleteHeader = tfaCompleteHeader;
    this.tfaCompleteIcon = tfaCompleteIcon;
    this.tfaCompleteParent = tfaCompleteParent;
    this.tfaCompleteStatus = tfaCompleteStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TfaConfigureCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TfaConfigureCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tfa_configure_complete_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TfaConfigureCompleteActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. If tfa_complete_header were absent, the first two lookups
      // would succeed, id would stay at R.id.tfa_complete_header, and the exception would name
      // that entry.
      id = R.id.tfa_complete_all_done;
      TextView tfaCompleteAllDone = ViewBindings.findChildViewById(rootView, id);
      if (tfaCompleteAllDone == null) {
        break missingId;
      }

      id = R.id.tfa_complete_button;
      Button tfaCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaCompleteButton == null) {
        break missingId;
      }

      id = R.id.tfa_complete_header;
      TextView tfaCompleteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tfaCompleteHeader == null) {
        break missingId;
      }

      id = R.id.tfa_complete_icon;
      ImageView tfaCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaCompleteIcon == null) {
        break missingId;
      }

      // This cast cannot break out of the block; a root that is not a ConstraintLayout throws
      // ClassCastException instead.
      ConstraintLayout tfaCompleteParent = (ConstraintLayout) rootView;

      id = R.id.tfa_complete_status;
      TextView tfaCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tfaCompleteStatus == null) {
        break missingId;
      }

      return new TfaConfigureCompleteActivityBinding((ConstraintLayout) rootView,
          tfaCompleteAllDone, tfaCompleteButton, tfaCompleteHeader, tfaCompleteIcon, tfaCompleteParent,
          tfaCompleteStatus);
    }
    // Resolves the numeric id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
