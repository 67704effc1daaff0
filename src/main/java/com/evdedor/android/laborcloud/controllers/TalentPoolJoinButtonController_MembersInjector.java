/*
 * Copies the given EvdeDorService into the controller's service field, with no check or other
 * effect.
 */
package com.evdedor.android.laborcloud.controllers;

import com.evdedor.android.core.service.EvdeDorService;

public final class TalentPoolJoinButtonController_MembersInjector {

  public static void injectService(TalentPoolJoinButtonController instance, EvdeDorService service) {
    instance.service = service;
  }
}
