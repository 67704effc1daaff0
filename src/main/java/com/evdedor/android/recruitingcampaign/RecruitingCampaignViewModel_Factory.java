/*
 * Supplies RecruitingCampaignViewModel to Dagger: each get call takes a repository from the
 * provider and passes it to newInstance, so every call builds a new view model. Whether the
 * repository is shared depends on how its provider is scoped.
 */
package com.evdedor.android.recruitingcampaign;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecruitingCampaignViewModel_Factory implements Factory<RecruitingCampaignViewModel> {
  private final Provider<RecruitingCampaignRepository> repositoryProvider;

  public RecruitingCampaignViewModel_Factory(
      Provider<RecruitingCampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecruitingCampaignViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RecruitingCampaignViewModel_Factory create(
      Provider<RecruitingCampaignRepository> repositoryProvider) {
    return new RecruitingCampaignViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when a repository is already at hand, without going through a
   * provider.
   */
  public static RecruitingCampaignViewModel newInstance(RecruitingCampaignRepository repository) {
    return new RecruitingCampaignViewModel(repository);
  }
}
