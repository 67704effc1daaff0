/*
 * Static setters that assign AddBankActivity's two injected fields, service and rxBus, on a given
 * instance.
 */
package com.evdedor.android.taxpayment.payment;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class AddBankActivity_MembersInjector {

  public static void injectService(AddBankActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(AddBankActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
