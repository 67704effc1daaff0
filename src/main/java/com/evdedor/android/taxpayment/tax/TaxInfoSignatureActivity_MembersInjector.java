/*
 * Static setters that write the service and RxBus fields of a TaxInfoSignatureActivity directly,
 * one field per method, with no checks.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

@SuppressWarnings({"RedundantTypeArguments", "Anonymous2MethodRef"})
public final class TaxInfoSignatureActivity_MembersInjector {

  public static void injectService(TaxInfoSignatureActivity object, EvdeDorService service) {
    object.service = service;
  }

  public static void injectRxBus(TaxInfoSignatureActivity object, RxBus rxBus) {
    object.rxBus = rxBus;
  }
}
