/*
 * Binds the activity_edit_autowithdrawal_account layout, whose root is a FrameLayout, to an
 * included withdrawal section, an update button, a nested scroll container and a loading view.
 * inflate creates the views and calls bind. bind checks the IDs in order, wraps the included
 * section in its own IncludeAutomaticWithdrawlBinding, and builds the instance only when all four
 * views are present. Otherwise it throws a NullPointerException with the missing view's resource
 * name.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityEditAutowithdrawalAccountBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding of the included withdrawal layout; its views are reached through this object,
   * not as fields here.
   */
  @NonNull
  public final IncludeAutomaticWithdrawlBinding autoWithdrawalLayout;

  @NonNull
  public final Button autowithdrawalUpdateButton;

  /**
   * The AndroidX NestedScrollView, so the scroll container's declared class in the layout must
   * match this type.
   */
  @NonNull
  public final NestedScrollView editAutowithdrawalScrollContainer;

  @NonNull
  public final GlobalLoadingView globalLoading;

  private ActivityEditAutowithdrawalAccountBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeAutomaticWithdrawlBinding autoWithdrawalLayout,
      @NonNull Button autowithdrawalUpdateButton,
      @NonNull NestedScrollView editAutowithdrawalScrollContainer,
      @NonNull GlobalLoadingView globalLoading) {
    this.rootView = rootView;
    this.autoWithdrawalLayout = autoWithdrawalLayout;
    this.autowithdrawalUpdateButton = autowithdrawalUpdateButton;
    this.editAutowithdrawalScrollContainer = editAutowithdrawalScrollContainer;
    this.globalLoading = globalLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAutowithdrawalAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAutowithdrawalAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only supplies layout params, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_edit_autowithdrawal_account, parent, false);
    // attachToParent true calls addView on parent directly, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAutowithdrawalAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The mixed-case ID must match the included layout's android:id exactly, or this lookup
      // returns null.
      id = R.id.autoWithdrawal_layout;
      View autoWithdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawalLayout == null) {
        break missingId;
      }
      // Runs only once the included root is found; nothing here catches exceptions from the nested
      // bind.
      IncludeAutomaticWithdrawlBinding binding_autoWithdrawalLayout = IncludeAutomaticWithdrawlBinding.bind(autoWithdrawalLayout);

      id = R.id.autowithdrawal_update_button;
      Button autowithdrawalUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (autowithdrawalUpdateButton == null) {
        break missingId;
      }

      id = R.id.edit_autowithdrawal_scroll_container;
      NestedScrollView editAutowithdrawalScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (editAutowithdrawalScrollContainer == null) {
        break missingId;
      }

      id = R.id.global_loading;
      // A view with this ID that is not a GlobalLoadingView fails the inferred cast with
      // ClassCastException.
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a root that is not a FrameLayout
      // then raises ClassCastException.
      return new ActivityEditAutowithdrawalAccountBinding((FrameLayout) rootView,
          binding_autoWithdrawalLayout, autowithdrawalUpdateButton,
          editAutowithdrawalScrollContainer, globalLoading);
    }
    // id still holds the ID of the failed step, for example R.id.autowithdrawal_update_button if
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
