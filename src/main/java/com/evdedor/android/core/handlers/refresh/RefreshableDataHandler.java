/*
 * Starts a fetch from either a swipe-to-refresh gesture or a global refresh bar, both wired to
 * refresh in the main constructor. refresh runs the optional pre-refresh hook, locks the swipe
 * layout while a bar is present, and then starts the fetch through DataHandler. The success and
 * failure overrides let the base class run the callback and hide the loading view, and then end
 * the swipe spinner and unlock the bar.
 */
package com.evdedor.android.core.handlers.refresh;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedor.android.core.views.GlobalRefreshBar;

/**
 * Listens for global refresh bar and swipe to refresh gesture to fetch data.
 * Reports correct visibility/state for ui components on success or failure.
 */
public class RefreshableDataHandler extends DataHandler {
    private final GlobalRefreshBar refreshBar;
    private final SwipeRefreshLayout refreshLayout;
    private final RefreshAction refreshAction;

    public RefreshableDataHandler(View loadingView, SwipeRefreshLayout refreshLayout, GlobalRefreshBar refreshBar, FetchAction fetchAction, RefreshAction refreshAction) {
        super(loadingView, fetchAction);
        this.refreshBar = refreshBar;
        this.refreshAction = refreshAction;
        this.refreshLayout = refreshLayout;

        // The swipe layout is dereferenced here, so every constructor requires a non-null
        // SwipeRefreshLayout.
        refreshLayout.setOnRefreshListener(this::refresh);

        if (refreshBar != null) {
            refreshBar.setRefreshClickListener(this::refresh);
        }
    }

    public RefreshableDataHandler(View loadingView, SwipeRefreshLayout refreshLayout, FetchAction fetchAction, RefreshAction refreshAction) {
        // Passes a null bar, so only the swipe gesture triggers refreshes.
        this(loadingView, refreshLayout, null, fetchAction, refreshAction);
    }

    public RefreshableDataHandler(View loadingView, SwipeRefreshLayout refreshLayout, GlobalRefreshBar refreshBar, FetchAction fetchAction) {
        this(loadingView, refreshLayout, refreshBar, fetchAction, null);
    }

    public RefreshableDataHandler(SwipeRefreshLayout refreshLayout, FetchAction fetchAction, RefreshAction refreshAction) {
        // Chains through the four-argument constructor, so there is no loading view and no bar.
        this(null, refreshLayout, fetchAction, refreshAction);
    }

    public RefreshableDataHandler(View loadingView, SwipeRefreshLayout refreshLayout, FetchAction fetchAction) {
        this(loadingView, refreshLayout, fetchAction, null);
    }

    public void refresh() {
        if (refreshAction!= null) {
            refreshAction.executePriorToRefresh();
        }

        // Swipe is disabled only when a bar exists, which stops a second gesture from starting
        // while the bar shows progress.
        if(refreshBar != null){
            refreshBar.setRefreshInProgress();
            refreshLayout.setEnabled(false);
        }

        super.fetchData();
    }

    @Override
    public void onHandleSuccess(FetchAction performActionOnSuccess) {
        super.onHandleSuccess(performActionOnSuccess);
        onHandleRefreshFinished();
    }

    @Override
    public void onHandleFailure(FetchAction performActionOnFailure) {
        super.onHandleFailure(performActionOnFailure);
        onHandleRefreshFinished();
    }

    private void onHandleRefreshFinished() {
        // Always stops the swipe spinner, whether the refresh came from the gesture or from the
        // bar.
        refreshLayout.setRefreshing(false);

        if (refreshBar != null) {
            refreshLayout.setEnabled(true);
            refreshBar.refreshComplete();
        }
    }
}
