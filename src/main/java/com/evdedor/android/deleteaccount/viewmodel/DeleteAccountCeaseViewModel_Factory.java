/*
 * Builds DeleteAccountCeaseViewModel instances for Dagger from three Providers held since
 * construction. On each call, get() asks every provider for a value, in the order database
 * service, service, repository, and passes them to newInstance, which calls the view model's
 * constructor. create is a static alternative to the constructor. newInstance can also be called
 * directly when the three dependencies are already at hand.
 */
package com.evdedor.android.deleteaccount.viewmodel;

import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.deleteaccount.DeleteAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountCeaseViewModel_Factory implements Factory<DeleteAccountCeaseViewModel> {
  private final Provider<EvdeDorDatabaseService> evdeDorDatabaseServiceProvider;

  private final Provider<EvdeDorService> serviceProvider;

  private final Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

  public DeleteAccountCeaseViewModel_Factory(
      Provider<EvdeDorDatabaseService> evdeDorDatabaseServiceProvider,
      Provider<EvdeDorService> serviceProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider) {
    this.evdeDorDatabaseServiceProvider = evdeDorDatabaseServiceProvider;
    this.serviceProvider = serviceProvider;
    this.deleteAccountRepositoryProvider = deleteAccountRepositoryProvider;
  }

  /**
   * Returns a new view model on every call. Whether its dependencies are shared with other
   * instances depends only on what each Provider returns.
   */
  @Override
  public DeleteAccountCeaseViewModel get() {
    return newInstance(evdeDorDatabaseServiceProvider.get(), serviceProvider.get(), deleteAccountRepositoryProvider.get());
  }

  public static DeleteAccountCeaseViewModel_Factory create(
      Provider<EvdeDorDatabaseService> evdeDorDatabaseServiceProvider,
      Provider<EvdeDorService> serviceProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider) {
    return new DeleteAccountCeaseViewModel_Factory(evdeDorDatabaseServiceProvider, serviceProvider, deleteAccountRepositoryProvider);
  }

  public static DeleteAccountCeaseViewModel newInstance(EvdeDorDatabaseService evdeDorDatabaseService,
      EvdeDorService service, DeleteAccountRepository deleteAccountRepository) {
    return new DeleteAccountCeaseViewModel(evdeDorDatabaseService, service, deleteAccountRepository);
  }
}
