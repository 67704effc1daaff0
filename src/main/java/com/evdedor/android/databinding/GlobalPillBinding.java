/*
 * Binds the pill layout, whose LinearLayout root also serves as the pill label container,
 * alongside a description TextView and a remove ImageView. inflate builds the tree and passes it
 * to bind. bind casts the root first, then resolves the two children and throws naming the first
 * one absent.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalPillBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout globalPillLabel;

  @NonNull
  public final TextView globalPillLabelDescription;

  @NonNull
  public final ImageView globalPillLabelRemoveIcon;

  private GlobalPillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout globalPillLabel,
      @NonNull TextView globalPillLabelDescription,
      @NonNull ImageView globalPillLabelRemoveIcon) {
    this.rootView = rootView;
    this.globalPillLabel = globalPillLabel;
    this.globalPillLabelDescription = globalPillLabelDescription;
    this.globalPillLabelRemoveIcon = globalPillLabelRemoveIcon;
  }

  @NonNull
  public static GlobalPillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalPillBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout root = (LinearLayout) rootView;

      // Only the description and remove icon need lookups; the label container is the root itself
      // and cannot be missing.
      id = R.id.global_pill_label_description;
      TextView globalPillLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (globalPillLabelDescription == null) {
        break missingId;
      }

      id = R.id.global_pill_label_remove_icon;
      ImageView globalPillLabelRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (globalPillLabelRemoveIcon == null) {
        break missingId;
      }

      // root is passed twice: once as the private rootView and once as globalPillLabel, so both
      // refer to one view.
      return new GlobalPillBinding(root, root, globalPillLabelDescription,
          globalPillLabelRemoveIcon);
    }
    // Only the two child lookups can reach this point; the message names whichever of them failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
