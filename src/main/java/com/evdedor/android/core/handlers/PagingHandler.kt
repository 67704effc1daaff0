/*
 * Triggers loading of the next page when a RecyclerView scrolls near its end, or near its start
 * for SCROLL_UP. An OnScrollListener attached in init records the child count, item count and
 * first visible position on each scroll. It then calls loadMoreData only if the LoadingDelegate is
 * idle and reports more data. The page number changes only through incrementPageNumber and
 * resetPagingData, which callers drive. visibleThreshold stays 0 until the first reset.
 */
package com.evdedor.android.core.handlers

class PagingHandler @JvmOverloads constructor(viewToPage: androidx.recyclerview.widget.RecyclerView,
                    private val loadingDelegate: LoadingDelegate,
                    private val scrollDirection: Direction = Direction.SCROLL_DOWN,
                    private val startPage: Int = 1) {

    private var visibleThreshold: Int = 0
    private var page: Int = 0
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    private var scrollListener: androidx.recyclerview.widget.RecyclerView.OnScrollListener
    enum class Direction {
        SCROLL_UP,
        SCROLL_DOWN
    }

    interface LoadingDelegate {
        fun isLoading(): Boolean
        fun serverStillHasData(): Boolean
        fun loadMoreData()
    }

    init {
        scrollListener = object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the view's layout manager is not a LinearLayoutManager;
                // GridLayoutManager extends it and passes.
                val linearLayoutManager = recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                visibleItemCount = recyclerView.childCount
                totalItemCount = linearLayoutManager.itemCount
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

                if (!loadingDelegate.isLoading() && loadingDelegate.serverStillHasData() && reachedScrollThreshold()) {
                    loadingDelegate.loadMoreData()
                }
            }
        }
        viewToPage.addOnScrollListener(scrollListener)
    }

    fun setFirstVisibleItem(visibleItem: Int) {
        firstVisibleItem = visibleItem
    }

    fun setVisibleItemCount(itemCount: Int) {
        visibleItemCount = itemCount
    }

    fun setTotalItemCount(itemCount: Int) {
        totalItemCount = itemCount
    }

    fun getPage(): Int {
        return page
    }

    private fun reachedScrollThreshold(): Boolean {
        // Example: 50 items, 10 visible, first visible 38, threshold 2: 50 - 10 = 40 <= 40, so
        // loading starts two rows before the end.
        val reachedBottomThreshold = totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold
        // For upward paging with 10 visible and threshold 2, this holds while the first visible
        // position is 12 or less.
        val reachedTopThreshold = visibleItemCount + visibleThreshold >= firstVisibleItem
        return if (scrollDirection == Direction.SCROLL_DOWN) {
            reachedBottomThreshold
        } else {
            reachedTopThreshold
        }
    }

    fun incrementPageNumber() {
        ++page
    }

    fun resetPagingData() {
        visibleThreshold = 2
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        // page is 0 until the first reset, which sets it to startPage (1 by default) and the
        // threshold to 2.
        page = startPage
    }

    interface PagingActions {
        fun apiCallFailedAction()
        fun apiCallSucceededAction()
        fun noMoreDataAction()
        fun failedToLoadMoreAction()
    }
}
