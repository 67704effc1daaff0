/*
 * View binding for the icon-and-text card. inflate adds the layout's children to the given parent
 * and binds from that parent. bind checks six required children in a fixed order and throws naming
 * the first one absent. A card already inflated elsewhere can be bound by passing its container
 * straight to bind.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evdedor.android.R;

/**
 * Views of the home icon-and-text card. The layout is a merge, inflated straight into a parent (IconTextView) or included in a card, so that parent serves as the root.
 */
public final class IncludeHomeFragmentIconTextCardBinding {
  /**
   * Typed as a plain View, because it is whatever container was passed in, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView homeIconTextCardBody;

  @NonNull
  public final ImageView homeIconTextCardDismiss;

  @NonNull
  public final View homeIconTextCardDivider;

  @NonNull
  public final ImageView homeIconTextCardIcon;

  @NonNull
  public final Space homeIconTextCardSpace;

  @NonNull
  public final TextView homeIconTextCardTitle;

  private IncludeHomeFragmentIconTextCardBinding(@NonNull View rootView, @NonNull TextView homeIconTextCardBody, @NonNull ImageView homeIconTextCardDismiss, @NonNull View homeIconTextCardDivider, @NonNull ImageView homeIconTextCardIcon, @NonNull Space homeIconTextCardSpace, @NonNull TextView homeIconTextCardTitle) {
    this.rootView = rootView;
    this.homeIconTextCardBody = homeIconTextCardBody;
    this.homeIconTextCardDismiss = homeIconTextCardDismiss;
    this.homeIconTextCardDivider = homeIconTextCardDivider;
    this.homeIconTextCardIcon = homeIconTextCardIcon;
    this.homeIconTextCardSpace = homeIconTextCardSpace;
    this.homeIconTextCardTitle = homeIconTextCardTitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeFragmentIconTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because a merge layout cannot be inflated without a parent to receive its
    // children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, as merge requires; the children land directly
    // in parent, so bind searches there.
    inflater.inflate(R.layout.include_home_fragment_icon_text_card, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeHomeFragmentIconTextCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are missing; the
      // body is checked first.
      id = R.id.home_icon_text_card_body;
      TextView homeIconTextCardBody = ViewBindings.findChildViewById(rootView, id);
      if (homeIconTextCardBody == null) {
        break missingId;
      }

      id = R.id.home_icon_text_card_dismiss;
      ImageView homeIconTextCardDismiss = ViewBindings.findChildViewById(rootView, id);
      if (homeIconTextCardDismiss == null) {
        break missingId;
      }

      id = R.id.home_icon_text_card_divider;
      View homeIconTextCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeIconTextCardDivider == null) {
        break missingId;
      }

      id = R.id.home_icon_text_card_icon;
      ImageView homeIconTextCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIconTextCardIcon == null) {
        break missingId;
      }

      id = R.id.home_icon_text_card_space;
      Space homeIconTextCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeIconTextCardSpace == null) {
        break missingId;
      }

      id = R.id.home_icon_text_card_title;
      TextView homeIconTextCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeIconTextCardTitle == null) {
        break missingId;
      }

      // No cast is made: rootView is kept exactly as the View passed in.
      return new IncludeHomeFragmentIconTextCardBinding(rootView, homeIconTextCardBody, homeIconTextCardDismiss, homeIconTextCardDivider, homeIconTextCardIcon, homeIconTextCardSpace, homeIconTextCardTitle);
    }
    // Converts the int id into its resource name, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
