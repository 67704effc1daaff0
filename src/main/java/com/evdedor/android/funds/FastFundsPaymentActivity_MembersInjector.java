/*
 * Sets the activity's service field to the supplied service instance.
 */
package com.evdedor.android.funds;

import com.evdedor.android.core.service.EvdeDorService;

public final class FastFundsPaymentActivity_MembersInjector {
    public static void injectService(FastFundsPaymentActivity instance, EvdeDorService service) {
        instance.service = service;
    }
}
