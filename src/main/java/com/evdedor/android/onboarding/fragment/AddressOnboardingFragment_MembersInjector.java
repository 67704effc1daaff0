/*
 * Assigns the two injected dependencies straight into the fragment's package-visible fields, one
 * static method per field, each overwriting any earlier value.
 */
package com.evdedor.android.onboarding.fragment;

import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.location.LocationHandler;

public final class AddressOnboardingFragment_MembersInjector {
  public static void injectService(AddressOnboardingFragment instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectLocationHandler(AddressOnboardingFragment instance,
      LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
