/*
 * Holds typed references to the views of the background_check_payment_fragment layout, whose root
 * is a ScrollView with card, name and billing address inputs. A caller either calls inflate, which
 * builds the layout and passes its root to bind, or calls bind directly on a view it already has.
 * bind looks up each required child by id in a fixed order and builds the binding only if all 29
 * are found. The first absent child ends the search with a NullPointerException that names its id.
 * The instance does not change after construction, and getRoot hands back the root view.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field a caller
 * reads was checked to be non-null when the binding was made.
 */
public final class BackgroundCheckPaymentFragmentBinding {
  /**
   * The root is private and typed as ScrollView because bind casts the passed view to that type; a
   * root of any other class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as AutoCompleteTextView, as country is, while the other entry fields are
   * TextInputEditText, so the suggestion-list methods of AutoCompleteTextView are available only
   * on these two fields.
   */
  @NonNull
  public final AutoCompleteTextView address;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText addressTwo;

  @NonNull
  public final TextInputLayout addressTwoLayout;

  @NonNull
  public final TextView billingAddress;

  @NonNull
  public final TextInputEditText cardExpiry;

  @NonNull
  public final TextInputLayout cardExpiryLayout;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final AutoCompleteTextView country;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextView creditCardInformation;

  @NonNull
  public final TextInputEditText creditCardNumber;

  @NonNull
  public final TextInputLayout creditCardNumberLayout;

  @NonNull
  public final ImageView creditCardTypeIcon;

  @NonNull
  public final TextInputEditText cvv;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final Switch homeBillingAddressSwitch;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView sameAsHomeAddress;

  @NonNull
  public final TextInputEditText stateProvince;

  @NonNull
  public final TextInputLayout stateProvinceLayout;

  @NonNull
  public final TextInputEditText zipPostalCode;

  @NonNull
  public final TextInputLayout zipPostalCodeLayout;

  /**
   * Only stores its arguments, and bind has already checked each one for null. The argument order
   * must match the call in bind: neighbouring parameters often share a type, such as addressLayout
   * and addressTwoLayout, so a swap would still compile but wire the wrong views.
   */
  private BackgroundCheckPaymentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView address, @NonNull TextInputLayout addressLayout,
      @NonNull TextInputEditText addressTwo, @NonNull TextInputLayout addressTwoLayout,
      @NonNull TextView billingAddress, @NonNull TextInputEditText cardExpiry,
      @NonNull TextInputLayout cardExpiryLayout, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull AutoCompleteTextView country,
      @NonNull TextInputLayout countryLayout, @NonNull TextView creditCardInformation,
      @NonNull TextInputEditText creditCardNumber, @NonNull TextInputLayout creditCardNumberLayout,
      @NonNull ImageView creditCardTypeIcon, @NonNull TextInputEditText cvv,
      @NonNull TextInputLayout cvvLayout, @NonNull TextView disclaimer,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLayout,
      @NonNull Switch homeBillingAddressSwitch, @NonNull TextInputEditText lastName,
      @NonNull TextInputLayout lastNameLayout, @NonNull Button payButton,
      @NonNull TextView sameAsHomeAddress, @NonNull TextInputEditText stateProvince,
      @NonNull TextInputLayout stateProvinceLayout, @NonNull TextInputEditText zipPostalCode,
      @NonNull TextInputLayout zipPostalCodeLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressTwo = addressTwo;
    this.addressTwoLayout = addressTwoLayout;
    this.billingAddress = billingAddress;
    this.cardExpiry = cardExpiry;
    this.cardExpiryLayout = cardExpiryLayout;
    this.city = city;
    this.cityLayout = cityLayout;
    this.country = country;
    this.countryLayout = countryLayout;
    this.creditCardInformation = creditCardInformation;
    this.creditCardNumber = creditCardNumber;
    this.creditCardNumberLayout = creditCardNumberLayout;
    this.creditCardTypeIcon = creditCardTypeIcon;
    this.cvv = cvv;
    this.cvvLayout = cvvLayout;
    this.disclaimer = disclaimer;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.homeBillingAddressSwitch = homeBillingAddressSwitch;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.payButton = payButton;
    this.sameAsHomeAddress = sameAsHomeAddress;
    this.stateProvince = stateProvince;
    this.stateProvinceLayout = stateProvinceLayout;
    this.zipPostalCode = zipPostalCode;
    this.zipPostalCodeLayout = zipPostalCodeLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, which is the layout's top view and not the
    // parent given to inflate.
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers always pass parent and attachToParent. When
   * attachToParent is true, parent must be non-null because the root is added to it with addView.
   */
  @NonNull
  public static BackgroundCheckPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the new layout root rather than parent. A
    // non-null parent still supplies the layout params the root is created with, and attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.background_check_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose children hold the listed ids, whether it was inflated here or obtained
   * elsewhere. The result never holds a null, because each lookup is checked before the
   * constructor is reached.
   */
  @NonNull
  public static BackgroundCheckPaymentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so that it is still in scope at the throw, while
    // each found view is a local that exists only inside the block.
    missingId: {
      // The lookups run in the order written here. If both address and cvv are absent, the message
      // names address; reordering these blocks changes which id is reported, but not whether bind
      // fails.
      id = R.id.address;
      // findChildViewById searches below rootView, and the assignment casts the result to the
      // declared type. A view with this id but another class therefore throws ClassCastException
      // here instead of reaching the null check.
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

      id = R.id.billing_address;
      TextView billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }

      id = R.id.card_expiry;
      TextInputEditText cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.card_expiry_layout;
      TextInputLayout cardExpiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryLayout == null) {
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
      AutoCompleteTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_layout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_information;
      TextView creditCardInformation = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInformation == null) {
        break missingId;
      }

      id = R.id.credit_card_number;
      TextInputEditText creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.credit_card_number_layout;
      TextInputLayout creditCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_type_icon;
      ImageView creditCardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTypeIcon == null) {
        break missingId;
      }

      id = R.id.cvv;
      TextInputEditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.home_billing_address_switch;
      Switch homeBillingAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeBillingAddressSwitch == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.same_as_home_address;
      TextView sameAsHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (sameAsHomeAddress == null) {
        break missingId;
      }

      id = R.id.state_province;
      TextInputEditText stateProvince = ViewBindings.findChildViewById(rootView, id);
      if (stateProvince == null) {
        break missingId;
      }

      id = R.id.state_province_layout;
      TextInputLayout stateProvinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceLayout == null) {
        break missingId;
      }

      id = R.id.zip_postal_code;
      TextInputEditText zipPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (zipPostalCode == null) {
        break missingId;
      }

      id = R.id.zip_postal_code_layout;
      TextInputLayout zipPostalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipPostalCodeLayout == null) {
        break missingId;
      }

      // The root is cast only after all 29 children were found. A root that is not a ScrollView
      // throws ClassCastException rather than the missing-view message, and it does so only when
      // every child is present.
      return new BackgroundCheckPaymentFragmentBinding((ScrollView) rootView, address, addressLayout,
          addressTwo, addressTwoLayout, billingAddress, cardExpiry, cardExpiryLayout, city,
          cityLayout, country, countryLayout, creditCardInformation, creditCardNumber,
          creditCardNumberLayout, creditCardTypeIcon, cvv, cvvLayout, disclaimer, firstName,
          firstNameLayout, homeBillingAddressSwitch, lastName, lastNameLayout, payButton,
          sameAsHomeAddress, stateProvince, stateProvinceLayout, zipPostalCode, zipPostalCodeLayout);
    }
    // This is reached only through a break, so id holds the first unresolved view. getResourceName
    // gives the package:type/entry form, for example com.evdedor.android:id/cvv, which names
    // the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for an absent child even though nothing was
    // dereferenced, so code that handles a failed bind or inflate must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
