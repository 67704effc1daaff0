/*
 * Sets the activity's service field directly to the given service instance.
 */
package com.evdedor.android.funds;

import com.evdedor.android.core.service.EvdeDorService;

public final class WithdrawFundsActivity_MembersInjector {
    public static void injectService(WithdrawFundsActivity instance, EvdeDorService service) {
        instance.service = service;
    }
}
