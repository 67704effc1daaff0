/*
 * Binds the eight child views of the global_new_login_edit_text layout, whose root is a
 * ConstraintLayout. inflate creates the root detached from the parent, adds it only when
 * attachToParent is true, and then calls bind. bind looks each child up by ID in a fixed order and
 * stops at the first miss. All fields are final references set once in the constructor.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalNewLoginEditTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView helperImage;

  @NonNull
  public final TextView helperLabel;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final TextView showHideText;

  private GlobalNewLoginEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull EditText editText,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorTextView,
      @NonNull ImageView helperImage, @NonNull TextView helperLabel, @NonNull TextView mainLabel,
      @NonNull TextView showHideText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.editText = editText;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.helperImage = helperImage;
    this.helperLabel = helperLabel;
    this.mainLabel = mainLabel;
    this.showHideText = showHideText;
  }

  @NonNull
  public static GlobalNewLoginEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching; attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.global_new_login_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNewLoginEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as clear_button, editText, error_layout, error_text_view, helper_image,
    // helper_label, main_Label, show_hide_text. For example, if only helper_label is missing, five
    // lookups succeed and id is R.id.helper_label when the block breaks, so the message names that
    // ID.
    missingId: {
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.helper_image;
      ImageView helperImage = ViewBindings.findChildViewById(rootView, id);
      if (helperImage == null) {
        break missingId;
      }

      id = R.id.helper_label;
      TextView helperLabel = ViewBindings.findChildViewById(rootView, id);
      if (helperLabel == null) {
        break missingId;
      }

      id = R.id.main_Label;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.show_hide_text;
      TextView showHideText = ViewBindings.findChildViewById(rootView, id);
      if (showHideText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all eight lookups succeed; a root of another
      // type that holds every child throws ClassCastException here.
      return new GlobalNewLoginEditTextBinding((ConstraintLayout) rootView, clearButton, editText,
          errorLayout, errorTextView, helperImage, helperLabel, mainLabel, showHideText);
    }
    // This runs only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
