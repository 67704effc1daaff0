/*
 * Binds the custom-field row: a name label, a text view, an edit box, a launch image, a Spinner
 * and the app's MultiSpinner. inflate adds the layout's views straight into the supplied parent
 * and then binds against that parent, so the parent becomes rootView and the children are found
 * beneath it. bind checks six ids in order and throws on the first absent one. As a result, a
 * binding exists only when all six widgets are present.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.customfields.MultiSpinner;

public final class CustomFieldActivityCustomViewBinding {
  /**
   * Typed as View rather than a concrete layout because, after inflate, it is the caller's parent,
   * whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText customFieldEdit;

  @NonNull
  public final ImageView customFieldLaunch;

  @NonNull
  public final MultiSpinner customFieldMultiSpinner;

  @NonNull
  public final TextView customFieldName;

  @NonNull
  public final Spinner customFieldSpinner;

  @NonNull
  public final TextView customFieldText;

  private CustomFieldActivityCustomViewBinding(@NonNull View rootView,
      @NonNull EditText customFieldEdit, @NonNull ImageView customFieldLaunch,
      @NonNull MultiSpinner customFieldMultiSpinner, @NonNull TextView customFieldName,
      @NonNull Spinner customFieldSpinner, @NonNull TextView customFieldText) {
    this.rootView = rootView;
    this.customFieldEdit = customFieldEdit;
    this.customFieldLaunch = customFieldLaunch;
    this.customFieldMultiSpinner = customFieldMultiSpinner;
    this.customFieldName = customFieldName;
    this.customFieldSpinner = customFieldSpinner;
    this.customFieldText = customFieldText;
  }

  @NonNull
  public static CustomFieldActivityCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail here with the message "parent" instead of somewhere
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root. Its return value is the parent itself,
    // so it is dropped and parent is bound directly.
    inflater.inflate(R.layout.custom_field_activity_custom_view, parent);
    // Lookups cover everything inside parent. If parent already holds a view with one of these
    // ids, findViewById may return that view instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static CustomFieldActivityCustomViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.custom_field_edit;
      EditText customFieldEdit = ViewBindings.findChildViewById(rootView, id);
      if (customFieldEdit == null) {
        break missingId;
      }

      id = R.id.custom_field_launch;
      ImageView customFieldLaunch = ViewBindings.findChildViewById(rootView, id);
      if (customFieldLaunch == null) {
        break missingId;
      }

      id = R.id.custom_field_multi_spinner;
      // The result is cast to the app's MultiSpinner, so a view of another class at this id raises
      // ClassCastException.
      MultiSpinner customFieldMultiSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customFieldMultiSpinner == null) {
        break missingId;
      }

      id = R.id.custom_field_name;
      TextView customFieldName = ViewBindings.findChildViewById(rootView, id);
      if (customFieldName == null) {
        break missingId;
      }

      id = R.id.custom_field_spinner;
      Spinner customFieldSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customFieldSpinner == null) {
        break missingId;
      }

      id = R.id.custom_field_text;
      TextView customFieldText = ViewBindings.findChildViewById(rootView, id);
      if (customFieldText == null) {
        break missingId;
      }

      // No cast is needed because rootView is kept as a plain View.
      return new CustomFieldActivityCustomViewBinding(rootView, customFieldEdit, customFieldLaunch,
          customFieldMultiSpinner, customFieldName, customFieldSpinner, customFieldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
