/*
 * Sends the account-deletion confirmation, then signs out and wipes local data, reporting progress
 * through one LiveData of ViewState. deleteAccountConfirm posts Loading when the request is
 * subscribed. On success it clears local data and then posts Data(true), and on failure it posts
 * Error. clearLocalData reads DEBUG_ENDPOINT before wiping preferences and writes it back
 * afterwards, so that value is the only preference kept.
 */
package com.evdedor.android.deleteaccount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedor.android.core.database.EvdeDorDatabaseService
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.deleteaccount.DeleteAccountRepository
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.WebViewUtils
import io.reactivex.rxjava3.core.Single

class DeleteAccountCeaseViewModel(
    private val evdeDorDatabaseService: EvdeDorDatabaseService,
    private val service: EvdeDorService,
    private val deleteAccountRepository: DeleteAccountRepository
) : ViewModel() {

    private val _deleteAccountConfirmMutableLiveData = MutableLiveData<ViewState<Boolean>>()
    val deleteAccountConfirmLiveData: LiveData<ViewState<Boolean>>
        get() = _deleteAccountConfirmMutableLiveData

    fun deleteAccountConfirm() {
        deleteAccountRepository.deleteAccountConfirm()
            .doOnSubscribe {
                _deleteAccountConfirmMutableLiveData.postValue(ViewState.Loading)
            }
            .flatMap { Single.just(service.signOut().subscribe()) }
            .subscribe(
                {
                    clearLocalData()
                    _deleteAccountConfirmMutableLiveData.postValue(ViewState.Data(true))
                },
                {
                    _deleteAccountConfirmMutableLiveData.postValue(ViewState.Error(Throwable(it)))
                }
            )
    }

    private fun clearLocalData() {
        // This must be read before the wipe below, since clearing all preferences removes it too.
        val endPoint = PreferenceProvider.StringPrefs.DEBUG_ENDPOINT.get()
        PreferenceProvider.clearAllSharedPreferences()
        evdeDorDatabaseService.clearEvdeDorDatabase()
        WebViewUtils.clearWebViewCookies()
        storeEndPointAfterClearData(endPoint)
    }

    private fun storeEndPointAfterClearData(endPoint: String) {
        PreferenceProvider.StringPrefs.DEBUG_ENDPOINT.put(endPoint)
    }
}
