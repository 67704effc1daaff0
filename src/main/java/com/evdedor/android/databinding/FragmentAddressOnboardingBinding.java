/*
 * Holds typed references to the views of the address onboarding layout, so callers don't have to
 * look them up one by one. inflate builds the layout and passes its root to bind, or bind can be
 * called on a root that is already inflated. bind finds all thirteen child views by id in a fixed
 * order and creates the binding only when every one is found. The first id that matches nothing is
 * turned into its resource name and thrown in a NullPointerException, so a layout that lacks any
 * of these views fails at bind time, not at first use.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class FragmentAddressOnboardingBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView addressEditText;

  @NonNull
  public final TextInputLayout addressTextInputLayout;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText countryEditText;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final EditText postalCodeEditText;

  @NonNull
  public final TextInputLayout postalCodeTextInputLayout;

  @NonNull
  public final EditText stateEditText;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView useMyLocationView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentAddressOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView addressEditText, @NonNull TextInputLayout addressTextInputLayout,
      @NonNull EditText cityEditText, @NonNull TextInputLayout cityTextInputLayout,
      @NonNull Button continueButton, @NonNull EditText countryEditText,
      @NonNull TextInputLayout countryTextInputLayout, @NonNull EditText postalCodeEditText,
      @NonNull TextInputLayout postalCodeTextInputLayout, @NonNull EditText stateEditText,
      @NonNull TextInputLayout stateTextInputLayout, @NonNull TextView titleView,
      @NonNull TextView useMyLocationView) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressTextInputLayout = addressTextInputLayout;
    this.cityEditText = cityEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.continueButton = continueButton;
    this.countryEditText = countryEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeTextInputLayout = postalCodeTextInputLayout;
    this.stateEditText = stateEditText;
    this.stateTextInputLayout = stateTextInputLayout;
    this.titleView = titleView;
    this.useMyLocationView = useMyLocationView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards. The returned view is then
    // always the layout's own root, whereas attaching during inflate would return the parent.
    View root = inflater.inflate(R.layout.fragment_address_onboarding, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and the lookups search the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentAddressOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding exactly the id that
      // failed. For example, if cityEditText is absent, the two address lookups pass and id is
      // still R.id.cityEditText when the block exits.
      id = R.id.addressEditText;
      // Searches the root's descendants and returns null when no view has this id.
      AutoCompleteTextView addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressTextInputLayout;
      TextInputLayout addressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityTextInputLayout;
      TextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      EditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryTextInputLayout;
      TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      EditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.postalCodeTextInputLayout;
      TextInputLayout postalCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      EditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stateTextInputLayout;
      TextInputLayout stateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.useMyLocationView;
      TextView useMyLocationView = ViewBindings.findChildViewById(rootView, id);
      if (useMyLocationView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast assumes the layout's root element
      // is a ScrollView.
      return new FragmentAddressOnboardingBinding((ScrollView) rootView, addressEditText,
          addressTextInputLayout, cityEditText, cityTextInputLayout, continueButton, countryEditText,
          countryTextInputLayout, postalCodeEditText, postalCodeTextInputLayout, stateEditText,
          stateTextInputLayout, titleView, useMyLocationView);
    }
    // Turns the numeric id that failed into its full resource name, so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later ones are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
