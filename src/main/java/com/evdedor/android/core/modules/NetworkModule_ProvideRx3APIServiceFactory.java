/*
 * Supplies EvdeDorRx3APIService built from an OkHttpClient. get() pulls a client from the stored
 * provider, and the static provideRx3APIService passes it to the module and rejects a null result.
 * Nothing is cached, so reuse depends on how the client provider and the module are scoped.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.network.EvdeDorRx3APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRx3APIServiceFactory implements Factory<EvdeDorRx3APIService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRx3APIServiceFactory(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EvdeDorRx3APIService get() {
    return provideRx3APIService(module, clientProvider.get());
  }

  public static NetworkModule_ProvideRx3APIServiceFactory create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRx3APIServiceFactory(module, clientProvider);
  }

  /**
   * Callers that already hold a client can skip the provider by calling this form directly. A null
   * from the module becomes a NullPointerException.
   */
  public static EvdeDorRx3APIService provideRx3APIService(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRx3APIService(client));
  }
}
