/*
 * Copies the given EvdeDorService into a RescheduleNotificationController's service field; neither
 * argument is checked for null.
 */
package com.evdedor.android.assignmentdetails.controllers;

import com.evdedor.android.core.service.EvdeDorService;

public final class RescheduleNotificationController_MembersInjector {
  public static void injectService(RescheduleNotificationController instance,
      EvdeDorService service) {
    instance.service = service;
  }
}
