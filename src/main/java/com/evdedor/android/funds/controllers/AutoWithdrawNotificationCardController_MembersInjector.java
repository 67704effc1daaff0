/*
 * Copies a FirebaseRemoteConfig into the controller's remoteConfig field through a static helper,
 * so that field must be reachable from this package.
 */
package com.evdedor.android.funds.controllers;

import com.evdedor.android.core.firebase.FirebaseRemoteConfig;

public final class AutoWithdrawNotificationCardController_MembersInjector {

    public static void injectRemoteConfig(AutoWithdrawNotificationCardController autoWithdrawCardController,
            FirebaseRemoteConfig remoteConfig) {
        autoWithdrawCardController.remoteConfig = remoteConfig;
    }
}
