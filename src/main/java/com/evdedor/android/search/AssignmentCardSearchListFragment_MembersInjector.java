/*
 * Provides two static setters that write a search service and a location handler straight into a
 * fragment's package-visible fields, with no checks.
 */
package com.evdedor.android.search;

import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.location.LocationHandler;

public final class AssignmentCardSearchListFragment_MembersInjector {
  public static void injectSearchService(AssignmentCardSearchListFragment instance,
      EvdeDorService searchService) {
    instance.searchService = searchService;
  }

  public static void injectLocationHandler(AssignmentCardSearchListFragment instance,
      LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
