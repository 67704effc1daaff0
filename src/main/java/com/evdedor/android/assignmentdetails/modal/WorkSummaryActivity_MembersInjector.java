/*
 * Writes the given service into WorkSummaryActivity's @Inject field, which is reachable because
 * both share a package.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.core.service.EvdeDorService;

public final class WorkSummaryActivity_MembersInjector {
  public static void injectService(WorkSummaryActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
