/*
 * Exposes AppModule.providesFirebaseInstanceIdHelper as a Dagger Factory, with get() delegating to
 * a static method that takes the module explicitly.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.firebase.FirebaseInstanceIdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseInstanceIdHelperFactory implements Factory<FirebaseInstanceIdHelper> {
  /**
   * The module is fixed at construction and handed to the static method on every get(), so one
   * factory always asks the same AppModule.
   */
  private final AppModule module;

  public AppModule_ProvidesFirebaseInstanceIdHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceIdHelper get() {
    return providesFirebaseInstanceIdHelper(module);
  }

  public static AppModule_ProvidesFirebaseInstanceIdHelperFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseInstanceIdHelperFactory(module);
  }

  public static FirebaseInstanceIdHelper providesFirebaseInstanceIdHelper(AppModule instance) {
    // Throws NullPointerException if providesFirebaseInstanceIdHelper returns null, rather than
    // passing null on to whatever requested the helper.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseInstanceIdHelper());
  }
}
