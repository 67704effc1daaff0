/*
 * Wraps a layout whose root view is itself the disclaimer TextView, so no child lookup is done.
 * bind rejects null, casts the root, and stores it in both fields, which therefore refer to the
 * same object.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CompleteActivityFastfundsDisclaimerBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView completeActivtiyFastfundsDisclaimer;

  private CompleteActivityFastfundsDisclaimerBinding(@NonNull TextView rootView,
      @NonNull TextView completeActivtiyFastfundsDisclaimer) {
    this.rootView = rootView;
    this.completeActivtiyFastfundsDisclaimer = completeActivtiyFastfundsDisclaimer;
  }

  @NonNull
  public static CompleteActivityFastfundsDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view passed in is not a TextView.
    TextView completeActivtiyFastfundsDisclaimer = (TextView) rootView;

    return new CompleteActivityFastfundsDisclaimerBinding((TextView) rootView,
        completeActivtiyFastfundsDisclaimer);
  }
}
