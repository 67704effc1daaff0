/*
 * Static setters assign the service and the location handler to CheckoutActivity's package-private
 * injected fields, so they work only from the activity's own package.
 */
package com.evdedor.android.assignmentdetails.modal;

import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.location.LocationHandler;

public final class CheckoutActivity_MembersInjector {
  public static void injectService(CheckoutActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectLocationHandler(CheckoutActivity instance, LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
