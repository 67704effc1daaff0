/*
 * Binds the activity_email_verification layout, whose root is a RelativeLayout, to a description
 * text, two action texts, a scroll view and a bottom-anchored layout. The root is exposed both
 * through getRoot and as mainLayout. inflate creates the views and calls bind, which checks the
 * IDs in order and constructs the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityEmailVerificationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomAnchorLayout;

  /**
   * Refers to the same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView verifyEmailDescription;

  /**
   * Typed as TextView, so whatever view the layout declares under this ID must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView verifyEmailOk;

  @NonNull
  public final TextView verifyEmailResendEmail;

  private ActivityEmailVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomAnchorLayout, @NonNull RelativeLayout mainLayout,
      @NonNull ScrollView scrollLayout, @NonNull TextView verifyEmailDescription,
      @NonNull TextView verifyEmailOk, @NonNull TextView verifyEmailResendEmail) {
    this.rootView = rootView;
    this.bottomAnchorLayout = bottomAnchorLayout;
    this.mainLayout = mainLayout;
    this.scrollLayout = scrollLayout;
    this.verifyEmailDescription = verifyEmailDescription;
    this.verifyEmailOk = verifyEmailOk;
    this.verifyEmailResendEmail = verifyEmailResendEmail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_anchor_layout;
      // The first lookup; if it returns null, the block exits with id set to
      // R.id.bottom_anchor_layout.
      LinearLayout bottomAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchorLayout == null) {
        break missingId;
      }

      // Cast after the first lookup, because the lookup helper searches only below the root; a
      // root that is not a RelativeLayout raises ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.verify_email_description;
      TextView verifyEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailDescription == null) {
        break missingId;
      }

      id = R.id.verify_email_ok;
      TextView verifyEmailOk = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailOk == null) {
        break missingId;
      }

      id = R.id.verify_email_resend_email;
      TextView verifyEmailResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailResendEmail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field passed here is non-null.
      return new ActivityEmailVerificationBinding((RelativeLayout) rootView, bottomAnchorLayout,
          mainLayout, scrollLayout, verifyEmailDescription, verifyEmailOk, verifyEmailResendEmail);
    }
    // Runs only after a break and turns the ID of the first absent view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
