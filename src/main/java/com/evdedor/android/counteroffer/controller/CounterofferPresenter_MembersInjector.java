/*
 * Assigns the given service straight into the presenter's package-visible field, replacing any
 * earlier value.
 */
package com.evdedor.android.counteroffer.controller;

import com.evdedor.android.core.service.EvdeDorService;

public final class CounterofferPresenter_MembersInjector {
  public static void injectService(CounterofferPresenter instance, EvdeDorService service) {
    instance.service = service;
  }
}
