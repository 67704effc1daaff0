/*
 * Exposes support access state as two LiveData streams of ViewState. One is loaded once from
 * EvdeDorService and the other is fed by updateAccess. Service calls run on the io scheduler, and
 * results are posted back on the main thread.
 */
package com.evdedor.android.settings.enableremoteaccess.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.settings.enableremoteaccess.model.SetSupportUserAccessRequest
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class EnableRemoteAccessSettingViewModel : ViewModel() {
    init {
        // Fills the injected service field, which fetchSupportUserAccess and updateAccess both
        // need.
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    @Inject
    lateinit var service: EvdeDorService

    /**
     * Lazy, so the fetch runs on the first read of getSupportUserAccess and never again for this
     * view model instance.
     */
    private val fetchSupportUserAccessData: MutableLiveData<ViewState<Boolean>> by lazy {
        MutableLiveData<ViewState<Boolean>>().also {
           fetchSupportUserAccess(it)
        }
    }

    private val updateSupportUserAccessData: MutableLiveData<ViewState<Boolean>> by lazy {
        MutableLiveData<ViewState<Boolean>>()
    }

    val getSupportUserAccess: LiveData<ViewState<Boolean>>
        get() {
            return fetchSupportUserAccessData
        }

    val setSupportUserAccess: LiveData<ViewState<Boolean>>
        get() {
            return updateSupportUserAccessData
        }

    fun fetchSupportUserAccess(data: MutableLiveData<ViewState<Boolean>>) {
        data.value = ViewState.Loading
        service.getSupportUserAccessSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it -> data.value = ViewState.Data(it) },
                { it -> data.value = ViewState.Error(it) }
            )
    }

    fun updateAccess(enabled: Boolean) {
        updateSupportUserAccessData.value = ViewState.Loading
        service.setSupportUserAccess(SetSupportUserAccessRequest(enabled))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Emits the requested value, not anything read from the response.
                    updateSupportUserAccessData.value = ViewState.Data(enabled)
                },
                {
                    updateSupportUserAccessData.value = ViewState.Error(it)
                    // Revert toggle to old value
                    val enabledOld = !enabled
                    // Example: updateAccess(true) fails, so observers get Error and then
                    // Data(false).
                    updateSupportUserAccessData.value = ViewState.Data(enabledOld)
                }
            )
    }
}
