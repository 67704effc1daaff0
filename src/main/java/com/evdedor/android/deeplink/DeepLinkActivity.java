package com.evdedor.android.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.evdedor.android.core.BaseActivity;

/**
 * A screen that DeepLinkDispatch can open. When the launching intent is a deep link,
 * configureForDeeplink turns its parameters into the extras the screen reads, right after the
 * base onCreate and before the subclass goes on.
 */
public abstract class DeepLinkActivity extends BaseActivity {

    protected abstract void configureForDeeplink(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDeepLink(getIntent())) {
            configureForDeeplink(getIntent());
        }
    }

    /**
     * A new deep link replaces the current intent before it is configured.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isDeepLink(intent)) {
            setIntent(intent);
            configureForDeeplink(intent);
        }
    }

    static boolean isDeepLink(Intent intent) {
        return intent != null && intent.getBooleanExtra(DeepLink.IS_DEEP_LINK, false);
    }
}
