/*
 * Writes the supplied EvdeDorService into the activity's package-visible service field for
 * injection.
 */
package com.evdedor.android.counteroffer;

import com.evdedor.android.core.service.EvdeDorService;

public final class CounterOfferActivity_MembersInjector {
  public static void injectService(CounterOfferActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
