package com.evdedor.android.onboarding.fragment;

import com.evdedor.android.core.service.EvdeDorService;

public final class KycSkillsOnboardingFragment_MembersInjector {
  /**
   * Sets the injected service field on a skills onboarding fragment instance.
   */
  public static void injectService(KycSkillsOnboardingFragment instance,
      EvdeDorService service) {
    instance.service = service;
  }
}
