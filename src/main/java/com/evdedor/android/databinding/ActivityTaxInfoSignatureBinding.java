/*
 * Gives typed access to the activity_tax_info_signature layout. Its root is a FrameLayout holding
 * a loading view, a toolbar include, and a LinearLayout of signature title, disclaimer, name, date
 * and confirmation views. inflate creates the hierarchy, and bind resolves twelve ids in a fixed
 * order, wrapping only the toolbar include in a nested binding. bind throws with the resource name
 * of the first missing id. Unlike the other tax-info bindings here, the container is a real child
 * found by id, not the root reused, and the root type is FrameLayout.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.FontCheckBox;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityTaxInfoSignatureBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  /**
   * FontCheckBox from core.views; bind assigns the found view as that class, so the layout must
   * use it under this id.
   */
  @NonNull
  public final FontCheckBox taxInfoSignatureCheckBox;

  @NonNull
  public final TextView taxInfoSignatureConfirmationLabel;

  /**
   * A child LinearLayout located by id; it is not the root.
   */
  @NonNull
  public final LinearLayout taxInfoSignatureContainer;

  /**
   * Text field for the date. Its TextInputLayout wrapper is the next field, so hint and error
   * display belong to the wrapper while the text is read here.
   */
  @NonNull
  public final EditText taxInfoSignatureDate;

  @NonNull
  public final TextInputLayout taxInfoSignatureDateContainer;

  @NonNull
  public final TextView taxInfoSignatureDisclaimer;

  @NonNull
  public final TextView taxInfoSignatureDisclaimerLabel;

  /**
   * Name text field, paired with its TextInputLayout wrapper below in the same way as the date
   * field.
   */
  @NonNull
  public final EditText taxInfoSignatureFirstAndLastName;

  @NonNull
  public final TextInputLayout taxInfoSignatureFirstAndLastNameContainer;

  @NonNull
  public final TextView taxInfoSignatureTitle;

  private ActivityTaxInfoSignatureBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull GlobalToolbarMainBinding includeToolbar,
      @NonNull FontCheckBox taxInfoSignatureCheckBox,
      @NonNull TextView taxInfoSignatureConfirmationLabel,
      @NonNull LinearLayout taxInfoSignatureContainer, @NonNull EditText taxInfoSignatureDate,
      @NonNull TextInputLayout taxInfoSignatureDateContainer,
      @NonNull TextView taxInfoSignatureDisclaimer,
      @NonNull TextView taxInfoSignatureDisclaimerLabel,
      @NonNull EditText taxInfoSignatureFirstAndLastName,
      @NonNull TextInputLayout taxInfoSignatureFirstAndLastNameContainer,
      @NonNull TextView taxInfoSignatureTitle) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.includeToolbar = includeToolbar;
    this.taxInfoSignatureCheckBox = taxInfoSignatureCheckBox;
    this.taxInfoSignatureConfirmationLabel = taxInfoSignatureConfirmationLabel;
    this.taxInfoSignatureContainer = taxInfoSignatureContainer;
    this.taxInfoSignatureDate = taxInfoSignatureDate;
    this.taxInfoSignatureDateContainer = taxInfoSignatureDateContainer;
    this.taxInfoSignatureDisclaimer = taxInfoSignatureDisclaimer;
    this.taxInfoSignatureDisclaimerLabel = taxInfoSignatureDisclaimerLabel;
    this.taxInfoSignatureFirstAndLastName = taxInfoSignatureFirstAndLastName;
    this.taxInfoSignatureFirstAndLastNameContainer = taxInfoSignatureFirstAndLastNameContainer;
    this.taxInfoSignatureTitle = taxInfoSignatureTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxInfoSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxInfoSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the FrameLayout root, then attaches with addView. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tax_info_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxInfoSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view that
    // was missing; the views after it are not looked up.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is the only include in this layout, and so it is the only field wrapped in a
      // nested binding.
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      id = R.id.tax_info_signature_check_box;
      FontCheckBox taxInfoSignatureCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureCheckBox == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_confirmation_label;
      TextView taxInfoSignatureConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_container;
      // Found by id like any other child even though it is a layout; the root is cast only in the
      // return.
      LinearLayout taxInfoSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureContainer == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_date;
      EditText taxInfoSignatureDate = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureDate == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_date_container;
      // Assigned as TextInputLayout from the Material library, so the view under this id must be
      // of that class.
      TextInputLayout taxInfoSignatureDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureDateContainer == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_disclaimer;
      TextView taxInfoSignatureDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureDisclaimer == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_disclaimer_label;
      TextView taxInfoSignatureDisclaimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureDisclaimerLabel == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_first_and_last_name;
      EditText taxInfoSignatureFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureFirstAndLastName == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_first_and_last_name_container;
      TextInputLayout taxInfoSignatureFirstAndLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureFirstAndLastNameContainer == null) {
        break missingId;
      }

      id = R.id.tax_info_signature_title;
      TextView taxInfoSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoSignatureTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws ClassCastException here, even
      // after all twelve lookups succeeded.
      return new ActivityTaxInfoSignatureBinding((FrameLayout) rootView, globalLoading,
          binding_includeToolbar, taxInfoSignatureCheckBox, taxInfoSignatureConfirmationLabel,
          taxInfoSignatureContainer, taxInfoSignatureDate, taxInfoSignatureDateContainer,
          taxInfoSignatureDisclaimer, taxInfoSignatureDisclaimerLabel,
          taxInfoSignatureFirstAndLastName, taxInfoSignatureFirstAndLastNameContainer,
          taxInfoSignatureTitle);
    }
    // Only reached through a break; turns the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
