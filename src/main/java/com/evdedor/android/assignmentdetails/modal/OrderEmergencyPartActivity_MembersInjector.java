/*
 * Assigns the service to OrderEmergencyPartActivity's injected field, which must be reachable from
 * this package.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.core.service.EvdeDorService;

public final class OrderEmergencyPartActivity_MembersInjector {
  public static void injectService(OrderEmergencyPartActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
