/*
 * Holds typed references to the views of a tax-information summary card whose root is a CardView,
 * so callers can set name, address, classification, delivery and tax-number text without repeated
 * lookups. The static bind method walks an already inflated card once, resolving each child id in
 * a fixed order. It passes every found view to the private constructor, which only stores them. If
 * any id cannot be found, bind stops at that id and throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeActivityTaxInfoSummaryCardBinding {
  /**
   * Root of the card. bind casts it to CardView only after every child lookup has succeeded.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each piece of tax data has a value TextView, like this one, and a separate caption TextView
   * with the Label suffix; bind treats both as required.
   */
  @NonNull
  public final TextView taxInfoAddress;

  /**
   * Declared as the FlowLayout from org.apmem.tools.layouts, so the view with this id in the
   * layout must be of that class; otherwise the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final FlowLayout taxInfoAddressContainer;

  @NonNull
  public final TextView taxInfoAddressLabel;

  @NonNull
  public final TextView taxInfoBusinessName;

  @NonNull
  public final TextView taxInfoBusinessNameLabel;

  @NonNull
  public final TextView taxInfoCity;

  @NonNull
  public final TextView taxInfoCityLabel;

  @NonNull
  public final TextView taxInfoClassification;

  @NonNull
  public final TextView taxInfoClassificationLabel;

  @NonNull
  public final TextView taxInfoCompanyName;

  /**
   * The three name containers have different declared types (LinearLayout here, FlowLayout and
   * FrameLayout below), and each must match the class used in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout taxInfoCompanyNameContainer;

  @NonNull
  public final TextView taxInfoCompanyNameLabel;

  @NonNull
  public final TextView taxInfoCountry;

  @NonNull
  public final TextView taxInfoCountryLabel;

  @NonNull
  public final TextView taxInfoDelivery;

  @NonNull
  public final TextView taxInfoDeliveryLabel;

  @NonNull
  public final TextView taxInfoFirstName;

  @NonNull
  public final TextView taxInfoFirstNameLabel;

  /**
   * Must be a FlowLayout in the layout, the same rule as taxInfoAddressContainer.
   */
  @NonNull
  public final FlowLayout taxInfoIndividualNameContainer;

  @NonNull
  public final TextView taxInfoLastName;

  @NonNull
  public final TextView taxInfoLastNameLabel;

  @NonNull
  public final TextView taxInfoMiddleName;

  @NonNull
  public final TextView taxInfoMiddleNameLabel;

  /**
   * Must be a FrameLayout in the layout; any other class fails the assignment in bind.
   */
  @NonNull
  public final FrameLayout taxInfoNameContainer;

  @NonNull
  public final TextView taxInfoState;

  @NonNull
  public final TextView taxInfoStateLabel;

  @NonNull
  public final TextView taxInfoTaxNumber;

  @NonNull
  public final TextView taxInfoTaxNumberLabel;

  @NonNull
  public final TextView taxInfoZip;

  @NonNull
  public final TextView taxInfoZipLabel;

  /**
   * Private, so instances come only from bind; it copies the arguments and does no checks of its
   * own, relying on bind for non-null views.
   */
  private IncludeActivityTaxInfoSummaryCardBinding(@NonNull CardView rootView,
      @NonNull TextView taxInfoAddress, @NonNull FlowLayout taxInfoAddressContainer,
      @NonNull TextView taxInfoAddressLabel, @NonNull TextView taxInfoBusinessName,
      @NonNull TextView taxInfoBusinessNameLabel, @NonNull TextView taxInfoCity,
      @NonNull TextView taxInfoCityLabel, @NonNull TextView taxInfoClassification,
      @NonNull TextView taxInfoClassificationLabel, @NonNull TextView taxInfoCompanyName,
      @NonNull LinearLayout taxInfoCompanyNameContainer, @NonNull TextView taxInfoCompanyNameLabel,
      @NonNull TextView taxInfoCountry, @NonNull TextView taxInfoCountryLabel,
      @NonNull TextView taxInfoDelivery, @NonNull TextView taxInfoDeliveryLabel,
      @NonNull TextView taxInfoFirstName, @NonNull TextView taxInfoFirstNameLabel,
      @NonNull FlowLayout taxInfoIndividualNameContainer, @NonNull TextView taxInfoLastName,
      @NonNull TextView taxInfoLastNameLabel, @NonNull TextView taxInfoMiddleName,
      @NonNull TextView taxInfoMiddleNameLabel, @NonNull FrameLayout taxInfoNameContainer,
      @NonNull TextView taxInfoState, @NonNull TextView taxInfoStateLabel,
      @NonNull TextView taxInfoTaxNumber, @NonNull TextView taxInfoTaxNumberLabel,
      @NonNull TextView taxInfoZip, @NonNull TextView taxInfoZipLabel) {
    this.rootView = rootView;
    this.taxInfoAddress = taxInfoAddress;
    this.taxInfoAddressContainer = taxInfoAddressContainer;
    this.taxInfoAddressLabel = taxInfoAddressLabel;
    this.taxInfoBusinessName = taxInfoBusinessName;
    this.taxInfoBusinessNameLabel = taxInfoBusinessNameLabel;
    this.taxInfoCity = taxInfoCity;
    this.taxInfoCityLabel = taxInfoCityLabel;
    this.taxInfoClassification = taxInfoClassification;
    this.taxInfoClassificationLabel = taxInfoClassificationLabel;
    this.taxInfoCompanyName = taxInfoCompanyName;
    this.taxInfoCompanyNameContainer = taxInfoCompanyNameContainer;
    this.taxInfoCompanyNameLabel = taxInfoCompanyNameLabel;
    this.taxInfoCountry = taxInfoCountry;
    this.taxInfoCountryLabel = taxInfoCountryLabel;
    this.taxInfoDelivery = taxInfoDelivery;
    this.taxInfoDeliveryLabel = taxInfoDeliveryLabel;
    this.taxInfoFirstName = taxInfoFirstName;
    this.taxInfoFirstNameLabel = taxInfoFirstNameLabel;
    this.taxInfoIndividualNameContainer = taxInfoIndividualNameContainer;
    this.taxInfoLastName = taxInfoLastName;
    this.taxInfoLastNameLabel = taxInfoLastNameLabel;
    this.taxInfoMiddleName = taxInfoMiddleName;
    this.taxInfoMiddleNameLabel = taxInfoMiddleNameLabel;
    this.taxInfoNameContainer = taxInfoNameContainer;
    this.taxInfoState = taxInfoState;
    this.taxInfoStateLabel = taxInfoStateLabel;
    this.taxInfoTaxNumber = taxInfoTaxNumber;
    this.taxInfoTaxNumberLabel = taxInfoTaxNumberLabel;
    this.taxInfoZip = taxInfoZip;
    this.taxInfoZipLabel = taxInfoZipLabel;
  }

  /**
   * Resolves all thirty child views of rootView. It either returns a complete binding or throws
   * NullPointerException naming the first missing id.
   */
  @NonNull
  public static IncludeActivityTaxInfoSummaryCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, which the error
    // message below reports.
    int id;
    // The success path returns from inside this labeled block. Code after the block therefore runs
    // only when a break signals a missing view.
    missingId: {
      id = R.id.tax_info_address;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup. In that case bind fails here,
      // on tax_info_address.
      TextView taxInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoAddress == null) {
        break missingId;
      }

      id = R.id.tax_info_address_container;
      // The generic lookup result is cast to the declared local type on assignment, so a wrong
      // view class throws ClassCastException at this point.
      FlowLayout taxInfoAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoAddressContainer == null) {
        break missingId;
      }

      id = R.id.tax_info_address_label;
      TextView taxInfoAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoAddressLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_business_name;
      TextView taxInfoBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoBusinessName == null) {
        break missingId;
      }

      id = R.id.tax_info_business_name_label;
      TextView taxInfoBusinessNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoBusinessNameLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_city;
      TextView taxInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoCity == null) {
        break missingId;
      }

      id = R.id.tax_info_city_label;
      TextView taxInfoCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoCityLabel == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, which also decides which id is reported when several
      // are absent.
      id = R.id.tax_info_classification;
      TextView taxInfoClassification = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoClassification == null) {
        break missingId;
      }

      id = R.id.tax_info_classification_label;
      TextView taxInfoClassificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoClassificationLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_company_name;
      TextView taxInfoCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoCompanyName == null) {
        break missingId;
      }

      id = R.id.tax_info_company_name_container;
      LinearLayout taxInfoCompanyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoCompanyNameContainer == null) {
        break missingId;
      }

      id = R.id.tax_info_company_name_label;
      TextView taxInfoCompanyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoCompanyNameLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_country;
      TextView taxInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoCountry == null) {
        break missingId;
      }

      id = R.id.tax_info_country_label;
      TextView taxInfoCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoCountryLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_delivery;
      TextView taxInfoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoDelivery == null) {
        break missingId;
      }

      id = R.id.tax_info_delivery_label;
      TextView taxInfoDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_first_name;
      TextView taxInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoFirstName == null) {
        break missingId;
      }

      id = R.id.tax_info_first_name_label;
      TextView taxInfoFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_individual_name_container;
      FlowLayout taxInfoIndividualNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoIndividualNameContainer == null) {
        break missingId;
      }

      id = R.id.tax_info_last_name;
      TextView taxInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoLastName == null) {
        break missingId;
      }

      id = R.id.tax_info_last_name_label;
      TextView taxInfoLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoLastNameLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_middle_name;
      TextView taxInfoMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoMiddleName == null) {
        break missingId;
      }

      id = R.id.tax_info_middle_name_label;
      TextView taxInfoMiddleNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoMiddleNameLabel == null) {
        break missingId;
      }

      // A missing name container stops bind even if all the name TextViews exist, because
      // containers are required like any other view.
      id = R.id.tax_info_name_container;
      FrameLayout taxInfoNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoNameContainer == null) {
        break missingId;
      }

      id = R.id.tax_info_state;
      TextView taxInfoState = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoState == null) {
        break missingId;
      }

      id = R.id.tax_info_state_label;
      TextView taxInfoStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoStateLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_tax_number;
      TextView taxInfoTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoTaxNumber == null) {
        break missingId;
      }

      id = R.id.tax_info_tax_number_label;
      TextView taxInfoTaxNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoTaxNumberLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_zip;
      TextView taxInfoZip = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoZip == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all thirty views were found.
      id = R.id.tax_info_zip_label;
      TextView taxInfoZipLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoZipLabel == null) {
        break missingId;
      }

      // The cast of the root to CardView happens only here. A root of another ViewGroup class
      // passes every lookup and then fails with ClassCastException.
      return new IncludeActivityTaxInfoSummaryCardBinding((CardView) rootView, taxInfoAddress,
          taxInfoAddressContainer, taxInfoAddressLabel, taxInfoBusinessName,
          taxInfoBusinessNameLabel, taxInfoCity, taxInfoCityLabel, taxInfoClassification,
          taxInfoClassificationLabel, taxInfoCompanyName, taxInfoCompanyNameContainer,
          taxInfoCompanyNameLabel, taxInfoCountry, taxInfoCountryLabel, taxInfoDelivery,
          taxInfoDeliveryLabel, taxInfoFirstName, taxInfoFirstNameLabel,
          taxInfoIndividualNameContainer, taxInfoLastName, taxInfoLastNameLabel, taxInfoMiddleName,
          taxInfoMiddleNameLabel, taxInfoNameContainer, taxInfoState, taxInfoStateLabel,
          taxInfoTaxNumber, taxInfoTaxNumberLabel, taxInfoZip, taxInfoZipLabel);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if both
    // tax_info_city and tax_info_zip are absent, city is checked first, so only tax_info_city
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with the resource name appended to a fixed
    // prefix, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
