/*
 * Binds the views of the counter offer view to typed, non-null fields through a single bind
 * method. No inflate method or getRoot is offered. The caller supplies an already inflated tree
 * and keeps its own reference to it. The root is kept as a plain View and is never cast. bind
 * checks eleven ids in a fixed order and builds the object only when all are found. Otherwise it
 * names the first missing one in a NullPointerException.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityCounterOfferBaseViewBinding {
  /**
   * Stored but never exposed, because there is no getRoot; callers that need the root must hold it
   * themselves.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adjust;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView counterOfferLabel;

  @NonNull
  public final TextView counterOfferLabelBelow;

  @NonNull
  public final TextView counterOfferLabelBelow2;

  @NonNull
  public final TextView counterOfferLabelBelow3;

  @NonNull
  public final TextView counterOfferLabelRight;

  /**
   * Typed as plain View, so any view type under counter_offer_spacer satisfies bind.
   */
  @NonNull
  public final View counterOfferSpacer;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout topSection;

  /**
   * Called only by bind once all eleven lookups have succeeded, so every field is non-null.
   */
  private ActivityCounterOfferBaseViewBinding(@NonNull View rootView, @NonNull TextView adjust,
      @NonNull FrameLayout buttonContainer, @NonNull TextView counterOfferLabel,
      @NonNull TextView counterOfferLabelBelow, @NonNull TextView counterOfferLabelBelow2,
      @NonNull TextView counterOfferLabelBelow3, @NonNull TextView counterOfferLabelRight,
      @NonNull View counterOfferSpacer, @NonNull TextView done, @NonNull ImageView icon,
      @NonNull RelativeLayout topSection) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.buttonContainer = buttonContainer;
    this.counterOfferLabel = counterOfferLabel;
    this.counterOfferLabelBelow = counterOfferLabelBelow;
    this.counterOfferLabelBelow2 = counterOfferLabelBelow2;
    this.counterOfferLabelBelow3 = counterOfferLabelBelow3;
    this.counterOfferLabelRight = counterOfferLabelRight;
    this.counterOfferSpacer = counterOfferSpacer;
    this.done = done;
    this.icon = icon;
    this.topSection = topSection;
  }

  @NonNull
  public static ActivityCounterOfferBaseViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      // rootView is not cast. If it is not a ViewGroup, findChildViewById finds nothing, and this
      // first id, adjust, is reported missing.
      id = R.id.adjust;
      TextView adjust = ViewBindings.findChildViewById(rootView, id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.button_container;
      // A view with this id that is not a FrameLayout throws a ClassCastException at this
      // assignment rather than being reported missing.
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.counter_offer_label;
      TextView counterOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferLabel == null) {
        break missingId;
      }

      id = R.id.counter_offer_label_below;
      TextView counterOfferLabelBelow = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferLabelBelow == null) {
        break missingId;
      }

      id = R.id.counter_offer_label_below2;
      TextView counterOfferLabelBelow2 = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferLabelBelow2 == null) {
        break missingId;
      }

      id = R.id.counter_offer_label_below3;
      TextView counterOfferLabelBelow3 = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferLabelBelow3 == null) {
        break missingId;
      }

      id = R.id.counter_offer_label_right;
      TextView counterOfferLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferLabelRight == null) {
        break missingId;
      }

      id = R.id.counter_offer_spacer;
      View counterOfferSpacer = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferSpacer == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.top_section;
      RelativeLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // The TextView arguments are matched only by position, so their order must follow the
      // constructor's parameters.
      return new ActivityCounterOfferBaseViewBinding(rootView, adjust, buttonContainer,
          counterOfferLabel, counterOfferLabelBelow, counterOfferLabelBelow2, counterOfferLabelBelow3,
          counterOfferLabelRight, counterOfferSpacer, done, icon, topSection);
    }
    // Only a break reaches here, so id is the first missing view. For example, with every label
    // found but done absent, the message ends in id/done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
