/*
 * Binds the views of the activity_onboarding_profile layout to typed final fields, so callers
 * reach the loading overlay, back arrow, pager and progress bar without casts. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child, casts the
 * root to FrameLayout, and only then calls the private constructor. A missing child ends the bind
 * with a NullPointerException naming its id, so bind never returns a half-filled binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.StateProgressBar;
import com.evdedor.android.core.views.SwipeToggleViewPager;

public final class ActivityOnboardingProfileBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; it is the same object as
   * onboardingRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final ImageView onboardingBackArrow;

  @NonNull
  public final SwipeToggleViewPager onboardingPager;

  @NonNull
  public final StateProgressBar onboardingProgressBar;

  /**
   * Set from the root by a cast, not by a lookup, because the lookups below only search the root's
   * children.
   */
  @NonNull
  public final FrameLayout onboardingRoot;

  private ActivityOnboardingProfileBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull ImageView onboardingBackArrow,
      @NonNull SwipeToggleViewPager onboardingPager,
      @NonNull StateProgressBar onboardingProgressBar, @NonNull FrameLayout onboardingRoot) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.onboardingBackArrow = onboardingBackArrow;
    this.onboardingPager = onboardingPager;
    this.onboardingProgressBar = onboardingProgressBar;
    this.onboardingRoot = onboardingRoot;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params while this
    // method controls the add; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_onboarding_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.global_loading;
      // findChildViewById searches below the root; if the root is not a ViewGroup, every lookup
      // returns null and the bind fails on this first id.
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.onboarding_back_arrow;
      ImageView onboardingBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBackArrow == null) {
        break missingId;
      }

      id = R.id.onboarding_pager;
      SwipeToggleViewPager onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      id = R.id.onboarding_progress_bar;
      StateProgressBar onboardingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgressBar == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException instead of the missing-view
      // message.
      FrameLayout onboardingRoot = (FrameLayout) rootView;

      return new ActivityOnboardingProfileBinding((FrameLayout) rootView, globalLoading,
          onboardingBackArrow, onboardingPager, onboardingProgressBar, onboardingRoot);
    }
    // Turns the numeric id into a readable name for the message, e.g.
    // com.evdedor.android:id/onboarding_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
