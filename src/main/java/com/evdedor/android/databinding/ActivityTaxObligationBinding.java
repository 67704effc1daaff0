/*
 * Exposes the views of activity_tax_obligation, a LinearLayout root with a tax-rate label,
 * assignment and total values, an editable rate field, an edit button with its table section, and
 * a warning icon. inflate creates the hierarchy and passes its root to bind. bind looks up seven
 * child ids in declaration order and throws a NullPointerException naming the first one missing.
 * There are no includes, so no nested bindings are built and every field is a plain widget.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityTaxObligationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taxEditButton;

  /**
   * A TableLayout, so bind requires that widget class or a subclass under tax_edit_section.
   */
  @NonNull
  public final TableLayout taxEditSection;

  @NonNull
  public final TextView taxRateAssignmentValue;

  @NonNull
  public final TextView taxRateLabel;

  @NonNull
  public final TextView taxRateTotalValue;

  /**
   * The editable rate input; the other rate fields are plain TextViews.
   */
  @NonNull
  public final EditText taxRateValueEdit;

  @NonNull
  public final ImageView taxWarningIcon;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityTaxObligationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taxEditButton, @NonNull TableLayout taxEditSection,
      @NonNull TextView taxRateAssignmentValue, @NonNull TextView taxRateLabel,
      @NonNull TextView taxRateTotalValue, @NonNull EditText taxRateValueEdit,
      @NonNull ImageView taxWarningIcon) {
    this.rootView = rootView;
    this.taxEditButton = taxEditButton;
    this.taxEditSection = taxEditSection;
    this.taxRateAssignmentValue = taxRateAssignmentValue;
    this.taxRateLabel = taxRateLabel;
    this.taxRateTotalValue = taxRateTotalValue;
    this.taxRateValueEdit = taxRateValueEdit;
    this.taxWarningIcon = taxWarningIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code layout/activity_tax_obligation}.
   */
  @NonNull
  public static ActivityTaxObligationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code layout/activity_tax_obligation}.
   */
  @NonNull
  public static ActivityTaxObligationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind sees the layout root rather than the
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tax_obligation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy of {@code layout/activity_tax_obligation}.
   *
   * @return A new binding associated with the view hierarchy.
   */
  @NonNull
  public static ActivityTaxObligationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names exactly the view that was
    // missing; later views are not searched.
    missingId: {
      id = R.id.tax_edit_button;
      TextView taxEditButton = ViewBindings.findChildViewById(rootView, id);
      if (taxEditButton == null) {
        break missingId;
      }

      id = R.id.tax_edit_section;
      TableLayout taxEditSection = ViewBindings.findChildViewById(rootView, id);
      if (taxEditSection == null) {
        break missingId;
      }

      id = R.id.tax_rate_assignment_value;
      TextView taxRateAssignmentValue = ViewBindings.findChildViewById(rootView, id);
      if (taxRateAssignmentValue == null) {
        break missingId;
      }

      id = R.id.tax_rate_label;
      TextView taxRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxRateLabel == null) {
        break missingId;
      }

      id = R.id.tax_rate_total_value;
      TextView taxRateTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (taxRateTotalValue == null) {
        break missingId;
      }

      id = R.id.tax_rate_value_edit;
      // Declared as EditText, so the view under tax_rate_value_edit must be an EditText or a
      // subclass, or the assignment throws ClassCastException.
      EditText taxRateValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxRateValueEdit == null) {
        break missingId;
      }

      id = R.id.tax_warning_icon;
      ImageView taxWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxWarningIcon == null) {
        break missingId;
      }

      // The root is cast without an id lookup; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityTaxObligationBinding((LinearLayout) rootView, taxEditButton, taxEditSection,
          taxRateAssignmentValue, taxRateLabel, taxRateTotalValue, taxRateValueEdit, taxWarningIcon);
    }
    // Only reached by a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
