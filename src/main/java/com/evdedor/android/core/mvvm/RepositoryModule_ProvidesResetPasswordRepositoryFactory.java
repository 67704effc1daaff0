/*
 * Supplies ResetPasswordRepository, which the module builds from EvdeDorRx3APIService. get()
 * resolves the service provider on every call and routes it through the static helper, which does
 * the module call and the null check. The factory itself keeps only the module and the provider.
 */
package com.evdedor.android.core.mvvm;

import com.evdedor.android.core.network.EvdeDorRx3APIService;
import com.evdedor.android.credentials.ResetPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesResetPasswordRepositoryFactory
    implements Factory<ResetPasswordRepository> {
  private final RepositoryModule module;

  private final Provider<EvdeDorRx3APIService> apiServiceProvider;

  public RepositoryModule_ProvidesResetPasswordRepositoryFactory(
      RepositoryModule module, Provider<EvdeDorRx3APIService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    return providesResetPasswordRepository(module, apiServiceProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is resolved until get().
   */
  public static RepositoryModule_ProvidesResetPasswordRepositoryFactory create(
      RepositoryModule module, Provider<EvdeDorRx3APIService> apiServiceProvider) {
    return new RepositoryModule_ProvidesResetPasswordRepositoryFactory(module, apiServiceProvider);
  }

  public static ResetPasswordRepository providesResetPasswordRepository(
      RepositoryModule instance, EvdeDorRx3APIService apiService) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesResetPasswordRepository(apiService));
  }
}
