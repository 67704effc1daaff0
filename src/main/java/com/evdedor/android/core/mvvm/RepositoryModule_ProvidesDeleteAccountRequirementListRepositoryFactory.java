/*
 * Wires the delete-account repository to the Rx3 API service. get() resolves the service from its
 * provider and passes it through the static helper, which calls the module and rejects a null
 * result.
 */
package com.evdedor.android.core.mvvm;

import com.evdedor.android.core.network.EvdeDorRx3APIService;
import com.evdedor.android.deleteaccount.DeleteAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DeleteAccountRepository, which the module builds from EvdeDorRx3APIService. Every
 * get() asks the provider and the module again.
 */
public final class RepositoryModule_ProvidesDeleteAccountRequirementListRepositoryFactory
    implements Factory<DeleteAccountRepository> {
  /**
   * Holds the module whose method builds the repository; every get() on this instance shares it.
   */
  private final RepositoryModule module;

  private final Provider<EvdeDorRx3APIService> apiServiceProvider;

  public RepositoryModule_ProvidesDeleteAccountRequirementListRepositoryFactory(
      RepositoryModule module, Provider<EvdeDorRx3APIService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteAccountRepository get() {
    // Resolves the API service on each call, so whether repeated gets share one service depends on
    // that provider's scoping.
    return providesDeleteAccountRequirementListRepository(module, apiServiceProvider.get());
  }

  public static RepositoryModule_ProvidesDeleteAccountRequirementListRepositoryFactory create(
      RepositoryModule module, Provider<EvdeDorRx3APIService> apiServiceProvider) {
    return new RepositoryModule_ProvidesDeleteAccountRequirementListRepositoryFactory(
        module, apiServiceProvider);
  }

  public static DeleteAccountRepository providesDeleteAccountRequirementListRepository(
      RepositoryModule instance, EvdeDorRx3APIService apiService) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesDeleteAccountRequirementListRepository(apiService));
  }
}
