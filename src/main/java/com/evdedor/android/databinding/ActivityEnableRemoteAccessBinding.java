/*
 * Holds typed references to the views of the enable-remote-access layout: a FrameLayout root
 * holding a loading view, body text, an icon, a scroll view, a switch and a switch label. Callers
 * either use an inflate overload, which ends in bind, or call bind on a view that is already
 * inflated. bind looks up each child by id and throws if any one is absent, so every public field
 * is non-null once an instance exists.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityEnableRemoteAccessBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final TextView supportAccessBody;

  @NonNull
  public final ImageView supportAccessIcon;

  @NonNull
  public final FrameLayout supportAccessRoot;

  @NonNull
  public final ScrollView supportAccessScrollView;

  @NonNull
  public final SwitchCompat supportAccessSwitch;

  @NonNull
  public final TextView supportAccessSwitchLabel;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityEnableRemoteAccessBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull TextView supportAccessBody,
      @NonNull ImageView supportAccessIcon, @NonNull FrameLayout supportAccessRoot,
      @NonNull ScrollView supportAccessScrollView, @NonNull SwitchCompat supportAccessSwitch,
      @NonNull TextView supportAccessSwitchLabel) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.supportAccessBody = supportAccessBody;
    this.supportAccessIcon = supportAccessIcon;
    this.supportAccessRoot = supportAccessRoot;
    this.supportAccessScrollView = supportAccessScrollView;
    this.supportAccessSwitch = supportAccessSwitch;
    this.supportAccessSwitchLabel = supportAccessSwitchLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableRemoteAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached to anything nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableRemoteAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so here the parent only
    // supplies layout params. The parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_enable_remote_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableRemoteAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.support_access_body;
      TextView supportAccessBody = ViewBindings.findChildViewById(rootView, id);
      if (supportAccessBody == null) {
        break missingId;
      }

      id = R.id.support_access_icon;
      ImageView supportAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportAccessIcon == null) {
        break missingId;
      }

      // The root is this view itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout supportAccessRoot = (FrameLayout) rootView;

      id = R.id.support_access_scroll_view;
      ScrollView supportAccessScrollView = ViewBindings.findChildViewById(rootView, id);
      if (supportAccessScrollView == null) {
        break missingId;
      }

      id = R.id.support_access_switch;
      SwitchCompat supportAccessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (supportAccessSwitch == null) {
        break missingId;
      }

      id = R.id.support_access_switch_label;
      TextView supportAccessSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportAccessSwitchLabel == null) {
        break missingId;
      }

      // rootView and supportAccessRoot end up as the same object.
      return new ActivityEnableRemoteAccessBinding((FrameLayout) rootView, globalLoading,
          supportAccessBody, supportAccessIcon, supportAccessRoot, supportAccessScrollView,
          supportAccessSwitch, supportAccessSwitchLabel);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. For
    // example, it is support_access_icon when the body exists but the icon does not. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
