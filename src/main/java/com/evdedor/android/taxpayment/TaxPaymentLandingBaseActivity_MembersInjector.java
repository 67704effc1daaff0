/*
 * Assigns the service and the bus to a landing activity's injected fields, with one static method
 * per field and no checks on the passed values.
 */
package com.evdedor.android.taxpayment;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class TaxPaymentLandingBaseActivity_MembersInjector {
  public static void injectService(TaxPaymentLandingBaseActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(TaxPaymentLandingBaseActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
