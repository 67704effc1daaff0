/*
 * Sets the activity's service field from the given instance, which onCreate's inject call relies
 * on.
 */
package com.evdedor.android.customfields;

import com.evdedor.android.core.service.EvdeDorService;

public final class CustomFieldsActivity_MembersInjector {
  public static void injectService(CustomFieldsActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
