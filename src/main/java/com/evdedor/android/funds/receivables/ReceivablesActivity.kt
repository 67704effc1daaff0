/*
 * Hosts the receivables screen: a tabbed pager of payment lists, plus a location delegate whose
 * result is pushed into the pager adapter. onCreate injects dependencies, builds the delegate and
 * the adapter, starts a location fetch and picks the starting tab from the intent. Permission
 * results and confirmation dialog clicks are routed back to the delegate, and onDestroy releases
 * it.
 */
package com.evdedor.android.funds.receivables

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.databinding.ActivityReceivablesBinding
import com.evdedor.android.feed.LocationDelegate
import com.evdedor.android.location.LocationHandler
import javax.inject.Inject

class ReceivablesActivity : BaseModalActivity(), LocationDelegate.Callback,
    ConfirmationDialogFragment.DialogButtonClickedListener {

    override fun getRootView(): View = binding.root

    /**
     * Inflated lazily on first access, so the pager and tabs can be wired before setContentView
     * attaches the root.
     */
    val binding by lazy { ActivityReceivablesBinding.inflate(layoutInflater) }

    override fun getSnackBarParentId(): Int = R.id.receivables_root

    @Inject
    lateinit var locationHandler: LocationHandler

    override fun getMenuResId(): Int = 0

    private var locationDelegate: LocationDelegate? = null

    private var pagerAdapter: ReceivablesPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the delegate is built, because the delegate needs the
        // lateinit locationHandler, and reading it earlier would throw.
        EvdeDorApplication.getInstance().appComponent.inject(this)

        // Initialize location delegate
        locationDelegate = LocationDelegate(this, supportFragmentManager, locationHandler,this)

        supportActionBar?.setTitle(R.string.funds_receivables)

        pagerAdapter = ReceivablesPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Initialize location
        locationDelegate?.fetchLocation()

        // Only tab 0 or 1 is applied. A missing extra gives -1, which leaves the pager on its
        // default page.
        var tabIndex = intent.getIntExtra(TAB_INDEX, -1)
        if (tabIndex == 0 || tabIndex == 1) {
            binding.viewPager.currentItem = tabIndex
        }

        setContentView(binding.root)
    }

    override fun onDestroy() {
        // Clearing the reference makes later safe calls on the delegate do nothing.
        locationDelegate?.destroy()
        locationDelegate = null
        super.onDestroy()
    }

    override fun hideLoadingForLocation() {
        // stubbed method
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 2 is the location permission request code
        if (requestCode == 2) {
            locationDelegate?.handleLocationPermissionResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun doFinishedForLocation() {
        // Runs when the delegate finishes. A null last known location leaves the adapter
        // untouched.
        val lastKnownLocation = locationHandler.lastKnownLocation
        lastKnownLocation?.let { pagerAdapter?.updateLocation(it) }
    }

    override fun onPositiveClicked(which: Int) {
        // Only dialogs raised by the location delegate are handled here
        if(which == 0
            || which == 1) {
            locationDelegate?.onPositiveClicked(which)
        }
    }

    /**
     * Uses the same id filter as onPositiveClicked: ids other than 0 or 1 are dropped.
     */
    override fun onNegativeClicked(which: Int) {
        if(which == 0
            || which == 1) {
            locationDelegate?.onNegativeClicked(which)
        }
    }

    companion object {
        private const val TAB_INDEX = "TAB_INDEX"

        /**
         * The tab index is stored under TAB_INDEX and read back in onCreate.
         */
        fun newIntent(context: Context, tabIndex: Int): Intent {
            return Intent(context, ReceivablesActivity::class.java).apply {
                putExtra(TAB_INDEX, tabIndex)
            }
        }
    }
}
