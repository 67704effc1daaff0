/*
 * Adapts a paginated list adapter and its DataHandler to PagingHandler.LoadingDelegate. Loading
 * status comes from the handler, while the adapter's state decides whether more pages exist and
 * whether a fetch is already underway.
 */
package com.evdedor.android.core.handlers

import com.evdedor.android.core.adapters.AbstractPaginatedListAdapter
import com.evdedor.android.core.handlers.refresh.DataHandler

class SimpleLoadingDelegate(private val adapter: AbstractPaginatedListAdapter,
                            private val handler: DataHandler) : PagingHandler.LoadingDelegate {

    override fun serverStillHasData(): Boolean {
        // Done, empty and both error states stop paging; any other state, including loading,
        // counts as having more data.
        return adapter.state != AbstractPaginatedListAdapter.State.DONE
                && adapter.state != AbstractPaginatedListAdapter.State.EMPTY
                && adapter.state != AbstractPaginatedListAdapter.State.ERROR
                && adapter.state != AbstractPaginatedListAdapter.State.LOAD_MORE_ERROR
    }

    override fun isLoading(): Boolean {
        return handler.isLoading
    }

    override fun loadMoreData() {
        // Skips fetching while the adapter is loading or refreshing, even if handler.isLoading
        // reported idle.
        if (adapter.state != AbstractPaginatedListAdapter.State.LOADING && adapter.state != AbstractPaginatedListAdapter.State.REFRESHING) {
            handler.fetchData()
        }
    }
}
