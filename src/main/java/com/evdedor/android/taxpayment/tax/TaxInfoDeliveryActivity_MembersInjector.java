/*
 * Assigns the service and remote config instances to the matching fields of
 * TaxInfoDeliveryActivity, one method per field, so code outside the class can set them.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.service.EvdeDorService;

public final class TaxInfoDeliveryActivity_MembersInjector {
  public static void injectService(TaxInfoDeliveryActivity instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRemoteConfig(TaxInfoDeliveryActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
