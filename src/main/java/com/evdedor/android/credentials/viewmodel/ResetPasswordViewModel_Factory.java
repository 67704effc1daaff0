/*
 * Builds ResetPasswordViewModel objects from two providers, one for the service and one for the
 * repository. get() asks both providers for a value on every call and passes them to newInstance,
 * so each call returns a new view model holding whatever the providers return at that moment.
 * create is a static shorthand for the constructor.
 */
package com.evdedor.android.credentials.viewmodel;

import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.credentials.ResetPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<EvdeDorService> serviceProvider;

  private final Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  public ResetPasswordViewModel_Factory(Provider<EvdeDorService> serviceProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(serviceProvider.get(), resetPasswordRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<EvdeDorService> serviceProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(serviceProvider, resetPasswordRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a view model directly, without
   * providers.
   */
  public static ResetPasswordViewModel newInstance(EvdeDorService service,
      ResetPasswordRepository resetPasswordRepository) {
    return new ResetPasswordViewModel(service, resetPasswordRepository);
  }
}
