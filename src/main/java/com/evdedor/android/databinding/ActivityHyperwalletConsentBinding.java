/*
 * Binds the consent screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_hyperwallet_consent and passes its root to bind. bind checks each required
 * child by id, turns the included toolbar into its own binding, and passes everything to the
 * private constructor. The root serves both as the value of getRoot and as one public field, so
 * the two always refer to the same view. If any lookup fails, bind throws instead of returning a
 * partial binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is set
 * once.
 */
public final class ActivityHyperwalletConsentBinding {
  /**
   * The same object as hyperwalletConsentParent, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button hyperwalletConsentAgreeButton;

  /**
   * The text field that sits inside the hyperwalletConsentDateOfBirthLayout container. Each is
   * looked up on its own, so either one being absent fails bind.
   */
  @NonNull
  public final TextInputEditText hyperwalletConsentDateOfBirthEdittext;

  @NonNull
  public final TextInputLayout hyperwalletConsentDateOfBirthLayout;

  @NonNull
  public final TextView hyperwalletConsentDescription;

  @NonNull
  public final GlobalLoadingView hyperwalletConsentLoading;

  @NonNull
  public final ConstraintLayout hyperwalletConsentParent;

  @NonNull
  public final TextView hyperwalletConsentProfileAddress;

  @NonNull
  public final TextView hyperwalletConsentReviewInfo;

  @NonNull
  public final TextView hyperwalletConsentTitle;

  /**
   * A nested binding for the included toolbar, not a view; the toolbar's children are reached
   * through its fields.
   */
  @NonNull
  public final GlobalToolbarMainBinding hyperwalletConsentToolbar;

  @NonNull
  public final TextView hyperwalletConsentTosPrivacyPolicy;

  private ActivityHyperwalletConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button hyperwalletConsentAgreeButton,
      @NonNull TextInputEditText hyperwalletConsentDateOfBirthEdittext,
      @NonNull TextInputLayout hyperwalletConsentDateOfBirthLayout,
      @NonNull TextView hyperwalletConsentDescription,
      @NonNull GlobalLoadingView hyperwalletConsentLoading,
      @NonNull ConstraintLayout hyperwalletConsentParent,
      @NonNull TextView hyperwalletConsentProfileAddress,
      @NonNull TextView hyperwalletConsentReviewInfo, @NonNull TextView hyperwalletConsentTitle,
      @NonNull GlobalToolbarMainBinding hyperwalletConsentToolbar,
      @NonNull TextView hyperwalletConsentTosPrivacyPolicy) {
    this.rootView = rootView;
    this.hyperwalletConsentAgreeButton = hyperwalletConsentAgreeButton;
    this.hyperwalletConsentDateOfBirthEdittext = hyperwalletConsentDateOfBirthEdittext;
    this.hyperwalletConsentDateOfBirthLayout = hyperwalletConsentDateOfBirthLayout;
    this.hyperwalletConsentDescription = hyperwalletConsentDescription;
    this.hyperwalletConsentLoading = hyperwalletConsentLoading;
    this.hyperwalletConsentParent = hyperwalletConsentParent;
    this.hyperwalletConsentProfileAddress = hyperwalletConsentProfileAddress;
    this.hyperwalletConsentReviewInfo = hyperwalletConsentReviewInfo;
    this.hyperwalletConsentTitle = hyperwalletConsentTitle;
    this.hyperwalletConsentToolbar = hyperwalletConsentToolbar;
    this.hyperwalletConsentTosPrivacyPolicy = hyperwalletConsentTosPrivacyPolicy;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHyperwalletConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHyperwalletConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind needs. When attachToParent is
    // true, parent must be non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hyperwallet_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHyperwalletConsentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so the value left in it at a break names the first view
    // that could not be found.
    missingId: {
      id = R.id.hyperwallet_consent_agree_button;
      Button hyperwalletConsentAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentAgreeButton == null) {
        break missingId;
      }

      id = R.id.hyperwallet_consent_date_of_birth_edittext;
      TextInputEditText hyperwalletConsentDateOfBirthEdittext = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentDateOfBirthEdittext == null) {
        break missingId;
      }

      id = R.id.hyperwallet_consent_date_of_birth_layout;
      TextInputLayout hyperwalletConsentDateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentDateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.hyperwallet_consent_description;
      TextView hyperwalletConsentDescription = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentDescription == null) {
        break missingId;
      }

      id = R.id.hyperwallet_consent_loading;
      GlobalLoadingView hyperwalletConsentLoading = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentLoading == null) {
        break missingId;
      }

      // The parent field takes the root by cast instead of a lookup, so this step cannot break
      // out; a root of another type throws ClassCastException here.
      ConstraintLayout hyperwalletConsentParent = (ConstraintLayout) rootView;

      id = R.id.hyperwallet_consent_profile_address;
      TextView hyperwalletConsentProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentProfileAddress == null) {
        break missingId;
      }

      id = R.id.hyperwallet_consent_review_info;
      TextView hyperwalletConsentReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentReviewInfo == null) {
        break missingId;
      }

      id = R.id.hyperwallet_consent_title;
      TextView hyperwalletConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentTitle == null) {
        break missingId;
      }

      id = R.id.hyperwallet_consent_toolbar;
      View hyperwalletConsentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentToolbar == null) {
        break missingId;
      }
      // Binding the include at this point checks the toolbar's own children before the last lookup
      // below. A failure there comes from GlobalToolbarMainBinding.bind, not from this method's
      // message.
      GlobalToolbarMainBinding binding_hyperwalletConsentToolbar = GlobalToolbarMainBinding.bind(hyperwalletConsentToolbar);

      id = R.id.hyperwallet_consent_tos_privacy_policy;
      TextView hyperwalletConsentTosPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (hyperwalletConsentTosPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is passed twice: once as rootView
      // and once as hyperwalletConsentParent.
      return new ActivityHyperwalletConsentBinding((ConstraintLayout) rootView,
          hyperwalletConsentAgreeButton, hyperwalletConsentDateOfBirthEdittext,
          hyperwalletConsentDateOfBirthLayout, hyperwalletConsentDescription,
          hyperwalletConsentLoading, hyperwalletConsentParent, hyperwalletConsentProfileAddress,
          hyperwalletConsentReviewInfo, hyperwalletConsentTitle, binding_hyperwalletConsentToolbar,
          hyperwalletConsentTosPrivacyPolicy);
    }
    // Example: if the title view is the first one missing, id holds its R.id value, and
    // getResourceName turns it into a <package>:id/<entry> string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
