/*
 * Dagger factory for Retrofit. Each get() pulls a client from the OkHttpClient provider and passes
 * it to the module's provideRetrofit, with no caching in this class. Any reuse of the instance
 * depends on how the component scopes the binding.
 */
package com.evdedor.android.core.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance, which BaseNetworkModule builds on the shared OkHttpClient.
 */
public final class BaseNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BaseNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public BaseNetworkModule_ProvideRetrofitFactory(BaseNetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static BaseNetworkModule_ProvideRetrofitFactory create(BaseNetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new BaseNetworkModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(BaseNetworkModule instance, OkHttpClient client) {
    // Throws a NullPointerException if the module returns null, since a provides method may not
    // yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
