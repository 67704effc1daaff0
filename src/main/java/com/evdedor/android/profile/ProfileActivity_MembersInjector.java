/*
 * Assigns the service and the event bus straight into the activity's fields; each call must run
 * before the activity reads the field it sets.
 */
package com.evdedor.android.profile;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class ProfileActivity_MembersInjector {
  public static void injectService(ProfileActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(ProfileActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
