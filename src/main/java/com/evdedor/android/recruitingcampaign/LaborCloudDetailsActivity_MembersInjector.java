/*
 * Assigns the factory straight to the activity's viewModelFactory field, which therefore must be
 * visible within this package.
 */
package com.evdedor.android.recruitingcampaign;

import androidx.lifecycle.ViewModelProvider;

public final class LaborCloudDetailsActivity_MembersInjector {
  public static void injectViewModelFactory(LaborCloudDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
