/*
 * Static setter that writes the service field of a TaxInfoPreviewActivity directly with the given
 * instance.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.core.service.EvdeDorService;

@SuppressWarnings({"RedundantTypeArguments", "Anonymous2MethodRef"})
public final class TaxInfoPreviewActivity_MembersInjector {

  public static void injectService(TaxInfoPreviewActivity object, EvdeDorService service) {
    object.service = service;
  }
}
