/*
 * Wraps a CardView root with no child lookups; bind rejects a null root and casts anything else,
 * so a root of another type fails with ClassCastException.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class IncludeActivityTaxAddSelectorInfoCardBinding {
  @NonNull
  private final CardView rootView;

  private IncludeActivityTaxAddSelectorInfoCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static IncludeActivityTaxAddSelectorInfoCardBinding bind(@NonNull View rootView) {
    // Needed because casting null to CardView succeeds, so without this check a null root would be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeActivityTaxAddSelectorInfoCardBinding((CardView) rootView);
  }
}
