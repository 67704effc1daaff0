/*
 * Binds the activity_app_settings layout, whose root is a LinearLayout holding a toolbar. bind
 * takes the root itself as one field and looks up the toolbar among its children, and both inflate
 * overloads end in bind.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityAppSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appSettingsRoot;

  @NonNull
  public final Toolbar appSettingsToolbar;

  private ActivityAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appSettingsRoot, @NonNull Toolbar appSettingsToolbar) {
    this.rootView = rootView;
    this.appSettingsRoot = appSettingsRoot;
    this.appSettingsToolbar = appSettingsToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    // This runs only when attachToParent is true, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // The root is cast rather than searched, because findChildViewById looks only below the
      // given view. appSettingsRoot and getRoot therefore return the same object, and a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout appSettingsRoot = (LinearLayout) rootView;

      id = R.id.app_settings_toolbar;
      Toolbar appSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsToolbar == null) {
        break missingId;
      }

      // The toolbar is the only lookup, so the exception below can only name app_settings_toolbar.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, appSettingsRoot,
          appSettingsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
