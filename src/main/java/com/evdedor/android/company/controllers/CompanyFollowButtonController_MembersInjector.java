/*
 * Lets an injector set the EvdeDorService on a CompanyFollowButtonController by writing its
 * service field directly after construction.
 */
package com.evdedor.android.company.controllers;

import com.evdedor.android.core.service.EvdeDorService;

public final class CompanyFollowButtonController_MembersInjector {
  public static void injectService(CompanyFollowButtonController instance, EvdeDorService service) {
    instance.service = service;
  }
}
