/*
 * Copies the given EvdeDorService into the controller's service field, with no check or other
 * effect.
 */
package com.evdedor.android.laborcloud.controllers;

import com.evdedor.android.core.service.EvdeDorService;

public final class RequirementsCardViewController_MembersInjector {

  public static void injectService(RequirementsCardViewController instance, EvdeDorService service) {
    instance.service = service;
  }
}
