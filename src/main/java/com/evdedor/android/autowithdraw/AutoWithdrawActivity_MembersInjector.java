/*
 * Static helpers that store a service and an event bus into an AutoWithdrawActivity's fields. Each
 * one only writes its field.
 */
package com.evdedor.android.autowithdraw;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class AutoWithdrawActivity_MembersInjector {

  public static void injectService(
      AutoWithdrawActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(AutoWithdrawActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
