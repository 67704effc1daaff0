package com.evdedor.android.adapters;

import com.evdedor.android.core.service.EvdeDorService;

/**
 * Sets evdeDorService on an adapter; the field must stay package-visible.
 */
public final class StringAutoCompleteAdapter_MembersInjector<T> {
    public static <T> void injectEvdeDorService(StringAutoCompleteAdapter<T> instance, EvdeDorService evdeDorService) {
        instance.evdeDorService = evdeDorService;
    }
}
