/*
 * Binds the views of the tfa_reconfiguration_activity layout, including a loading view, configure
 * and disable buttons, status text and an included toolbar, to typed fields. inflate creates the
 * layout and passes its root to bind. bind resolves each child by id in a fixed order and wraps
 * the toolbar include in a GlobalToolbarMainBinding. It either returns a binding with every field
 * filled or throws, naming the first missing id. The root and
 * twoFactorAuthenticationReconfigurationParent are the same ConstraintLayout.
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

public final class TfaReconfigurationActivityBinding {
  /**
   * Returned by getRoot; bind assigns this same object to
   * twoFactorAuthenticationReconfigurationParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final Button tfaConfigureButton;

  @NonNull
  public final Button tfaDisableButton;

  @NonNull
  public final TextView tfaHeader;

  @NonNull
  public final ImageView tfaIcon;

  /**
   * Nested binding for the included toolbar, so its inner views are reached through this object's
   * fields.
   */
  @NonNull
  public final GlobalToolbarMainBinding tfaIncludeToolbar;

  @NonNull
  public final TextView tfaStatus;

  /**
   * Parent layout of two factor authentication reconfiguration activity
   */
  @NonNull
  public final ConstraintLayout twoFactorAuthenticationReconfigurationParent;

  /**
   * Private; reachable only from bind after every lookup has succeeded.
   */
  private TfaReconfigurationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull Button tfaConfigureButton,
      @NonNull Button tfaDisableButton, @NonNull TextView tfaHeader, @NonNull ImageView tfaIcon,
      @NonNull GlobalToolbarMainBinding tfaIncludeToolbar, @NonNull TextView tfaStatus,
      @NonNull ConstraintLayout twoFactorAuthenticationReconfigurationParent) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.tfaConfigureButton = tfaConfigureButton;
    this.tfaDisableButton = tfaDisableButton;
    this.tfaHeader = tfaHeader;
    this.tfaIcon = tfaIcon;
    this.tfaIncludeToolbar = tfaIncludeToolbar;
    this.tfaStatus = tfaStatus;
    this.twoFactorAuthenticationReconfigurationParent = twoFactorAuthenticationReconfigurationParent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TfaReconfigurationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters, since attachToRoot is false
   * here. When attachToParent is true the root is added by hand, which requires a non-null parent.
   */
  @NonNull
  public static TfaReconfigurationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tfa_reconfiguration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TfaReconfigurationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving this block by break keeps the id of the first
    // view not found. For example, a missing tfa_icon stops the search before the toolbar and
    // status are checked.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.tfa_configure_button;
      Button tfaConfigureButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaConfigureButton == null) {
        break missingId;
      }

      id = R.id.tfa_disable_button;
      Button tfaDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaDisableButton == null) {
        break missingId;
      }

      id = R.id.tfa_header;
      TextView tfaHeader = ViewBindings.findChildViewById(rootView, id);
      if (tfaHeader == null) {
        break missingId;
      }

      id = R.id.tfa_icon;
      ImageView tfaIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaIcon == null) {
        break missingId;
      }

      // The include is first located as a plain View, then bound with
      // GlobalToolbarMainBinding.bind to reach the toolbar's own children.
      id = R.id.tfa_include_toolbar;
      View tfaIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tfaIncludeToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_tfaIncludeToolbar = GlobalToolbarMainBinding.bind(tfaIncludeToolbar);

      id = R.id.tfa_status;
      TextView tfaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tfaStatus == null) {
        break missingId;
      }

      // The root itself is the parent field; the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout twoFactorAuthenticationReconfigurationParent = (ConstraintLayout) rootView;

      return new TfaReconfigurationActivityBinding((ConstraintLayout) rootView, globalLoading,
          tfaConfigureButton, tfaDisableButton, tfaHeader, tfaIcon, binding_tfaIncludeToolbar,
          tfaStatus, twoFactorAuthenticationReconfigurationParent);
    }
    // Only reached through a break. The resource name of the saved id makes the exception name the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
