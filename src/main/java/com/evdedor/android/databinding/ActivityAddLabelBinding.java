/*
 * Wraps the views of the activity_add_label layout in one object: a text field, a spinner, a
 * loading view, two linear layouts and the binding of an included empty-state view. Callers either
 * go through inflate, which builds the layout and then delegates to bind, or pass an existing root
 * straight to bind. Each view is looked up once in bind, and because the fields are final, later
 * code reads the stored references without searching again.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityAddLabelBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout addLabelContainer;

  @NonNull
  public final EditText addLabelNote;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final GlobalEmptyViewBinding includeGlobalEmptyView;

  @NonNull
  public final Spinner labelSpinner;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only views
   * that were all found non-null.
   */
  private ActivityAddLabelBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout addLabelContainer, @NonNull EditText addLabelNote,
      @NonNull GlobalLoadingView globalLoading,
      @NonNull GlobalEmptyViewBinding includeGlobalEmptyView, @NonNull Spinner labelSpinner,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.addLabelContainer = addLabelContainer;
    this.addLabelNote = addLabelNote;
    this.globalLoading = globalLoading;
    this.includeGlobalEmptyView = includeGlobalEmptyView;
    this.labelSpinner = labelSpinner;
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view, so root is the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_add_label, parent, false);
    if (attachToParent) {
      // This call runs only when attachToParent is true, and parent must then be non-null or it
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLabelBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.add_label_container;
      LinearLayout addLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLabelContainer == null) {
        break missingId;
      }

      id = R.id.add_label_note;
      EditText addLabelNote = ViewBindings.findChildViewById(rootView, id);
      if (addLabelNote == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include_global_empty_view;
      View includeGlobalEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeGlobalEmptyView == null) {
        break missingId;
      }
      // The included layout's root is handed to GlobalEmptyViewBinding.bind, and the nested
      // binding is stored instead of the raw View.
      GlobalEmptyViewBinding binding_includeGlobalEmptyView = GlobalEmptyViewBinding.bind(includeGlobalEmptyView);

      id = R.id.label_spinner;
      Spinner labelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (labelSpinner == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout, even when
      // every child was found.
      return new ActivityAddLabelBinding((FrameLayout) rootView, addLabelContainer, addLabelNote,
          globalLoading, binding_includeGlobalEmptyView, labelSpinner, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
