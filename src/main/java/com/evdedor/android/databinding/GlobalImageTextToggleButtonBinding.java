/*
 * Inflates the global_image_text_toggle_button layout into a parent and binds its image and text
 * views. inflate attaches the views to parent and then binds that parent, so rootView is the
 * caller's ViewGroup. bind can also be called on any view already holding both IDs.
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

public final class GlobalImageTextToggleButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageTextToggleButtonImage;

  @NonNull
  public final TextView imageTextToggleButtonText;

  private GlobalImageTextToggleButtonBinding(@NonNull View rootView,
      @NonNull ImageView imageTextToggleButtonImage, @NonNull TextView imageTextToggleButtonText) {
    this.rootView = rootView;
    this.imageTextToggleButtonImage = imageTextToggleButtonImage;
    this.imageTextToggleButtonText = imageTextToggleButtonText;
  }

  @NonNull
  public static GlobalImageTextToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check turns a null parent into an immediate NullPointerException carrying the word
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated views to parent and returns parent, so the lookups in bind search
    // the parent's descendants.
    inflater.inflate(R.layout.global_image_text_toggle_button, parent);
    return bind(parent);
  }

  @NonNull
  public static GlobalImageTextToggleButtonBinding bind(@NonNull View rootView) {
    int id;
    // The image is searched before the text; the first lookup that returns null decides which ID
    // the error reports.
    missingId: {
      id = R.id.image_text_toggle_button_image;
      ImageView imageTextToggleButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (imageTextToggleButtonImage == null) {
        break missingId;
      }

      id = R.id.image_text_toggle_button_text;
      TextView imageTextToggleButtonText = ViewBindings.findChildViewById(rootView, id);
      if (imageTextToggleButtonText == null) {
        break missingId;
      }

      return new GlobalImageTextToggleButtonBinding(rootView, imageTextToggleButtonImage,
          imageTextToggleButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
