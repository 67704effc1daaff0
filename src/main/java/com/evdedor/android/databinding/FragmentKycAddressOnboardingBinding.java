/*
 * Binds an address entry form inside a ScrollView root to fifteen child views. They are two text
 * views, a continue button, and six pairs of text-input layouts and input fields, covering two
 * address lines plus city, state, postal code and country. inflate builds the tree from
 * R.layout.fragment_kyc_address_onboarding and hands it to bind, which resolves each id in a fixed
 * order and throws on the first one missing. The private constructor therefore only receives
 * non-null views. Callers read the public final fields after binding; the class holds no state
 * beyond these references.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class FragmentKycAddressOnboardingBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each input field and its TextInputLayout are stored as separate fields, and bind looks each
   * one up by its own id rather than reaching the field through the layout.
   */
  @NonNull
  public final TextInputEditText address2EditText;

  @NonNull
  public final TextInputLayout address2TextInputLayout;

  /**
   * The address, state and country inputs are AutoCompleteTextViews, so they can take a suggestion
   * adapter; the second address line, city and postal code inputs are TextInputEditTexts.
   */
  @NonNull
  public final AutoCompleteTextView addressEditText;

  @NonNull
  public final TextInputLayout addressTextInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final AutoCompleteTextView countryEditText;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final TextView homeAddress;

  @NonNull
  public final TextInputEditText postalCodeEditText;

  @NonNull
  public final TextInputLayout postalCodeTextInputLayout;

  @NonNull
  public final AutoCompleteTextView stateEditText;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Private; stores each view as given, with no checks, since bind has already rejected any null.
   */
  private FragmentKycAddressOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address2EditText,
      @NonNull TextInputLayout address2TextInputLayout,
      @NonNull AutoCompleteTextView addressEditText,
      @NonNull TextInputLayout addressTextInputLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityTextInputLayout, @NonNull Button continueButton,
      @NonNull AutoCompleteTextView countryEditText,
      @NonNull TextInputLayout countryTextInputLayout, @NonNull TextView homeAddress,
      @NonNull TextInputEditText postalCodeEditText,
      @NonNull TextInputLayout postalCodeTextInputLayout,
      @NonNull AutoCompleteTextView stateEditText, @NonNull TextInputLayout stateTextInputLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.address2EditText = address2EditText;
    this.address2TextInputLayout = address2TextInputLayout;
    this.addressEditText = addressEditText;
    this.addressTextInputLayout = addressTextInputLayout;
    this.cityEditText = cityEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.continueButton = continueButton;
    this.countryEditText = countryEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.homeAddress = homeAddress;
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeTextInputLayout = postalCodeTextInputLayout;
    this.stateEditText = stateEditText;
    this.stateTextInputLayout = stateTextInputLayout;
    this.titleView = titleView;
  }

  /**
   * Returns the ScrollView passed to bind.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycAddressOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, which requires a
    // non-null parent; the view passed on to bind is always the layout root, never parent.
    View root = inflater.inflate(R.layout.fragment_kyc_address_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView or the cast in the constructor call throws ClassCastException;
   * each typed assignment below also throws if a view with the right id has an incompatible class.
   */
  @NonNull
  public static FragmentKycAddressOnboardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so when several views are absent the message names the
    // earliest; for example, a missing address_2_edit_text is reported ahead of a missing
    // title_view.
    missingId: {
      id = R.id.address_2_edit_text;
      TextInputEditText address2EditText = ViewBindings.findChildViewById(rootView, id);
      if (address2EditText == null) {
        break missingId;
      }

      id = R.id.address_2_text_input_layout;
      TextInputLayout address2TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (address2TextInputLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_text;
      AutoCompleteTextView addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.address_text_input_layout;
      TextInputLayout addressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.city_edit_text;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.city_text_input_layout;
      TextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_edit_text;
      AutoCompleteTextView countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.country_text_input_layout;
      TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.home_address;
      TextView homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.postal_code_edit_text;
      TextInputEditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.postal_code_text_input_layout;
      TextInputLayout postalCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.state_edit_text;
      AutoCompleteTextView stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.state_text_input_layout;
      TextInputLayout stateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. Neighbouring parameters often share a
      // type, for example the two address TextInputLayouts, so the argument order must match the
      // constructor exactly; a swap would compile and silently store views in the wrong fields.
      return new FragmentKycAddressOnboardingBinding((ScrollView) rootView, address2EditText,
          address2TextInputLayout, addressEditText, addressTextInputLayout, cityEditText,
          cityTextInputLayout, continueButton, countryEditText, countryTextInputLayout, homeAddress,
          postalCodeEditText, postalCodeTextInputLayout, stateEditText, stateTextInputLayout,
          titleView);
    }
    // With every view present except state_text_input_layout, id ends at
    // R.id.state_text_input_layout, and the thrown message ends with that entry's full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
