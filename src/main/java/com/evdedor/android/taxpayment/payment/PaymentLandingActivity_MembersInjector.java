/*
 * Static setters that place EvdeDorService, RxBus and FirebaseRemoteConfig into the matching
 * fields of a PaymentLandingActivity instance. Each setter writes one field and does nothing else,
 * so the order in which they are called does not matter.
 */
package com.evdedor.android.taxpayment.payment;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.service.EvdeDorService;

public final class PaymentLandingActivity_MembersInjector {
  public static void injectService(PaymentLandingActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(PaymentLandingActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectRemoteConfig(PaymentLandingActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
