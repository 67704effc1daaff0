/*
 * Binds the counter-offer payment options layout to typed fields. inflate adds the layout's views
 * straight into a parent the caller supplies, then bind searches beneath that parent for seven
 * views by ID in a fixed order. bind calls the private constructor only after every lookup
 * succeeds. The first ID that is not found ends the search, and the thrown error names that ID.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityCounterOfferPaymentOptionsBinding {
  /**
   * Holds the view that bind searched. After inflate this is the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The two barriers are ConstraintLayout helpers that take their position from the views they
   * reference. They are bound here like any other view, so a layout without them fails in bind.
   */
  @NonNull
  public final Barrier helpIconBottomBarrier;

  @NonNull
  public final Barrier helpIconTopBarrier;

  @NonNull
  public final TextView paymentOptionsEditLabel;

  @NonNull
  public final ImageView paymentOptionsHelpIcon;

  @NonNull
  public final TextView paymentOptionsLabel;

  @NonNull
  public final TextView paymentOptionsSelectedOption;

  @NonNull
  public final Spinner paymentOptionsSpinner;

  /**
   * Private, so instances come only from bind, which passes views it has already found to be
   * non-null.
   */
  private ActivityCounterOfferPaymentOptionsBinding(@NonNull View rootView,
      @NonNull Barrier helpIconBottomBarrier, @NonNull Barrier helpIconTopBarrier,
      @NonNull TextView paymentOptionsEditLabel, @NonNull ImageView paymentOptionsHelpIcon,
      @NonNull TextView paymentOptionsLabel, @NonNull TextView paymentOptionsSelectedOption,
      @NonNull Spinner paymentOptionsSpinner) {
    this.rootView = rootView;
    this.helpIconBottomBarrier = helpIconBottomBarrier;
    this.helpIconTopBarrier = helpIconTopBarrier;
    this.paymentOptionsEditLabel = paymentOptionsEditLabel;
    this.paymentOptionsHelpIcon = paymentOptionsHelpIcon;
    this.paymentOptionsLabel = paymentOptionsLabel;
    this.paymentOptionsSelectedOption = paymentOptionsSelectedOption;
    this.paymentOptionsSpinner = paymentOptionsSpinner;
  }

  @NonNull
  public static ActivityCounterOfferPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so a null parent fails here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views under parent. That is why parent, not the
    // view inflate returns, becomes the root that bind searches.
    inflater.inflate(R.layout.activity_counter_offer_payment_options, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCounterOfferPaymentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On a miss, break leaves the block with id
    // still naming that view. For example, if payment_options_label is absent, the first four
    // lookups succeed and id ends up holding R.id.payment_options_label.
    missingId: {
      id = R.id.help_icon_bottom_barrier;
      // The result's type comes from the assignment, so a view with this ID but of another type
      // fails with a ClassCastException here rather than at the missing-view error.
      Barrier helpIconBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (helpIconBottomBarrier == null) {
        break missingId;
      }

      id = R.id.help_icon_top_barrier;
      Barrier helpIconTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (helpIconTopBarrier == null) {
        break missingId;
      }

      id = R.id.payment_options_edit_label;
      TextView paymentOptionsEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsEditLabel == null) {
        break missingId;
      }

      id = R.id.payment_options_help_icon;
      ImageView paymentOptionsHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHelpIcon == null) {
        break missingId;
      }

      id = R.id.payment_options_label;
      TextView paymentOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsLabel == null) {
        break missingId;
      }

      id = R.id.payment_options_selected_option;
      TextView paymentOptionsSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsSelectedOption == null) {
        break missingId;
      }

      id = R.id.payment_options_spinner;
      Spinner paymentOptionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsSpinner == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityCounterOfferPaymentOptionsBinding(rootView, helpIconBottomBarrier,
          helpIconTopBarrier, paymentOptionsEditLabel, paymentOptionsHelpIcon, paymentOptionsLabel,
          paymentOptionsSelectedOption, paymentOptionsSpinner);
    }
    // getResourceName turns the int into a readable package-qualified name for the message. If the
    // ID itself has no resource entry, that call throws before the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
