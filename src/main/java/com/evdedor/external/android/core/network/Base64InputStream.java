package com.evdedor.external.android.core.network;

import java.io.InputStream;

/**
 * The app's copy of the framework's Base64InputStream: an InputStream that Base64-encodes (or
 * decodes) the stream it wraps as it is read, with android.util.Base64's flags. The framework
 * class does the work.
 */
public class Base64InputStream extends android.util.Base64InputStream {

    public Base64InputStream(InputStream in, int flags, boolean encode) {
        super(in, flags, encode);
    }
}
