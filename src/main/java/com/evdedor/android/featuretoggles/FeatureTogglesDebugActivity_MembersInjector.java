/*
 * Hands the service to the activity by setting its field directly, with no checks, so a null
 * service is stored as given.
 */
package com.evdedor.android.featuretoggles;

import com.evdedor.android.core.service.EvdeDorService;

public final class FeatureTogglesDebugActivity_MembersInjector {

    public static void injectService(FeatureTogglesDebugActivity instance, EvdeDorService service) {
        instance.service = service;
    }
}
