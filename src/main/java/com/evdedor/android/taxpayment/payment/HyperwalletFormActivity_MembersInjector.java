/*
 * Static setters that put an EvdeDorService and an RxBus into the matching fields of an existing
 * HyperwalletFormActivity instance.
 */
package com.evdedor.android.taxpayment.payment;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class HyperwalletFormActivity_MembersInjector {
  public static void injectService(HyperwalletFormActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(HyperwalletFormActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
