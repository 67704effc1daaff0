/*
 * Binds the what's-new layout: a header, a scroll view with a line-item container, a share block,
 * a separator and a confirm button, all under a RelativeLayout root. bind finds the eight children
 * by ID in a fixed order, then builds the binding through the private constructor. The first
 * absent child stops the search and is reported by resource name in a NullPointerException. No
 * child field is the root itself, so the root is reached only through getRoot.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityWhatNewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Button whatNewGotIt;

  @NonNull
  public final TextView whatNewHeader;

  @NonNull
  public final LinearLayout whatNewLineItemContainer;

  @NonNull
  public final ScrollView whatsNewScrollView;

  @NonNull
  public final ImageView whatsNewShareIcon;

  @NonNull
  public final TextView whatsNewShareText;

  @NonNull
  public final TextView whatsNewShareTitle;

  private ActivityWhatNewBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
      @NonNull Button whatNewGotIt, @NonNull TextView whatNewHeader,
      @NonNull LinearLayout whatNewLineItemContainer, @NonNull ScrollView whatsNewScrollView,
      @NonNull ImageView whatsNewShareIcon, @NonNull TextView whatsNewShareText,
      @NonNull TextView whatsNewShareTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.whatNewGotIt = whatNewGotIt;
    this.whatNewHeader = whatNewHeader;
    this.whatNewLineItemContainer = whatNewLineItemContainer;
    this.whatsNewScrollView = whatsNewScrollView;
    this.whatsNewShareIcon = whatsNewShareIcon;
    this.whatsNewShareText = whatsNewShareText;
    this.whatsNewShareTitle = whatsNewShareTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent only shapes the layout params. The root is
    // added to parent afterwards, and only when asked. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_what_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Eight lookups in this order. A layout missing both what_new_header and whats_new_share_text
    // reports what_new_header, because it is checked first and the block is left at once.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.what_new_got_it;
      Button whatNewGotIt = ViewBindings.findChildViewById(rootView, id);
      if (whatNewGotIt == null) {
        break missingId;
      }

      id = R.id.what_new_header;
      TextView whatNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (whatNewHeader == null) {
        break missingId;
      }

      id = R.id.what_new_line_item_container;
      LinearLayout whatNewLineItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatNewLineItemContainer == null) {
        break missingId;
      }

      id = R.id.whats_new_scroll_view;
      ScrollView whatsNewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewScrollView == null) {
        break missingId;
      }

      id = R.id.whats_new_share_icon;
      ImageView whatsNewShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewShareIcon == null) {
        break missingId;
      }

      id = R.id.whats_new_share_text;
      TextView whatsNewShareText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewShareText == null) {
        break missingId;
      }

      id = R.id.whats_new_share_title;
      TextView whatsNewShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewShareTitle == null) {
        break missingId;
      }

      // The cast is unchecked by the lookups above, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityWhatNewBinding((RelativeLayout) rootView, separator, whatNewGotIt,
          whatNewHeader, whatNewLineItemContainer, whatsNewScrollView, whatsNewShareIcon,
          whatsNewShareText, whatsNewShareTitle);
    }
    // Example: if every lookup passes except whats_new_share_title, id still holds that last ID,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
