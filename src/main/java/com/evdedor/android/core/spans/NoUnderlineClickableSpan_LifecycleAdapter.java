/*
 * Lifecycle adapter that calls the span's clearCallback when its owner reaches ON_DESTROY and
 * ignores every other event.
 */
package com.evdedor.android.core.spans;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class NoUnderlineClickableSpan_LifecycleAdapter implements GeneratedAdapter {
    final NoUnderlineClickableSpan mReceiver;

    NoUnderlineClickableSpan_LifecycleAdapter(NoUnderlineClickableSpan receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // There is no any-event handler, so that pass returns before the event is checked.
        if (onAny) return;
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always happens. With a logger, approveCall lets
            // clearCallback run once per dispatch even when several adapters route the same
            // receiver.
            if (!hasLogger || logger.approveCall("clearCallback", 1)) {
                this.mReceiver.clearCallback();
            }
        }
    }
}
