/*
 * Binds the counter-offer per-unit budget layout to thirteen typed fields. These cover the labels
 * for current and offered values, two editable inputs each paired with a text view, and two of the
 * app's own counter-offer views. inflate attaches the layout under a given parent and then calls
 * bind on that parent. bind looks each view up by ID, stops at the first ID it cannot find, and
 * reports that ID. An object exists only once every view has been found, so every public field can
 * be read without a null check.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.counteroffer.CounterOfferTieredPaymentOptionsView;
import com.evdedor.android.counteroffer.CounterOfferTotalsView;

public final class ActivityCounterOfferPerUnitBudgetViewBinding {
  /**
   * The view bind searched. After inflate it is the caller's parent, so getRoot returns that
   * parent rather than a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout adjustSection;

  /**
   * An app view type, not a platform widget. The field is typed as it is, so the view with this ID
   * must be an instance of it.
   */
  @NonNull
  public final CounterOfferTieredPaymentOptionsView counterOfferTierOptions;

  @NonNull
  public final CounterOfferTotalsView counterOfferTotals;

  @NonNull
  public final TextView offerLabel;

  @NonNull
  public final TextView perUnitCurrentLabel;

  @NonNull
  public final TextView perUnitCurrentUnitRateLabel;

  @NonNull
  public final TextView perUnitCurrentUnits;

  /**
   * Each EditText here sits beside a TextView of the same prefix. Both are required, so the layout
   * must provide both even if only one is shown at a time.
   */
  @NonNull
  public final EditText perUnitMaxUnitsEdittext;

  @NonNull
  public final TextView perUnitMaxUnitsTextview;

  @NonNull
  public final TextView perUnitOfferMaximumUnitsLabel;

  @NonNull
  public final TextView perUnitOfferUnitRateLabel;

  @NonNull
  public final EditText perUnitRateEdittext;

  @NonNull
  public final TextView perUnitRateTextview;

  /**
   * Private, so bind is the only way to get an instance. Callers rely on bind having checked every
   * argument for null.
   */
  private ActivityCounterOfferPerUnitBudgetViewBinding(@NonNull View rootView,
      @NonNull LinearLayout adjustSection,
      @NonNull CounterOfferTieredPaymentOptionsView counterOfferTierOptions,
      @NonNull CounterOfferTotalsView counterOfferTotals, @NonNull TextView offerLabel,
      @NonNull TextView perUnitCurrentLabel, @NonNull TextView perUnitCurrentUnitRateLabel,
      @NonNull TextView perUnitCurrentUnits, @NonNull EditText perUnitMaxUnitsEdittext,
      @NonNull TextView perUnitMaxUnitsTextview,
      @NonNull TextView perUnitOfferMaximumUnitsLabel, @NonNull TextView perUnitOfferUnitRateLabel,
      @NonNull EditText perUnitRateEdittext, @NonNull TextView perUnitRateTextview) {
    this.rootView = rootView;
    this.adjustSection = adjustSection;
    this.counterOfferTierOptions = counterOfferTierOptions;
    this.counterOfferTotals = counterOfferTotals;
    this.offerLabel = offerLabel;
    this.perUnitCurrentLabel = perUnitCurrentLabel;
    this.perUnitCurrentUnitRateLabel = perUnitCurrentUnitRateLabel;
    this.perUnitCurrentUnits = perUnitCurrentUnits;
    this.perUnitMaxUnitsEdittext = perUnitMaxUnitsEdittext;
    this.perUnitMaxUnitsTextview = perUnitMaxUnitsTextview;
    this.perUnitOfferMaximumUnitsLabel = perUnitOfferMaximumUnitsLabel;
    this.perUnitOfferUnitRateLabel = perUnitOfferUnitRateLabel;
    this.perUnitRateEdittext = perUnitRateEdittext;
    this.perUnitRateTextview = perUnitRateTextview;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterOfferPerUnitBudgetViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime. This check makes a null parent fail at
    // once, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflate overload without an attach flag attaches the new views to parent when parent is
    // non-null. The inflated children therefore end up under parent, which bind then searches.
    inflater.inflate(R.layout.activity_counter_offer_per_unit_budget_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCounterOfferPerUnitBudgetViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id always
    // holds the ID of the lookup that just ran. For example, if per_unit_current_units is missing,
    // six lookups succeed and id is R.id.per_unit_current_units when the block exits.
    missingId: {
      id = R.id.adjust_section;
      // The same ID constant appears in other bindings. Lookups search only beneath rootView, so
      // another layout using this ID does not affect the result.
      LinearLayout adjustSection = ViewBindings.findChildViewById(rootView, id);
      if (adjustSection == null) {
        break missingId;
      }

      id = R.id.counter_offer_tier_options;
      // The generic return type is cast at this assignment. A view of the wrong class under this
      // ID throws ClassCastException instead of the missing-view error.
      CounterOfferTieredPaymentOptionsView counterOfferTierOptions = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferTierOptions == null) {
        break missingId;
      }

      id = R.id.counter_offer_totals;
      CounterOfferTotalsView counterOfferTotals = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferTotals == null) {
        break missingId;
      }

      id = R.id.offer_label;
      TextView offerLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerLabel == null) {
        break missingId;
      }

      id = R.id.per_unit_current_label;
      TextView perUnitCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (perUnitCurrentLabel == null) {
        break missingId;
      }

      id = R.id.per_unit_current_unit_rate_label;
      TextView perUnitCurrentUnitRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (perUnitCurrentUnitRateLabel == null) {
        break missingId;
      }

      id = R.id.per_unit_current_units;
      TextView perUnitCurrentUnits = ViewBindings.findChildViewById(rootView, id);
      if (perUnitCurrentUnits == null) {
        break missingId;
      }

      id = R.id.per_unit_max_units_edittext;
      EditText perUnitMaxUnitsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (perUnitMaxUnitsEdittext == null) {
        break missingId;
      }

      id = R.id.per_unit_max_units_textview;
      TextView perUnitMaxUnitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (perUnitMaxUnitsTextview == null) {
        break missingId;
      }

      id = R.id.per_unit_offer_maximum_units_label;
      TextView perUnitOfferMaximumUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (perUnitOfferMaximumUnitsLabel == null) {
        break missingId;
      }

      id = R.id.per_unit_offer_unit_rate_label;
      TextView perUnitOfferUnitRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (perUnitOfferUnitRateLabel == null) {
        break missingId;
      }

      id = R.id.per_unit_rate_edittext;
      EditText perUnitRateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (perUnitRateEdittext == null) {
        break missingId;
      }

      id = R.id.per_unit_rate_textview;
      TextView perUnitRateTextview = ViewBindings.findChildViewById(rootView, id);
      if (perUnitRateTextview == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view, in the order the constructor's
      // parameters list them.
      return new ActivityCounterOfferPerUnitBudgetViewBinding(rootView, adjustSection,
          counterOfferTierOptions, counterOfferTotals, offerLabel, perUnitCurrentLabel,
          perUnitCurrentUnitRateLabel, perUnitCurrentUnits, perUnitMaxUnitsEdittext,
          perUnitMaxUnitsTextview, perUnitOfferMaximumUnitsLabel, perUnitOfferUnitRateLabel,
          perUnitRateEdittext, perUnitRateTextview);
    }
    // Builds a readable package-qualified name from the last ID tried. Only the first missing view
    // is ever reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
