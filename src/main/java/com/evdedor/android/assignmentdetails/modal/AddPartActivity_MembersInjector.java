/*
 * Copies the given EvdeDorService into an AddPartActivity's service field; neither argument is
 * checked.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.core.service.EvdeDorService;

public final class AddPartActivity_MembersInjector {
  public static void injectService(AddPartActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
