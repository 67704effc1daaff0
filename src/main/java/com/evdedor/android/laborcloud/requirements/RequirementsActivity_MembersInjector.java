/*
 * Assigns the EvdeDorService dependency straight into RequirementsActivity's package-visible
 * service field, which must happen before the activity uses service.
 */
package com.evdedor.android.laborcloud.requirements;

import com.evdedor.android.core.service.EvdeDorService;

public final class RequirementsActivity_MembersInjector {
  public static void injectService(RequirementsActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
