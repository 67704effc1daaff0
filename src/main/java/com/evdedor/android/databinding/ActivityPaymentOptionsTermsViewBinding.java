/*
 * Holds typed references to the text views of one terms panel; the payment options binding uses it
 * for both its reduced and regular panels. There is no inflate method: a panel is only bound to a
 * view tree that already exists, through bind. bind finds each child by id under the given root
 * and passes the results to the private constructor. A missing child makes bind throw an exception
 * naming that id. The root itself fills the container field instead of being looked up.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityPaymentOptionsTermsViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentOptionsViewBudget;

  @NonNull
  public final TextView paymentOptionsViewBudgetBreakdown1;

  @NonNull
  public final TextView paymentOptionsViewBudgetBreakdown2;

  @NonNull
  public final TextView paymentOptionsViewBudgetBreakdownLabel1;

  @NonNull
  public final TextView paymentOptionsViewBudgetBreakdownLabel2;

  @NonNull
  public final TextView paymentOptionsViewBudgetLabel;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root rather than
   * through an id lookup.
   */
  @NonNull
  public final ConstraintLayout paymentOptionsViewContainer;

  @NonNull
  public final TextView paymentOptionsViewReduction;

  @NonNull
  public final TextView paymentOptionsViewReductionLabel;

  @NonNull
  public final TextView paymentOptionsViewTerms;

  /**
   * Private, so the only way to get an instance is bind, after every child has been found.
   */
  private ActivityPaymentOptionsTermsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentOptionsViewBudget,
      @NonNull TextView paymentOptionsViewBudgetBreakdown1,
      @NonNull TextView paymentOptionsViewBudgetBreakdown2,
      @NonNull TextView paymentOptionsViewBudgetBreakdownLabel1,
      @NonNull TextView paymentOptionsViewBudgetBreakdownLabel2,
      @NonNull TextView paymentOptionsViewBudgetLabel,
      @NonNull ConstraintLayout paymentOptionsViewContainer,
      @NonNull TextView paymentOptionsViewReduction,
      @NonNull TextView paymentOptionsViewReductionLabel, @NonNull TextView paymentOptionsViewTerms) {
    this.rootView = rootView;
    this.paymentOptionsViewBudget = paymentOptionsViewBudget;
    this.paymentOptionsViewBudgetBreakdown1 = paymentOptionsViewBudgetBreakdown1;
    this.paymentOptionsViewBudgetBreakdown2 = paymentOptionsViewBudgetBreakdown2;
    this.paymentOptionsViewBudgetBreakdownLabel1 = paymentOptionsViewBudgetBreakdownLabel1;
    this.paymentOptionsViewBudgetBreakdownLabel2 = paymentOptionsViewBudgetBreakdownLabel2;
    this.paymentOptionsViewBudgetLabel = paymentOptionsViewBudgetLabel;
    this.paymentOptionsViewContainer = paymentOptionsViewContainer;
    this.paymentOptionsViewReduction = paymentOptionsViewReduction;
    this.paymentOptionsViewReductionLabel = paymentOptionsViewReductionLabel;
    this.paymentOptionsViewTerms = paymentOptionsViewTerms;
  }

  /**
   * Returns the panel's root view, the same object as paymentOptionsViewContainer.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOptionsTermsViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.payment_options_view_budget;
      TextView paymentOptionsViewBudget = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewBudget == null) {
        break missingId;
      }

      id = R.id.payment_options_view_budget_breakdown_1;
      TextView paymentOptionsViewBudgetBreakdown1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewBudgetBreakdown1 == null) {
        break missingId;
      }

      id = R.id.payment_options_view_budget_breakdown_2;
      TextView paymentOptionsViewBudgetBreakdown2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewBudgetBreakdown2 == null) {
        break missingId;
      }

      id = R.id.payment_options_view_budget_breakdown_label_1;
      TextView paymentOptionsViewBudgetBreakdownLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewBudgetBreakdownLabel1 == null) {
        break missingId;
      }

      id = R.id.payment_options_view_budget_breakdown_label_2;
      TextView paymentOptionsViewBudgetBreakdownLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewBudgetBreakdownLabel2 == null) {
        break missingId;
      }

      id = R.id.payment_options_view_budget_label;
      TextView paymentOptionsViewBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewBudgetLabel == null) {
        break missingId;
      }

      // No lookup and no null check here; the passed root is used directly. A root that is not a
      // ConstraintLayout fails with a ClassCastException at this point, before the remaining ids
      // are checked.
      ConstraintLayout paymentOptionsViewContainer = (ConstraintLayout) rootView;

      id = R.id.payment_options_view_reduction;
      TextView paymentOptionsViewReduction = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewReduction == null) {
        break missingId;
      }

      id = R.id.payment_options_view_reduction_label;
      TextView paymentOptionsViewReductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewReductionLabel == null) {
        break missingId;
      }

      id = R.id.payment_options_view_terms;
      TextView paymentOptionsViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsViewTerms == null) {
        break missingId;
      }

      // The root is cast again; it is the same object already stored as the container.
      return new ActivityPaymentOptionsTermsViewBinding((ConstraintLayout) rootView,
          paymentOptionsViewBudget, paymentOptionsViewBudgetBreakdown1,
          paymentOptionsViewBudgetBreakdown2, paymentOptionsViewBudgetBreakdownLabel1,
          paymentOptionsViewBudgetBreakdownLabel2, paymentOptionsViewBudgetLabel,
          paymentOptionsViewContainer, paymentOptionsViewReduction,
          paymentOptionsViewReductionLabel, paymentOptionsViewTerms);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
