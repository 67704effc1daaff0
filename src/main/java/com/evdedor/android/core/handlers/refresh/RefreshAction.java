/*
 * Runs work just before a refresh starts its fetch.
 */
package com.evdedor.android.core.handlers.refresh;

public interface RefreshAction {
    void executePriorToRefresh();
}
