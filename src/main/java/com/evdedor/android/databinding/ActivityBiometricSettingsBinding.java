/*
 * Gives typed access to the activity_biometric_settings layout, whose root LinearLayout is
 * returned by getRoot and also stored as biometricSettingsRoot. inflate builds the tree and calls
 * bind, which needs only one child lookup, the toolbar, and throws if it is missing.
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

public final class ActivityBiometricSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout biometricSettingsRoot;

  @NonNull
  public final Toolbar globalToolbar;

  /**
   * Only bind calls this, after its lookup succeeds, so neither public field is ever null.
   */
  private ActivityBiometricSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biometricSettingsRoot, @NonNull Toolbar globalToolbar) {
    this.rootView = rootView;
    this.biometricSettingsRoot = biometricSettingsRoot;
    this.globalToolbar = globalToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even when the view is not attached. Attaching
    // is a separate step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_biometric_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout biometricSettingsRoot = (LinearLayout) rootView;

      id = R.id.global_toolbar;
      Toolbar globalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalToolbar == null) {
        break missingId;
      }

      return new ActivityBiometricSettingsBinding((LinearLayout) rootView, biometricSettingsRoot,
          globalToolbar);
    }
    // Reached only when global_toolbar is missing, since that is the single lookup; the resource
    // name of that ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
