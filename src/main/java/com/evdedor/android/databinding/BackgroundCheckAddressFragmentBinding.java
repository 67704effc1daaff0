package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

/**
 * Typed handles to background_check_address_fragment, rooted at a ScrollView. Only the
 * three-argument inflate exists here, so callers always pass parent and attachToParent explicitly.
 */
public final class BackgroundCheckAddressFragmentBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView address;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText addressTwo;

  @NonNull
  public final TextInputLayout addressTwoLayout;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final Spinner country;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView homeAddress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView stateProvinceLabel;

  @NonNull
  public final Spinner stateProvinceSpinner;

  @NonNull
  public final TextInputEditText zipCode;

  @NonNull
  public final TextInputLayout zipCodeLayout;

  private BackgroundCheckAddressFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView address, @NonNull TextInputLayout addressLayout,
      @NonNull TextInputEditText addressTwo, @NonNull TextInputLayout addressTwoLayout,
      @NonNull TextInputEditText city, @NonNull TextInputLayout cityLayout,
      @NonNull Spinner country, @NonNull TextView countryLabel,
      @NonNull TextView description, @NonNull TextView homeAddress, @NonNull ImageView icon,
      @NonNull Button next, @NonNull TextView stateProvinceLabel,
      @NonNull Spinner stateProvinceSpinner, @NonNull TextInputEditText zipCode,
      @NonNull TextInputLayout zipCodeLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressTwo = addressTwo;
    this.addressTwoLayout = addressTwoLayout;
    this.city = city;
    this.cityLayout = cityLayout;
    this.country = country;
    this.countryLabel = countryLabel;
    this.description = description;
    this.homeAddress = homeAddress;
    this.icon = icon;
    this.next = next;
    this.stateProvinceLabel = stateProvinceLabel;
    this.stateProvinceSpinner = stateProvinceSpinner;
    this.zipCode = zipCode;
    this.zipCodeLayout = zipCodeLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCheckAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so bind always gets the layout's own
    // root and never parent.
    View root = inflater.inflate(R.layout.background_check_address_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCheckAddressFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every break follows an assignment to id. That is why id is definitely assigned at the throw
    // without an initial value.
    missingId: {
      id = R.id.address;
      AutoCompleteTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_two;
      TextInputEditText addressTwo = ViewBindings.findChildViewById(rootView, id);
      if (addressTwo == null) {
        break missingId;
      }

      id = R.id.address_two_layout;
      TextInputLayout addressTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTwoLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.country;
      Spinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.home_address;
      TextView homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this ID that is not a Button throws ClassCastException here instead of the missing-view
      // error.
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.state_province_label;
      TextView stateProvinceLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceLabel == null) {
        break missingId;
      }

      id = R.id.state_province_spinner;
      Spinner stateProvinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.zip_code;
      TextInputEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.zip_code_layout;
      TextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is therefore reported
      // before a root that is not a ScrollView raises ClassCastException.
      return new BackgroundCheckAddressFragmentBinding((ScrollView) rootView, address, addressLayout,
          addressTwo, addressTwoLayout, city, cityLayout, country, countryLabel, description,
          homeAddress, icon, next, stateProvinceLabel, stateProvinceSpinner, zipCode, zipCodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only zip_code is absent, the message reads "Missing required view with ID:
    // <package>:id/zip_code".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
