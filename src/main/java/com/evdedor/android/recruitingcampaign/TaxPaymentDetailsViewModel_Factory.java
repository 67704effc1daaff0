/*
 * Supplies TaxPaymentDetailsViewModel to Dagger: each get call pulls one repository and one
 * Context from their providers and passes them to newInstance in that order, building a new view
 * model every time. create and the constructor take the providers in the same order, repository
 * first then context.
 */
package com.evdedor.android.recruitingcampaign;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxPaymentDetailsViewModel_Factory implements Factory<TaxPaymentDetailsViewModel> {
  private final Provider<RecruitingCampaignRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public TaxPaymentDetailsViewModel_Factory(
      Provider<RecruitingCampaignRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaxPaymentDetailsViewModel get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static TaxPaymentDetailsViewModel_Factory create(
      Provider<RecruitingCampaignRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new TaxPaymentDetailsViewModel_Factory(repositoryProvider, contextProvider);
  }

  /**
   * Builds the view model directly from an existing repository and context, without going through
   * providers.
   */
  public static TaxPaymentDetailsViewModel newInstance(RecruitingCampaignRepository repository,
      Context context) {
    return new TaxPaymentDetailsViewModel(repository, context);
  }
}
