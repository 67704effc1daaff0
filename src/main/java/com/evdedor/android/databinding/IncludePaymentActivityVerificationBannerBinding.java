/*
 * Wraps the payment screen's verification banner: two action buttons, an icon, a learn-more
 * container, and title and description texts, plus the root layout exposed under a second name.
 * inflate builds the tree from include_payment_activity_verification_banner without attaching,
 * then bind finds six children by id and throws if one is absent. Fields are final and set once,
 * so the binding stays tied to the view tree it was built from.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.evdedor.android.R;

/**
 * Holds the verification banner of the payment screen. The banner ConstraintLayout is the root and also the constraintLayoutBannerMain field, so the id of the include tag may replace its own.
 */
public final class IncludePaymentActivityVerificationBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionOne;

  @NonNull
  public final Button buttonActionTwo;

  /**
   * Holds the same object as rootView, so changes made through either field apply to the one
   * banner layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBannerMain;

  @NonNull
  public final ImageView imageBannerIcon;

  @NonNull
  public final LinearLayout linearLayoutLearnMore;

  @NonNull
  public final TextView textViewBannerDescription;

  @NonNull
  public final TextView textViewBannerTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private IncludePaymentActivityVerificationBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonActionOne, @NonNull Button buttonActionTwo, @NonNull ConstraintLayout constraintLayoutBannerMain, @NonNull ImageView imageBannerIcon, @NonNull LinearLayout linearLayoutLearnMore, @NonNull TextView textViewBannerDescription, @NonNull TextView textViewBannerTitle) {
    this.rootView = rootView;
    this.buttonActionOne = buttonActionOne;
    this.buttonActionTwo = buttonActionTwo;
    this.constraintLayoutBannerMain = constraintLayoutBannerMain;
    this.imageBannerIcon = imageBannerIcon;
    this.linearLayoutLearnMore = linearLayoutLearnMore;
    this.textViewBannerDescription = textViewBannerDescription;
    this.textViewBannerTitle = textViewBannerTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentActivityVerificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the banner detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentActivityVerificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only shapes the layout params, and addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_payment_activity_verification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentActivityVerificationBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups run in this order, and the first missing one decides the reported id.
    missingId: {
      id = R.id.button_action_one;
      Button buttonActionOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionOne == null) {
        break missingId;
      }

      id = R.id.button_action_two;
      Button buttonActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionTwo == null) {
        break missingId;
      }

      id = R.id.image_banner_icon;
      ImageView imageBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_learn_more;
      LinearLayout linearLayoutLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLearnMore == null) {
        break missingId;
      }

      id = R.id.text_view_banner_description;
      TextView textViewBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerDescription == null) {
        break missingId;
      }

      id = R.id.text_view_banner_title;
      TextView textViewBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerTitle == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, because findChildViewById searches
      // only the root's children and the root's own id may be replaced by the include tag's id. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayoutBannerMain = (ConstraintLayout) rootView;

      return new IncludePaymentActivityVerificationBannerBinding((ConstraintLayout) rootView, buttonActionOne, buttonActionTwo, constraintLayoutBannerMain, imageBannerIcon, linearLayoutLearnMore, textViewBannerDescription, textViewBannerTitle);
    }
    // Builds the message from the resource name of the id that failed, not from the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
