/*
 * Assigns the two injected fields of SignInActivity directly, one static method per field. Each
 * method writes only its own field, so callers decide when and in which order they run.
 */
package com.evdedor.android.credentials;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.service.EvdeDorService;

public final class SignInActivity_MembersInjector   {

    public static void injectService(
            final SignInActivity instance,
            final EvdeDorService service) {
        instance.service = service;
    }

    public static void injectRemoteConfig(
            final SignInActivity instance,
            final FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
