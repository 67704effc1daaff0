package com.evdedor.android.assignments.commands;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;

public final class CounterOfferCommand_MembersInjector {
  public static void injectRemoteConfig(CounterOfferCommand instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
