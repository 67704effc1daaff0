/*
 * Sets the service and rxBus fields of a CDNIndividualAddTaxController directly, with one static
 * method for each field.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;

public final class CDNIndividualAddTaxController_MembersInjector {

  public static void injectService(CDNIndividualAddTaxController instance, EvdeDorService service) {
    instance.service = service;
  }

  public static void injectRxBus(CDNIndividualAddTaxController instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
