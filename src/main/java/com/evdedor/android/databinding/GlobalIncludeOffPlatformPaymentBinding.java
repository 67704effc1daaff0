/*
 * Binds an inflated FrameLayout that holds the off-platform payment TextView. The view must
 * already exist before bind is called.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalIncludeOffPlatformPaymentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView offPlatformPayment;

  private GlobalIncludeOffPlatformPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView offPlatformPayment) {
    this.rootView = rootView;
    this.offPlatformPayment = offPlatformPayment;
  }

  @NonNull
  public static GlobalIncludeOffPlatformPaymentBinding bind(@NonNull View rootView) {
    // If the TextView is missing, the failure is a NullPointerException naming its resource ID
    // rather than a later null access.
    TextView offPlatformPayment = ViewBindings.findChildViewById(rootView, R.id.off_platform_payment);
    if (offPlatformPayment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.off_platform_payment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast runs only after the lookup succeeds, so a root of the wrong type with
    // the child present throws ClassCastException.
    return new GlobalIncludeOffPlatformPaymentBinding((FrameLayout) rootView, offPlatformPayment);
  }
}
