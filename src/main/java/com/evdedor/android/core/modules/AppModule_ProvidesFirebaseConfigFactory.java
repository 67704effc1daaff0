/*
 * Wraps AppModule.providesFirebaseConfig as a Dagger Factory: get() forwards the held module to
 * the static providesFirebaseConfig, which calls it and rejects a null result.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public AppModule_ProvidesFirebaseConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseConfig(module);
  }

  public static AppModule_ProvidesFirebaseConfigFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseConfigFactory(module);
  }

  /**
   * Nothing is cached here, so every call reaches the module method again; whether callers share
   * one FirebaseRemoteConfig depends on the module method and on any scoping applied to this
   * factory.
   */
  public static FirebaseRemoteConfig providesFirebaseConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseConfig());
  }
}
