/*
 * Shared base for the row controllers. The constructor stores the view, its context, the account,
 * the flags and the binding. It then runs the subclass initUI at once, followed by
 * makeAccountNonRemovable.
 */
package com.evdedor.android.taxpayment.view.controllers;

import android.content.Context;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalPaymentAccountExpandableViewBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView;

public abstract class BaseExpandableViewController {

  Boolean cipStatus;
  final Context context;
  final PaymentAccountExpandableView view;
  Boolean showRemove;
  final Account account;

  GlobalPaymentAccountExpandableViewBinding binding;

  public BaseExpandableViewController(PaymentAccountExpandableView view, Account account, Boolean cipStatus, Boolean showRemove, GlobalPaymentAccountExpandableViewBinding binding) {
    this.account = account;
    this.view = view;
    this.context = view.getContext();
    this.cipStatus = cipStatus;
    this.showRemove = showRemove;
    this.binding = binding;

    // This runs during construction, so a subclass initUI sees the base fields but not the results
    // of its own field initializers.
    bindUiAndInit();
  }

  void bindUiAndInit() {
    initUI();
    makeAccountNonRemovable(cipStatus);
  }

  private void makeAccountNonRemovable(Boolean cipStatus) {
    // A false cipStatus greys out and disables the remove button after initUI has run, so nothing
    // a subclass does in initUI can leave it enabled.
    if(!cipStatus){
      binding.paymentAccountRemove.setTextColor(view.getResources().getColor(R.color.wmGreyishBrownDisabled));
      binding.paymentAccountRemove.setEnabled(false);
    }
  }

  protected abstract void initUI();

}
