/*
 * Assigns the given controller to a RateReviewModule's injected controller field.
 */
package com.evdedor.android.core.views;

import com.evdedor.android.ratereview.RateReviewController;

public final class RateReviewModule_MembersInjector {
  public static void injectController(RateReviewModule instance,
      RateReviewController controller) {
    instance.controller = controller;
  }
}
