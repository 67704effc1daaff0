/*
 * Static setter that puts an EvdeDorService into the service field of a HyperwalletConsentActivity
 * instance.
 */
package com.evdedor.android.taxpayment.payment;

import com.evdedor.android.core.service.EvdeDorService;

public final class HyperwalletConsentActivity_MembersInjector {
  public static void injectService(HyperwalletConsentActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
