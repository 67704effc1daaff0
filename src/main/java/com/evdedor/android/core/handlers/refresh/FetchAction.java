/*
 * Runs the actual data request, or an outcome callback.
 */
package com.evdedor.android.core.handlers.refresh;

public interface FetchAction {
    void doAction();
}
