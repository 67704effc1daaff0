/*
 * Puts the given EvdeDorService into the activity's injected service field.
 */
package com.evdedor.android.onboarding;

import com.evdedor.android.core.service.EvdeDorService;

public final class OnboardingProfileActivity_MembersInjector {

  public static void injectService(OnboardingProfileActivity instance, EvdeDorService service) {
    instance.service = service;
  }
}
