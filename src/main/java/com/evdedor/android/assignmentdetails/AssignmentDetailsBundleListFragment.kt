/*
 * Shows an assignment's child assignments (assignment.assignments) in a list and passes the device
 * location to the rows. onCreate injects the LocationHandler and builds a LocationDelegate around
 * it. onCreateView inflates the binding before the base class builds the view, and
 * onActivityCreated wires up the list, the scroll listener and the location fetch. Fetched
 * assignments replace the adapter's list, while permission results and dialog clicks are routed
 * back to the delegate. The binding and adapter live only between onCreateView and onDestroyView,
 * and the delegate lives until onDestroy.
 */
package com.evdedor.android.assignmentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.adapters.AssignmentDetailsBundleListAdapter
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.views.GlobalLoadingView
import com.evdedor.android.databinding.FragmentAssignmentDetailsBundleListBinding
import com.evdedor.android.feed.LocationDelegate
import com.evdedor.android.location.LocationHandler

class AssignmentDetailsBundleListFragment : AssignmentDetailsFragment(), ConfirmationDialogFragment.DialogButtonClickedListener, LocationDelegate.Callback {
    /**
     * Filled by the injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationHandler: LocationHandler
    private var locationDelegate: LocationDelegate? = null

    override fun getScrollableView(): View = binding.bundleAssignmentsList

    override fun getLayoutView(): View = binding.root

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.assignmentDetailsSwipeLayout

    override fun getLoadingView(): GlobalLoadingView = binding.globalLoading

    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentAssignmentDetailsBundleListBinding? = null

    val binding: FragmentAssignmentDetailsBundleListBinding get() = _binding!!

    private var adapter: AssignmentDetailsBundleListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the delegate is built below, because the delegate reads the
        // lateinit locationHandler.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        locationDelegate = LocationDelegate(this.activity, childFragmentManager, locationHandler, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before calling super so that getLayoutView and the other binding-based getters work
        // if the base view creation calls them.
        _binding = FragmentAssignmentDetailsBundleListBinding.inflate(
            inflater,
            container,
            false
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = AssignmentDetailsBundleListAdapter()
        binding.bundleAssignmentsList.layoutManager = LinearLayoutManager(context)
        binding.bundleAssignmentsList.adapter = adapter


        // When the bottom bar controller allows it, scrolling down (dy > 0) hides the bottom
        // action bar, and any other movement, including dy == 0, shows it.
        binding.bundleAssignmentsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (bottomBarScrollController?.shouldReactToScroll() == true) {
                    if (dy > 0) {
                        bottomBarScrollController?.hideBottomActionBar()
                    } else {
                        bottomBarScrollController?.showBottomActionBar()
                    }
                }
            }
        })
        // Applies any cached location to the new adapter at once, then asks the delegate for a
        // fresh one.
        doFinishedForLocation()
        locationDelegate?.fetchLocation()
    }

    override fun onAssignmentFetchedFailed() {
    }

    override fun onAssignmentFetched(assignment: Assignment) {
        super.onAssignmentFetched(assignment)
        val assignments = assignment.assignments
        // A null child list leaves the current rows as they are; otherwise the expand state is
        // cleared first so saved expand flags from the previous list are dropped.
        assignments?.let {
            adapter?.also { adapter ->
                adapter.mapExpandState?.clear()
                adapter.adapterList = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun resetViews() {
    }

    override fun hideLoadingForLocation() {
        // no-op
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 2 goes to the delegate's location permission handling, and any other code
        // goes to the base class.
        if (requestCode == 2) {
            locationDelegate?.handleLocationPermissionResult(
                requestCode,
                permissions,
                grantResults
            )
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun doFinishedForLocation() {
        // Does nothing when no location is known yet or when the adapter has already been
        // released.
        locationHandler.lastKnownLocation?.let { location ->
            adapter?.updateLocation(location)
        }
    }

    override fun onDestroy() {
        // Released here rather than in onDestroyView because the delegate is created in onCreate
        // and outlives the view.
        locationDelegate?.destroy()
        locationDelegate = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        _binding = null
    }

    /**
     * Dialog ids 0 and 1 are forwarded to the location delegate, and other ids are ignored.
     */
    override fun onPositiveClicked(dialogId: Int) {
        when (dialogId) {
            0, 1 ->
                locationDelegate?.onPositiveClicked(dialogId)
        }
    }

    override fun onNegativeClicked(dialogId: Int) {
        when (dialogId) {
            0, 1 ->
                locationDelegate?.onNegativeClicked(dialogId)
        }
    }

    companion object {

        /**
         * Puts the id under the key "id" in the arguments bundle, which the framework restores
         * when the fragment is recreated.
         */
        fun newInstance(
            id: Long,
            status: AssignmentStatus
        ): AssignmentDetailsBundleListFragment {
            val args = Bundle().apply {
                putLong("id", id)
            }

            return AssignmentDetailsBundleListFragment().apply {
                arguments = args
            }
        }
    }
}
