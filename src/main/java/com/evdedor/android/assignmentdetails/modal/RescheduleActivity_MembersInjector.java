/*
 * Sets the injected EvdeDorService on a RescheduleActivity by writing its service field directly.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.core.service.EvdeDorService;

public final class RescheduleActivity_MembersInjector {
  public static void injectService(RescheduleActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
