/*
 * Subscribes to every given Observable at once and reports through three callbacks: one per
 * emitted value, one per error, and one final callback when every request has ended. The counters
 * are plain fields shared by all subscriptions. The optional dialog handler gets the total before
 * any subscription and each running completion count afterwards.
 */
package com.evdedor.android.core.network

import rx.Observable
import rx.functions.Action1

/**
 * Executes a list of requests and handles each response separately.
 */
class BatchRequestExecutor<T: Any>(internal val requests: List<Observable<T>>, private val dialogHandler: DialogHandler?) {
    private var numRequestCompleted = 0
    private var numFailed = 0
    var numSuccess = 0
    private val totalRequests = requests.size

    fun executeAll(onNext: OnNext<T>?, onError: Action1<Throwable>?, onComplete: OnComplete?) {
        dialogHandler?.showProgressDialog(totalRequests)
        // With no requests no terminal event can ever arrive, so completion is reported here
        // straight away as 0 successes and 0 failures.
        if (totalRequests == 0) {
            onComplete?.onComplete(numSuccess, numFailed)
            return
        }

        requests.forEachIndexed { index, request ->
            request.subscribe({
                // The index is the request's position in the list. numSuccess
                // counts emitted values, not requests.
                onNext?.call(it, index)
                ++numSuccess
            }, {
                onError?.call(it)
                ++numFailed
                // An error ends that Observable without onCompleted, so the error path must also
                // count toward completion, or the final callback would never fire.
                handleComplete(onComplete)
            }, {
                handleComplete(onComplete)
            })
        }
    }

    private fun handleComplete(onComplete: OnComplete?) {
        dialogHandler?.updateNumCompleted(++numRequestCompleted)
        if (numRequestCompleted == totalRequests) {
            onComplete?.onComplete(numSuccess, numFailed)
        }
    }

    interface OnNext<T: Any> {
        fun call(value: T, index: Int)
    }

    interface OnComplete {
        fun onComplete(success: Int, failed: Int)
    }

    interface DialogHandler {
        fun showProgressDialog(total: Int)

        fun updateNumCompleted(completed: Int)

        fun dismissProgressDialog()

        fun showConfirmationDialog()

        fun showErrorDialog()
    }
}
