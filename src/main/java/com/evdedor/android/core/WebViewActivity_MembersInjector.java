/*
 * Assigns an OkHttpClient and EvdeDorService directly into a WebViewActivity's fields, one static
 * method per field, for dependency injection code.
 */
package com.evdedor.android.core;

import com.evdedor.android.core.service.EvdeDorService;

import okhttp3.OkHttpClient;

public final class WebViewActivity_MembersInjector {

    public static void injectOkHttpClient(WebViewActivity instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }

    public static void injectService(WebViewActivity instance, EvdeDorService service) {
        instance.service = service;
    }
}
