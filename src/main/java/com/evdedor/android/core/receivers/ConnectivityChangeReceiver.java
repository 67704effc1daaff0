package com.evdedor.android.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * {@link BroadcastReceiver} for connectivity changes; it currently takes no action.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    /**
     * Empty constructor for the {@link ConnectivityChangeReceiver}.
     */
    public ConnectivityChangeReceiver() {
    }

    /**
     * Reads nothing from the intent. A broadcast arriving here starts no work.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
    }

}
