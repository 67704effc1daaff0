/*
 * Assigns the injected service and event bus straight into the controller's package-visible
 * fields, one static setter per dependency.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class OtherBusinessAddTaxController_MembersInjector {
  public static void injectService(OtherBusinessAddTaxController instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(OtherBusinessAddTaxController instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
