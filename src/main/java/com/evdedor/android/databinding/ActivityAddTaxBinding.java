/*
 * Binds the add-tax screen's inflated layout to typed references, so callers reach each widget
 * through a final field instead of repeated id lookups. Control enters through one of the two
 * inflate overloads or directly through bind. Inflate builds the view tree from
 * R.layout.activity_add_tax and hands the root to bind, which looks up each required child id in a
 * fixed sequence. Only when every lookup succeeds does bind call the private constructor, so any
 * instance holds a complete set of non-null views. A missing view ends binding with a
 * NullPointerException that names the missing id.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.FontRadioButton;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * Holds no state beyond the view references captured at construction. Nothing here reads input,
 * changes visibility or attaches listeners, so any behaviour of these widgets lives in the code
 * that owns an instance. The references belong to one view tree, and binding a new tree requires a
 * new bind call.
 */
public final class ActivityAddTaxBinding {
  /**
   * Private and reached only through getRoot; its FrameLayout type comes from the cast that bind
   * applies to the supplied root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and non-null for the life of the instance, because the
   * constructor runs only after bind has checked every lookup, so callers need no null checks.
   * Field order and constructor parameter order match. Adding a view therefore means adding it to
   * the field list, the constructor parameters, the assignment list and the lookup sequence
   * together.
   */
  @NonNull
  public final TextView addTaxDisclaimer;

  @NonNull
  public final FrameLayout addTaxDisclaimerContainer;

  @NonNull
  public final LinearLayout addTaxErrorContainer;

  @NonNull
  public final TextView addTaxInfoLabel;

  @NonNull
  public final ScrollView addTaxScrollView;

  @NonNull
  public final TextView addTaxWhatsThis;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText like the other text fields, so
   * code driving it can use suggestion features such as setAdapter; the manual address pair
   * further down is a separate plain text input.
   */
  @NonNull
  public final AutoCompleteTextView addressEditText;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the edge of the views it
   * references and draws nothing itself; binding it lets code change its referenced views or other
   * properties at run time.
   */
  @NonNull
  public final Barrier addressGroup;

  @NonNull
  public final TextInputLayout addressTextInput;

  @NonNull
  public final TextView beneficialOwnerLabel;

  /**
   * A RadioGroup keeps at most one checked button among its RadioButton children, and
   * getCheckedRadioButtonId returns -1 when none is checked, so code reading this group or the
   * other two must handle that case.
   */
  @NonNull
  public final RadioGroup beneficialOwnerRadio;

  @NonNull
  public final RadioGroup businessAsNameRadio;

  @NonNull
  public final TextInputEditText businessNameEditText;

  @NonNull
  public final TextInputLayout businessNameTextInput;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityTextInput;

  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final TextInputLayout companyNameTextInput;

  @NonNull
  public final TextView dbaLabel;

  @NonNull
  public final TextView enterInfoLabel;

  @NonNull
  public final TextView enterTaxClassificationLabel;

  /**
   * Spinner exposes its choice through getSelectedItemPosition, which is
   * AdapterView.INVALID_POSITION (-1) while it has no adapter or no items; nothing in this class
   * sets an adapter on this spinner or the other two.
   */
  @NonNull
  public final Spinner enterTaxClassificationSpinner;

  @NonNull
  public final TextView federalTaxClassificationLabel;

  @NonNull
  public final RadioGroup federalTaxClassificationRadio;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameTextInput;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameTextInput;

  @NonNull
  public final TextInputEditText manualAddressEditText;

  @NonNull
  public final TextInputLayout manualAddressTextInput;

  @NonNull
  public final TextInputEditText middleNameEditText;

  @NonNull
  public final TextInputLayout middleNameTextInput;

  @NonNull
  public final FrameLayout primaryNameContainer;

  /**
   * Ten FontRadioButton fields follow, listed in alphabetical order of name rather than by the
   * RadioGroup that holds each one; any grouping comes from the layout, not from this class.
   */
  @NonNull
  public final FontRadioButton radioCCorporation;

  @NonNull
  public final FontRadioButton radioLlc;

  @NonNull
  public final FontRadioButton radioNo;

  @NonNull
  public final FontRadioButton radioOwnerCorporation;

  @NonNull
  public final FontRadioButton radioOwnerDisregardedEntity;

  @NonNull
  public final FontRadioButton radioOwnerPartnership;

  @NonNull
  public final FontRadioButton radioPartnership;

  @NonNull
  public final FontRadioButton radioSCorporation;

  @NonNull
  public final FontRadioButton radioSoleProprietor;

  @NonNull
  public final FontRadioButton radioYes;

  @NonNull
  public final TextView requiredFieldLabel;

  /**
   * Both this free-text state field and stateProvinceSpinner below are required by bind, so the
   * layout must contain both; which of them is visible is not set anywhere in this class.
   */
  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final Spinner stateProvinceSpinner;

  @NonNull
  public final TextInputLayout stateTextInput;

  @NonNull
  public final Spinner taxCountryOfIncorporation;

  @NonNull
  public final TextView taxCountryOfIncorporationLabel;

  @NonNull
  public final ImageView taxIconView;

  @NonNull
  public final TextInputEditText taxNumberEditText;

  @NonNull
  public final TextInputLayout taxNumberTextInput;

  @NonNull
  public final TextInputEditText zipEditText;

  @NonNull
  public final TextInputLayout zipTextInput;

  /**
   * Private, so instances come only from bind, which has already found every argument; it copies
   * each reference into the same-named field and performs no validation of its own.
   */
  private ActivityAddTaxBinding(@NonNull FrameLayout rootView, @NonNull TextView addTaxDisclaimer,
      @NonNull FrameLayout addTaxDisclaimerContainer,
      @NonNull LinearLayout addTaxErrorContainer, @NonNull TextView addTaxInfoLabel,
      @NonNull ScrollView addTaxScrollView, @NonNull TextView addTaxWhatsThis,
      @NonNull AutoCompleteTextView addressEditText, @NonNull Barrier addressGroup,
      @NonNull TextInputLayout addressTextInput, @NonNull TextView beneficialOwnerLabel,
      @NonNull RadioGroup beneficialOwnerRadio, @NonNull RadioGroup businessAsNameRadio,
      @NonNull TextInputEditText businessNameEditText,
      @NonNull TextInputLayout businessNameTextInput, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityTextInput, @NonNull TextInputEditText companyNameEditText,
      @NonNull TextInputLayout companyNameTextInput, @NonNull TextView dbaLabel,
      @NonNull TextView enterInfoLabel, @NonNull TextView enterTaxClassificationLabel,
      @NonNull Spinner enterTaxClassificationSpinner,
      @NonNull TextView federalTaxClassificationLabel,
      @NonNull RadioGroup federalTaxClassificationRadio,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameTextInput,
      @NonNull GlobalLoadingView globalLoading, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameTextInput, @NonNull TextInputEditText manualAddressEditText,
      @NonNull TextInputLayout manualAddressTextInput,
      @NonNull TextInputEditText middleNameEditText, @NonNull TextInputLayout middleNameTextInput,
      @NonNull FrameLayout primaryNameContainer, @NonNull FontRadioButton radioCCorporation,
      @NonNull FontRadioButton radioLlc, @NonNull FontRadioButton radioNo,
      @NonNull FontRadioButton radioOwnerCorporation,
      @NonNull FontRadioButton radioOwnerDisregardedEntity,
      @NonNull FontRadioButton radioOwnerPartnership, @NonNull FontRadioButton radioPartnership,
      @NonNull FontRadioButton radioSCorporation, @NonNull FontRadioButton radioSoleProprietor,
      @NonNull FontRadioButton radioYes, @NonNull TextView requiredFieldLabel,
      @NonNull TextInputEditText stateEditText, @NonNull Spinner stateProvinceSpinner,
      @NonNull TextInputLayout stateTextInput, @NonNull Spinner taxCountryOfIncorporation,
      @NonNull TextView taxCountryOfIncorporationLabel, @NonNull ImageView taxIconView,
      @NonNull TextInputEditText taxNumberEditText, @NonNull TextInputLayout taxNumberTextInput,
      @NonNull TextInputEditText zipEditText, @NonNull TextInputLayout zipTextInput) {
    // Assignments follow parameter order one to one. Two same-typed arguments swapped in bind's
    // call, such as two TextInputEditText values, would still compile and would silently bind the
    // wrong widget, so that call must keep this order.
    this.rootView = rootView;
    this.addTaxDisclaimer = addTaxDisclaimer;
    this.addTaxDisclaimerContainer = addTaxDisclaimerContainer;
    this.addTaxErrorContainer = addTaxErrorContainer;
    this.addTaxInfoLabel = addTaxInfoLabel;
    this.addTaxScrollView = addTaxScrollView;
    this.addTaxWhatsThis = addTaxWhatsThis;
    this.addressEditText = addressEditText;
    this.addressGroup = addressGroup;
    this.addressTextInput = addressTextInput;
    this.beneficialOwnerLabel = beneficialOwnerLabel;
    this.beneficialOwnerRadio = beneficialOwnerRadio;
    this.businessAsNameRadio = businessAsNameRadio;
    this.businessNameEditText = businessNameEditText;
    this.businessNameTextInput = businessNameTextInput;
    this.cityEditText = cityEditText;
    this.cityTextInput = cityTextInput;
    this.companyNameEditText = companyNameEditText;
    this.companyNameTextInput = companyNameTextInput;
    this.dbaLabel = dbaLabel;
    this.enterInfoLabel = enterInfoLabel;
    this.enterTaxClassificationLabel = enterTaxClassificationLabel;
    this.enterTaxClassificationSpinner = enterTaxClassificationSpinner;
    this.federalTaxClassificationLabel = federalTaxClassificationLabel;
    this.federalTaxClassificationRadio = federalTaxClassificationRadio;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextInput = firstNameTextInput;
    this.globalLoading = globalLoading;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextInput = lastNameTextInput;
    this.manualAddressEditText = manualAddressEditText;
    this.manualAddressTextInput = manualAddressTextInput;
    this.middleNameEditText = middleNameEditText;
    this.middleNameTextInput = middleNameTextInput;
    this.primaryNameContainer = primaryNameContainer;
    this.radioCCorporation = radioCCorporation;
    this.radioLlc = radioLlc;
    this.radioNo = radioNo;
    this.radioOwnerCorporation = radioOwnerCorporation;
    this.radioOwnerDisregardedEntity = radioOwnerDisregardedEntity;
    this.radioOwnerPartnership = radioOwnerPartnership;
    this.radioPartnership = radioPartnership;
    this.radioSCorporation = radioSCorporation;
    this.radioSoleProprietor = radioSoleProprietor;
    this.radioYes = radioYes;
    this.requiredFieldLabel = requiredFieldLabel;
    this.stateEditText = stateEditText;
    this.stateProvinceSpinner = stateProvinceSpinner;
    this.stateTextInput = stateTextInput;
    this.taxCountryOfIncorporation = taxCountryOfIncorporation;
    this.taxCountryOfIncorporationLabel = taxCountryOfIncorporationLabel;
    this.taxIconView = taxIconView;
    this.taxNumberEditText = taxNumberEditText;
    this.taxNumberTextInput = taxNumberTextInput;
    this.zipEditText = zipEditText;
    this.zipTextInput = zipTextInput;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, for use with Activity.setContentView or
   * for adding to a container; the field itself is returned.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * parent and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityAddTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the attach step calls
   * parent.addView directly; with false, parent may be null and only supplies layout parameters
   * when present.
   */
  @NonNull
  public static ActivityAddTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching is requested. With attachToRoot false the
    // inflater returns the layout's own root instead of parent, which is what bind needs. A
    // non-null parent still lets the inflater build matching layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_add_tax, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child, using the layout parameters set during inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root is already in
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not only one made by inflate. The supplied view must be a
   * FrameLayout, and all 55 child ids looked up below must be present with compatible types; none
   * of the views is optional.
   */
  @NonNull
  public static ActivityAddTaxBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one leaves the block
    // with its id so it can be named in the exception below.
    int id;
    // The labelled block stands in for nested ifs. Each failed lookup uses break missingId to jump
    // past the return to the error code after the block, while full success returns from inside
    // it. As a result, the code after the block runs only on failure.
    missingId: {
      // Any lookup added to this sequence needs its own id assignment first; without one, a miss
      // would be reported under the previous step's id.
      id = R.id.add_tax_disclaimer;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but an incompatible class throws ClassCastException here
      // rather than taking the missing-view path.
      TextView addTaxDisclaimer = ViewBindings.findChildViewById(rootView, id);
      // null means the id was not found under rootView; the same test and break repeat for every
      // lookup below.
      if (addTaxDisclaimer == null) {
        break missingId;
      }

      id = R.id.add_tax_disclaimer_container;
      FrameLayout addTaxDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (addTaxDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.add_tax_error_container;
      LinearLayout addTaxErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (addTaxErrorContainer == null) {
        break missingId;
      }

      id = R.id.add_tax_info_label;
      TextView addTaxInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTaxInfoLabel == null) {
        break missingId;
      }

      id = R.id.add_tax_scroll_view;
      ScrollView addTaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addTaxScrollView == null) {
        break missingId;
      }

      id = R.id.add_tax_whats_this;
      TextView addTaxWhatsThis = ViewBindings.findChildViewById(rootView, id);
      if (addTaxWhatsThis == null) {
        break missingId;
      }

      id = R.id.address_edit_text;
      AutoCompleteTextView addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.address_group;
      Barrier addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.address_text_input;
      TextInputLayout addressTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addressTextInput == null) {
        break missingId;
      }

      id = R.id.beneficial_owner_label;
      TextView beneficialOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (beneficialOwnerLabel == null) {
        break missingId;
      }

      id = R.id.beneficial_owner_radio;
      RadioGroup beneficialOwnerRadio = ViewBindings.findChildViewById(rootView, id);
      if (beneficialOwnerRadio == null) {
        break missingId;
      }

      id = R.id.business_as_name_radio;
      RadioGroup businessAsNameRadio = ViewBindings.findChildViewById(rootView, id);
      if (businessAsNameRadio == null) {
        break missingId;
      }

      id = R.id.business_name_edit_text;
      TextInputEditText businessNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessNameEditText == null) {
        break missingId;
      }

      id = R.id.business_name_text_input;
      TextInputLayout businessNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTextInput == null) {
        break missingId;
      }

      id = R.id.city_edit_text;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.city_text_input;
      TextInputLayout cityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInput == null) {
        break missingId;
      }

      id = R.id.company_name_edit_text;
      TextInputEditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.company_name_text_input;
      TextInputLayout companyNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextInput == null) {
        break missingId;
      }

      id = R.id.dba_label;
      TextView dbaLabel = ViewBindings.findChildViewById(rootView, id);
      if (dbaLabel == null) {
        break missingId;
      }

      id = R.id.enter_info_label;
      TextView enterInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterInfoLabel == null) {
        break missingId;
      }

      id = R.id.enter_tax_classification_label;
      TextView enterTaxClassificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterTaxClassificationLabel == null) {
        break missingId;
      }

      id = R.id.enter_tax_classification_spinner;
      Spinner enterTaxClassificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (enterTaxClassificationSpinner == null) {
        break missingId;
      }

      id = R.id.federal_tax_classification_label;
      TextView federalTaxClassificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (federalTaxClassificationLabel == null) {
        break missingId;
      }

      id = R.id.federal_tax_classification_radio;
      RadioGroup federalTaxClassificationRadio = ViewBindings.findChildViewById(rootView, id);
      if (federalTaxClassificationRadio == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_text_input;
      TextInputLayout firstNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInput == null) {
        break missingId;
      }

      // Project view types such as GlobalLoadingView and FontRadioButton are checked the same way
      // as platform widgets; the layout element must be that class or a subclass for the cast to
      // succeed.
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_text_input;
      TextInputLayout lastNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInput == null) {
        break missingId;
      }

      id = R.id.manual_address_edit_text;
      TextInputEditText manualAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressEditText == null) {
        break missingId;
      }

      id = R.id.manual_address_text_input;
      TextInputLayout manualAddressTextInput = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressTextInput == null) {
        break missingId;
      }

      id = R.id.middle_name_edit_text;
      TextInputEditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.middle_name_text_input;
      TextInputLayout middleNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTextInput == null) {
        break missingId;
      }

      id = R.id.primary_name_container;
      FrameLayout primaryNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryNameContainer == null) {
        break missingId;
      }

      id = R.id.radio_c_corporation;
      FontRadioButton radioCCorporation = ViewBindings.findChildViewById(rootView, id);
      if (radioCCorporation == null) {
        break missingId;
      }

      id = R.id.radio_llc;
      FontRadioButton radioLlc = ViewBindings.findChildViewById(rootView, id);
      if (radioLlc == null) {
        break missingId;
      }

      id = R.id.radio_no;
      FontRadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_owner_corporation;
      FontRadioButton radioOwnerCorporation = ViewBindings.findChildViewById(rootView, id);
      if (radioOwnerCorporation == null) {
        break missingId;
      }

      id = R.id.radio_owner_disregarded_entity;
      FontRadioButton radioOwnerDisregardedEntity = ViewBindings.findChildViewById(rootView, id);
      if (radioOwnerDisregardedEntity == null) {
        break missingId;
      }

      id = R.id.radio_owner_partnership;
      FontRadioButton radioOwnerPartnership = ViewBindings.findChildViewById(rootView, id);
      if (radioOwnerPartnership == null) {
        break missingId;
      }

      id = R.id.radio_partnership;
      FontRadioButton radioPartnership = ViewBindings.findChildViewById(rootView, id);
      if (radioPartnership == null) {
        break missingId;
      }

      id = R.id.radio_s_corporation;
      FontRadioButton radioSCorporation = ViewBindings.findChildViewById(rootView, id);
      if (radioSCorporation == null) {
        break missingId;
      }

      id = R.id.radio_sole_proprietor;
      FontRadioButton radioSoleProprietor = ViewBindings.findChildViewById(rootView, id);
      if (radioSoleProprietor == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      FontRadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.required_field_label;
      TextView requiredFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldLabel == null) {
        break missingId;
      }

      id = R.id.state_edit_text;
      TextInputEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.state_province_spinner;
      Spinner stateProvinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.state_text_input;
      TextInputLayout stateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInput == null) {
        break missingId;
      }

      id = R.id.tax_country_of_incorporation;
      Spinner taxCountryOfIncorporation = ViewBindings.findChildViewById(rootView, id);
      if (taxCountryOfIncorporation == null) {
        break missingId;
      }

      id = R.id.tax_country_of_incorporation_label;
      TextView taxCountryOfIncorporationLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxCountryOfIncorporationLabel == null) {
        break missingId;
      }

      id = R.id.tax_icon_view;
      ImageView taxIconView = ViewBindings.findChildViewById(rootView, id);
      if (taxIconView == null) {
        break missingId;
      }

      id = R.id.tax_number_edit_text;
      TextInputEditText taxNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberEditText == null) {
        break missingId;
      }

      id = R.id.tax_number_text_input;
      TextInputLayout taxNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberTextInput == null) {
        break missingId;
      }

      // The fixed order also decides which id is reported when several views are missing. For
      // example, with both zip ids absent, only zip_edit_text is named, because it is searched
      // before zip_text_input and its break skips the rest.
      id = R.id.zip_edit_text;
      TextInputEditText zipEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipEditText == null) {
        break missingId;
      }

      id = R.id.zip_text_input;
      TextInputLayout zipTextInput = ViewBindings.findChildViewById(rootView, id);
      if (zipTextInput == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The FrameLayout cast is the last check
      // left, so a root of another type fails here with ClassCastException even though every child
      // was found. The arguments must stay in the constructor's parameter order.
      return new ActivityAddTaxBinding((FrameLayout) rootView, addTaxDisclaimer,
          addTaxDisclaimerContainer, addTaxErrorContainer, addTaxInfoLabel, addTaxScrollView,
          addTaxWhatsThis, addressEditText, addressGroup, addressTextInput, beneficialOwnerLabel,
          beneficialOwnerRadio, businessAsNameRadio, businessNameEditText, businessNameTextInput,
          cityEditText, cityTextInput, companyNameEditText, companyNameTextInput, dbaLabel,
          enterInfoLabel, enterTaxClassificationLabel, enterTaxClassificationSpinner,
          federalTaxClassificationLabel, federalTaxClassificationRadio, firstNameEditText,
          firstNameTextInput, globalLoading, lastNameEditText, lastNameTextInput,
          manualAddressEditText, manualAddressTextInput, middleNameEditText, middleNameTextInput,
          primaryNameContainer, radioCCorporation, radioLlc, radioNo, radioOwnerCorporation,
          radioOwnerDisregardedEntity, radioOwnerPartnership, radioPartnership, radioSCorporation,
          radioSoleProprietor, radioYes, requiredFieldLabel, stateEditText, stateProvinceSpinner,
          stateTextInput, taxCountryOfIncorporation, taxCountryOfIncorporationLabel, taxIconView,
          taxNumberEditText, taxNumberTextInput, zipEditText, zipTextInput);
    }
    // id still holds the lookup that failed, because every step assigns id before searching.
    // getResourceName turns it into the readable "package:type/entry" form, for example
    // "com.evdedor.android:id/zip_text_input", so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result meaningful: a caller gets a
    // complete binding or an exception. Neither inflate overload catches it, so it reaches whoever
    // requested the inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
