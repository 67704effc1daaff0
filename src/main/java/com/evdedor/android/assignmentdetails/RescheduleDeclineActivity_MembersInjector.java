/*
 * Injection helper that assigns the given service to the activity's service field.
 */
package com.evdedor.android.assignmentdetails;

import com.evdedor.android.core.service.EvdeDorService;

public final class RescheduleDeclineActivity_MembersInjector {
  public static void injectService(RescheduleDeclineActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
