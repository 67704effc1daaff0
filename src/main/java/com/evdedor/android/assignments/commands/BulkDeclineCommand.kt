/*
 * Declines a list of assignments as one batch. Each decline call becomes an observable that runs
 * on the IO scheduler and delivers on the main thread. BatchRequestExecutor then runs them all,
 * and the supplied dialog handler shows progress, confirmation and error dialogs.
 */
package com.evdedor.android.assignments.commands

import android.content.Context

import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.network.BatchRequestExecutor
import com.evdedor.android.core.service.EvdeDorService

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BulkDeclineCommand(
    private var context: Context,
    val dialogHandler: BatchRequestExecutor.DialogHandler
) {
    /**
     * Passed to the executor as its per-result callback and may stay null.
     */
    var onNext: BatchRequestExecutor.OnNext<List<Any>>? = null
    var finishCallback: AsyncAssignmentCommand.FinishCallback? = null

    @Inject
    lateinit var service: EvdeDorService

    init {
        // Fills the injected service, which decline relies on, so this runs at construction before
        // any decline call.
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    fun decline(assignments: List<Assignment>) {
        val requestList = ArrayList<rx.Observable<List<Any>>>()
        for (assignment in assignments) {
            requestList.add(service.decline(assignment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
        }

        val requestExecutor = BatchRequestExecutor(requestList, dialogHandler)
        requestExecutor.executeAll(onNext, null, object : BatchRequestExecutor.OnComplete {
            override fun onComplete(successCount: Int, errorCount: Int) {
                dialogHandler.dismissProgressDialog()
                // One error dialog is shown if any request failed, after the progress dialog is
                // dismissed. finishCallback runs whether or not errors occurred.
                if (errorCount > 0) {
                    dialogHandler.showErrorDialog()
                }
                finishCallback?.onComplete()
            }
        })
    }

    fun showConfirmationDialog() {
        dialogHandler.showConfirmationDialog()
    }
}
