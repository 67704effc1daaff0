/*
 * Copies the given EvdeDorService into a PaymentOptionsController's service field, with no checks
 * on either argument.
 */
package com.evdedor.android.assignmentdetails.controllers;

import com.evdedor.android.core.service.EvdeDorService;

public final class PaymentOptionsController_MembersInjector {
  public static void injectService(PaymentOptionsController instance, EvdeDorService service) {
    instance.service = service;
  }
}
