package com.evdedor.android.core.views;

/**
 * Implemented by views that overlay a progress indicator on content.
 */
public interface LoadingView {

    /**
     * display progressbar overlay
     */
    void showLoadingView();

    /**
     * hide progressbar overlay
     */
    void hideLoadingView();
}
