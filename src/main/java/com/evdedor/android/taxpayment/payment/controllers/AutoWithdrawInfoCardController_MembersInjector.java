/*
 * Writes the service field of an AutoWithdrawInfoCardController directly, so dependency injection
 * can fill it from outside.
 */
package com.evdedor.android.taxpayment.payment.controllers;

import com.evdedor.android.core.service.EvdeDorService;

public final class AutoWithdrawInfoCardController_MembersInjector {
  public static void injectService(AutoWithdrawInfoCardController instance, EvdeDorService service) {
    instance.service = service;
  }
}
