/*
 * Places the given service into the time-log controller's field by direct assignment, with no
 * checks.
 */
package com.evdedor.android.timelog.controllers;

import com.evdedor.android.core.service.EvdeDorService;

public final class TimeLogViewController_MembersInjector {
    public static void injectEvdeDorService(TimeLogViewController instance, EvdeDorService evdeDorService) {
        instance.evdeDorService = evdeDorService;
    }
}
