/*
 * Copies an injected EvdeDorService into a CancelAssignmentActivity's package-private service
 * field.
 */
package com.evdedor.android.assignmentdetails;

import com.evdedor.android.core.service.EvdeDorService;

public final class CancelAssignmentActivity_MembersInjector {
  public static void injectService(CancelAssignmentActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
