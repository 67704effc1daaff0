/*
 * Injects a MissingPhoneIndustryActivity by assigning the given FirebaseRemoteConfig directly to
 * its remoteConfig field.
 */
package com.evdedor.android.missingphoneindustry;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;

public final class MissingPhoneIndustryActivity_MembersInjector {
  public static void injectRemoteConfig(
      MissingPhoneIndustryActivity instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
