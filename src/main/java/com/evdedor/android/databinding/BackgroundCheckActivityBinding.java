package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.StateProgressBar;
import com.evdedor.android.core.views.SwipeToggleViewPager;

/**
 * Typed handles to the views of background_check_activity. Instances come only from bind or the
 * inflate overloads, and every field is non-null once constructed.
 */
public final class BackgroundCheckActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundCheckActivityParent;

  @NonNull
  public final ImageView backgroundCheckBackButton;

  @NonNull
  public final GlobalLoadingView backgroundCheckLoading;

  @NonNull
  public final SwipeToggleViewPager backgroundCheckPager;

  @NonNull
  public final StateProgressBar backgroundCheckProgressBar;

  private BackgroundCheckActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundCheckActivityParent,
      @NonNull ImageView backgroundCheckBackButton, @NonNull GlobalLoadingView backgroundCheckLoading,
      @NonNull SwipeToggleViewPager backgroundCheckPager,
      @NonNull StateProgressBar backgroundCheckProgressBar) {
    this.rootView = rootView;
    this.backgroundCheckActivityParent = backgroundCheckActivityParent;
    this.backgroundCheckBackButton = backgroundCheckBackButton;
    this.backgroundCheckLoading = backgroundCheckLoading;
    this.backgroundCheckPager = backgroundCheckPager;
    this.backgroundCheckProgressBar = backgroundCheckProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout's own root rather than parent.
    // Attaching is then done by hand.
    View root = inflater.inflate(R.layout.background_check_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCheckActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root itself serves as this field, so it must be a ConstraintLayout or this cast throws
      // ClassCastException before any child is looked up. getRoot returns this same object.
      ConstraintLayout backgroundCheckActivityParent = (ConstraintLayout) rootView;

      id = R.id.background_check_back_button;
      ImageView backgroundCheckBackButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckBackButton == null) {
        break missingId;
      }

      id = R.id.background_check_loading;
      GlobalLoadingView backgroundCheckLoading = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckLoading == null) {
        break missingId;
      }

      id = R.id.background_check_pager;
      SwipeToggleViewPager backgroundCheckPager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckPager == null) {
        break missingId;
      }

      id = R.id.background_check_progress_bar;
      StateProgressBar backgroundCheckProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCheckProgressBar == null) {
        break missingId;
      }

      return new BackgroundCheckActivityBinding((ConstraintLayout) rootView,
          backgroundCheckActivityParent, backgroundCheckBackButton, backgroundCheckLoading,
          backgroundCheckPager, backgroundCheckProgressBar);
    }
    // Every break comes right after an assignment to id, so id still holds the ID that failed.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
