/*
 * Static helper that stores the service into a BackgroundCheckLandingActivity's field; it does
 * nothing else.
 */
package com.evdedor.android.backgroundcheck;

import com.evdedor.android.core.service.EvdeDorService;

public final class BackgroundCheckLandingActivity_MembersInjector {

  public static void injectService(
      BackgroundCheckLandingActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
