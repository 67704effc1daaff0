/*
 * Binds the name-and-phone onboarding screen: inflate creates fragment_onboarding_kyc_name_phone
 * under an optional parent and passes its root to bind, which resolves eight child ids and wraps
 * them with the ScrollView root. Each of the three inputs appears twice, as a TextInputEditText
 * and as a TextInputLayout, each found under its own id. Lookups run in declaration order, and the
 * first failure ends bind with a NullPointerException naming that id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class FragmentOnboardingKycNamePhoneBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Found independently of firstNameLayout; bind checks only that both ids exist, not how the two
   * views relate in the tree.
   */
  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextView title;

  private FragmentOnboardingKycNamePhoneBinding(@NonNull ScrollView rootView,
      @NonNull Button continueButton, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.title = title;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingKycNamePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; addView then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_kyc_name_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingKycNamePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continue_button;
      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // never the root itself, and returns null when the root is not a ViewGroup, which makes this
      // first lookup fail.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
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
      // If several descendants share the id title, the one under the earliest child of the root is
      // returned.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the ScrollView cast still throws
      // ClassCastException for any other root type.
      return new FragmentOnboardingKycNamePhoneBinding((ScrollView) rootView, continueButton,
          firstNameEditText, firstNameLayout, lastNameEditText, lastNameLayout, phoneNumberEditText,
          phoneNumberLayout, title);
    }
    // The resource name comes from the last id assigned before the break, for example
    // phone_number_layout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
