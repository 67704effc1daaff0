/*
 * Wraps two API service calls in Single streams that subscribe on the IO scheduler and unwrap the
 * response payload. A missing results object or payload becomes an error in the stream instead of
 * a value.
 */
package com.evdedor.android.deleteaccount

import com.evdedor.android.core.network.EvdeDorRx3APIService
import com.evdedor.android.deleteaccount.model.DeleteAccountConfirmRequest
import com.evdedor.android.deleteaccount.model.Requirement
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DeleteAccountRepository(private val service: EvdeDorRx3APIService) {
    fun refreshList(): Single<List<Requirement>> {
        return service.getDeleteAccountRequirementList()
            .subscribeOn(Schedulers.io())
            .map {
                // A null results or payload ends the Single with an error instead of emitting an
                // empty list.
                it.results?.payload ?: throw Throwable("No Requirement list found for Delete account")
            }
    }

    fun deleteAccountConfirm(): Single<List<Unit>> {
        return service.getDeleteAccountConfirm(DeleteAccountConfirmRequest(null))
            .subscribeOn(Schedulers.io())
            .map {
                it.results?.payload ?: throw Throwable("Delete Account Confirm Failed")
            }
    }
}
