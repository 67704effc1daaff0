/*
 * Static setters that store the two services in the card holder's package-visible fields; each one
 * assigns directly, with no null checks.
 */
package com.evdedor.android.feed;

import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.service.EvdeDorService;

public final class FindWorkCardHolder_MembersInjector {

    public static void injectEvdeDorService(FindWorkCardHolder instance,  EvdeDorService evdeDorService) {
        instance.evdeDorService = evdeDorService;
    }

    public static void injectDbService(FindWorkCardHolder instance,  EvdeDorDatabaseService dbService) {
        instance.dbService = dbService;
    }
}
