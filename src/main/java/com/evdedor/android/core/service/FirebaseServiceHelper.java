/*
 * Holds an EvdeDorService taken from the application component at construction, so objects created
 * with new can use it.
 */
package com.evdedor.android.core.service;

import com.evdedor.android.EvdeDorApplication;

import javax.inject.Inject;

public class FirebaseServiceHelper {

    @Inject
    EvdeDorService service;

    FirebaseServiceHelper() {
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    EvdeDorService getService() {
        return service;
    }
}
