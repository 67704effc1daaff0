/*
 * Builds DeleteAccountRequirementViewModel instances from a single repository Provider. get()
 * fetches a repository and passes it to newInstance, which calls the constructor; create is a
 * static wrapper around this class's constructor.
 */
package com.evdedor.android.deleteaccount.viewmodel;

import com.evdedor.android.deleteaccount.DeleteAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountRequirementViewModel_Factory implements Factory<DeleteAccountRequirementViewModel> {
  private final Provider<DeleteAccountRepository> repositoryProvider;

  public DeleteAccountRequirementViewModel_Factory(
      Provider<DeleteAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountRequirementViewModel get() {
    // Calls repositoryProvider.get() afresh each time, so each new view model receives whatever
    // repository the provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAccountRequirementViewModel_Factory create(
      Provider<DeleteAccountRepository> repositoryProvider) {
    return new DeleteAccountRequirementViewModel_Factory(repositoryProvider);
  }

  public static DeleteAccountRequirementViewModel newInstance(
      DeleteAccountRepository repository) {
    return new DeleteAccountRequirementViewModel(repository);
  }
}
