package com.evdedor.android.assignments.commands;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CounterOfferCommand_MembersInjector {
  public static void injectRemoteConfig(CounterOfferCommand instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
