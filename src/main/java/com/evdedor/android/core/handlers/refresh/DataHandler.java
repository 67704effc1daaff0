/*
 * Drives a loading indicator around one asynchronous fetch. fetchData marks the handler as
 * loading, shows the view and then starts the FetchAction. The caller later reports the outcome
 * through onHandleSuccess or onHandleFailure, which run the outcome callback and then hide the
 * view. A LoadingView gets its own show and hide methods, and any other View has its visibility
 * toggled.
 */
package com.evdedor.android.core.handlers.refresh;

import android.view.View;

import com.evdedor.android.core.views.LoadingView;

/**
 * Shows a loading view, asynchronously fetches some data, and manages the loading view's visibility based on the
 * success or failure of the fetch action.
 */
public class DataHandler {
    final View loadingView;
    final FetchAction fetchAction;
    /**
     * Set before the fetch starts and cleared only by the two outcome handlers, so it stays true
     * until the caller reports a result.
     */
    boolean loading;

    public DataHandler(View loadingView, FetchAction fetchAction) {
        this.loadingView = loadingView;
        this.fetchAction = fetchAction;
        if (loadingView != null) {
            // Starts hidden, so the indicator appears only once showLoading runs.
            loadingView.setVisibility(View.GONE);
        }
    }

    public void fetchData() {
        showLoading();
        fetchAction.doAction();
    }

    public void showLoading() {
        loading = true;

        // A LoadingView controls its own appearance, and a plain View just becomes visible, while
        // a null view skips only the visual part.
        if (loadingView != null && loadingView instanceof LoadingView) {
            ((LoadingView) loadingView).showLoadingView();
        } else if(loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void onHandleSuccess(FetchAction performActionOnSuccess) {
        // Runs the callback before the indicator hides, so a callback that throws leaves loading
        // true and the view still shown.
        performActionOnSuccess.doAction();

        loading = false;

        if (loadingView != null && loadingView instanceof LoadingView) {
            ((LoadingView) loadingView).hideLoadingView();
        } else if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void onHandleFailure(FetchAction performActionOnFailure) {
        performActionOnFailure.doAction();

        loading = false;

        if (loadingView != null && loadingView instanceof LoadingView) {
            ((LoadingView) loadingView).hideLoadingView();
        } else if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public boolean isLoading() {
        return loading;
    }
}
