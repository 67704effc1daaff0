/*
 * Binds the flat-fee budget section of a counter offer, whose layout is inflated straight into a
 * supplied parent. inflate attaches the layout's children to parent and calls bind on that parent,
 * so the parent is the binding's root. bind looks up seven required children in a fixed order and
 * either returns them in one immutable holder or throws naming the first missing id. The
 * tier-options and totals views are found under the same ids the blended budget binding uses,
 * while the single fee value has an EditText, a TextView and a label of its own.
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

public final class ActivityCounterOfferFlatFeeBudgetViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout adjustSection;

  /**
   * Found under counter_offer_tier_options, the same id the blended budget binding looks up.
   */
  @NonNull
  public final CounterOfferTieredPaymentOptionsView counterOfferTierOptions;

  @NonNull
  public final CounterOfferTotalsView counterOfferTotals;

  /**
   * Declared as a TextView, so a lookup under this id succeeds only if that view is a TextView.
   */
  @NonNull
  public final TextView dollarIcon;

  /**
   * The editable fee entry, which sits beside the display-only flatFeeBudgetTextview and its
   * label.
   */
  @NonNull
  public final EditText flatFeeBudgetEdittext;

  @NonNull
  public final TextView flatFeeBudgetOfferLabel;

  @NonNull
  public final TextView flatFeeBudgetTextview;

  private ActivityCounterOfferFlatFeeBudgetViewBinding(@NonNull View rootView,
      @NonNull LinearLayout adjustSection,
      @NonNull CounterOfferTieredPaymentOptionsView counterOfferTierOptions,
      @NonNull CounterOfferTotalsView counterOfferTotals, @NonNull TextView dollarIcon,
      @NonNull EditText flatFeeBudgetEdittext, @NonNull TextView flatFeeBudgetOfferLabel,
      @NonNull TextView flatFeeBudgetTextview) {
    this.rootView = rootView;
    this.adjustSection = adjustSection;
    this.counterOfferTierOptions = counterOfferTierOptions;
    this.counterOfferTotals = counterOfferTotals;
    this.dollarIcon = dollarIcon;
    this.flatFeeBudgetEdittext = flatFeeBudgetEdittext;
    this.flatFeeBudgetOfferLabel = flatFeeBudgetOfferLabel;
    this.flatFeeBudgetTextview = flatFeeBudgetTextview;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterOfferFlatFeeBudgetViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at once with an exception whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent and ignores the returned view, since that is parent
    // itself.
    inflater.inflate(R.layout.activity_counter_offer_flat_fee_budget_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCounterOfferFlatFeeBudgetViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow the constructor's parameter order, so with several views missing, only the
      // earliest in this order is named.
      id = R.id.adjust_section;
      LinearLayout adjustSection = ViewBindings.findChildViewById(rootView, id);
      if (adjustSection == null) {
        break missingId;
      }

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

      id = R.id.dollar_icon;
      TextView dollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dollarIcon == null) {
        break missingId;
      }

      id = R.id.flat_fee_budget_edittext;
      EditText flatFeeBudgetEdittext = ViewBindings.findChildViewById(rootView, id);
      if (flatFeeBudgetEdittext == null) {
        break missingId;
      }

      id = R.id.flat_fee_budget_offer_label;
      TextView flatFeeBudgetOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (flatFeeBudgetOfferLabel == null) {
        break missingId;
      }

      id = R.id.flat_fee_budget_textview;
      TextView flatFeeBudgetTextview = ViewBindings.findChildViewById(rootView, id);
      if (flatFeeBudgetTextview == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The two EditText and TextView groups
      // are passed by position, so their order must match the constructor.
      return new ActivityCounterOfferFlatFeeBudgetViewBinding(rootView, adjustSection,
          counterOfferTierOptions, counterOfferTotals, dollarIcon, flatFeeBudgetEdittext,
          flatFeeBudgetOfferLabel, flatFeeBudgetTextview);
    }
    // id still holds the failed lookup. For example, if only dollar_icon is absent, its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
