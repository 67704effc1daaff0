/*
 * Binds a RelativeLayout-rooted layout holding a Button, an ImageView and two TextViews. The
 * binding can be made from an existing view through bind, or by first inflating
 * R.layout.include_biometric_bottom_sheet through either inflate overload. Both inflate forms end
 * in bind, so they share its lookups, its order and its failure. getRoot returns the inflated or
 * passed-in root.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeBiometricBottomSheetBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button biometricPromptCancelBtn;

  @NonNull
  public final ImageView biometricPromptFingerprintIcon;

  @NonNull
  public final TextView biometricPromptStatus;

  @NonNull
  public final TextView biometricPromptTitle;

  private IncludeBiometricBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button biometricPromptCancelBtn,
      @NonNull ImageView biometricPromptFingerprintIcon, @NonNull TextView biometricPromptStatus,
      @NonNull TextView biometricPromptTitle) {
    this.rootView = rootView;
    this.biometricPromptCancelBtn = biometricPromptCancelBtn;
    this.biometricPromptFingerprintIcon = biometricPromptFingerprintIcon;
    this.biometricPromptStatus = biometricPromptStatus;
    this.biometricPromptTitle = biometricPromptTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBiometricBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new view detached; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBiometricBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new root instead of the parent, which is the
    // view bind needs. The parent still supplies layout parameters, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.include_biometric_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout. The cast in the return statement throws
   * ClassCastException otherwise, after all four lookups succeed.
   */
  @NonNull
  public static IncludeBiometricBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.biometric_prompt_cancel_btn;
      Button biometricPromptCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (biometricPromptCancelBtn == null) {
        break missingId;
      }

      id = R.id.biometric_prompt_fingerprint_icon;
      ImageView biometricPromptFingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricPromptFingerprintIcon == null) {
        break missingId;
      }

      id = R.id.biometric_prompt_status;
      TextView biometricPromptStatus = ViewBindings.findChildViewById(rootView, id);
      if (biometricPromptStatus == null) {
        break missingId;
      }

      id = R.id.biometric_prompt_title;
      TextView biometricPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricPromptTitle == null) {
        break missingId;
      }

      return new IncludeBiometricBottomSheetBinding((RelativeLayout) rootView,
          biometricPromptCancelBtn, biometricPromptFingerprintIcon, biometricPromptStatus,
          biometricPromptTitle);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
