/*
 * Binds the custom-fields screen: a FrameLayout root with a RecyclerView list and a
 * GlobalLoadingView. The one-argument inflate forwards to the three-argument one with no parent.
 * That method inflates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind finds the list first and the loading view second, and throws a NullPointerException naming
 * the first id it could not find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class CustomFieldsActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView customFieldsActivityList;

  @NonNull
  public final GlobalLoadingView globalLoading;

  private CustomFieldsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView customFieldsActivityList, @NonNull GlobalLoadingView globalLoading) {
    this.rootView = rootView;
    this.customFieldsActivityList = customFieldsActivityList;
    this.globalLoading = globalLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params; the caller
    // decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent.
    // addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.custom_fields_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldsActivityBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.custom_fields_activity_list;
      // The list is checked before the loading view. If both are missing, the message names the
      // list.
      RecyclerView customFieldsActivityList = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsActivityList == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new CustomFieldsActivityBinding((FrameLayout) rootView, customFieldsActivityList,
          globalLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
