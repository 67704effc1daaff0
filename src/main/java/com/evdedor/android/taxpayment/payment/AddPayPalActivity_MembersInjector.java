/*
 * Static setters that assign an EvdeDorService and an RxBus into the matching @Inject fields of an
 * existing AddPayPalActivity instance.
 */
package com.evdedor.android.taxpayment.payment;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class AddPayPalActivity_MembersInjector {
  public static void injectService(AddPayPalActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(AddPayPalActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
