/*
 * Binds the reset-password layout to typed, final references so callers can reach its inputs,
 * button, progress indicator and included headers without looking them up. Both inflate overloads
 * end in bind. bind searches the inflated tree for each required id in field order. It either
 * returns a binding with every view found or throws, naming the first id it could not find.
 * Included layouts are wrapped in their own binding classes by passing the include's root view to
 * that class's bind.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evdedor.android.R;
import com.evdedor.android.core.views.NewLoginEditText;

public final class ActivityResetPasswordBinding {
  /**
   * The outermost view, returned by getRoot. bind fills it with the same cast object that it also
   * stores in constraintLayoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView circularProgressView;

  @NonNull
  public final NewLoginEditText confirmPasswordEditText;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  /**
   * Nested binding for the included credentials header; its inner views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final IncludeActivityCredentialsTopViewBinding includeActivityCredentialsTopView;

  @NonNull
  public final GlobalToolbarMainBinding includeGlobalToolbar;

  @NonNull
  public final Group mainViewGroup;

  @NonNull
  public final NewLoginEditText newPasswordEditText;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null. The
   * argument order must match the call at the end of bind.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView circularProgressView,
      @NonNull NewLoginEditText confirmPasswordEditText,
      @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull IncludeActivityCredentialsTopViewBinding includeActivityCredentialsTopView,
      @NonNull GlobalToolbarMainBinding includeGlobalToolbar, @NonNull Group mainViewGroup,
      @NonNull NewLoginEditText newPasswordEditText, @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.circularProgressView = circularProgressView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.includeActivityCredentialsTopView = includeActivityCredentialsTopView;
    this.includeGlobalToolbar = includeGlobalToolbar;
    this.mainViewGroup = mainViewGroup;
    this.newPasswordEditText = newPasswordEditText;
    this.resetPasswordButton = resetPasswordButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // matching layout params, and attaching is done by hand on the next line. If attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circular_progress_view;
      CircularProgressView circularProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.confirm_password_editText;
      NewLoginEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the view it is
      // given and only searches beneath it.
      ConstraintLayout constraintLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.include_activity_credentials_top_view;
      View includeActivityCredentialsTopView = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityCredentialsTopView == null) {
        break missingId;
      }
      // The include is found as a plain View, and its inner views are resolved by the nested
      // binding's own bind.
      IncludeActivityCredentialsTopViewBinding binding_includeActivityCredentialsTopView = IncludeActivityCredentialsTopViewBinding.bind(includeActivityCredentialsTopView);

      id = R.id.include_global_toolbar;
      View includeGlobalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeGlobalToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeGlobalToolbar = GlobalToolbarMainBinding.bind(includeGlobalToolbar);

      id = R.id.mainView_group;
      Group mainViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainViewGroup == null) {
        break missingId;
      }

      id = R.id.new_password_editText;
      NewLoginEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so none of the constructor arguments can be
      // null.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, circularProgressView,
          confirmPasswordEditText, constraintLayoutRoot, binding_includeActivityCredentialsTopView,
          binding_includeGlobalToolbar, mainViewGroup, newPasswordEditText, resetPasswordButton);
    }
    // getResourceName returns the full package:type/entry name. For example, if
    // circular_progress_view is present but confirm_password_editText is missing, the message
    // names confirm_password_editText, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
