/*
 * Assigns the given EvdeDorService to a TFASetupActivity's service field, replacing any earlier
 * value.
 */
package com.evdedor.android.twofactorauthentication;

import com.evdedor.android.core.service.EvdeDorService;

public final class TFASetupActivity_MembersInjector {
    public static void injectService(TFASetupActivity instance, EvdeDorService service) {
        instance.service = service;
    }
}
