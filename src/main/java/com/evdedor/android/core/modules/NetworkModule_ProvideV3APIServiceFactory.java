/*
 * Supplies EvdeDorV3APIService, which the module builds from both a Retrofit and an OkHttpClient.
 * get() resolves the Retrofit provider first and the client provider second, in argument order. It
 * then hands both to the static provideV3APIService, which rejects a null result. No instance is
 * kept between calls.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.network.EvdeDorV3APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideV3APIServiceFactory
    implements Factory<EvdeDorV3APIService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideV3APIServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public EvdeDorV3APIService get() {
    // Each call resolves both providers anew. If either provider throws, the module is not called.
    return provideV3APIService(module, retrofitProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideV3APIServiceFactory create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideV3APIServiceFactory(module, retrofitProvider, clientProvider);
  }

  public static EvdeDorV3APIService provideV3APIService(
      NetworkModule instance, Retrofit retrofit, OkHttpClient client) {
    // A null from the module surfaces here as a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideV3APIService(retrofit, client));
  }
}
