/*
 * Gives typed fields for the views of the tfa_recovery_activity layout: a toolbar, a code entry
 * field, a loading view, texts, a logo and a verify button. inflate creates the layout and passes
 * its root to bind. bind looks up each child by id and returns a binding only if all are present;
 * otherwise it throws with the name of the first missing id. Unlike the include-based screens, the
 * toolbar here is held directly as a Toolbar rather than through a nested binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.NewLoginEditText;

public final class TfaRecoveryActivityBinding {
  /**
   * The layout's top view; tfaRecoveryParent refers to this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found directly by id as an androidx Toolbar; no nested binding wraps it.
   */
  @NonNull
  public final Toolbar globalToolbar;

  @NonNull
  public final NewLoginEditText tfaRecoveryCodeEdit;

  @NonNull
  public final GlobalLoadingView tfaRecoveryLoading;

  @NonNull
  public final ImageView tfaRecoveryLogo;

  /**
   * Parent layout of two factor authentication recovery activity
   */
  @NonNull
  public final ConstraintLayout tfaRecoveryParent;

  @NonNull
  public final TextView tfaRecoveryReturn;

  @NonNull
  public final TextView tfaRecoveryText;

  @NonNull
  public final TextView tfaRecoveryTitleText;

  @NonNull
  public final Button tfaRecoveryVerifyButton;

  /**
   * Private; bind calls this only once every required view has been found.
   */
  private TfaRecoveryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar globalToolbar, @NonNull NewLoginEditText tfaRecoveryCodeEdit,
      @NonNull GlobalLoadingView tfaRecoveryLoading, @NonNull ImageView tfaRecoveryLogo,
      @NonNull ConstraintLayout tfaRecoveryParent, @NonNull TextView tfaRecoveryReturn,
      @NonNull TextView tfaRecoveryText, @NonNull TextView tfaRecoveryTitleText,
      @NonNull Button tfaRecoveryVerifyButton) {
    this.rootView = rootView;
    this.globalToolbar = globalToolbar;
    this.tfaRecoveryCodeEdit = tfaRecoveryCodeEdit;
    this.tfaRecoveryLoading = tfaRecoveryLoading;
    this.tfaRecoveryLogo = tfaRecoveryLogo;
    this.tfaRecoveryParent = tfaRecoveryParent;
    this.tfaRecoveryReturn = tfaRecoveryReturn;
    this.tfaRecoveryText = tfaRecoveryText;
    this.tfaRecoveryTitleText = tfaRecoveryTitleText;
    this.tfaRecoveryVerifyButton = tfaRecoveryVerifyButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TfaRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent supplies only layout parameters. The root is
   * added afterwards if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static TfaRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tfa_recovery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TfaRecoveryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the first missing view's id for the
    // message. If the code edit field is absent, that id is reported and the loading view, logo
    // and texts are never searched.
    missingId: {
      id = R.id.global_toolbar;
      Toolbar globalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (globalToolbar == null) {
        break missingId;
      }

      id = R.id.tfa_recovery_code_edit;
      NewLoginEditText tfaRecoveryCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tfaRecoveryCodeEdit == null) {
        break missingId;
      }

      id = R.id.tfa_recovery_loading;
      GlobalLoadingView tfaRecoveryLoading = ViewBindings.findChildViewById(rootView, id);
      if (tfaRecoveryLoading == null) {
        break missingId;
      }

      id = R.id.tfa_recovery_logo;
      ImageView tfaRecoveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (tfaRecoveryLogo == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a lookup, so it adds no failure case except a
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout tfaRecoveryParent = (ConstraintLayout) rootView;

      id = R.id.tfa_recovery_return;
      TextView tfaRecoveryReturn = ViewBindings.findChildViewById(rootView, id);
      if (tfaRecoveryReturn == null) {
        break missingId;
      }

      id = R.id.tfa_recovery_text;
      TextView tfaRecoveryText = ViewBindings.findChildViewById(rootView, id);
      if (tfaRecoveryText == null) {
        break missingId;
      }

      id = R.id.tfa_recovery_title_text;
      TextView tfaRecoveryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tfaRecoveryTitleText == null) {
        break missingId;
      }

      id = R.id.tfa_recovery_verify_button;
      Button tfaRecoveryVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaRecoveryVerifyButton == null) {
        break missingId;
      }

      return new TfaRecoveryActivityBinding((ConstraintLayout) rootView, globalToolbar,
          tfaRecoveryCodeEdit, tfaRecoveryLoading, tfaRecoveryLogo, tfaRecoveryParent,
          tfaRecoveryReturn, tfaRecoveryText, tfaRecoveryTitleText, tfaRecoveryVerifyButton);
    }
    // Reached only via break; the id is mapped to its resource name so the thrown message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
