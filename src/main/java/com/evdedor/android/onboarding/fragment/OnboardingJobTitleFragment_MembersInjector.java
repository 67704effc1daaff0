/*
 * Assigns an EvdeDorService straight into the job title fragment's package-visible service field,
 * which saveProfile uses.
 */
package com.evdedor.android.onboarding.fragment;

import com.evdedor.android.core.service.EvdeDorService;

public final class OnboardingJobTitleFragment_MembersInjector {

  public static void injectService(OnboardingJobTitleFragment instance,
      EvdeDorService service) {
    instance.service = service;
  }
}
