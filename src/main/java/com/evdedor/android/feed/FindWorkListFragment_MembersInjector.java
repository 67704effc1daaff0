/*
 * Static helpers that write an injected service, database service or location handler straight
 * into the matching package-visible field of a FindWorkListFragment, replacing any value the field
 * held before.
 */
package com.evdedor.android.feed;

import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.location.LocationHandler;

public final class FindWorkListFragment_MembersInjector {
  public static void injectService(FindWorkListFragment instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectDbService(FindWorkListFragment instance,
      EvdeDorDatabaseService dbService) {
    instance.dbService = dbService;
  }

  public static void injectLocationHandler(FindWorkListFragment instance,
      LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
