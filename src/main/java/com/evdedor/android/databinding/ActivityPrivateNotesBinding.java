/*
 * Holds typed references to the private notes screen: its toolbar, an edit field and a text view
 * for the count of characters typed. inflate builds the layout and passes it to bind. bind finds
 * each child by id under the root, wraps the toolbar in its own binding, and throws an exception
 * naming the first id it cannot find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityPrivateNotesBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GlobalToolbarMainBinding includeGlobalToolbar;

  @NonNull
  public final TextView privateNotesCharactersTyped;

  /**
   * Holds the same object as rootView; bind takes it from the root by a cast, so getRoot and this
   * field give one ScrollView.
   */
  @NonNull
  public final ScrollView privateNotesContainer;

  @NonNull
  public final EditText privateNotesEdit;

  private ActivityPrivateNotesBinding(@NonNull ScrollView rootView,
      @NonNull GlobalToolbarMainBinding includeGlobalToolbar,
      @NonNull TextView privateNotesCharactersTyped, @NonNull ScrollView privateNotesContainer,
      @NonNull EditText privateNotesEdit) {
    this.rootView = rootView;
    this.includeGlobalToolbar = includeGlobalToolbar;
    this.privateNotesCharactersTyped = privateNotesCharactersTyped;
    this.privateNotesContainer = privateNotesContainer;
    this.privateNotesEdit = privateNotesEdit;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_private_notes, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateNotesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include_global_toolbar;
      View includeGlobalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeGlobalToolbar == null) {
        break missingId;
      }
      // The toolbar is bound at this point, so a missing view inside it throws from that nested
      // bind before the text and edit fields are checked.
      GlobalToolbarMainBinding binding_includeGlobalToolbar = GlobalToolbarMainBinding.bind(includeGlobalToolbar);

      id = R.id.private_notes_characters_typed;
      TextView privateNotesCharactersTyped = ViewBindings.findChildViewById(rootView, id);
      if (privateNotesCharactersTyped == null) {
        break missingId;
      }

      // This cast runs before the edit field lookup, so a root that is not a ScrollView fails with
      // a ClassCastException even when every id exists.
      ScrollView privateNotesContainer = (ScrollView) rootView;

      id = R.id.private_notes_edit;
      EditText privateNotesEdit = ViewBindings.findChildViewById(rootView, id);
      if (privateNotesEdit == null) {
        break missingId;
      }

      return new ActivityPrivateNotesBinding((ScrollView) rootView, binding_includeGlobalToolbar,
          privateNotesCharactersTyped, privateNotesContainer, privateNotesEdit);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
