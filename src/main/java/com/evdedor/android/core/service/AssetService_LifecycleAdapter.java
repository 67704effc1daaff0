/*
 * Passes lifecycle events to an AssetService, calling onActivityDestroy only for a specific
 * ON_DESTROY event and never for ON_ANY dispatch. When a logger is supplied, it must first approve
 * the call by method name and call kind.
 */
package com.evdedor.android.core.service;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AssetService_LifecycleAdapter implements GeneratedAdapter {
    final AssetService mReceiver;

    AssetService_LifecycleAdapter(AssetService receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                    this.mReceiver.onActivityDestroy();
                }
            }
        }
    }
}
