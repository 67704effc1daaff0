/*
 * Static setters that store an RxBus and an EvdeDorService directly into the activity's
 * package-visible fields.
 */
package com.evdedor.android.onboarding;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class OnboardingSummaryActivity_MembersInjector {
  public static void injectService(OnboardingSummaryActivity instance,
      EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(OnboardingSummaryActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
