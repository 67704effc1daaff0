/*
 * Shows assignment details for a work bundle's parent assignment, looked up by the bundle id
 * passed in the launch intent. onCreate reads that id after the base setup, and fetchAssignment
 * replaces the base loading with a bundle-parent request. The request is published, every
 * registered subscriber is attached, then this screen's own handler, and only then is it
 * connected. The returned assignment is paired with an empty requirement list.
 */
package com.evdedor.android.assignmentdetails

import android.os.Bundle
import androidx.core.util.Pair
import com.evdedor.android.assignmentdetails.adapters.AbstractAssignmentDetailsPagerAdapter
import com.evdedor.android.assignmentdetails.adapters.BundleParentDetailsPagerAdapter
import com.evdedor.android.laborcloud.model.Requirement
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Assignment details screen for the parent assignment of a work bundle.
 */
open class BundleParentDetailsActivity : AssignmentDetailsActivity() {
    /**
     * Stays -1 when the intent has no bundle id, and then fetchAssignment does nothing and never
     * invokes its callback.
     */
    private var workBundleId: Long = -1

    override fun createPagerAdapter(): AbstractAssignmentDetailsPagerAdapter {
        return BundleParentDetailsPagerAdapter(supportFragmentManager, assignmentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workBundleId = intent.getLongExtra("workBundleIdKey", -1)
    }

    override fun fetchAssignment(callback: FetchAssignmentCallback?) {
        if (workBundleId != -1L) {

            // Cancels any earlier connection so an older request cannot deliver its result after a
            // newer fetch.
            if (assignmentSubscription != null) {
                assignmentSubscription!!.unsubscribe()
            }

            // A bundle parent has no requirements of its own, so pair it with an empty list
            assignmentObservable = service.getBundleParent(workBundleId)
                .flatMap { assignment -> Observable.just(Pair(assignment, ArrayList<Requirement>() as List<Requirement>)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .publish()

            // Attaching happens before connect(), because publish() only emits to subscribers
            // present when the request runs.
            for (subscriber in assignmentSubscribers!!) {
                assignmentObservable?.subscribe(subscriber.subscriberForAssignment)
            }

            assignmentObservable?.subscribe({ completeAssignment ->
            callback?.onComplete()

                // A null assignment goes to handleNoAssignmentDetails, the same path as an error.
                completeAssignment?.let {
                    onAssignmentFetched(it)
                } ?: handleNoAssignmentDetails()

            }) { _ ->
                callback?.onComplete()
                handleNoAssignmentDetails()
            }
            // connect() starts the request, and the subscription is kept so the next fetch can
            // cancel it.
            assignmentSubscription = assignmentObservable?.connect()
        }
    }
}
