/*
 * Builds the OkHttpClient through BaseNetworkModule from a Context and an Authenticator. Both
 * inputs come from providers that are resolved only inside get(), so asking for a client may in
 * turn build an Authenticator, and through it a FailedAuthenticationListener, if those providers
 * create new objects.
 */
package com.evdedor.android.core.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class BaseNetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved per get() call; the client receives whatever Authenticator this provider returns at
   * that moment.
   */
  private final Provider<Authenticator> authenticatorProvider;

  public BaseNetworkModule_ProvidesOkHttpClientFactory(BaseNetworkModule module,
      Provider<Context> contextProvider, Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the Context is fetched before the Authenticator;
    // the module then receives both together.
    return providesOkHttpClient(module, contextProvider.get(), authenticatorProvider.get());
  }

  public static BaseNetworkModule_ProvidesOkHttpClientFactory create(BaseNetworkModule module,
      Provider<Context> contextProvider, Provider<Authenticator> authenticatorProvider) {
    return new BaseNetworkModule_ProvidesOkHttpClientFactory(module, contextProvider, authenticatorProvider);
  }

  public static OkHttpClient providesOkHttpClient(BaseNetworkModule instance, Context context,
      Authenticator authenticator) {
    // The module owns how the client is configured; this method only forwards both inputs and
    // throws NullPointerException on a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(context, authenticator));
  }
}
