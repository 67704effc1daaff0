/*
 * Writes the given LocationHandler straight into the activity's locationHandler field, with no
 * null check and no other work.
 */
package com.evdedor.android.feed.activity;

import com.evdedor.android.location.LocationHandler;

public final class FindWorkFilterActivity_MembersInjector {
  public static void injectLocationHandler(FindWorkFilterActivity instance,
      LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
