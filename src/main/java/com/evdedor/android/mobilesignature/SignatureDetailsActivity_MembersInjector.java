/*
 * Injects a SignatureDetailsActivity by assigning the given EvdeDorService directly to its service
 * field.
 */
package com.evdedor.android.mobilesignature;

import com.evdedor.android.core.service.EvdeDorService;

public final class SignatureDetailsActivity_MembersInjector {
  public static void injectService(SignatureDetailsActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
