/*
 * Sets the activity's package-visible service field to the service it is given.
 */
package com.evdedor.android.credentials;

import com.evdedor.android.core.service.EvdeDorService;

public final class SignUpActivity_MembersInjector {
  public static void injectService(SignUpActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
