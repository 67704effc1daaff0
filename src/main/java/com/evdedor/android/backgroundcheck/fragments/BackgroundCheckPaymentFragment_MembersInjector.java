/*
 * Static helper that stores the service into a BackgroundCheckPaymentFragment's field; it does
 * nothing else.
 */
package com.evdedor.android.backgroundcheck.fragments;

import com.evdedor.android.core.service.EvdeDorService;

public final class BackgroundCheckPaymentFragment_MembersInjector {

  public static void injectService(
      BackgroundCheckPaymentFragment instance, EvdeDorService service) {
    instance.service = service;
  }
}
