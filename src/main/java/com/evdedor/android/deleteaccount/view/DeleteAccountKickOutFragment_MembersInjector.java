/*
 * Assigns the ViewModel factory field of a DeleteAccountKickOutFragment straight from the given
 * argument, with no checks.
 */
package com.evdedor.android.deleteaccount.view;

import androidx.lifecycle.ViewModelProvider;

public final class DeleteAccountKickOutFragment_MembersInjector {
  public static void injectViewModelFactory(DeleteAccountKickOutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
