/*
 * Assigns each @Inject field of the controller directly, one static method per field; package
 * access makes the assignments legal.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class CDNBusinessAddTaxController_MembersInjector {
  public static void injectService(CDNBusinessAddTaxController instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(CDNBusinessAddTaxController instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
