/*
 * Binds the work-summary layout, whose ScrollView root holds a character-count text and an edit
 * field. bind looks up the two children by ID and reuses the root as completeWorkSummaryContainer.
 * It then builds the binding, or throws a NullPointerException naming the first absent child.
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

public final class ActivityWorkSummaryBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView completeWorkSummaryCharactersTyped;

  @NonNull
  public final ScrollView completeWorkSummaryContainer;

  @NonNull
  public final EditText completeWorkSummaryEdit;

  private ActivityWorkSummaryBinding(@NonNull ScrollView rootView,
      @NonNull TextView completeWorkSummaryCharactersTyped,
      @NonNull ScrollView completeWorkSummaryContainer,
      @NonNull EditText completeWorkSummaryEdit) {
    this.rootView = rootView;
    this.completeWorkSummaryCharactersTyped = completeWorkSummaryCharactersTyped;
    this.completeWorkSummaryContainer = completeWorkSummaryContainer;
    this.completeWorkSummaryEdit = completeWorkSummaryEdit;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root as the layout's ScrollView. It is added to
    // parent below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.complete_work_summary_characters_typed;
      TextView completeWorkSummaryCharactersTyped = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkSummaryCharactersTyped == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for. It and rootView
      // end up as the same ScrollView. Placing the cast between lookups does not change which ID
      // gets reported.
      ScrollView completeWorkSummaryContainer = (ScrollView) rootView;

      id = R.id.complete_work_summary_edit;
      EditText completeWorkSummaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkSummaryEdit == null) {
        break missingId;
      }

      return new ActivityWorkSummaryBinding((ScrollView) rootView,
          completeWorkSummaryCharactersTyped, completeWorkSummaryContainer, completeWorkSummaryEdit);
    }
    // Example: if only complete_work_summary_edit is missing, the first lookup passes, id holds
    // the edit field's ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
