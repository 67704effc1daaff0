package com.evdedor.android.core.modules;

import com.evdedor.android.core.network.EvdeDorAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Asks the module for a EvdeDorAPIService on every get(). This class caches nothing, so any
 * reuse depends on the module or on scoping around it.
 */
public final class NetworkModule_ProvideAPIServiceFactory implements Factory<EvdeDorAPIService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAPIServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvdeDorAPIService get() {
    return provideAPIService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAPIServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAPIServiceFactory(module, retrofitProvider);
  }

  public static EvdeDorAPIService provideAPIService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAPIService(retrofit));
  }
}
