/*
 * Binds the activity_add_part layout: a part-name autocomplete field and a count field, each
 * inside its TextInputLayout, two submit buttons, two text views, a container and a loading view.
 * inflate creates the view tree and passes its root to bind, and bind resolves every child by id
 * into final fields. A caller can also keep its own inflated view and call bind directly. Either
 * way, a layout lacking any one of these ids makes bind throw instead of returning a partly filled
 * binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityAddPartBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addPartContainer;

  @NonNull
  public final TextView addPartDisclaimer;

  @NonNull
  public final TextInputEditText addPartNumUsed;

  @NonNull
  public final TextInputLayout addPartNumUsedLayout;

  @NonNull
  public final AutoCompleteTextView addPartPartName;

  @NonNull
  public final TextInputLayout addPartPartNameInputLayout;

  @NonNull
  public final TextView addPartReturnPartText;

  @NonNull
  public final Button addPartSubmit;

  @NonNull
  public final Button addPartSubmitAddAnother;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * The constructor is private and reached only from bind, which supplies each argument after a
   * successful lookup.
   */
  private ActivityAddPartBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addPartContainer, @NonNull TextView addPartDisclaimer,
      @NonNull TextInputEditText addPartNumUsed, @NonNull TextInputLayout addPartNumUsedLayout,
      @NonNull AutoCompleteTextView addPartPartName,
      @NonNull TextInputLayout addPartPartNameInputLayout, @NonNull TextView addPartReturnPartText,
      @NonNull Button addPartSubmit, @NonNull Button addPartSubmitAddAnother,
      @NonNull GlobalLoadingView globalLoading) {
    this.rootView = rootView;
    this.addPartContainer = addPartContainer;
    this.addPartDisclaimer = addPartDisclaimer;
    this.addPartNumUsed = addPartNumUsed;
    this.addPartNumUsedLayout = addPartNumUsedLayout;
    this.addPartPartName = addPartPartName;
    this.addPartPartNameInputLayout = addPartPartNameInputLayout;
    this.addPartReturnPartText = addPartReturnPartText;
    this.addPartSubmit = addPartSubmit;
    this.addPartSubmitAddAnother = addPartSubmitAddAnother;
    this.globalLoading = globalLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with false so that layout params come from it, and attaching happens
    // below. This keeps root as the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.activity_add_part, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPartBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.add_part_container;
      LinearLayout addPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPartContainer == null) {
        break missingId;
      }

      id = R.id.add_part_disclaimer;
      TextView addPartDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (addPartDisclaimer == null) {
        break missingId;
      }

      id = R.id.add_part_num_used;
      // findChildViewById searches the whole subtree, so this field is found even when it sits
      // inside addPartNumUsedLayout.
      TextInputEditText addPartNumUsed = ViewBindings.findChildViewById(rootView, id);
      if (addPartNumUsed == null) {
        break missingId;
      }

      id = R.id.add_part_num_used_layout;
      TextInputLayout addPartNumUsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPartNumUsedLayout == null) {
        break missingId;
      }

      id = R.id.add_part_part_name;
      AutoCompleteTextView addPartPartName = ViewBindings.findChildViewById(rootView, id);
      if (addPartPartName == null) {
        break missingId;
      }

      id = R.id.add_part_part_name_input_layout;
      TextInputLayout addPartPartNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPartPartNameInputLayout == null) {
        break missingId;
      }

      id = R.id.add_part_return_part_text;
      TextView addPartReturnPartText = ViewBindings.findChildViewById(rootView, id);
      if (addPartReturnPartText == null) {
        break missingId;
      }

      id = R.id.add_part_submit;
      Button addPartSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addPartSubmit == null) {
        break missingId;
      }

      id = R.id.add_part_submit_add_another;
      Button addPartSubmitAddAnother = ViewBindings.findChildViewById(rootView, id);
      if (addPartSubmitAddAnother == null) {
        break missingId;
      }

      // The lookups run in field order, so only the first missing id is reported. For example, if
      // both add_part_submit and global_loading are absent, the exception names add_part_submit
      // and global_loading is never checked.
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException
      // here.
      return new ActivityAddPartBinding((FrameLayout) rootView, addPartContainer, addPartDisclaimer,
          addPartNumUsed, addPartNumUsedLayout, addPartPartName, addPartPartNameInputLayout,
          addPartReturnPartText, addPartSubmit, addPartSubmitAddAnother, globalLoading);
    }
    // The last id assigned before the break names the missing view, and getResourceName turns it
    // into the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
