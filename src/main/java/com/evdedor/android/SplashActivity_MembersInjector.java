/*
 * Static helpers that write a service and a remote-config object straight into a SplashActivity's
 * fields. Both fields must therefore be visible to this package.
 */
package com.evdedor.android;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.service.EvdeDorService;

public final class SplashActivity_MembersInjector {
    public static void injectService(SplashActivity instance, EvdeDorService service) {
        instance.service = service;
    }

    public static void injectRemoteConfig(SplashActivity instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
