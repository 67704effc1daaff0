/*
 * Binds one what's-new line item whose views are added straight into a caller's container instead
 * of under a root of their own. inflate adds the layout's children to parent and then binds
 * against parent itself, so rootView is that container. No getRoot is offered.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityWhatNewLineItemBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView whatsNewLineDescription;

  @NonNull
  public final ImageView whatsNewLineIcon;

  @NonNull
  public final TextView whatsNewLineTitle;

  private ActivityWhatNewLineItemBinding(@NonNull View rootView,
      @NonNull TextView whatsNewLineDescription, @NonNull ImageView whatsNewLineIcon,
      @NonNull TextView whatsNewLineTitle) {
    this.rootView = rootView;
    this.whatsNewLineDescription = whatsNewLineDescription;
    this.whatsNewLineIcon = whatsNewLineIcon;
    this.whatsNewLineTitle = whatsNewLineTitle;
  }

  @NonNull
  public static ActivityWhatNewLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null. This check fails early with the message "parent",
    // before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's contents to parent
    // directly.
    inflater.inflate(R.layout.activity_what_new_line_item, parent);
    // Lookups search the whole parent. If parent already holds rows from earlier calls, the IDs
    // repeat, and each lookup returns whichever match it reaches first.
    return bind(parent);
  }

  @NonNull
  public static ActivityWhatNewLineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.whats_new_line_description;
      TextView whatsNewLineDescription = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewLineDescription == null) {
        break missingId;
      }

      id = R.id.whats_new_line_icon;
      ImageView whatsNewLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewLineIcon == null) {
        break missingId;
      }

      id = R.id.whats_new_line_title;
      TextView whatsNewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewLineTitle == null) {
        break missingId;
      }

      return new ActivityWhatNewLineItemBinding(rootView, whatsNewLineDescription, whatsNewLineIcon,
          whatsNewLineTitle);
    }
    // Reached only when one of the three lookups came back null. id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
