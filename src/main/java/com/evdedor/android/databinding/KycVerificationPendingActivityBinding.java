/*
 * Looks up the three required children of the pending KYC verification layout, a button, a text
 * and an icon, and keeps them with the root ConstraintLayout. inflate builds the view tree and
 * passes it to bind. bind checks each child by id in a fixed order and fails on the first one
 * missing.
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

public final class KycVerificationPendingActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView pendingReviewText;

  @NonNull
  public final ImageView verificationIcon;

  private KycVerificationPendingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button learnMoreButton, @NonNull TextView pendingReviewText,
      @NonNull ImageView verificationIcon) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.pendingReviewText = pendingReviewText;
    this.verificationIcon = verificationIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycVerificationPendingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycVerificationPendingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while attachment happens only below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.kyc_verification_pending_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycVerificationPendingActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor call, with id still
    // holding the id of the child that was not found.
    missingId: {
      id = R.id.learn_more_button;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.pending_review_text;
      TextView pendingReviewText = ViewBindings.findChildViewById(rootView, id);
      if (pendingReviewText == null) {
        break missingId;
      }

      id = R.id.verification_icon;
      ImageView verificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new KycVerificationPendingActivityBinding((ConstraintLayout) rootView, learnMoreButton,
          pendingReviewText, verificationIcon);
    }
    // Turns the numeric id into its full resource name so the exception says which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
