/*
 * Sets the presenter's service field directly, so it must run before the presenter uses that
 * field.
 */
package com.evdedor.android.onboarding.presenter;

import com.evdedor.android.core.service.EvdeDorService;

public final class KycNamePhoneOnboardingPresenter_MembersInjector {
  public static void injectService(KycNamePhoneOnboardingPresenter instance,
      EvdeDorService service) {
    instance.service = service;
  }
}
