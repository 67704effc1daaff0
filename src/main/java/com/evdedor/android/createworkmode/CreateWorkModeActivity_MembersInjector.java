/*
 * Assigns the service and the remote config directly into the activity's package-visible fields;
 * the two setters are independent and can run in any order.
 */
package com.evdedor.android.createworkmode;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.service.EvdeDorService;

public final class CreateWorkModeActivity_MembersInjector {
  public static void injectService(CreateWorkModeActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRemoteConfig(CreateWorkModeActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
