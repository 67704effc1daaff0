/*
 * Mirrors DeepLinkActivity for modal screens, reusing its isDeepLink check so both kinds of screen
 * decide the same way.
 */
package com.evdedor.android.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.evdedor.android.core.BaseModalActivity;

/**
 * The modal form of DeepLinkActivity.
 */
public abstract class DeepLinkModalActivity extends BaseModalActivity {

    protected abstract void configureForDeeplink(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the subclass works on a created activity when it reads
        // the link.
        if (DeepLinkActivity.isDeepLink(getIntent())) {
            configureForDeeplink(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (DeepLinkActivity.isDeepLink(intent)) {
            // Replaces the intent first so later getIntent calls return the new link.
            setIntent(intent);
            configureForDeeplink(intent);
        }
    }
}
