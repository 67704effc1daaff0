/*
 * Assign the service and the rate-review controller straight into StaticTabActivity's @Inject
 * fields. Because these helpers set the fields from the same package, the fields cannot be
 * private.
 */
package com.evdedor.android.navigation;

import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.ratereview.RateReviewController;

public final class StaticTabActivity_MembersInjector {
  public static void injectService(StaticTabActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRateReviewController(StaticTabActivity instance,
      RateReviewController rateReviewController) {
    instance.rateReviewController = rateReviewController;
  }
}
