/*
 * Binds a ConstraintLayout holding a title, a Material phone input with its TextInputLayout, an
 * industry Spinner, a ScrollView, a continue Button and a GlobalLoadingView. A one-argument
 * inflate builds the layout with no parent and leaves attaching it to the caller. Both inflate
 * forms end in bind, which resolves seven children in a fixed order and throws on the first one
 * that is absent.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityMissingPhoneIndustryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final Spinner industrySpinner;

  @NonNull
  public final ScrollView missingPhoneIndustryScrollView;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextView title;

  private ActivityMissingPhoneIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull GlobalLoadingView globalLoading,
      @NonNull Spinner industrySpinner, @NonNull ScrollView missingPhoneIndustryScrollView,
      @NonNull TextInputEditText phoneNumberEditText, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.globalLoading = globalLoading;
    this.industrySpinner = industrySpinner;
    this.missingPhoneIndustryScrollView = missingPhoneIndustryScrollView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissingPhoneIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params from the XML are not applied, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissingPhoneIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_missing_phone_industry, parent, false);
    if (attachToParent) {
      // When attachToParent is false the caller can add root later. Calling with true and a null
      // parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissingPhoneIndustryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The seven lookups run in alphabetical order of their ids. The first null ends the search, so
    // a layout missing both title and continue_button reports continue_button.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.industry_spinner;
      Spinner industrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (industrySpinner == null) {
        break missingId;
      }

      id = R.id.missing_phone_industry_scroll_view;
      ScrollView missingPhoneIndustryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (missingPhoneIndustryScrollView == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      // The edit text and its TextInputLayout are looked up separately, so each must carry its own
      // id; finding the layout does not supply the edit text inside it.
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here even after all seven children were found.
      return new ActivityMissingPhoneIndustryBinding((ConstraintLayout) rootView, continueButton,
          globalLoading, industrySpinner, missingPhoneIndustryScrollView, phoneNumberEditText,
          phoneNumberLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
