/*
 * Assigns the given EvdeDorService to a UserNotificationsFragment's service field, replacing any
 * earlier value.
 */
package com.evdedor.android.usernotifications;

import com.evdedor.android.core.service.EvdeDorService;

public final class UserNotificationsFragment_MembersInjector {
    public static void injectService(UserNotificationsFragment instance, EvdeDorService service) {
        instance.service = service;
    }
}
