/*
 * Chooses the row controller from the account's type. Creating the controller also fills the row,
 * because the base constructor runs initUI.
 */
package com.evdedor.android.taxpayment.view.controllers;

import com.evdedor.android.databinding.GlobalPaymentAccountExpandableViewBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView;

public class ExpandableViewControllerFactory {
  public static BaseExpandableViewController getController(PaymentAccountExpandableView view, Account account,
                                                           Boolean cipStatus, Boolean showRemove,
                                                           GlobalPaymentAccountExpandableViewBinding binding) {
    // Only ACH passes on the caller's cipStatus. HW, GCC and PPA get true, so the base controller
    // never disables their remove button. HW reuses the bank controller.
    switch (account.getType()) {
      case ACH:
        return new BankExpandableViewController(view, account, cipStatus, showRemove, binding);
      case HW:
        return new BankExpandableViewController(view, account, Boolean.TRUE, showRemove, binding);
      case GCC:
        return new VisaExpandableViewController(view, account, true, showRemove, binding);
      case PPA:
        return new PayPalExpandableViewController(view, account, true, showRemove, binding);
    }
    // Any other type yields null, which PaymentAccountExpandableView then stores as its
    // controller.
    return null;
  }
}
