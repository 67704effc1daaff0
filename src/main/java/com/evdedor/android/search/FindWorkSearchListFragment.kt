/*
 * Runs keyword searches for available assignments and shows the results as cards. A new query
 * clears the list, stores the terms and asks the data handler to fetch. The handler's fetch reads
 * the saved location filter. It either queries the search service at once, or first asks the
 * location delegate for a position, whose callback then runs the same query. Results are observed
 * on the main thread and pass through the data handler into the adapter. createAdapter passes
 * whatever filter command is held at that moment, which newInstance sets right after construction.
 */
package com.evdedor.android.search

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.evdedor.android.R
import com.evdedor.android.assignments.AssignmentCardsRecyclerViewAdapter
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.commands.FindWorkFilterCommand
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.handlers.refresh.DataHandler
import com.evdedor.android.feed.FindWorkRecyclerViewAdapter
import com.evdedor.android.feed.LocationDelegate
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.NetworkUtils
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.schedulers.Schedulers

class FindWorkSearchListFragment : AssignmentCardSearchListFragment() {

    /**
     * Stays null unless set through setFilterCommand or newInstance; createAdapter hands it to
     * FindWorkRecyclerViewAdapter as is.
     */
    private var filterCommand: FindWorkFilterCommand? = null

    fun setFilterCommand(filterCommand: FindWorkFilterCommand?) {
        this.filterCommand = filterCommand
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createAdapter passes this type to the adapter, so cards are built as available
        // assignments.
        cardType = AssignmentStatus.AVAILABLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The data handler owns the loading view, and its fetch step is searchAssignmentByKeyword,
        // so every fetchData call ends in a keyword search.
        dataHandler = DataHandler(bindingSearchListFragment.assignmentSearchListLoading) {
            searchAssignmentByKeyword()
        }
    }

    override fun createAdapter() {
        adapter = FindWorkRecyclerViewAdapter(
                ArrayList(),
                cardType,
                assignmentActionCommands,
                filterCommand)
    }

    override fun createLocationDelegate() {
        locationDelegate = LocationDelegate(activity, childFragmentManager, locationHandler, LocationDelegateCallback())
    }

    private fun searchAssignmentByKeyword() {
        val locationFilterLastSet = PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.get()

        // An unset filter or any value other than NEAR_ME queries at once; only NEAR_ME waits for
        // a location, and if locationDelegate is null that branch sends no request.
        if (locationFilterLastSet == null || locationFilterLastSet != PreferenceProvider.LocationFilter.NEAR_ME.ordinal) {
            fetchAssignments(searchQuery)
        } else {
            locationDelegate?.fetchLocation(this)
        }
    }

    fun fetchAssignments(query: String?) {
        // A null query sends no request at all.
        if (query == null) {
            return
        }

        // Posted to the view so the adapter is touched on the UI thread; an EMPTY or ERROR list
        // keeps its state instead of being marked fully loaded, and nothing runs once the view is
        // gone.
        val loadMoreAction = Action0 {
            view?.post {
                if (adapter.state !== AssignmentCardsRecyclerViewAdapter.State.EMPTY
                        && adapter.state !== AssignmentCardsRecyclerViewAdapter.State.ERROR) {
                    adapter.loadedAllData()
                }
            }
        }

        // If no location can be found, the callback switches the saved filter to the profile
        // address.
        val filterSortBuilder = NetworkUtils.createFilterSortBuilder(locationHandler) {
            handleCannotFindLocation()
        }

        // The page comes from pagingHandler; the request runs on the io scheduler and results are
        // handled on the main thread.
        searchService.feed(pagingHandler.getPage(), filterSortBuilder, query, loadMoreAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assignments ->
                    this.onFetchSuccess(assignments)
                }, { throwable ->
                    onFetchFailure(throwable)
                })
    }

    private fun handleCannotFindLocation() {
        // Storing PROFILE_ADDRESS makes later searches skip the location lookup, since only
        // NEAR_ME triggers it.
        PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.put(PreferenceProvider.LocationFilter.PROFILE_ADDRESS.ordinal)
        // Analytics and the toast are sent only while the fragment has a context.
        context?.let { context ->
            analyticsHandler.sendFailureAnalytics(context.getString(R.string.analytics_location_event_name),
                    context.getString(R.string.analytics_cannot_get_location_information),
                    context.getString(R.string.find_work_cannot_filter_by_current_location))
            Toast.makeText(context, R.string.find_work_cannot_filter_by_current_location, Toast.LENGTH_SHORT).show()
        }

    }

    private fun onFetchSuccess(assignments: List<Assignment>) {
        dataHandler?.onHandleSuccess {
            // The adapter gets the location before the cards, so the new cards can use it.
            adapter.setCurrentLocation(locationHandler.lastKnownLocation)
            adapter.finishedLoading(assignments)
        }
    }

    private fun onFetchFailure(throwable: Throwable) {
        dataHandler?.onHandleFailure {
            adapter.showError()
        }
    }

    override fun onNewSearchQuery(searchTerms: String) {
        // Clearing before the new terms are stored and fetched keeps cards from the previous query
        // out of the new results.
        clearResults()
        searchQuery = searchTerms
        dataHandler?.fetchData()
    }

    inner class LocationDelegateCallback : LocationDelegate.Callback {
        override fun doFinishedForLocation() {
            fetchAssignments(searchQuery)
        }

        override fun hideLoadingForLocation() {
            //NO OP
        }
    }

    companion object {

        /**
         * Sets the filter command right after construction, so it is in place when the adapter is
         * built.
         */
        fun newInstance(filterCommand: FindWorkFilterCommand): FindWorkSearchListFragment {
            val fragment = FindWorkSearchListFragment()
            fragment.setFilterCommand(filterCommand)
            return fragment
        }
    }
}
