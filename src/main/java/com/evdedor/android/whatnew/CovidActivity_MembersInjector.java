/*
 * Assigns the given FirebaseRemoteConfig to the CovidActivity's remoteConfig field.
 */
package com.evdedor.android.whatnew;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;

public final class CovidActivity_MembersInjector {
  public static void injectRemoteConfig(CovidActivity instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
