/*
 * Binds the counter-offer totals layout, a set of labels and amounts for subtotal, additional
 * expense and total, plus one editable field and a disclaimer, to twelve typed fields. inflate
 * places the layout's views under a caller-supplied parent and then runs bind on that parent. bind
 * resolves each ID in turn beneath the root and stops at the first ID it cannot find. It builds
 * the object only when all twelve views are present, and otherwise throws with the missing ID's
 * name.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityCounterOfferTotalsBinding {
  /**
   * The view bind searched. With inflate this is the caller's parent, shared with whatever else
   * that parent holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView additionalExpenseAmount;

  /**
   * A ConstraintLayout Barrier is positioned from the views it references. It is still a required
   * view, so a layout without it fails in bind.
   */
  @NonNull
  public final Barrier additionalExpenseBarrier;

  /**
   * The one input in this layout. Every other field except the barrier is a TextView.
   */
  @NonNull
  public final EditText additionalExpenseEdit;

  @NonNull
  public final TextView additionalExpenseLabel;

  @NonNull
  public final TextView additionalExpenseMoneySign;

  @NonNull
  public final TextView counterOfferDisclaimer;

  @NonNull
  public final TextView subtotalAmount;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalReduction;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalReduction;

  /**
   * Private, so instances come only through bind, which passes views it has already checked are
   * non-null.
   */
  private ActivityCounterOfferTotalsBinding(@NonNull View rootView,
      @NonNull TextView additionalExpenseAmount, @NonNull Barrier additionalExpenseBarrier,
      @NonNull EditText additionalExpenseEdit, @NonNull TextView additionalExpenseLabel,
      @NonNull TextView additionalExpenseMoneySign, @NonNull TextView counterOfferDisclaimer,
      @NonNull TextView subtotalAmount, @NonNull TextView subtotalLabel,
      @NonNull TextView subtotalReduction, @NonNull TextView totalAmount,
      @NonNull TextView totalLabel, @NonNull TextView totalReduction) {
    this.rootView = rootView;
    this.additionalExpenseAmount = additionalExpenseAmount;
    this.additionalExpenseBarrier = additionalExpenseBarrier;
    this.additionalExpenseEdit = additionalExpenseEdit;
    this.additionalExpenseLabel = additionalExpenseLabel;
    this.additionalExpenseMoneySign = additionalExpenseMoneySign;
    this.counterOfferDisclaimer = counterOfferDisclaimer;
    this.subtotalAmount = subtotalAmount;
    this.subtotalLabel = subtotalLabel;
    this.subtotalReduction = subtotalReduction;
    this.totalAmount = totalAmount;
    this.totalLabel = totalLabel;
    this.totalReduction = totalReduction;
  }

  @NonNull
  public static ActivityCounterOfferTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the NonNull annotation is not checked at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the new views to parent. bind
    // therefore searches parent, not the view that inflate returns.
    inflater.inflate(R.layout.activity_counter_offer_totals, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCounterOfferTotalsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break always leaves id naming the lookup that
    // failed. If subtotal_amount is absent, the six earlier lookups succeed and id holds
    // R.id.subtotal_amount at the break.
    missingId: {
      id = R.id.additional_expense_amount;
      // The lookup's generic return type is cast here. A view of another class under this ID fails
      // with ClassCastException, not the missing-view message.
      TextView additionalExpenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpenseAmount == null) {
        break missingId;
      }

      id = R.id.additional_expense_barrier;
      Barrier additionalExpenseBarrier = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpenseBarrier == null) {
        break missingId;
      }

      id = R.id.additional_expense_edit;
      EditText additionalExpenseEdit = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpenseEdit == null) {
        break missingId;
      }

      id = R.id.additional_expense_label;
      TextView additionalExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpenseLabel == null) {
        break missingId;
      }

      id = R.id.additional_expense_money_sign;
      TextView additionalExpenseMoneySign = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpenseMoneySign == null) {
        break missingId;
      }

      id = R.id.counter_offer_disclaimer;
      TextView counterOfferDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferDisclaimer == null) {
        break missingId;
      }

      id = R.id.subtotal_amount;
      TextView subtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (subtotalAmount == null) {
        break missingId;
      }

      id = R.id.subtotal_label;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotal_reduction;
      TextView subtotalReduction = ViewBindings.findChildViewById(rootView, id);
      if (subtotalReduction == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_reduction;
      TextView totalReduction = ViewBindings.findChildViewById(rootView, id);
      if (totalReduction == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. Arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new ActivityCounterOfferTotalsBinding(rootView, additionalExpenseAmount,
          additionalExpenseBarrier, additionalExpenseEdit, additionalExpenseLabel,
          additionalExpenseMoneySign, counterOfferDisclaimer, subtotalAmount, subtotalLabel,
          subtotalReduction, totalAmount, totalLabel, totalReduction);
    }
    // getResourceName gives a readable package-qualified name for the failed ID. Only the first
    // missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
