/*
 * Sets the service, location handler and event bus fields on a HomeFragment, one static method per
 * field. Each method only assigns its argument, so the caller picks the order, and a null argument
 * is stored as is.
 */
package com.evdedor.android.home;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.location.LocationHandler;

public final class HomeFragment_MembersInjector {
  public static void injectService(HomeFragment instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectLocationHandler(HomeFragment instance, LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }

  public static void injectRxBus(HomeFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
