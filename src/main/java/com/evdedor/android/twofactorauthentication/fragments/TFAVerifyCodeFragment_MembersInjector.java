/*
 * Assigns the given EvdeDorService to a TFAVerifyCodeFragment's service field, replacing any
 * earlier value.
 */
package com.evdedor.android.twofactorauthentication.fragments;

import com.evdedor.android.core.service.EvdeDorService;

public final class TFAVerifyCodeFragment_MembersInjector {
    public static void injectService(TFAVerifyCodeFragment instance, EvdeDorService service) {
        instance.service = service;
    }
}
