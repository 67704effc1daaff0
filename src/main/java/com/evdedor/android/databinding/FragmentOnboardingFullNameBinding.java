/*
 * Holds typed references to the full-name onboarding layout: a title, first-name and last-name
 * input layouts with their edit fields, and a continue button. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, then calls bind. bind looks up the six child views
 * in order and either builds the binding or throws a NullPointerException naming the first id it
 * did not find. The root is cast to ScrollView, so the layout's root element has to be one.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class FragmentOnboardingFullNameBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button onboardingContinue;

  @NonNull
  public final TextInputLayout onboardingFirstName;

  @NonNull
  public final EditText onboardingFirstNameEdit;

  @NonNull
  public final TextView onboardingFullNameTitle;

  @NonNull
  public final TextInputLayout onboardingLastName;

  @NonNull
  public final EditText onboardingLastNameEdit;

  /**
   * Private; bind is the only caller, after all six lookups have returned views.
   */
  private FragmentOnboardingFullNameBinding(@NonNull ScrollView rootView,
      @NonNull Button onboardingContinue, @NonNull TextInputLayout onboardingFirstName,
      @NonNull EditText onboardingFirstNameEdit, @NonNull TextView onboardingFullNameTitle,
      @NonNull TextInputLayout onboardingLastName, @NonNull EditText onboardingLastNameEdit) {
    this.rootView = rootView;
    this.onboardingContinue = onboardingContinue;
    this.onboardingFirstName = onboardingFirstName;
    this.onboardingFirstNameEdit = onboardingFirstNameEdit;
    this.onboardingFullNameTitle = onboardingFullNameTitle;
    this.onboardingLastName = onboardingLastName;
    this.onboardingLastNameEdit = onboardingLastNameEdit;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own view. Adding it to the
    // parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_onboarding_full_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFullNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing id in place. For example, if
      // onboardingFirstNameEdit is missing, the first two lookups succeed and id holds
      // R.id.onboardingFirstNameEdit when the block exits.
      id = R.id.onboardingContinue;
      Button onboardingContinue = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContinue == null) {
        break missingId;
      }

      id = R.id.onboardingFirstName;
      TextInputLayout onboardingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFirstName == null) {
        break missingId;
      }

      id = R.id.onboardingFirstNameEdit;
      EditText onboardingFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.onboardingFullNameTitle;
      TextView onboardingFullNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFullNameTitle == null) {
        break missingId;
      }

      id = R.id.onboardingLastName;
      TextInputLayout onboardingLastName = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLastName == null) {
        break missingId;
      }

      id = R.id.onboardingLastNameEdit;
      EditText onboardingLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLastNameEdit == null) {
        break missingId;
      }

      // Only reached when every lookup found its view.
      return new FragmentOnboardingFullNameBinding((ScrollView) rootView, onboardingContinue,
          onboardingFirstName, onboardingFirstNameEdit, onboardingFullNameTitle, onboardingLastName,
          onboardingLastNameEdit);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
