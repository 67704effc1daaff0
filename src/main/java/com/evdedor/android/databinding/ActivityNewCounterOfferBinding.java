/*
 * Gives typed, named access to the views of the activity_new_counter_offer layout, so callers need
 * no lookups of their own. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass a root they already inflated straight to bind. bind
 * looks up every required id beneath the root in a fixed order. It hands three included
 * sub-layouts to their own binding classes and builds an instance only once every lookup has
 * succeeded. Every field is final and set once in the private constructor, so an instance stays
 * tied to the views of one inflation for its whole life.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Only bind creates instances, since the constructor is private, so a caller holding one can rely
 * on every public field having been found in the view tree it was built from.
 */
public final class ActivityNewCounterOfferBinding {

  /**
   * The Edit fields and their matching Layout fields come in pairs, and each is found by its own
   * id. bind does not check that an edit field sits inside the layout of the same name.
   */
  @NonNull
  public final TextInputEditText counterofferAdditionalNotesEdit;

  @NonNull
  public final ImageView counterofferAdditionalNotesIcon;

  @NonNull
  public final TextInputLayout counterofferAdditionalNotesLayout;

  @NonNull
  public final Spinner counterofferBudgetTypeSpinner;

  @NonNull
  public final TextView counterofferBudgetTypeSpinnerLabel;

  @NonNull
  public final View counterofferCounterofferDivider;

  @NonNull
  public final ImageView counterofferCounterofferIcon;

  @NonNull
  public final TextView counterofferCounterofferTitle;

  @NonNull
  public final View counterofferCurrentBudgetDivider;

  @NonNull
  public final ImageView counterofferCurrentBudgetIcon;

  @NonNull
  public final TextView counterofferCurrentBudgetTotal;

  @NonNull
  public final TextView counterofferDisclaimer;

  @NonNull
  public final TextInputEditText counterofferExpenseEdit;

  @NonNull
  public final TextInputLayout counterofferExpenseLayout;

  @NonNull
  public final TextView counterofferExpirationDateTimeError;

  @NonNull
  public final View counterofferExpirationDivider;

  @NonNull
  public final TextView counterofferExpirationTitle;

  /**
   * Typed as the project's own GlobalLoadingView, so the view found under counteroffer_loading
   * must be of that class or a subclass of it for the lookup to succeed.
   */
  @NonNull
  public final GlobalLoadingView counterofferLoading;

  @NonNull
  public final TextView counterofferOfferExpiresDateTime;

  @NonNull
  public final ImageView counterofferOfferExpiresIcon;

  @NonNull
  public final Spinner counterofferPaymentOptionsSpinner;

  @NonNull
  public final TextView counterofferPaymentOptionsSpinnerLabel;

  @NonNull
  public final TextInputEditText counterofferRate1Edit;

  @NonNull
  public final TextInputLayout counterofferRate1Layout;

  @NonNull
  public final TextInputEditText counterofferRate2Edit;

  @NonNull
  public final TextInputLayout counterofferRate2Layout;

  @NonNull
  public final TextView counterofferRescheduleDateTime;

  @NonNull
  public final View counterofferRescheduleDivider;

  @NonNull
  public final TextView counterofferRescheduleDoneCancel;

  @NonNull
  public final ImageView counterofferRescheduleIcon;

  /**
   * Holds the binding of an included layout rather than a view. Its inner views were resolved when
   * bind passed the included view to IncludeCounterofferRescheduleLayoutBinding.bind.
   */
  @NonNull
  public final IncludeCounterofferRescheduleLayoutBinding counterofferRescheduleLayout;

  @NonNull
  public final TextView counterofferRescheduleTitle;

  /**
   * A ConstraintLayout found beneath the root view. It is a separate object from the FrameLayout
   * returned by getRoot, and code that targets the whole screen content must choose between the
   * two.
   */
  @NonNull
  public final ConstraintLayout counterofferRoot;

  @NonNull
  public final Button counterofferSubmit;

  @NonNull
  public final TextView counterofferTermsDisclaimer;

  /**
   * Like counterofferRescheduleLayout, this field holds a nested binding, built by
   * GlobalToolbarMainBinding.bind from the view under counteroffer_toolbar.
   */
  @NonNull
  public final GlobalToolbarMainBinding counterofferToolbar;

  @NonNull
  public final TextView counterofferTotal;

  @NonNull
  public final TextView counterofferTotalLabel;

  @NonNull
  public final TextInputEditText counterofferUnit1Edit;

  @NonNull
  public final TextInputLayout counterofferUnit1Layout;

  @NonNull
  public final TextInputEditText counterofferUnit2Edit;

  @NonNull
  public final TextInputLayout counterofferUnit2Layout;

  /**
   * The third nested binding, built from the view under include_assignment_budget_table once the
   * other lookups before it have succeeded.
   */
  @NonNull
  public final IncludeAssignmentBudgetTableBinding includeAssignmentBudgetTable;

  /**
   * Takes every view already resolved by bind, in the order the fields are declared. The argument
   * list in bind must match this order exactly, because many parameters share a type and a swapped
   * pair of TextViews or Views would still compile.
   */
  private ActivityNewCounterOfferBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText counterofferAdditionalNotesEdit,
      @NonNull ImageView counterofferAdditionalNotesIcon,
      @NonNull TextInputLayout counterofferAdditionalNotesLayout,
      @NonNull Spinner counterofferBudgetTypeSpinner,
      @NonNull TextView counterofferBudgetTypeSpinnerLabel,
      @NonNull View counterofferCounterofferDivider, @NonNull ImageView counterofferCounterofferIcon,
      @NonNull TextView counterofferCounterofferTitle,
      @NonNull View counterofferCurrentBudgetDivider,
      @NonNull ImageView counterofferCurrentBudgetIcon,
      @NonNull TextView counterofferCurrentBudgetTotal, @NonNull TextView counterofferDisclaimer,
      @NonNull TextInputEditText counterofferExpenseEdit,
      @NonNull TextInputLayout counterofferExpenseLayout,
      @NonNull TextView counterofferExpirationDateTimeError, @NonNull View counterofferExpirationDivider,
      @NonNull TextView counterofferExpirationTitle,
      @NonNull GlobalLoadingView counterofferLoading,
      @NonNull TextView counterofferOfferExpiresDateTime,
      @NonNull ImageView counterofferOfferExpiresIcon,
      @NonNull Spinner counterofferPaymentOptionsSpinner,
      @NonNull TextView counterofferPaymentOptionsSpinnerLabel,
      @NonNull TextInputEditText counterofferRate1Edit,
      @NonNull TextInputLayout counterofferRate1Layout,
      @NonNull TextInputEditText counterofferRate2Edit,
      @NonNull TextInputLayout counterofferRate2Layout,
      @NonNull TextView counterofferRescheduleDateTime, @NonNull View counterofferRescheduleDivider,
      @NonNull TextView counterofferRescheduleDoneCancel,
      @NonNull ImageView counterofferRescheduleIcon,
      @NonNull IncludeCounterofferRescheduleLayoutBinding counterofferRescheduleLayout,
      @NonNull TextView counterofferRescheduleTitle, @NonNull ConstraintLayout counterofferRoot,
      @NonNull Button counterofferSubmit, @NonNull TextView counterofferTermsDisclaimer,
      @NonNull GlobalToolbarMainBinding counterofferToolbar, @NonNull TextView counterofferTotal,
      @NonNull TextView counterofferTotalLabel,
      @NonNull TextInputEditText counterofferUnit1Edit,
      @NonNull TextInputLayout counterofferUnit1Layout,
      @NonNull TextInputEditText counterofferUnit2Edit,
      @NonNull TextInputLayout counterofferUnit2Layout,
      @NonNull IncludeAssignmentBudgetTableBinding includeAssignmentBudgetTable) {
    this.rootView = rootView;
    this.counterofferAdditionalNotesEdit = counterofferAdditionalNotesEdit;
    this.counterofferAdditionalNotesIcon = counterofferAdditionalNotesIcon;
    this.counterofferAdditionalNotesLayout = counterofferAdditionalNotesLayout;
    this.counterofferBudgetTypeSpinner = counterofferBudgetTypeSpinner;
    this.counterofferBudgetTypeSpinnerLabel = counterofferBudgetTypeSpinnerLabel;
    this.counterofferCounterofferDivider = counterofferCounterofferDivider;
    this.counterofferCounterofferIcon = counterofferCounterofferIcon;
    this.counterofferCounterofferTitle = counterofferCounterofferTitle;
    this.counterofferCurrentBudgetDivider = counterofferCurrentBudgetDivider;
    this.counterofferCurrentBudgetIcon = counterofferCurrentBudgetIcon;
    this.counterofferCurrentBudgetTotal = counterofferCurrentBudgetTotal;
    this.counterofferDisclaimer = counterofferDisclaimer;
    this.counterofferExpenseEdit = counterofferExpenseEdit;
    this.counterofferExpenseLayout = counterofferExpenseLayout;
    this.counterofferExpirationDateTimeError = counterofferExpirationDateTimeError;
    this.counterofferExpirationDivider = counterofferExpirationDivider;
    this.counterofferExpirationTitle = counterofferExpirationTitle;
    this.counterofferLoading = counterofferLoading;
    this.counterofferOfferExpiresDateTime = counterofferOfferExpiresDateTime;
    this.counterofferOfferExpiresIcon = counterofferOfferExpiresIcon;
    this.counterofferPaymentOptionsSpinner = counterofferPaymentOptionsSpinner;
    this.counterofferPaymentOptionsSpinnerLabel = counterofferPaymentOptionsSpinnerLabel;
    this.counterofferRate1Edit = counterofferRate1Edit;
    this.counterofferRate1Layout = counterofferRate1Layout;
    this.counterofferRate2Edit = counterofferRate2Edit;
    this.counterofferRate2Layout = counterofferRate2Layout;
    this.counterofferRescheduleDateTime = counterofferRescheduleDateTime;
    this.counterofferRescheduleDivider = counterofferRescheduleDivider;
    this.counterofferRescheduleDoneCancel = counterofferRescheduleDoneCancel;
    this.counterofferRescheduleIcon = counterofferRescheduleIcon;
    this.counterofferRescheduleLayout = counterofferRescheduleLayout;
    this.counterofferRescheduleTitle = counterofferRescheduleTitle;
    this.counterofferRoot = counterofferRoot;
    this.counterofferSubmit = counterofferSubmit;
    this.counterofferTermsDisclaimer = counterofferTermsDisclaimer;
    this.counterofferToolbar = counterofferToolbar;
    this.counterofferTotal = counterofferTotal;
    this.counterofferTotalLabel = counterofferTotalLabel;
    this.counterofferUnit1Edit = counterofferUnit1Edit;
    this.counterofferUnit1Layout = counterofferUnit1Layout;
    this.counterofferUnit2Edit = counterofferUnit2Edit;
    this.counterofferUnit2Layout = counterofferUnit2Layout;
    this.includeAssignmentBudgetTable = includeAssignmentBudgetTable;
  }

  /**
   * Kept private and exposed only through getRoot. It is the outermost view of the inflated
   * layout, the one a caller attaches to a window or to a parent, and it is the view that bind
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then gives the root no layout parameters from a parent,
   * and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityNewCounterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the inflater uses parent only to build layout
   * parameters for the root. attachToParent true requires a non-null parent, because
   * parent.addView is then called on it.
   */
  @NonNull
  public static ActivityNewCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater here. With attachToRoot false,
    // LayoutInflater returns the layout's own root rather than the parent, and that root is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_new_counter_offer, parent, false);
    if (attachToParent) {
      // The root is added after inflation finishes but before binding, so a bind that throws still
      // leaves the new view attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 43 required ids. The root must also be a FrameLayout,
   * because the final cast throws ClassCastException otherwise, and it does so only after every
   * lookup has already succeeded.
   */
  @NonNull
  public static ActivityNewCounterOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the rest of
    // the block, including the return, and lands on the error path below with id still holding the
    // id that was not found. For example, if the first twelve lookups succeed and
    // counteroffer_expense_edit is absent, id is left at R.id.counteroffer_expense_edit and that
    // view is the one named in the exception.
    missingId: {
      // Lookups run in the alphabetical order of their ids, so when several views are missing,
      // only the first one in this order is reported.
      id = R.id.counteroffer_additional_notes_edit;
      // findChildViewById is generic over its return type. A view that has the right id but the
      // wrong class therefore fails here with ClassCastException, not with the missing-view error
      // below, and the same holds for every typed lookup after this one.
      TextInputEditText counterofferAdditionalNotesEdit = ViewBindings.findChildViewById(rootView, id);
      if (counterofferAdditionalNotesEdit == null) {
        break missingId;
      }

      id = R.id.counteroffer_additional_notes_icon;
      ImageView counterofferAdditionalNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterofferAdditionalNotesIcon == null) {
        break missingId;
      }

      id = R.id.counteroffer_additional_notes_layout;
      TextInputLayout counterofferAdditionalNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterofferAdditionalNotesLayout == null) {
        break missingId;
      }

      id = R.id.counteroffer_budget_type_spinner;
      Spinner counterofferBudgetTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (counterofferBudgetTypeSpinner == null) {
        break missingId;
      }

      id = R.id.counteroffer_budget_type_spinner_label;
      TextView counterofferBudgetTypeSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterofferBudgetTypeSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.counteroffer_counteroffer_divider;
      // Divider lookups use the plain View type, so any view class under these ids is accepted.
      View counterofferCounterofferDivider = ViewBindings.findChildViewById(rootView, id);
      if (counterofferCounterofferDivider == null) {
        break missingId;
      }

      id = R.id.counteroffer_counteroffer_icon;
      ImageView counterofferCounterofferIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterofferCounterofferIcon == null) {
        break missingId;
      }

      id = R.id.counteroffer_counteroffer_title;
      TextView counterofferCounterofferTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterofferCounterofferTitle == null) {
        break missingId;
      }

      id = R.id.counteroffer_current_budget_divider;
      View counterofferCurrentBudgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (counterofferCurrentBudgetDivider == null) {
        break missingId;
      }

      id = R.id.counteroffer_current_budget_icon;
      ImageView counterofferCurrentBudgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterofferCurrentBudgetIcon == null) {
        break missingId;
      }

      id = R.id.counteroffer_current_budget_total;
      TextView counterofferCurrentBudgetTotal = ViewBindings.findChildViewById(rootView, id);
      if (counterofferCurrentBudgetTotal == null) {
        break missingId;
      }

      id = R.id.counteroffer_disclaimer;
      TextView counterofferDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (counterofferDisclaimer == null) {
        break missingId;
      }

      id = R.id.counteroffer_expense_edit;
      TextInputEditText counterofferExpenseEdit = ViewBindings.findChildViewById(rootView, id);
      if (counterofferExpenseEdit == null) {
        break missingId;
      }

      id = R.id.counteroffer_expense_layout;
      TextInputLayout counterofferExpenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterofferExpenseLayout == null) {
        break missingId;
      }

      id = R.id.counteroffer_expiration_date_time_error;
      TextView counterofferExpirationDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (counterofferExpirationDateTimeError == null) {
        break missingId;
      }

      id = R.id.counteroffer_expiration_divider;
      View counterofferExpirationDivider = ViewBindings.findChildViewById(rootView, id);
      if (counterofferExpirationDivider == null) {
        break missingId;
      }

      id = R.id.counteroffer_expiration_title;
      TextView counterofferExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterofferExpirationTitle == null) {
        break missingId;
      }

      id = R.id.counteroffer_loading;
      GlobalLoadingView counterofferLoading = ViewBindings.findChildViewById(rootView, id);
      if (counterofferLoading == null) {
        break missingId;
      }

      id = R.id.counteroffer_offer_expires_date_time;
      TextView counterofferOfferExpiresDateTime = ViewBindings.findChildViewById(rootView, id);
      if (counterofferOfferExpiresDateTime == null) {
        break missingId;
      }

      id = R.id.counteroffer_offer_expires_icon;
      ImageView counterofferOfferExpiresIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterofferOfferExpiresIcon == null) {
        break missingId;
      }

      id = R.id.counteroffer_payment_options_spinner;
      Spinner counterofferPaymentOptionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (counterofferPaymentOptionsSpinner == null) {
        break missingId;
      }

      id = R.id.counteroffer_payment_options_spinner_label;
      TextView counterofferPaymentOptionsSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterofferPaymentOptionsSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.counteroffer_rate_1_edit;
      TextInputEditText counterofferRate1Edit = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRate1Edit == null) {
        break missingId;
      }

      id = R.id.counteroffer_rate_1_layout;
      TextInputLayout counterofferRate1Layout = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRate1Layout == null) {
        break missingId;
      }

      id = R.id.counteroffer_rate_2_edit;
      TextInputEditText counterofferRate2Edit = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRate2Edit == null) {
        break missingId;
      }

      id = R.id.counteroffer_rate_2_layout;
      TextInputLayout counterofferRate2Layout = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRate2Layout == null) {
        break missingId;
      }

      id = R.id.counteroffer_reschedule_date_time;
      TextView counterofferRescheduleDateTime = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRescheduleDateTime == null) {
        break missingId;
      }

      id = R.id.counteroffer_reschedule_divider;
      View counterofferRescheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRescheduleDivider == null) {
        break missingId;
      }

      id = R.id.counteroffer_reschedule_done_cancel;
      TextView counterofferRescheduleDoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRescheduleDoneCancel == null) {
        break missingId;
      }

      id = R.id.counteroffer_reschedule_icon;
      ImageView counterofferRescheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRescheduleIcon == null) {
        break missingId;
      }

      id = R.id.counteroffer_reschedule_layout;
      // Looked up as a plain View because it is handed on to a nested binding rather than stored
      // directly.
      View counterofferRescheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRescheduleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // It finishes before counteroffer_reschedule_title is looked up, so anything it throws
      // happens first.
      IncludeCounterofferRescheduleLayoutBinding binding_counterofferRescheduleLayout = IncludeCounterofferRescheduleLayoutBinding.bind(counterofferRescheduleLayout);

      id = R.id.counteroffer_reschedule_title;
      TextView counterofferRescheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRescheduleTitle == null) {
        break missingId;
      }

      id = R.id.counteroffer_root;
      // The view under this id must be a different object from rootView, because it is typed
      // ConstraintLayout while rootView is cast to FrameLayout below.
      ConstraintLayout counterofferRoot = ViewBindings.findChildViewById(rootView, id);
      if (counterofferRoot == null) {
        break missingId;
      }

      id = R.id.counteroffer_submit;
      Button counterofferSubmit = ViewBindings.findChildViewById(rootView, id);
      if (counterofferSubmit == null) {
        break missingId;
      }

      id = R.id.counteroffer_terms_disclaimer;
      TextView counterofferTermsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (counterofferTermsDisclaimer == null) {
        break missingId;
      }

      id = R.id.counteroffer_toolbar;
      // Kept as a plain View for the same reason as the reschedule layout: the toolbar's own views
      // are reached only through GlobalToolbarMainBinding.
      View counterofferToolbar = ViewBindings.findChildViewById(rootView, id);
      if (counterofferToolbar == null) {
        break missingId;
      }
      // Built at this point in the sequence, so the toolbar's nested lookups run between
      // counteroffer_terms_disclaimer and counteroffer_total.
      GlobalToolbarMainBinding binding_counterofferToolbar = GlobalToolbarMainBinding.bind(counterofferToolbar);

      id = R.id.counteroffer_total;
      TextView counterofferTotal = ViewBindings.findChildViewById(rootView, id);
      if (counterofferTotal == null) {
        break missingId;
      }

      id = R.id.counteroffer_total_label;
      TextView counterofferTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterofferTotalLabel == null) {
        break missingId;
      }

      id = R.id.counteroffer_unit_1_edit;
      TextInputEditText counterofferUnit1Edit = ViewBindings.findChildViewById(rootView, id);
      if (counterofferUnit1Edit == null) {
        break missingId;
      }

      id = R.id.counteroffer_unit_1_layout;
      TextInputLayout counterofferUnit1Layout = ViewBindings.findChildViewById(rootView, id);
      if (counterofferUnit1Layout == null) {
        break missingId;
      }

      id = R.id.counteroffer_unit_2_edit;
      TextInputEditText counterofferUnit2Edit = ViewBindings.findChildViewById(rootView, id);
      if (counterofferUnit2Edit == null) {
        break missingId;
      }

      id = R.id.counteroffer_unit_2_layout;
      TextInputLayout counterofferUnit2Layout = ViewBindings.findChildViewById(rootView, id);
      if (counterofferUnit2Layout == null) {
        break missingId;
      }

      id = R.id.include_assignment_budget_table;
      View includeAssignmentBudgetTable = ViewBindings.findChildViewById(rootView, id);
      if (includeAssignmentBudgetTable == null) {
        break missingId;
      }
      // The last nested binding. After it returns, the only step left before building the instance
      // is the cast of rootView.
      IncludeAssignmentBudgetTableBinding binding_includeAssignmentBudgetTable = IncludeAssignmentBudgetTableBinding.bind(includeAssignmentBudgetTable);

      // Arguments follow the constructor's parameter order, with the three nested bindings in
      // place of their raw included views. The FrameLayout cast comes last, so a root of another
      // type fails only after all 43 lookups have passed.
      return new ActivityNewCounterOfferBinding((FrameLayout) rootView,
          counterofferAdditionalNotesEdit, counterofferAdditionalNotesIcon,
          counterofferAdditionalNotesLayout, counterofferBudgetTypeSpinner,
          counterofferBudgetTypeSpinnerLabel, counterofferCounterofferDivider,
          counterofferCounterofferIcon, counterofferCounterofferTitle, counterofferCurrentBudgetDivider,
          counterofferCurrentBudgetIcon, counterofferCurrentBudgetTotal, counterofferDisclaimer,
          counterofferExpenseEdit, counterofferExpenseLayout, counterofferExpirationDateTimeError,
          counterofferExpirationDivider, counterofferExpirationTitle, counterofferLoading,
          counterofferOfferExpiresDateTime, counterofferOfferExpiresIcon,
          counterofferPaymentOptionsSpinner, counterofferPaymentOptionsSpinnerLabel,
          counterofferRate1Edit, counterofferRate1Layout, counterofferRate2Edit,
          counterofferRate2Layout, counterofferRescheduleDateTime, counterofferRescheduleDivider,
          counterofferRescheduleDoneCancel, counterofferRescheduleIcon,
          binding_counterofferRescheduleLayout, counterofferRescheduleTitle, counterofferRoot,
          counterofferSubmit, counterofferTermsDisclaimer, binding_counterofferToolbar,
          counterofferTotal, counterofferTotalLabel, counterofferUnit1Edit, counterofferUnit1Layout,
          counterofferUnit2Edit, counterofferUnit2Layout, binding_includeAssignmentBudgetTable);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, of the form package:id/entry, so the message names the view rather than a
    // number. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding, so every field of a returned instance can be used without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
