/*
 * Binds the blended budget section of a counter offer, whose layout is inflated straight into a
 * supplied parent instead of having a root of its own. inflate adds the layout's children to
 * parent and calls bind on that parent, so the parent becomes the binding's root. bind looks up
 * every required child by id in a fixed order and collects them into one immutable holder. If any
 * lookup fails, it throws an exception that names the first missing id. The fields split into
 * current-value text views and offer inputs, where each offer value has an EditText, a TextView
 * and a label under matching ids.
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

public final class ActivityCounterOfferBlendedBudgetViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Container found by the adjust_section id. The expiry and flat-fee bindings look up the same id
   * inside their own layouts.
   */
  @NonNull
  public final LinearLayout adjustSection;

  /**
   * The four blendedCurrent fields are plain TextViews, so the current values they show are
   * display-only and cannot be edited.
   */
  @NonNull
  public final TextView blendedCurrentAdditionalHourlyRateLabel;

  @NonNull
  public final TextView blendedCurrentAdditionalNumHours;

  @NonNull
  public final TextView blendedCurrentInitialHourlyRateLabel;

  @NonNull
  public final TextView blendedCurrentInitialNumHours;

  /**
   * Each offered value comes as a trio of EditText, TextView and label under ids that differ only
   * by suffix. This pattern repeats for the additional and initial hourly rate and number of
   * hours.
   */
  @NonNull
  public final EditText blendedOfferAdditionalHourlyRateEdittext;

  @NonNull
  public final TextView blendedOfferAdditionalHourlyRateLabel;

  @NonNull
  public final TextView blendedOfferAdditionalHourlyRateTextview;

  @NonNull
  public final EditText blendedOfferAdditionalNumHoursEdittext;

  @NonNull
  public final TextView blendedOfferAdditionalNumHoursLabel;

  @NonNull
  public final TextView blendedOfferAdditionalNumHoursTextview;

  @NonNull
  public final EditText blendedOfferInitialHourlyRateEdittext;

  @NonNull
  public final TextView blendedOfferInitialHourlyRateLabel;

  @NonNull
  public final TextView blendedOfferInitialHourlyRateTextview;

  @NonNull
  public final EditText blendedOfferInitialNumHoursEdittext;

  @NonNull
  public final TextView blendedOfferInitialNumHoursLabel;

  @NonNull
  public final TextView blendedOfferInitialNumHoursTextview;

  /**
   * Standalone label tied to neither the current nor the offer trios.
   */
  @NonNull
  public final TextView blendedPerHourCurrentLabel;

  /**
   * Custom view bound under the counter_offer_tier_options id, which the flat-fee binding also
   * uses.
   */
  @NonNull
  public final CounterOfferTieredPaymentOptionsView counterOfferTierOptions;

  /**
   * Custom view bound under the counter_offer_totals id, shared with the flat-fee binding in the
   * same way.
   */
  @NonNull
  public final CounterOfferTotalsView counterOfferTotals;

  @NonNull
  public final TextView offerLabel;

  @NonNull
  public final TextView totalLabel;

  /**
   * Private and called only from bind, after every lookup has returned non-null, so no field of a
   * built instance is null.
   */
  private ActivityCounterOfferBlendedBudgetViewBinding(@NonNull View rootView,
      @NonNull LinearLayout adjustSection,
      @NonNull TextView blendedCurrentAdditionalHourlyRateLabel,
      @NonNull TextView blendedCurrentAdditionalNumHours,
      @NonNull TextView blendedCurrentInitialHourlyRateLabel,
      @NonNull TextView blendedCurrentInitialNumHours,
      @NonNull EditText blendedOfferAdditionalHourlyRateEdittext,
      @NonNull TextView blendedOfferAdditionalHourlyRateLabel,
      @NonNull TextView blendedOfferAdditionalHourlyRateTextview,
      @NonNull EditText blendedOfferAdditionalNumHoursEdittext,
      @NonNull TextView blendedOfferAdditionalNumHoursLabel,
      @NonNull TextView blendedOfferAdditionalNumHoursTextview,
      @NonNull EditText blendedOfferInitialHourlyRateEdittext,
      @NonNull TextView blendedOfferInitialHourlyRateLabel,
      @NonNull TextView blendedOfferInitialHourlyRateTextview,
      @NonNull EditText blendedOfferInitialNumHoursEdittext,
      @NonNull TextView blendedOfferInitialNumHoursLabel,
      @NonNull TextView blendedOfferInitialNumHoursTextview,
      @NonNull TextView blendedPerHourCurrentLabel,
      @NonNull CounterOfferTieredPaymentOptionsView counterOfferTierOptions,
      @NonNull CounterOfferTotalsView counterOfferTotals, @NonNull TextView offerLabel,
      @NonNull TextView totalLabel) {
    // Each argument is stored unchanged, with no copying or checks of its own.
    this.rootView = rootView;
    this.adjustSection = adjustSection;
    this.blendedCurrentAdditionalHourlyRateLabel = blendedCurrentAdditionalHourlyRateLabel;
    this.blendedCurrentAdditionalNumHours = blendedCurrentAdditionalNumHours;
    this.blendedCurrentInitialHourlyRateLabel = blendedCurrentInitialHourlyRateLabel;
    this.blendedCurrentInitialNumHours = blendedCurrentInitialNumHours;
    this.blendedOfferAdditionalHourlyRateEdittext = blendedOfferAdditionalHourlyRateEdittext;
    this.blendedOfferAdditionalHourlyRateLabel = blendedOfferAdditionalHourlyRateLabel;
    this.blendedOfferAdditionalHourlyRateTextview = blendedOfferAdditionalHourlyRateTextview;
    this.blendedOfferAdditionalNumHoursEdittext = blendedOfferAdditionalNumHoursEdittext;
    this.blendedOfferAdditionalNumHoursLabel = blendedOfferAdditionalNumHoursLabel;
    this.blendedOfferAdditionalNumHoursTextview = blendedOfferAdditionalNumHoursTextview;
    this.blendedOfferInitialHourlyRateEdittext = blendedOfferInitialHourlyRateEdittext;
    this.blendedOfferInitialHourlyRateLabel = blendedOfferInitialHourlyRateLabel;
    this.blendedOfferInitialHourlyRateTextview = blendedOfferInitialHourlyRateTextview;
    this.blendedOfferInitialNumHoursEdittext = blendedOfferInitialNumHoursEdittext;
    this.blendedOfferInitialNumHoursLabel = blendedOfferInitialNumHoursLabel;
    this.blendedOfferInitialNumHoursTextview = blendedOfferInitialNumHoursTextview;
    this.blendedPerHourCurrentLabel = blendedPerHourCurrentLabel;
    this.counterOfferTierOptions = counterOfferTierOptions;
    this.counterOfferTotals = counterOfferTotals;
    this.offerLabel = offerLabel;
    this.totalLabel = totalLabel;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterOfferBlendedBudgetViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with an exception whose message is just "parent", because the
    // layout's children need an existing container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent and returns parent, which
    // is why the result is ignored.
    inflater.inflate(R.layout.activity_counter_offer_blended_budget_view, parent);
    // Binds against parent itself, so the searches run over all of parent's children, including
    // any that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ActivityCounterOfferBlendedBudgetViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the constructor lists its parameters. When several views are
      // missing, only the first in this order is reported.
      id = R.id.adjust_section;
      LinearLayout adjustSection = ViewBindings.findChildViewById(rootView, id);
      if (adjustSection == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so these ids may sit at any depth inside the
      // inflated layout, not only as direct children.
      id = R.id.blended_current_additional_hourly_rate_label;
      TextView blendedCurrentAdditionalHourlyRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (blendedCurrentAdditionalHourlyRateLabel == null) {
        break missingId;
      }

      id = R.id.blended_current_additional_num_hours;
      TextView blendedCurrentAdditionalNumHours = ViewBindings.findChildViewById(rootView, id);
      if (blendedCurrentAdditionalNumHours == null) {
        break missingId;
      }

      id = R.id.blended_current_initial_hourly_rate_label;
      TextView blendedCurrentInitialHourlyRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (blendedCurrentInitialHourlyRateLabel == null) {
        break missingId;
      }

      id = R.id.blended_current_initial_num_hours;
      TextView blendedCurrentInitialNumHours = ViewBindings.findChildViewById(rootView, id);
      if (blendedCurrentInitialNumHours == null) {
        break missingId;
      }

      // The assignment target fixes the expected type. An id that resolves to a view of another
      // type fails at this assignment instead of returning null.
      id = R.id.blended_offer_additional_hourly_rate_edittext;
      EditText blendedOfferAdditionalHourlyRateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferAdditionalHourlyRateEdittext == null) {
        break missingId;
      }

      id = R.id.blended_offer_additional_hourly_rate_label;
      TextView blendedOfferAdditionalHourlyRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferAdditionalHourlyRateLabel == null) {
        break missingId;
      }

      id = R.id.blended_offer_additional_hourly_rate_textview;
      TextView blendedOfferAdditionalHourlyRateTextview = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferAdditionalHourlyRateTextview == null) {
        break missingId;
      }

      id = R.id.blended_offer_additional_num_hours_edittext;
      EditText blendedOfferAdditionalNumHoursEdittext = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferAdditionalNumHoursEdittext == null) {
        break missingId;
      }

      id = R.id.blended_offer_additional_num_hours_label;
      TextView blendedOfferAdditionalNumHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferAdditionalNumHoursLabel == null) {
        break missingId;
      }

      id = R.id.blended_offer_additional_num_hours_textview;
      TextView blendedOfferAdditionalNumHoursTextview = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferAdditionalNumHoursTextview == null) {
        break missingId;
      }

      id = R.id.blended_offer_initial_hourly_rate_edittext;
      EditText blendedOfferInitialHourlyRateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferInitialHourlyRateEdittext == null) {
        break missingId;
      }

      id = R.id.blended_offer_initial_hourly_rate_label;
      TextView blendedOfferInitialHourlyRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferInitialHourlyRateLabel == null) {
        break missingId;
      }

      id = R.id.blended_offer_initial_hourly_rate_textview;
      TextView blendedOfferInitialHourlyRateTextview = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferInitialHourlyRateTextview == null) {
        break missingId;
      }

      id = R.id.blended_offer_initial_num_hours_edittext;
      EditText blendedOfferInitialNumHoursEdittext = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferInitialNumHoursEdittext == null) {
        break missingId;
      }

      id = R.id.blended_offer_initial_num_hours_label;
      TextView blendedOfferInitialNumHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferInitialNumHoursLabel == null) {
        break missingId;
      }

      id = R.id.blended_offer_initial_num_hours_textview;
      TextView blendedOfferInitialNumHoursTextview = ViewBindings.findChildViewById(rootView, id);
      if (blendedOfferInitialNumHoursTextview == null) {
        break missingId;
      }

      // Another lone label, checked before the two custom views.
      id = R.id.blended_per_hour_current_label;
      TextView blendedPerHourCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (blendedPerHourCurrentLabel == null) {
        break missingId;
      }

      // Custom views are fetched like the plain widgets, and the assignment target carries their
      // declared type.
      id = R.id.counter_offer_tier_options;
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

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The arguments keep exactly the
      // constructor's parameter order, so reordering either side would swap same-typed fields
      // without a compile error.
      return new ActivityCounterOfferBlendedBudgetViewBinding(rootView, adjustSection,
          blendedCurrentAdditionalHourlyRateLabel, blendedCurrentAdditionalNumHours,
          blendedCurrentInitialHourlyRateLabel, blendedCurrentInitialNumHours,
          blendedOfferAdditionalHourlyRateEdittext, blendedOfferAdditionalHourlyRateLabel,
          blendedOfferAdditionalHourlyRateTextview, blendedOfferAdditionalNumHoursEdittext,
          blendedOfferAdditionalNumHoursLabel, blendedOfferAdditionalNumHoursTextview,
          blendedOfferInitialHourlyRateEdittext, blendedOfferInitialHourlyRateLabel,
          blendedOfferInitialHourlyRateTextview, blendedOfferInitialNumHoursEdittext,
          blendedOfferInitialNumHoursLabel, blendedOfferInitialNumHoursTextview,
          blendedPerHourCurrentLabel, counterOfferTierOptions, counterOfferTotals, offerLabel,
          totalLabel);
    }
    // id still holds the lookup that broke out. For example, if only total_label is absent,
    // getResourceName yields that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
