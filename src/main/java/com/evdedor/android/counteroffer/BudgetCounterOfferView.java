/*
 * Abstract budget section that sets a money icon and a semi-bold label font. It also holds two
 * child views, a tiered payment options view and a totals view, which a subclass must assign
 * before populateUI() or the other methods here use them. Edit mode, tier selection and the
 * subtotal are each pushed to both child views so they stay in step. Adjust and done extend the
 * base toggle by switching those views into and out of edit mode.
 */
package com.evdedor.android.counteroffer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Pricing;

import java.math.BigDecimal;

public abstract class BudgetCounterOfferView extends BaseCounterOfferSectionView {

  CounterOfferTieredPaymentOptionsView tieredOptionsView;

  CounterOfferTotalsView totalsView;

  public BudgetCounterOfferView(Context context) {
    super(context);
  }

  public BudgetCounterOfferView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BudgetCounterOfferView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  int getIconResource() {
    return R.drawable.global_money_filled_grey;
  }

  @Override
  protected void init() {
    // Runs during construction, after the base layout is bound, so the label already exists here.
    super.init();
    counterOfferBaseViewBinding.counterOfferLabel.setTypeface(ResourcesCompat.getFont(
        getContext(),
        R.font.open_sans_semi_bold)
    );
  }

  @Override
  void populateUI() {
    tieredOptionsView.setAssignment(assignment);
    totalsView.setAssignment(assignment);

    // application must be non-null here. An existing reimbursement is shown as the additional
    // expense; otherwise the totals view keeps its current value.
    Pricing pricing = application.getPricing();
    if (pricing != null && pricing.getReimbursement() != null) {
      totalsView.setAdditionalExpense(pricing.getReimbursement());
    }
  }

  protected void setFirstFocus(EditText editText) {
    editText.requestFocus();
    // Selecting all lets typing replace the old value directly. SHOW_IMPLICIT asks for the
    // keyboard without forcing it.
    editText.selectAll();
    InputMethodManager imm = (InputMethodManager) EvdeDorApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
  }

  protected BigDecimal getAdditionalExpense() {
    return totalsView.getAdditionalExpense();
  }

  @Override
  protected void onAdjustClicked() {
    super.onAdjustClicked();
    setEditMode(true);
  }

  @Override
  protected void onDoneClicked() {
    super.onDoneClicked();
    setEditMode(false);
  }

  public void setTieredOptionsViewCallback(CounterOfferTieredPaymentOptionsCallback callback) {
    tieredOptionsView.setCallback(callback);
  }

  public void onTierSelected(boolean selected) {
    // Stores the choice on a new application value and mirrors it in both child views.
    application = application.withTieredPricingAccepted(selected);
    tieredOptionsView.setTieredPricingSelected(selected);
    totalsView.setTieredPricingSelected(selected);
  }

  protected void setEditMode(boolean enabled) {
    tieredOptionsView.setEditMode(enabled);
    totalsView.setEditMode(enabled);
  }

  protected void setSubtotalAmount(BigDecimal subtotalAmount) {
    // A null subtotal is shown as zero in both views.
    if (subtotalAmount == null) {
      subtotalAmount = BigDecimal.ZERO;
    }
    totalsView.setSubtotal(subtotalAmount);
    tieredOptionsView.setSubtotal(subtotalAmount);
  }
}
