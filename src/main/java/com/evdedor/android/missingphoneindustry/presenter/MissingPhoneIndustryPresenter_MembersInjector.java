/*
 * Injects a MissingPhoneIndustryPresenter by assigning the given EvdeDorService directly to its
 * service field.
 */
package com.evdedor.android.missingphoneindustry.presenter;

import com.evdedor.android.core.service.EvdeDorService;

public final class MissingPhoneIndustryPresenter_MembersInjector {
  public static void injectService(
      MissingPhoneIndustryPresenter instance, EvdeDorService service) {
    instance.service = service;
  }
}
