/*
 * Copies the given EvdeDorService into an AddLabelActivity's service field; neither argument is
 * checked.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.core.service.EvdeDorService;

public final class AddLabelActivity_MembersInjector {
  public static void injectService(AddLabelActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
