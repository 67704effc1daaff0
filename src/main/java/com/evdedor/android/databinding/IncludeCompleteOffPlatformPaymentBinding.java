/*
 * Finds the one TextView with id complete_off_platform_payment below a ConstraintLayout root and
 * keeps it in a final field, throwing at once if that view is absent.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeCompleteOffPlatformPaymentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeOffPlatformPayment;

  private IncludeCompleteOffPlatformPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeOffPlatformPayment) {
    this.rootView = rootView;
    this.completeOffPlatformPayment = completeOffPlatformPayment;
  }

  @NonNull
  public static IncludeCompleteOffPlatformPaymentBinding bind(@NonNull View rootView) {
    int id = R.id.complete_off_platform_payment;
    TextView completeOffPlatformPayment = ViewBindings.findChildViewById(rootView, id);
    // With a single view there is no labelled block to break out of. The null check throws
    // directly, with the message built the same way as in the other bindings.
    if (completeOffPlatformPayment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
    return new IncludeCompleteOffPlatformPaymentBinding((ConstraintLayout) rootView,
        completeOffPlatformPayment);
  }
}
