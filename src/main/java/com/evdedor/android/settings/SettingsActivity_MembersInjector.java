/*
 * Provides two static setters that write a service and a rate-review controller into
 * SettingsActivity's package-visible fields, assigning each reference as given with no null check.
 */
package com.evdedor.android.settings;

import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.ratereview.RateReviewController;

public final class SettingsActivity_MembersInjector {
  public static void injectService(SettingsActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRateReviewController(SettingsActivity instance,
      RateReviewController rateReviewController) {
    instance.rateReviewController = rateReviewController;
  }
}
