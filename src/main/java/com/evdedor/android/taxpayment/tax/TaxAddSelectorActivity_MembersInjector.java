/*
 * Assigns the given service to the activity's service field, which the activity uses to fetch
 * countries.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.core.service.EvdeDorService;

public final class TaxAddSelectorActivity_MembersInjector {
  public static void injectService(TaxAddSelectorActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
