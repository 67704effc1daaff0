/*
 * A fragment that runs keyword searches for assignments of one status and shows the results as a
 * paged card list. It reads the status and sort order from its arguments and builds a DataHandler
 * whose fetch action calls fetchAssignments. It also wires a PagingHandler to the recycler view. A
 * new query from the host cancels any running request, clears the adapter and paging data, then
 * fetches again. loadMoreData asks the same DataHandler for further pages unless the adapter is
 * already loading or refreshing. Results arrive on the main thread, advance the page number and go
 * to the adapter, while a location delegate pushes the current location into the adapter once it
 * resolves.
 */
package com.evdedor.android.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.AssignmentCardFragment
import com.evdedor.android.assignments.AssignmentCardsRecyclerViewAdapter
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.handlers.PagingHandler
import com.evdedor.android.core.handlers.refresh.DataHandler
import com.evdedor.android.core.handlers.refresh.FetchAction
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.AssignmentSearchListFragmentBinding
import com.evdedor.android.feed.LocationDelegate
import com.evdedor.android.location.LocationHandler
import com.evdedor.android.preferences.PreferenceProvider

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class AssignmentCardSearchListFragment : AssignmentCardFragment(),
    SearchListInterface {

    @Inject
    lateinit var searchService: EvdeDorService
    /**
     * Assigned in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var bindingSearchListFragment: AssignmentSearchListFragmentBinding
    @Inject lateinit var locationHandler: LocationHandler

    var dataHandler: DataHandler? = null

    /**
     * Only onNewSearchQuery sets this; while it is blank, fetchAssignments returns without making
     * a request.
     */
    var searchQuery: String = ""
    /**
     * Passed to the search service on every request; it stays null until onViewCreated runs.
     */
    private var searchPagingActions: AssignmentCardSearchListFragment.PagingActions? = null
    /**
     * Kept so a new query or onDestroyView can cancel the request still in flight.
     */
    private var searchSubscription: Subscription? = null
    var locationDelegate: LocationDelegate? = null

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().appComponent.inject(this)
        val bundle = arguments
        if (bundle != null) {
            // The ints are enum ordinals written by newInstance and used as indexes into values().
            // A missing key reads as 0, the first constant, and an out-of-range value throws.
            cardType = AssignmentStatus.values()[bundle.getInt(ARG_CARD_TYPE)]
            defaultSortBy =
                PreferenceProvider.SortBy.values()[bundle.getInt(ARG_SORT_BY)]
        }

        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingSearchListFragment =
            AssignmentSearchListFragmentBinding.inflate(
                inflater,
                container, false
            )
        return bindingSearchListFragment.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The base class field must point at this list before the adapter and paging handler are
        // attached to it.
        recyclerView = bindingSearchListFragment.assignmentSearchList

        // fetchData on this handler routes back into fetchAssignments, so the first search and
        // every later page share one request path.
        dataHandler =
            DataHandler(
                null,
                FetchAction {
                    fetchAssignments()
                    Unit
                }
            )

        createAdapter()

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        pagingHandler = PagingHandler(
            bindingSearchListFragment.assignmentSearchList,
            this
        )
        // An inner class, so its callbacks reach this fragment's adapter and activity.
        searchPagingActions = PagingActions()

        // Starts the paging state fresh before any query has run.
        pagingHandler.resetPagingData()
        adapter.initializeAdapter()

        createLocationDelegate()
    }

    override fun createAdapter() {
        // Starts with an empty list; cards arrive later through finishedLoading.
        adapter = AssignmentCardsRecyclerViewAdapter(
            arrayListOf(),
            cardType,
            getAssignmentActionCommands(),
            null
        )
    }

    open fun createLocationDelegate() {
        val delegate = LocationDelegate(
            activity,
            childFragmentManager,
            locationHandler,
            LocationDelegateCallback()
        )
        // Starts the location lookup; LocationDelegateCallback receives the result.
        delegate.fetchLocation(this)
        locationDelegate = delegate
    }

    override fun fetchAssignments() {
        // A blank query shows no loading state and sends no request.
        if (searchQuery.isBlank()) return

        recyclerView.itemAnimator = DefaultItemAnimator()

        dataHandler?.showLoading()
        // The full-screen loading view appears only for the first page; later pages show only the
        // adapter's loading state.
        if (pagingHandler.getPage() == 1) {
            bindingSearchListFragment.assignmentSearchListLoading.showLoadingView()
        }
        adapter.startLoading()

        // Subscribed on the IO scheduler and observed on the main thread, so the callbacks that
        // touch views run on the main thread.
        searchSubscription = searchService.getAssignmentsByKeyword(
            pagingHandler.getPage(),
            cardType,
            defaultSortBy.sortParam,
            searchPagingActions,
            searchQuery
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onFetchSuccess(it)
                },
                {
                    onFetchFailure(it)
                }
            )
    }

    private fun onFetchSuccess(it: List<Assignment>) {
        // The page number is incremented before the list reaches the adapter, so after page 1
        // succeeds the next loadMoreData asks for page 2.
        dataHandler?.onHandleSuccess {
            bindingSearchListFragment.assignmentSearchListLoading.hideLoadingView()

            pagingHandler.incrementPageNumber()
            adapter.finishedLoading(it)
        }
    }

    private fun onFetchFailure(it: Throwable?) {
        // Only the loading view is hidden; the page number stays put, so a later fetch asks for
        // the same page again.
        dataHandler?.onHandleFailure {
            bindingSearchListFragment.assignmentSearchListLoading.hideLoadingView()
        }
    }

    override fun onNewSearchQuery(query: String) {
        // Cancelling first keeps results from the old query from landing after the clear. The
        // query must be set before fetchAssignments, which returns early on a blank one.
        searchSubscription?.unsubscribe()
        clearResults()
        searchQuery = query
        fetchAssignments()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, because the result callbacks use the binding.
        searchSubscription?.unsubscribe()
        searchSubscription = null
        super.onDestroyView()
    }

    override fun clearResults() {
        adapter.clearAssignments()
        // Also called when the search text becomes blank; searchQuery itself is left unchanged.
        pagingHandler.resetPagingData()
    }

    override fun isLoading(): Boolean {
        // A missing handler counts as not loading.
        return dataHandler?.isLoading() == true
    }

    override fun loadMoreData() {
        // Posted to the list, so the state check runs later on the main thread rather than inside
        // the caller.
        recyclerView.post {

            when (adapter.state) {
                AssignmentCardsRecyclerViewAdapter.State.LOADING,
                AssignmentCardsRecyclerViewAdapter.State.REFRESHING -> {
                    // Early exit to prevent overlapping fetches
                    return@post
                }
                else -> {}
            }

            // Otherwise this reaches fetchAssignments through the handler's fetch action.
            dataHandler?.fetchData()
        }
    }

    inner class LocationDelegateCallback : LocationDelegate.Callback {
        override fun doFinishedForLocation() {
            // The list is redrawn only when there are cards that can show the new location.
            adapter.setCurrentLocation(locationHandler.lastKnownLocation)
            if (!adapter.assignments.isNullOrEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }
        override fun hideLoadingForLocation() {}
    }

    inner class PagingActions : PagingHandler.PagingActions {
        override fun noMoreDataAction() {
            // If the fragment is detached, activity is null and the update is dropped.
            activity?.runOnUiThread {
                // An empty or error state is kept rather than being replaced by the all-loaded
                // state.
                if (adapter.state != AssignmentCardsRecyclerViewAdapter.State.EMPTY
                    && adapter.state != AssignmentCardsRecyclerViewAdapter.State.ERROR
                ) {
                    adapter.loadedAllData()
                }
            }
        }
        override fun failedToLoadMoreAction() {
            activity?.runOnUiThread { adapter.state = AssignmentCardsRecyclerViewAdapter.State.LOAD_MORE_ERROR }
        }

        override fun apiCallFailedAction() {
            activity?.runOnUiThread { adapter.showError() }
        }

        override fun apiCallSucceededAction() {}
    }

    companion object {
        private const val ARG_CARD_TYPE = "cardType"
        private const val ARG_SORT_BY = "sortBy"

        /**
         * Stores enum ordinals that onCreate reads back as indexes into values().
         */
        fun newInstance(status: AssignmentStatus, sortBy: PreferenceProvider.SortBy): AssignmentCardSearchListFragment {
            val fragment = AssignmentCardSearchListFragment()
            val args = Bundle()
            args.putInt(ARG_CARD_TYPE, status.ordinal)
            args.putInt(ARG_SORT_BY, sortBy.ordinal)
            fragment.arguments = args
            return fragment
        }
    }
}
