/*
 * Callbacks for showing and hiding a loading view and for continuing.
 */
package com.evdedor.android.core.listeners;

public interface StateProgressBarActionListener {
    void showLoadingView();
    void hideLoadingView();
    void onContinue();
}
