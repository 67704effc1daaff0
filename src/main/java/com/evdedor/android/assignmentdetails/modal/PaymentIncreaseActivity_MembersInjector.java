/*
 * Assigns the given service to an activity's package-visible service field during dependency
 * injection.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.core.service.EvdeDorService;

public final class PaymentIncreaseActivity_MembersInjector {
  public static void injectService(PaymentIncreaseActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
