/*
 * Stores the supplied service in the talent pool activity's service field, with no other work.
 */
package com.evdedor.android.laborcloud;

import com.evdedor.android.core.service.EvdeDorService;

public final class TalentPoolActivity_MembersInjector {
  public static void injectService(TalentPoolActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
