/*
 * Binds the views of the tfa_signin_activity layout, including the authorization code field,
 * resend and help texts, a loading view, a logo and a verify button, to typed fields under a
 * FrameLayout root. inflate creates the layout and passes its root to bind. bind resolves each
 * child by id in order and throws, naming the first one missing, so a returned binding has no
 * empty fields. Unlike the other screens, the root and tfaSigninParent are a FrameLayout, not a
 * ConstraintLayout.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.NewLoginEditText;

public final class TfaSigninActivityBinding {
  /**
   * A FrameLayout here, so getRoot returns a FrameLayout; tfaSigninParent holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewLoginEditText authorizationCode;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView tfaSigninDescriptionText;

  @NonNull
  public final TextView tfaSigninHavingTroubleText;

  @NonNull
  public final GlobalLoadingView tfaSigninLoading;

  @NonNull
  public final ImageView tfaSigninLogo;

  /**
   * Parent layout of two factor authentication sign-in activity
   */
  @NonNull
  public final FrameLayout tfaSigninParent;

  @NonNull
  public final TextView tfaSigninTitleText;

  @NonNull
  public final Button tfaSigninVerifyBtn;

  /**
   * Private; instances come only from bind after every view has been confirmed.
   */
  private TfaSigninActivityBinding(@NonNull FrameLayout rootView,
      @NonNull NewLoginEditText authorizationCode, @NonNull TextView resendCode,
      @NonNull TextView tfaSigninDescriptionText, @NonNull TextView tfaSigninHavingTroubleText,
      @NonNull GlobalLoadingView tfaSigninLoading, @NonNull ImageView tfaSigninLogo,
      @NonNull FrameLayout tfaSigninParent, @NonNull TextView tfaSigninTitleText,
      @NonNull Button tfaSigninVerifyBtn) {
    this.rootView = rootView;
    this.authorizationCode = authorizationCode;
    this.resendCode = resendCode;
    this.tfaSigninDescriptionText = tfaSigninDescriptionText;
    this.tfaSigninHavingTroubleText = tfaSigninHavingTroubleText;
    this.tfaSigninLoading = tfaSigninLoading;
    this.tfaSigninLogo = tfaSigninLogo;
    this.tfaSigninParent = tfaSigninParent;
    this.tfaSigninTitleText = tfaSigninTitleText;
    this.tfaSigninVerifyBtn = tfaSigninVerifyBtn;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TfaSigninActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent is used only for layout parameters; a true
   * attachToParent adds the root afterwards and requires a non-null parent.
   */
  @NonNull
  public static TfaSigninActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tfa_signin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TfaSigninActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break keeps the id of the first view not found. If
    // resend_code is missing, that name is reported even when later views are absent too.
    missingId: {
      id = R.id.authorization_code;
      NewLoginEditText authorizationCode = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCode == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.tfa_signin_description_text;
      TextView tfaSigninDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tfaSigninDescriptionText == null) {
        break missingId;
      }

      id = R.id.tfa_signin_having_trouble_text;
      TextView tfaSigninHavingTroubleText = ViewBindings.findChildViewById(rootView, id);
      if (tfaSigninHavingTroubleText == null) {
        break missingId;
      }

      id = R.id.tfa_signin_loading;
      GlobalLoadingView tfaSigninLoading = ViewBindings.findChildViewById(rootView, id);
      if (tfaSigninLoading == null) {
        break missingId;
      }

      id = R.id.tfa_signin_logo;
      ImageView tfaSigninLogo = ViewBindings.findChildViewById(rootView, id);
      if (tfaSigninLogo == null) {
        break missingId;
      }

      // The root itself serves as the parent field; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      FrameLayout tfaSigninParent = (FrameLayout) rootView;

      id = R.id.tfa_signin_title_text;
      TextView tfaSigninTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tfaSigninTitleText == null) {
        break missingId;
      }

      id = R.id.tfa_signin_verify_btn;
      Button tfaSigninVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tfaSigninVerifyBtn == null) {
        break missingId;
      }

      return new TfaSigninActivityBinding((FrameLayout) rootView, authorizationCode, resendCode,
          tfaSigninDescriptionText, tfaSigninHavingTroubleText, tfaSigninLoading, tfaSigninLogo,
          tfaSigninParent, tfaSigninTitleText, tfaSigninVerifyBtn);
    }
    // Only reached by break; the saved id is turned into a resource name so the exception states
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
