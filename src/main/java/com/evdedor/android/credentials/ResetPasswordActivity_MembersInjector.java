/*
 * Stores the given view-model factory directly in the activity's package-visible field, replacing
 * any earlier value.
 */
package com.evdedor.android.credentials;

import androidx.lifecycle.ViewModelProvider;

public final class ResetPasswordActivity_MembersInjector {
  public static void injectViewModelFactory(ResetPasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
