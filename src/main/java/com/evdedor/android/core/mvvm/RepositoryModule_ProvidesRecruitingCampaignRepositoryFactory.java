/*
 * Supplies RecruitingCampaignRepository from EvdeDorRx3APIService. get() asks its provider for the
 * service, and the static providesRecruitingCampaignRepository calls the module and checks the
 * result for null. No repository or service is stored, so each call may yield a new repository
 * unless the module or an outer scope reuses one.
 */
package com.evdedor.android.core.mvvm;

import com.evdedor.android.core.network.EvdeDorRx3APIService;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRecruitingCampaignRepositoryFactory
    implements Factory<RecruitingCampaignRepository> {
  private final RepositoryModule module;

  private final Provider<EvdeDorRx3APIService> apiServiceProvider;

  public RepositoryModule_ProvidesRecruitingCampaignRepositoryFactory(
      RepositoryModule module, Provider<EvdeDorRx3APIService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecruitingCampaignRepository get() {
    return providesRecruitingCampaignRepository(module, apiServiceProvider.get());
  }

  public static RepositoryModule_ProvidesRecruitingCampaignRepositoryFactory create(
      RepositoryModule module, Provider<EvdeDorRx3APIService> apiServiceProvider) {
    return new RepositoryModule_ProvidesRecruitingCampaignRepositoryFactory(
        module, apiServiceProvider);
  }

  public static RecruitingCampaignRepository providesRecruitingCampaignRepository(
      RepositoryModule instance, EvdeDorRx3APIService apiService) {
    // Throws NullPointerException when the module returns null, instead of passing null to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesRecruitingCampaignRepository(apiService));
  }
}
