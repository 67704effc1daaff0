/*
 * Wraps a card that has no child views to bind, exposing its CardView root both through getRoot
 * and through the container field, which are the same object.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class HomeFragmentFindWorkCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeFindWorkCardContainer;

  private HomeFragmentFindWorkCardBinding(@NonNull CardView rootView,
      @NonNull CardView homeFindWorkCardContainer) {
    this.rootView = rootView;
    this.homeFindWorkCardContainer = homeFindWorkCardContainer;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFindWorkCardBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast, because a cast of null succeeds, and would then
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView homeFindWorkCardContainer = (CardView) rootView;

    return new HomeFragmentFindWorkCardBinding((CardView) rootView, homeFindWorkCardContainer);
  }
}
