/*
 * Binds the sign-in/sign-up layout to typed, final references covering its form fields, error
 * panels, terms-and-conditions controls, loading views and included toolbar. Both inflate
 * overloads end in bind. bind runs 27 id lookups in field order and stops at the first one that
 * fails. A failure raises a NullPointerException naming that id, so a caller gets either a binding
 * with every field set or no binding at all. The root is cast to ConstraintLayout only in the
 * final constructor call, after every child has been found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.NewLoginEditText;

public final class ActivitySignInUpBinding {
  /**
   * Filled from the cast in bind. No public field mirrors it, so getRoot is the only way to reach
   * the outermost view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomAnchorLayout;

  @NonNull
  public final Button bottomAnchoredActionButton;

  @NonNull
  public final NewLoginEditText email;

  @NonNull
  public final TextView emailErrorTextView;

  /**
   * Nested binding for the included toolbar layout, the only include this screen binds.
   */
  @NonNull
  public final GlobalToolbarMainBinding includeGlobalToolbar;

  @NonNull
  public final LinearLayout linerLayoutMain;

  @NonNull
  public final TextView loadingScreenText;

  @NonNull
  public final TextView loginInTermsAndConditionsText;

  /**
   * A child found by id beneath the root, not the root itself; the root is the ConstraintLayout in
   * rootView.
   */
  @NonNull
  public final RelativeLayout mainRootLayout;

  @NonNull
  public final NewLoginEditText password;

  @NonNull
  public final FrameLayout progressRootLayout;

  @NonNull
  public final RelativeLayout relativeLayoutFooter;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final TextView signInLockedResetPassword;

  @NonNull
  public final Button signInUpButton;

  @NonNull
  public final LinearLayout signInUpEmailError;

  @NonNull
  public final LinearLayout signInUpError;

  @NonNull
  public final TextView signInUpErrorTextView;

  @NonNull
  public final LinearLayout signInUpForm;

  @NonNull
  public final CheckBox signInUpTermsAndConditionsCheckbox;

  @NonNull
  public final LinearLayout signInUpTermsAndConditionsContainer;

  @NonNull
  public final TextView signInUpTermsAndConditionsText;

  @NonNull
  public final TextView signInUpText;

  @NonNull
  public final ImageView signInUpTopLogo;

  @NonNull
  public final ScrollView signInUpView;

  @NonNull
  public final TextView signUpAgreementButton;

  @NonNull
  public final TextView signUpErrorSignInToExistingAccount;

  /**
   * Private, so instances come only from bind. Several parameters share a type (TextView,
   * LinearLayout, RelativeLayout, NewLoginEditText). Swapping two in the call at the end of bind
   * would still compile but would bind the wrong views to those fields, so the argument order must
   * be kept in step with the parameter list.
   */
  private ActivitySignInUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomAnchorLayout, @NonNull Button bottomAnchoredActionButton,
      @NonNull NewLoginEditText email, @NonNull TextView emailErrorTextView,
      @NonNull GlobalToolbarMainBinding includeGlobalToolbar, @NonNull LinearLayout linerLayoutMain,
      @NonNull TextView loadingScreenText, @NonNull TextView loginInTermsAndConditionsText,
      @NonNull RelativeLayout mainRootLayout, @NonNull NewLoginEditText password,
      @NonNull FrameLayout progressRootLayout, @NonNull RelativeLayout relativeLayoutFooter,
      @NonNull RelativeLayout relativeLayoutHeader,
      @NonNull TextView signInLockedResetPassword, @NonNull Button signInUpButton,
      @NonNull LinearLayout signInUpEmailError, @NonNull LinearLayout signInUpError,
      @NonNull TextView signInUpErrorTextView, @NonNull LinearLayout signInUpForm,
      @NonNull CheckBox signInUpTermsAndConditionsCheckbox,
      @NonNull LinearLayout signInUpTermsAndConditionsContainer,
      @NonNull TextView signInUpTermsAndConditionsText, @NonNull TextView signInUpText,
      @NonNull ImageView signInUpTopLogo, @NonNull ScrollView signInUpView,
      @NonNull TextView signUpAgreementButton,
      @NonNull TextView signUpErrorSignInToExistingAccount) {
    this.rootView = rootView;
    this.bottomAnchorLayout = bottomAnchorLayout;
    this.bottomAnchoredActionButton = bottomAnchoredActionButton;
    this.email = email;
    this.emailErrorTextView = emailErrorTextView;
    this.includeGlobalToolbar = includeGlobalToolbar;
    this.linerLayoutMain = linerLayoutMain;
    this.loadingScreenText = loadingScreenText;
    this.loginInTermsAndConditionsText = loginInTermsAndConditionsText;
    this.mainRootLayout = mainRootLayout;
    this.password = password;
    this.progressRootLayout = progressRootLayout;
    this.relativeLayoutFooter = relativeLayoutFooter;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.signInLockedResetPassword = signInLockedResetPassword;
    this.signInUpButton = signInUpButton;
    this.signInUpEmailError = signInUpEmailError;
    this.signInUpError = signInUpError;
    this.signInUpErrorTextView = signInUpErrorTextView;
    this.signInUpForm = signInUpForm;
    this.signInUpTermsAndConditionsCheckbox = signInUpTermsAndConditionsCheckbox;
    this.signInUpTermsAndConditionsContainer = signInUpTermsAndConditionsContainer;
    this.signInUpTermsAndConditionsText = signInUpTermsAndConditionsText;
    this.signInUpText = signInUpText;
    this.signInUpTopLogo = signInUpTopLogo;
    this.signInUpView = signInUpView;
    this.signUpAgreementButton = signUpAgreementButton;
    this.signUpErrorSignInToExistingAccount = signUpErrorSignInToExistingAccount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is passed only so the inflater can build matching
    // layout params, and attaching happens by hand below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_sign_in_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_anchor_layout;
      LinearLayout bottomAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchorLayout == null) {
        break missingId;
      }

      id = R.id.bottom_anchored_action_button;
      Button bottomAnchoredActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchoredActionButton == null) {
        break missingId;
      }

      id = R.id.email;
      NewLoginEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_error_text_view;
      TextView emailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextView == null) {
        break missingId;
      }

      id = R.id.include_global_toolbar;
      // The include is matched only as a plain View. Its typed children are resolved by the nested
      // binding created on the next step.
      View includeGlobalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeGlobalToolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar binding's own bind. The outer lookups continue only if that call
      // returns.
      GlobalToolbarMainBinding binding_includeGlobalToolbar = GlobalToolbarMainBinding.bind(includeGlobalToolbar);

      id = R.id.linerLayout_main;
      LinearLayout linerLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutMain == null) {
        break missingId;
      }

      id = R.id.loading_screen_text;
      TextView loadingScreenText = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreenText == null) {
        break missingId;
      }

      id = R.id.login_in_terms_and_conditions_text;
      TextView loginInTermsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (loginInTermsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.main_root_layout;
      RelativeLayout mainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRootLayout == null) {
        break missingId;
      }

      id = R.id.password;
      NewLoginEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress_root_layout;
      FrameLayout progressRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressRootLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout_footer;
      RelativeLayout relativeLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFooter == null) {
        break missingId;
      }

      // The id is referenced with its mixed case exactly as declared; any change to the layout id
      // must be mirrored here.
      id = R.id.relativeLayout_Header;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.sign_in_locked_reset_password;
      TextView signInLockedResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInLockedResetPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_up_button;
      Button signInUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signInUpButton == null) {
        break missingId;
      }

      id = R.id.sign_in_up_email_error;
      LinearLayout signInUpEmailError = ViewBindings.findChildViewById(rootView, id);
      if (signInUpEmailError == null) {
        break missingId;
      }

      id = R.id.sign_in_up_error;
      LinearLayout signInUpError = ViewBindings.findChildViewById(rootView, id);
      if (signInUpError == null) {
        break missingId;
      }

      id = R.id.sign_in_up_error_text_view;
      TextView signInUpErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInUpErrorTextView == null) {
        break missingId;
      }

      id = R.id.sign_in_up_form;
      LinearLayout signInUpForm = ViewBindings.findChildViewById(rootView, id);
      if (signInUpForm == null) {
        break missingId;
      }

      id = R.id.sign_in_up_terms_and_conditions_checkbox;
      // Found like the other children; only its presence is checked here.
      CheckBox signInUpTermsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signInUpTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.sign_in_up_terms_and_conditions_container;
      LinearLayout signInUpTermsAndConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInUpTermsAndConditionsContainer == null) {
        break missingId;
      }

      id = R.id.sign_in_up_terms_and_conditions_text;
      TextView signInUpTermsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (signInUpTermsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.sign_in_up_text;
      TextView signInUpText = ViewBindings.findChildViewById(rootView, id);
      if (signInUpText == null) {
        break missingId;
      }

      id = R.id.sign_in_up_top_logo;
      ImageView signInUpTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (signInUpTopLogo == null) {
        break missingId;
      }

      id = R.id.sign_in_up_view;
      ScrollView signInUpView = ViewBindings.findChildViewById(rootView, id);
      if (signInUpView == null) {
        break missingId;
      }

      id = R.id.sign_up_agreement_button;
      TextView signUpAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpAgreementButton == null) {
        break missingId;
      }

      id = R.id.sign_up_error_sign_in_to_existing_account;
      TextView signUpErrorSignInToExistingAccount = ViewBindings.findChildViewById(rootView, id);
      if (signUpErrorSignInToExistingAccount == null) {
        break missingId;
      }

      // Reached only when all 27 children were found. The root cast happens only here, so a root
      // that is not a ConstraintLayout still passes every lookup and then throws
      // ClassCastException at this line.
      return new ActivitySignInUpBinding((ConstraintLayout) rootView, bottomAnchorLayout,
          bottomAnchoredActionButton, email, emailErrorTextView, binding_includeGlobalToolbar,
          linerLayoutMain, loadingScreenText, loginInTermsAndConditionsText, mainRootLayout,
          password, progressRootLayout, relativeLayoutFooter, relativeLayoutHeader,
          signInLockedResetPassword, signInUpButton, signInUpEmailError, signInUpError,
          signInUpErrorTextView, signInUpForm, signInUpTermsAndConditionsCheckbox,
          signInUpTermsAndConditionsContainer, signInUpTermsAndConditionsText, signInUpText,
          signInUpTopLogo, signInUpView, signUpAgreementButton, signUpErrorSignInToExistingAccount);
    }
    // Because checks run in declaration order, the first missing id wins. For example, if both
    // email and password are absent, the message names email, which is checked third, and
    // password, checked tenth, is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
