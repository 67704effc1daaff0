/*
 * Static setters that write the injected service and bus straight into FundsFragment's fields,
 * which therefore have to be package-visible.
 */
package com.evdedor.android.funds;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class FundsFragment_MembersInjector {
  public static void injectService(FundsFragment instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(FundsFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
