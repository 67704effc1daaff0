/*
 * Assigns the given service straight into the activity's package-visible field, replacing any
 * earlier value.
 */
package com.evdedor.android.credentials;

import com.evdedor.android.core.service.EvdeDorService;

public final class EmailValidationActivity_MembersInjector {
  public static void injectService(EmailValidationActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
