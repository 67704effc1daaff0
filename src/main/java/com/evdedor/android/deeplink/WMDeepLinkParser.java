package com.evdedor.android.deeplink;

import android.os.Bundle;

/**
 * T is the parsed result. Implementations in WMDeepLinks return null for a null bundle.
 */
public abstract class WMDeepLinkParser<T> {

    /**
     * This method allows a class to parse a Bundle of Deep link data and return an instance of the
     * parsed object.
     */
    public abstract T parseBundle(Bundle data);
}
