/*
 * Binds the welcome layout to typed fields. inflate loads the layout resource and passes its root
 * to bind, which looks up each required child by ID and gives them all to the private constructor.
 * If any child is absent, bind throws a NullPointerException naming that child's resource, so a
 * binding that is returned has every view present. The root view is stored twice, as rootView and
 * as welcomeActivityRoot.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityWelcomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button welcomeActivityAlreadyHaveAnAccount;

  @NonNull
  public final ScrollView welcomeActivityContentContainer;

  @NonNull
  public final Button welcomeActivityContinue;

  @NonNull
  public final ImageView welcomeActivityLogo;

  @NonNull
  public final RelativeLayout welcomeActivityRoot;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button welcomeActivityAlreadyHaveAnAccount,
      @NonNull ScrollView welcomeActivityContentContainer,
      @NonNull Button welcomeActivityContinue, @NonNull ImageView welcomeActivityLogo,
      @NonNull RelativeLayout welcomeActivityRoot) {
    this.rootView = rootView;
    this.welcomeActivityAlreadyHaveAnAccount = welcomeActivityAlreadyHaveAnAccount;
    this.welcomeActivityContentContainer = welcomeActivityContentContainer;
    this.welcomeActivityContinue = welcomeActivityContinue;
    this.welcomeActivityLogo = welcomeActivityLogo;
    this.welcomeActivityRoot = welcomeActivityRoot;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the return
    // value is the layout's own root. Attaching happens below. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Lookups run in field order, so when several children are missing, the reported ID is the
    // first absent one in this sequence. Before each break, id holds the ID that just failed.
    missingId: {
      id = R.id.welcome_activity_already_have_an_account;
      Button welcomeActivityAlreadyHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (welcomeActivityAlreadyHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.welcome_activity_content_container;
      ScrollView welcomeActivityContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeActivityContentContainer == null) {
        break missingId;
      }

      id = R.id.welcome_activity_continue;
      Button welcomeActivityContinue = ViewBindings.findChildViewById(rootView, id);
      if (welcomeActivityContinue == null) {
        break missingId;
      }

      id = R.id.welcome_activity_logo;
      ImageView welcomeActivityLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeActivityLogo == null) {
        break missingId;
      }

      // The root stands for this field, so it comes from a cast rather than a child search. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout welcomeActivityRoot = (RelativeLayout) rootView;

      return new ActivityWelcomeBinding((RelativeLayout) rootView,
          welcomeActivityAlreadyHaveAnAccount, welcomeActivityContentContainer,
          welcomeActivityContinue, welcomeActivityLogo, welcomeActivityRoot);
    }
    // Example: if only welcome_activity_continue is absent, the first two lookups pass, id is left
    // at that ID, and the message ends with its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
