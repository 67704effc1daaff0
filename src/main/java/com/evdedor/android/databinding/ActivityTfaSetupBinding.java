/*
 * Binds the views of the activity_tfa_setup layout, whose root is a ConstraintLayout, to typed
 * fields. These include a back arrow, a SwipeToggleViewPager, a StateProgressBar and the container
 * of that progress bar. Inflation goes through either inflate overload into bind. bind finds each
 * child by id in sequence and throws a NullPointerException naming the first one that is absent,
 * so a returned holder has every field set.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.StateProgressBar;
import com.evdedor.android.core.views.SwipeToggleViewPager;

public final class ActivityTfaSetupBinding {
  /**
   * Top-level view returned by getRoot; the same object is exposed publicly as tfaSetupRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final ImageView tfaSetupBackArrow;

  @NonNull
  public final SwipeToggleViewPager tfaSetupPager;

  @NonNull
  public final StateProgressBar tfaSetupProgressBar;

  @NonNull
  public final LinearLayout tfaSetupProgressBarContainer;

  /**
   * Not looked up: bind casts the root to fill it, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout tfaSetupRoot;

  private ActivityTfaSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull ImageView tfaSetupBackArrow,
      @NonNull SwipeToggleViewPager tfaSetupPager, @NonNull StateProgressBar tfaSetupProgressBar,
      @NonNull LinearLayout tfaSetupProgressBarContainer,
      @NonNull ConstraintLayout tfaSetupRoot) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.tfaSetupBackArrow = tfaSetupBackArrow;
    this.tfaSetupPager = tfaSetupPager;
    this.tfaSetupProgressBar = tfaSetupProgressBar;
    this.tfaSetupProgressBarContainer = tfaSetupProgressBarContainer;
    this.tfaSetupRoot = tfaSetupRoot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfaSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root, for example
    // through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view. The parent, if given, only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_tfa_setup, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfaSetupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A break from this block skips the return and reaches the throw, with id left at the failing
    // resource. If tfa_setup_pager is absent, the first two lookups pass, id becomes
    // tfa_setup_pager, and the remaining lookups never run.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.tfa_setup_back_arrow;
      ImageView tfaSetupBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (tfaSetupBackArrow == null) {
        break missingId;
      }

      id = R.id.tfa_setup_pager;
      SwipeToggleViewPager tfaSetupPager = ViewBindings.findChildViewById(rootView, id);
      if (tfaSetupPager == null) {
        break missingId;
      }

      id = R.id.tfa_setup_progress_bar;
      StateProgressBar tfaSetupProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tfaSetupProgressBar == null) {
        break missingId;
      }

      id = R.id.tfa_setup_progress_bar_container;
      LinearLayout tfaSetupProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfaSetupProgressBarContainer == null) {
        break missingId;
      }

      // The cast needs no lookup because the root carries this id; a root of another type throws
      // ClassCastException here.
      ConstraintLayout tfaSetupRoot = (ConstraintLayout) rootView;

      return new ActivityTfaSetupBinding((ConstraintLayout) rootView, globalLoading,
          tfaSetupBackArrow, tfaSetupPager, tfaSetupProgressBar, tfaSetupProgressBarContainer,
          tfaSetupRoot);
    }
    // Builds the message from the resource name of the view that was not found, e.g.
    // "com.evdedor.android:id/tfa_setup_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
