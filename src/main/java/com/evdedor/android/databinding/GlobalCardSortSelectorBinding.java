/*
 * Binds the global_card_sort_selector layout, whose root is a CardView, to typed fields. inflate
 * creates the root detached from the parent and adds it only when asked, then passes it to bind.
 * bind uses the root itself as the outer card container and finds the inner ConstraintLayout by
 * ID.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalCardSortSelectorBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardSortCardContainer;

  @NonNull
  public final ConstraintLayout cardSortInnerContainer;

  private GlobalCardSortSelectorBinding(@NonNull CardView rootView,
      @NonNull CardView cardSortCardContainer, @NonNull ConstraintLayout cardSortInnerContainer) {
    this.rootView = rootView;
    this.cardSortCardContainer = cardSortCardContainer;
    this.cardSortInnerContainer = cardSortInnerContainer;
  }

  @NonNull
  public static GlobalCardSortSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be false whenever parent is null, or addView below throws.
    View root = inflater.inflate(R.layout.global_card_sort_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalCardSortSelectorBinding bind(@NonNull View rootView) {
    // rootView and cardSortCardContainer hold the same CardView; a root of another type throws
    // ClassCastException here, before any lookup.
    CardView cardSortCardContainer = (CardView) rootView;

    // Only the inner container is searched for, because findChildViewById never matches the root
    // itself.
    ConstraintLayout cardSortInnerContainer = ViewBindings.findChildViewById(rootView, R.id.card_sort_inner_container);
    // The message carries the full resource name, such as
    // "com.evdedor.android:id/card_sort_inner_container".
    if (cardSortInnerContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.card_sort_inner_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GlobalCardSortSelectorBinding((CardView) rootView, cardSortCardContainer,
        cardSortInnerContainer);
  }
}
