/*
 * Static helper that stores the service into a BackgroundCheckActivity's field; it does nothing
 * else.
 */
package com.evdedor.android.backgroundcheck;

import com.evdedor.android.core.service.EvdeDorService;

public final class BackgroundCheckActivity_MembersInjector {

  public static void injectService(
      BackgroundCheckActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
