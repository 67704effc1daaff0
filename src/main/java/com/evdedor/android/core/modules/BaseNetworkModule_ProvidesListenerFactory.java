/*
 * Exposes BaseNetworkModule.providesListener as a Dagger Factory, so the listener can be handed to
 * other factories such as the Authenticator one.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.network.FailedAuthenticationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvidesListenerFactory implements Factory<FailedAuthenticationListener> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvidesListenerFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public FailedAuthenticationListener get() {
    return providesListener(module);
  }

  public static BaseNetworkModule_ProvidesListenerFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvidesListenerFactory(module);
  }

  /**
   * Each call asks the module again and rejects a null listener with NullPointerException.
   */
  public static FailedAuthenticationListener providesListener(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesListener());
  }
}
