/*
 * Holds typed references to the views of the tfa_landing_activity layout so callers can reach each
 * one without looking it up again. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind on a root that is already inflated. bind fetches every
 * required child by resource id and wraps the included header in its own GlobalToolbarMainBinding.
 * It throws if any child is absent, so a returned binding always has every field set. The root and
 * the parent field hold the same ConstraintLayout.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class TfaLandingActivityBinding {
  /**
   * Top view of the layout; bind stores this same ConstraintLayout in
   * twoFactorAuthenticationActivityParent as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final TextView tfaCompanyRequirementText;

  @NonNull
  public final TextView tfaConfigureText;

  @NonNull
  public final View tfaDivider;

  @NonNull
  public final TextView tfaEnhanceSecurity;

  @NonNull
  public final Button tfaGetStartedButton;

  /**
   * This is a nested binding object rather than a plain View, so the views inside the included
   * header are reached through its own fields.
   */
  @NonNull
  public final GlobalToolbarMainBinding tfaGlobalHeaderInclude;

  @NonNull
  public final ImageView tfaHeaderImage;

  @NonNull
  public final TextView tfaHowItWorks;

  @NonNull
  public final Button tfaLearnMoreButton;

  @NonNull
  public final ImageView tfaLockIcon;

  @NonNull
  public final TextView tfaLoginText;

  @NonNull
  public final ImageView tfaShieldIcon;

  @NonNull
  public final TextView tfaTwoFactorAuthentication;

  /**
   * Parent layout of two factor authentication activity
   */
  @NonNull
  public final ConstraintLayout twoFactorAuthenticationActivityParent;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view before
   * calling this.
   */
  private TfaLandingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull TextView tfaCompanyRequirementText,
      @NonNull TextView tfaConfigureText, @NonNull View tfaDivider,
      @NonNull TextView tfaEnhanceSecurity, @NonNull Button tfaGetStartedButton,
      @NonNull GlobalToolbarMainBinding tfaGlobalHeaderInclude, @NonNull ImageView tfaHeaderImage,
      @NonNull TextView tfaHowItWorks, @NonNull Button tfaLearnMoreButton,
      @NonNull ImageView tfaLockIcon, @NonNull TextView tfaLoginText, @NonNull ImageView tfaShieldIcon,
      @NonNull TextView tfaTwoFactorAuthentication,
      @NonNull ConstraintLayout twoFactorAuthenticationActivityParent) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.tfaCompanyRequirementText = tfaCompanyRequirementText;
    this.tfaConfigureText = tfaConfigureText;
    this.tfaDivider = tfaDivider;
    this.tfaEnhanceSecurity = tfaEnhanceSecurity;
    this.tfaGetStartedButton = tfaGetStartedButton;
    this.tfaGlobalHeaderInclude = tfaGlobalHeaderInclude;
    this.tfaHeaderImage = tfaHeaderImage;
    this.tfaHowItWorks = tfaHowItWorks;
    this.tfaLearnMoreButton = tfaLearnMoreButton;
    this.tfaLockIcon = tfaLockIcon;
    this.tfaLoginText = tfaLoginText;
    this.tfaShieldIcon = tfaShieldIcon;
    this.tfaTwoFactorAuthentication = tfaTwoFactorAuthentication;
    this.twoFactorAuthenticationActivityParent = twoFactorAuthenticationActivityParent;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout, which is the view a caller attaches or
   * displays.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static TfaLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attachToRoot is always false, so the parent only
   * supplies layout parameters and any attaching happens by hand afterwards. attachToParent set to
   * true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static TfaLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tfa_landing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so when attachToParent is true the returned fields
    // point at views that are already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all of them are
   * found. rootView must itself be a ConstraintLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static TfaLandingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves id holding the
    // first missing view. For example, if tfa_divider is absent the search stops there, and the
    // header, buttons and icons after it are never tried.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.tfa_company_requirement_text;
      TextView tfaCompanyRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (tfaCompanyRequirementText == null) {
        break missingId;
      }

      id = R.id.tfa_configure_text;
      TextView tfaConfigureText = ViewBindings.findChildViewById(rootView, id);
      if (tfaConfigureText == null) {
        break missingId;
      }

      id = R.id.tfa_divider;
      View tfaDivider = ViewBindings.findChildViewById(rootView, id);
      if (tfaDivider == null) {
        break missingId;
      }

      id = R.id.tfa_enhance_security;
      TextView tfaEnhanceSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tfaEnhanceSecurity == null) {
        break missingId;
      }

      id = R.id.tfa_get_started_button;
      Button tfaGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaGetStartedButton == null) {
        break missingId;
      }

      // The include is first found as a plain View and then handed to
      // GlobalToolbarMainBinding.bind, which reaches the views inside it.
      id = R.id.tfa_global_header_include;
      View tfaGlobalHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (tfaGlobalHeaderInclude == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_tfaGlobalHeaderInclude = GlobalToolbarMainBinding.bind(tfaGlobalHeaderInclude);

      id = R.id.tfa_header_image;
      ImageView tfaHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (tfaHeaderImage == null) {
        break missingId;
      }

      id = R.id.tfa_how_it_works;
      TextView tfaHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tfaHowItWorks == null) {
        break missingId;
      }

      id = R.id.tfa_learn_more_button;
      Button tfaLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.tfa_lock_icon;
      ImageView tfaLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaLockIcon == null) {
        break missingId;
      }

      id = R.id.tfa_login_text;
      TextView tfaLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tfaLoginText == null) {
        break missingId;
      }

      id = R.id.tfa_shield_icon;
      ImageView tfaShieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaShieldIcon == null) {
        break missingId;
      }

      id = R.id.tfa_two_factor_authentication;
      TextView tfaTwoFactorAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tfaTwoFactorAuthentication == null) {
        break missingId;
      }

      // The parent field needs no lookup because it is the root itself, cast to ConstraintLayout.
      ConstraintLayout twoFactorAuthenticationActivityParent = (ConstraintLayout) rootView;

      return new TfaLandingActivityBinding((ConstraintLayout) rootView, globalLoading,
          tfaCompanyRequirementText, tfaConfigureText, tfaDivider, tfaEnhanceSecurity,
          tfaGetStartedButton, binding_tfaGlobalHeaderInclude, tfaHeaderImage, tfaHowItWorks,
          tfaLearnMoreButton, tfaLockIcon, tfaLoginText, tfaShieldIcon, tfaTwoFactorAuthentication,
          twoFactorAuthenticationActivityParent);
    }
    // Reached only through a break. The saved numeric id is turned into its resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, which keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
