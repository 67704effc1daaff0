/*
 * Supplies a LocationHandler through NetworkModule.provideLocationHandler, which takes no
 * arguments. get() and the static helper share that one path, so every request calls the module
 * again and nothing is cached here.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.location.LocationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideLocationHandlerFactory
    implements Factory<LocationHandler> {
  private final NetworkModule module;

  public NetworkModule_ProvideLocationHandlerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LocationHandler get() {
    return provideLocationHandler(module);
  }

  public static NetworkModule_ProvideLocationHandlerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLocationHandlerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive a null
   * handler.
   */
  public static LocationHandler provideLocationHandler(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationHandler());
  }
}
