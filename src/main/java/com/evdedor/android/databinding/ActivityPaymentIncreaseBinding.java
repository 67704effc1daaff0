/*
 * Binds the views of the activity_payment_increase layout to typed, final fields so callers reach
 * them without repeated id lookups. A caller can use either inflate overload, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order and throws on the first one that is absent, so a returned instance has every
 * field set. The root must be a FrameLayout, and getRoot hands it back so it can be set as content
 * or added to a container.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * The constructor is private, so instances come only from bind. Each field holds a reference to
 * the live view, not a copy, so changes made through a field show on screen, and the fields never
 * change after construction.
 */
public final class ActivityPaymentIncreaseBinding {

  /**
   * Typed as FrameLayout because bind casts the root to that type. It stays private and is reached
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  @NonNull
  public final TextView paymentIncreaseBudgetDetail;

  /**
   * Declared as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View paymentIncreaseBudgetSeparator;

  @NonNull
  public final TextView paymentIncreaseBudgetTerms;

  @NonNull
  public final LinearLayout paymentIncreaseContainer;

  @NonNull
  public final TextView paymentIncreaseDescription;

  /**
   * The text field and the TextInputLayout around it are bound as two fields, each found by its
   * own id. Text is read from this one, while state that belongs to the layout, such as a
   * TextInputLayout error, is set on the other.
   */
  @NonNull
  public final TextInputEditText paymentIncreaseNewAmount;

  @NonNull
  public final TextInputLayout paymentIncreaseNewAmountLayout;

  @NonNull
  public final TextView paymentIncreasePresentBudget;

  @NonNull
  public final TextInputEditText paymentIncreaseReason;

  @NonNull
  public final TextInputLayout paymentIncreaseReasonLayout;

  @NonNull
  public final TextView paymentIncreaseTotal;

  @NonNull
  public final TextView paymentIncreaseTotalAmount;

  @NonNull
  public final TextView paymentIncreaseTotalReductionDisclaimer;

  /**
   * Arguments are positional and many share the TextView type, so swapping two of them would still
   * compile but would bind the wrong views. bind passes them in exactly this order.
   */
  private ActivityPaymentIncreaseBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalLoadingView globalLoading, @NonNull TextView paymentIncreaseBudgetDetail,
      @NonNull View paymentIncreaseBudgetSeparator, @NonNull TextView paymentIncreaseBudgetTerms,
      @NonNull LinearLayout paymentIncreaseContainer, @NonNull TextView paymentIncreaseDescription,
      @NonNull TextInputEditText paymentIncreaseNewAmount,
      @NonNull TextInputLayout paymentIncreaseNewAmountLayout,
      @NonNull TextView paymentIncreasePresentBudget,
      @NonNull TextInputEditText paymentIncreaseReason,
      @NonNull TextInputLayout paymentIncreaseReasonLayout, @NonNull TextView paymentIncreaseTotal,
      @NonNull TextView paymentIncreaseTotalAmount,
      @NonNull TextView paymentIncreaseTotalReductionDisclaimer) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.paymentIncreaseBudgetDetail = paymentIncreaseBudgetDetail;
    this.paymentIncreaseBudgetSeparator = paymentIncreaseBudgetSeparator;
    this.paymentIncreaseBudgetTerms = paymentIncreaseBudgetTerms;
    this.paymentIncreaseContainer = paymentIncreaseContainer;
    this.paymentIncreaseDescription = paymentIncreaseDescription;
    this.paymentIncreaseNewAmount = paymentIncreaseNewAmount;
    this.paymentIncreaseNewAmountLayout = paymentIncreaseNewAmountLayout;
    this.paymentIncreasePresentBudget = paymentIncreasePresentBudget;
    this.paymentIncreaseReason = paymentIncreaseReason;
    this.paymentIncreaseReasonLayout = paymentIncreaseReasonLayout;
    this.paymentIncreaseTotal = paymentIncreaseTotal;
    this.paymentIncreaseTotalAmount = paymentIncreaseTotalAmount;
    this.paymentIncreaseTotalReductionDisclaimer = paymentIncreaseTotalReductionDisclaimer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller attaches it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that inflate returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_payment_increase, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids, not only on a root from inflate.
   * ViewBindings.findChildViewById searches the root's children and returns null when an id is
   * absent. Its generic result is cast to each local's declared type, so a view with the right id
   * but the wrong class raises ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityPaymentIncreaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first absent id is reported, so this order decides which one appears when several
      // are missing.
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.payment_increase_budget_detail;
      TextView paymentIncreaseBudgetDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseBudgetDetail == null) {
        break missingId;
      }

      id = R.id.payment_increase_budget_separator;
      View paymentIncreaseBudgetSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseBudgetSeparator == null) {
        break missingId;
      }

      id = R.id.payment_increase_budget_terms;
      TextView paymentIncreaseBudgetTerms = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseBudgetTerms == null) {
        break missingId;
      }

      id = R.id.payment_increase_container;
      LinearLayout paymentIncreaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseContainer == null) {
        break missingId;
      }

      id = R.id.payment_increase_description;
      TextView paymentIncreaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseDescription == null) {
        break missingId;
      }

      id = R.id.payment_increase_new_amount;
      TextInputEditText paymentIncreaseNewAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseNewAmount == null) {
        break missingId;
      }

      id = R.id.payment_increase_new_amount_layout;
      TextInputLayout paymentIncreaseNewAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseNewAmountLayout == null) {
        break missingId;
      }

      id = R.id.payment_increase_present_budget;
      TextView paymentIncreasePresentBudget = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreasePresentBudget == null) {
        break missingId;
      }

      id = R.id.payment_increase_reason;
      TextInputEditText paymentIncreaseReason = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseReason == null) {
        break missingId;
      }

      id = R.id.payment_increase_reason_layout;
      TextInputLayout paymentIncreaseReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseReasonLayout == null) {
        break missingId;
      }

      id = R.id.payment_increase_total;
      TextView paymentIncreaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseTotal == null) {
        break missingId;
      }

      id = R.id.payment_increase_total_amount;
      TextView paymentIncreaseTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseTotalAmount == null) {
        break missingId;
      }

      id = R.id.payment_increase_total_reduction_disclaimer;
      TextView paymentIncreaseTotalReductionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncreaseTotalReductionDisclaimer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // is some other kind of view.
      return new ActivityPaymentIncreaseBinding((FrameLayout) rootView, globalLoading,
          paymentIncreaseBudgetDetail, paymentIncreaseBudgetSeparator, paymentIncreaseBudgetTerms,
          paymentIncreaseContainer, paymentIncreaseDescription, paymentIncreaseNewAmount,
          paymentIncreaseNewAmountLayout, paymentIncreasePresentBudget, paymentIncreaseReason,
          paymentIncreaseReasonLayout, paymentIncreaseTotal, paymentIncreaseTotalAmount,
          paymentIncreaseTotalReductionDisclaimer);
    }
    // Reached only through a break, with id holding the failing id. getResourceName gives a full
    // name of the form package:type/entry, so if payment_increase_reason were the first id
    // missing, the message would end in ":id/payment_increase_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
