/*
 * Places the given EvdeDorService into the helper's package-private field during member injection.
 */
package com.evdedor.android.core.service;

public final class FirebaseServiceHelper_MembersInjector  {
    public static void injectService(FirebaseServiceHelper instance, EvdeDorService evdeDorService) {
        instance.service = evdeDorService;
    }

}
