/*
 * Assigns the given EvdeDorService to a fragment's service field, so that field cannot be private.
 */
package com.evdedor.android.onboarding.fragment;

import com.evdedor.android.core.service.EvdeDorService;

public final class SkillsOnboardingFragment_MembersInjector {
  public static void injectService(SkillsOnboardingFragment instance, EvdeDorService service) {
    instance.service = service;
  }
}
