/*
 * Wraps a layout whose root view is itself the radio button, so getRoot and singleChoiceItemRadio
 * return the same object and bind does no child lookups.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.R;
import com.evdedor.android.core.views.FontRadioButton;

public final class FragmentSingleChoiceDialogItemBinding {
  @NonNull
  private final FontRadioButton rootView;

  @NonNull
  public final FontRadioButton singleChoiceItemRadio;

  private FragmentSingleChoiceDialogItemBinding(@NonNull FontRadioButton rootView,
      @NonNull FontRadioButton singleChoiceItemRadio) {
    this.rootView = rootView;
    this.singleChoiceItemRadio = singleChoiceItemRadio;
  }

  @NonNull
  public FontRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleChoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_choice_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleChoiceDialogItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and the holder would store null; here
    // it fails at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; no id is consulted.
    FontRadioButton singleChoiceItemRadio = (FontRadioButton) rootView;

    return new FragmentSingleChoiceDialogItemBinding((FontRadioButton) rootView,
        singleChoiceItemRadio);
  }
}
