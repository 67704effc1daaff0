/*
 * Assigns the given EvdeDorService to a TFARecoveryActivity's service field, replacing any earlier
 * value.
 */
package com.evdedor.android.twofactorauthentication;

import com.evdedor.android.core.service.EvdeDorService;

public final class TFARecoveryActivity_MembersInjector {
    public static void injectService(TFARecoveryActivity instance, EvdeDorService service) {
        instance.service = service;
    }
}
