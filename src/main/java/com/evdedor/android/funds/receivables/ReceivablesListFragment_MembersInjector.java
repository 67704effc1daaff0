/*
 * Stores the given EvdeDorService in a ReceivablesListFragment's service field, so a caller can
 * supply that dependency from outside.
 */
package com.evdedor.android.funds.receivables;

import com.evdedor.android.core.service.EvdeDorService;

public final class ReceivablesListFragment_MembersInjector {
  public static void injectService(ReceivablesListFragment instance, EvdeDorService service) {
    instance.service = service;
  }
}
