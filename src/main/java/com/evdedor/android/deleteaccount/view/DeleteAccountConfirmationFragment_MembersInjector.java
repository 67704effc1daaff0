/*
 * Each static method assigns one field of DeleteAccountConfirmationFragment, either the database
 * service or the ViewModel factory, straight from its argument with no checks.
 */
package com.evdedor.android.deleteaccount.view;

import androidx.lifecycle.ViewModelProvider;

import com.evdedor.android.core.database.EvdeDorDatabaseService;

public final class DeleteAccountConfirmationFragment_MembersInjector {
  public static void injectEvdeDorDatabaseService(
      DeleteAccountConfirmationFragment instance,
      EvdeDorDatabaseService evdeDorDatabaseService) {
    instance.evdeDorDatabaseService = evdeDorDatabaseService;
  }

  public static void injectViewModelFactory(
      DeleteAccountConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
