/*
 * Static setter that puts an EvdeDorService into the service field of an
 * EditAutoWithdrawalAccountActivity instance.
 */
package com.evdedor.android.taxpayment.payment;

import com.evdedor.android.core.service.EvdeDorService;

public final class EditAutoWithdrawalAccountActivity_MembersInjector {
  public static void injectService(EditAutoWithdrawalAccountActivity instance,
      EvdeDorService service) {
    instance.service = service;
  }
}
