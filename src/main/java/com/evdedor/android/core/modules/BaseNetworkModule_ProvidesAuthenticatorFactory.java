/*
 * Supplies an OkHttp Authenticator that BaseNetworkModule builds from a
 * FailedAuthenticationListener. The listener is fetched from listenerProvider each time get()
 * runs, so whether authenticators share one listener depends on how that provider is scoped.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.network.FailedAuthenticationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class BaseNetworkModule_ProvidesAuthenticatorFactory implements Factory<Authenticator> {
  private final BaseNetworkModule module;

  /**
   * Held as a Provider rather than a listener, so constructing this factory does not create a
   * listener; resolution waits until an Authenticator is requested.
   */
  private final Provider<FailedAuthenticationListener> listenerProvider;

  public BaseNetworkModule_ProvidesAuthenticatorFactory(BaseNetworkModule module,
      Provider<FailedAuthenticationListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public Authenticator get() {
    return providesAuthenticator(module, listenerProvider.get());
  }

  public static BaseNetworkModule_ProvidesAuthenticatorFactory create(BaseNetworkModule module,
      Provider<FailedAuthenticationListener> listenerProvider) {
    return new BaseNetworkModule_ProvidesAuthenticatorFactory(module, listenerProvider);
  }

  public static Authenticator providesAuthenticator(BaseNetworkModule instance,
      FailedAuthenticationListener listener) {
    // Passes the listener into the module and throws NullPointerException if the module returns a
    // null Authenticator.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticator(listener));
  }
}
