/*
 * Holds typed references to the views of the activity_add_bank layout, so that callers need no id
 * lookups or casts. inflate creates the layout and passes its root to bind. bind looks up every
 * required view by id, in a fixed order, and builds the object only when all of them exist. The
 * first id it cannot find raises a NullPointerException that names that id. The included
 * withdrawal section is kept as its own nested binding rather than as a plain view.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.FontRadioButton;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityAddBankBinding {
  /**
   * The layout root, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup accountTypeRadio;

  @NonNull
  public final EditText addBankAccountNumberEditText;

  @NonNull
  public final TextInputLayout addBankAccountNumberTextInput;

  @NonNull
  public final EditText addBankBankNameEditText;

  @NonNull
  public final TextInputLayout addBankBankNameTextInput;

  @NonNull
  public final TextView addBankDepositsInfo;

  @NonNull
  public final TextView addBankErrorHeader;

  @NonNull
  public final TextView addBankHowToFindAccount;

  @NonNull
  public final TextView addBankHowToFindFin;

  @NonNull
  public final TextView addBankHowToFindRouting;

  @NonNull
  public final TextView addBankHowToFindTransit;

  @NonNull
  public final EditText addBankInstitutionNumberEditText;

  @NonNull
  public final TextInputLayout addBankInstitutionNumberTextInput;

  @NonNull
  public final TextView addBankManualEntryHeader;

  @NonNull
  public final EditText addBankNameEditText;

  @NonNull
  public final TextInputLayout addBankNameTextInput;

  /**
   * Typed as AutoCompleteTextView rather than EditText, so the routing field can offer suggestions
   * from an adapter.
   */
  @NonNull
  public final AutoCompleteTextView addBankRoutingEditText;

  @NonNull
  public final TextInputLayout addBankRoutingTextInput;

  @NonNull
  public final FrameLayout addBankScanCheckButton;

  @NonNull
  public final TextView addBankScanCheckButtonText;

  @NonNull
  public final ScrollView addBankScrollView;

  @NonNull
  public final AppCompatImageView addBankTitleCardIcon;

  @NonNull
  public final TextView addBankTitleCardRequiredField;

  @NonNull
  public final TextView addBankTitleCardTitle;

  /**
   * Also an AutoCompleteTextView, like the routing field.
   */
  @NonNull
  public final AutoCompleteTextView addBankTransitEditText;

  @NonNull
  public final TextInputLayout addBankTransitTextInput;

  /**
   * A binding object for the included layout, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeAutomaticWithdrawlBinding autoWithdrawalLayout;

  @NonNull
  public final FontRadioButton radioAccountChecking;

  @NonNull
  public final FontRadioButton radioAccountSavings;

  @NonNull
  public final GlobalLoadingView submitLoading;

  /**
   * Private, so bind is the only way to create a binding, and every reference it receives has
   * already been checked for null.
   */
  private ActivityAddBankBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup accountTypeRadio, @NonNull EditText addBankAccountNumberEditText,
      @NonNull TextInputLayout addBankAccountNumberTextInput,
      @NonNull EditText addBankBankNameEditText,
      @NonNull TextInputLayout addBankBankNameTextInput, @NonNull TextView addBankDepositsInfo,
      @NonNull TextView addBankErrorHeader, @NonNull TextView addBankHowToFindAccount,
      @NonNull TextView addBankHowToFindFin, @NonNull TextView addBankHowToFindRouting,
      @NonNull TextView addBankHowToFindTransit,
      @NonNull EditText addBankInstitutionNumberEditText,
      @NonNull TextInputLayout addBankInstitutionNumberTextInput,
      @NonNull TextView addBankManualEntryHeader, @NonNull EditText addBankNameEditText,
      @NonNull TextInputLayout addBankNameTextInput,
      @NonNull AutoCompleteTextView addBankRoutingEditText,
      @NonNull TextInputLayout addBankRoutingTextInput, @NonNull FrameLayout addBankScanCheckButton,
      @NonNull TextView addBankScanCheckButtonText, @NonNull ScrollView addBankScrollView,
      @NonNull AppCompatImageView addBankTitleCardIcon,
      @NonNull TextView addBankTitleCardRequiredField, @NonNull TextView addBankTitleCardTitle,
      @NonNull AutoCompleteTextView addBankTransitEditText,
      @NonNull TextInputLayout addBankTransitTextInput,
      @NonNull IncludeAutomaticWithdrawlBinding autoWithdrawalLayout,
      @NonNull FontRadioButton radioAccountChecking, @NonNull FontRadioButton radioAccountSavings,
      @NonNull GlobalLoadingView submitLoading) {
    this.rootView = rootView;
    this.accountTypeRadio = accountTypeRadio;
    this.addBankAccountNumberEditText = addBankAccountNumberEditText;
    this.addBankAccountNumberTextInput = addBankAccountNumberTextInput;
    this.addBankBankNameEditText = addBankBankNameEditText;
    this.addBankBankNameTextInput = addBankBankNameTextInput;
    this.addBankDepositsInfo = addBankDepositsInfo;
    this.addBankErrorHeader = addBankErrorHeader;
    this.addBankHowToFindAccount = addBankHowToFindAccount;
    this.addBankHowToFindFin = addBankHowToFindFin;
    this.addBankHowToFindRouting = addBankHowToFindRouting;
    this.addBankHowToFindTransit = addBankHowToFindTransit;
    this.addBankInstitutionNumberEditText = addBankInstitutionNumberEditText;
    this.addBankInstitutionNumberTextInput = addBankInstitutionNumberTextInput;
    this.addBankManualEntryHeader = addBankManualEntryHeader;
    this.addBankNameEditText = addBankNameEditText;
    this.addBankNameTextInput = addBankNameTextInput;
    this.addBankRoutingEditText = addBankRoutingEditText;
    this.addBankRoutingTextInput = addBankRoutingTextInput;
    this.addBankScanCheckButton = addBankScanCheckButton;
    this.addBankScanCheckButtonText = addBankScanCheckButtonText;
    this.addBankScrollView = addBankScrollView;
    this.addBankTitleCardIcon = addBankTitleCardIcon;
    this.addBankTitleCardRequiredField = addBankTitleCardRequiredField;
    this.addBankTitleCardTitle = addBankTitleCardTitle;
    this.addBankTransitEditText = addBankTransitEditText;
    this.addBankTransitTextInput = addBankTransitTextInput;
    this.autoWithdrawalLayout = autoWithdrawalLayout;
    this.radioAccountChecking = radioAccountChecking;
    this.radioAccountSavings = radioAccountSavings;
    this.submitLoading = submitLoading;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view an activity passes to
   * setContentView.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout params from the XML are
    // then not generated against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root, which bind
    // needs. Attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
    // When attachToParent is true, the root is added to parent as its last child. With false, the
    // caller decides where the view goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating; it only searches an existing view tree. The ids are checked in the same
   * order as the fields are declared. If, for example, both add_bank_routing_edit_text and
   * submit_loading are missing, only the routing id is reported.
   */
  @NonNull
  public static ActivityAddBankBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      // id is assigned before each lookup, so that a break leaves the id that failed in the
      // variable.
      id = R.id.account_type_radio;
      // findChildViewById returns a generic type that is inferred from the local variable. A view
      // that has this id but another class fails here with ClassCastException instead of null.
      RadioGroup accountTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeRadio == null) {
        break missingId;
      }

      id = R.id.add_bank_account_number_edit_text;
      EditText addBankAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.add_bank_account_number_text_input;
      TextInputLayout addBankAccountNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountNumberTextInput == null) {
        break missingId;
      }

      id = R.id.add_bank_bank_name_edit_text;
      EditText addBankBankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankBankNameEditText == null) {
        break missingId;
      }

      id = R.id.add_bank_bank_name_text_input;
      TextInputLayout addBankBankNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankBankNameTextInput == null) {
        break missingId;
      }

      id = R.id.add_bank_deposits_info;
      TextView addBankDepositsInfo = ViewBindings.findChildViewById(rootView, id);
      if (addBankDepositsInfo == null) {
        break missingId;
      }

      id = R.id.add_bank_error_header;
      TextView addBankErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (addBankErrorHeader == null) {
        break missingId;
      }

      id = R.id.add_bank_how_to_find_account;
      TextView addBankHowToFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (addBankHowToFindAccount == null) {
        break missingId;
      }

      id = R.id.add_bank_how_to_find_fin;
      TextView addBankHowToFindFin = ViewBindings.findChildViewById(rootView, id);
      if (addBankHowToFindFin == null) {
        break missingId;
      }

      id = R.id.add_bank_how_to_find_routing;
      TextView addBankHowToFindRouting = ViewBindings.findChildViewById(rootView, id);
      if (addBankHowToFindRouting == null) {
        break missingId;
      }

      id = R.id.add_bank_how_to_find_transit;
      TextView addBankHowToFindTransit = ViewBindings.findChildViewById(rootView, id);
      if (addBankHowToFindTransit == null) {
        break missingId;
      }

      // The institution number and transit fields are required like every other field; the whole
      // bind fails if the layout lacks them.
      id = R.id.add_bank_institution_number_edit_text;
      EditText addBankInstitutionNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankInstitutionNumberEditText == null) {
        break missingId;
      }

      id = R.id.add_bank_institution_number_text_input;
      TextInputLayout addBankInstitutionNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankInstitutionNumberTextInput == null) {
        break missingId;
      }

      id = R.id.add_bank_manual_entry_header;
      TextView addBankManualEntryHeader = ViewBindings.findChildViewById(rootView, id);
      if (addBankManualEntryHeader == null) {
        break missingId;
      }

      id = R.id.add_bank_name_edit_text;
      EditText addBankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankNameEditText == null) {
        break missingId;
      }

      id = R.id.add_bank_name_text_input;
      TextInputLayout addBankNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankNameTextInput == null) {
        break missingId;
      }

      id = R.id.add_bank_routing_edit_text;
      AutoCompleteTextView addBankRoutingEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankRoutingEditText == null) {
        break missingId;
      }

      id = R.id.add_bank_routing_text_input;
      TextInputLayout addBankRoutingTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankRoutingTextInput == null) {
        break missingId;
      }

      id = R.id.add_bank_scan_check_button;
      // The scan-check button is a FrameLayout, which wraps its text view found next.
      FrameLayout addBankScanCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankScanCheckButton == null) {
        break missingId;
      }

      id = R.id.add_bank_scan_check_button_text;
      TextView addBankScanCheckButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addBankScanCheckButtonText == null) {
        break missingId;
      }

      id = R.id.add_bank_scroll_view;
      // The scroll view is looked up like any other child, so it must sit below the root, not be
      // the root itself.
      ScrollView addBankScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addBankScrollView == null) {
        break missingId;
      }

      id = R.id.add_bank_title_card_icon;
      AppCompatImageView addBankTitleCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (addBankTitleCardIcon == null) {
        break missingId;
      }

      id = R.id.add_bank_title_card_required_field;
      TextView addBankTitleCardRequiredField = ViewBindings.findChildViewById(rootView, id);
      if (addBankTitleCardRequiredField == null) {
        break missingId;
      }

      id = R.id.add_bank_title_card_title;
      TextView addBankTitleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addBankTitleCardTitle == null) {
        break missingId;
      }

      id = R.id.add_bank_transit_edit_text;
      AutoCompleteTextView addBankTransitEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankTransitEditText == null) {
        break missingId;
      }

      id = R.id.add_bank_transit_text_input;
      TextInputLayout addBankTransitTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankTransitTextInput == null) {
        break missingId;
      }

      // The include is found as a plain View, because only its tag is known here. Its children are
      // checked afterwards by the nested binding.
      id = R.id.autoWithdrawal_layout;
      View autoWithdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawalLayout == null) {
        break missingId;
      }
      // Runs only after the include itself is found. A view missing inside it is reported by the
      // nested bind, not by this method's handler below.
      IncludeAutomaticWithdrawlBinding binding_autoWithdrawalLayout = IncludeAutomaticWithdrawlBinding.bind(autoWithdrawalLayout);

      id = R.id.radio_account_checking;
      // FontRadioButton is the app's own view class. A plain RadioButton with this id would fail
      // with a cast error, not a missing-view error.
      FontRadioButton radioAccountChecking = ViewBindings.findChildViewById(rootView, id);
      if (radioAccountChecking == null) {
        break missingId;
      }

      id = R.id.radio_account_savings;
      FontRadioButton radioAccountSavings = ViewBindings.findChildViewById(rootView, id);
      if (radioAccountSavings == null) {
        break missingId;
      }

      id = R.id.submit_loading;
      GlobalLoadingView submitLoading = ViewBindings.findChildViewById(rootView, id);
      if (submitLoading == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout root to be a
      // FrameLayout; any other root class throws ClassCastException here.
      return new ActivityAddBankBinding((FrameLayout) rootView, accountTypeRadio,
          addBankAccountNumberEditText, addBankAccountNumberTextInput, addBankBankNameEditText,
          addBankBankNameTextInput, addBankDepositsInfo, addBankErrorHeader, addBankHowToFindAccount,
          addBankHowToFindFin, addBankHowToFindRouting, addBankHowToFindTransit,
          addBankInstitutionNumberEditText, addBankInstitutionNumberTextInput,
          addBankManualEntryHeader, addBankNameEditText, addBankNameTextInput,
          addBankRoutingEditText, addBankRoutingTextInput, addBankScanCheckButton,
          addBankScanCheckButtonText, addBankScrollView, addBankTitleCardIcon,
          addBankTitleCardRequiredField, addBankTitleCardTitle, addBankTransitEditText,
          addBankTransitTextInput, binding_autoWithdrawalLayout, radioAccountChecking,
          radioAccountSavings, submitLoading);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // gives the full "package:type/entry" name, so the message identifies the view by its layout
    // id rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
