/*
 * Checks whether the account may be deleted and publishes the result as a ViewState holding a list
 * of ErrorResponse, where an empty list means nothing blocks deletion. refreshList posts Loading
 * on subscribe. If any returned requirement is not PASS, it posts a single retention error. On
 * request failure it tries to read the employee and retention codes from a 400 error body, posting
 * them as Data if found and as Error otherwise.
 */
package com.evdedor.android.deleteaccount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.deleteaccount.DeleteAccountRepository
import com.evdedor.android.deleteaccount.model.Status
import com.evdedor.android.extensionfuncations.ErrorResponse
import com.evdedor.android.extensionfuncations.getErrorListFromV3Response

class DeleteAccountRequirementViewModel(
    private val repository: DeleteAccountRepository
) : ViewModel() {

    private val _retentionList = MutableLiveData<ViewState<List<ErrorResponse>>>()
    val retentionList: LiveData<ViewState<List<ErrorResponse>>>
        get() = _retentionList

    fun refreshList() {
        repository.refreshList()
            .doOnSubscribe {
                _retentionList.postValue(ViewState.Loading)
            }
            .subscribe(
                {
                    // Statuses [PASS, PASS] or no requirements leave the filter empty, giving an
                    // empty list; [PASS, FAIL] leaves one entry and leads to the retention error.
                    if (it.filter { requirement ->
                        requirement.status != Status.PASS
                    }.isNullOrEmpty()) {
                        _retentionList.postValue(ViewState.Data(ArrayList()))
                    } else {
                        val errorResponseList: MutableList<ErrorResponse> = ArrayList()
                        errorResponseList.add(ErrorResponse(RETENTION_ERROR_CODE, ""))
                        _retentionList.postValue(
                            ViewState.Data(
                                errorResponseList
                            )
                        )
                    }
                },
                {
                    // Only codes named in this list survive; any other code in the body is
                    // dropped.
                    val errorResponse = it.getErrorListFromV3Response(
                        RESPONSE_CODE,
                        mutableListOf(RETENTION_ERROR_CODE, EMPLOYEE_ERROR_CODE)
                    )

                    // Empty or null when the error is not HTTP, the status is not 400, or no
                    // listed code appears, so the raw throwable is reported instead.
                    if (!errorResponse.isNullOrEmpty()) {
                        _retentionList.postValue(ViewState.Data(errorResponse))
                    } else {
                        _retentionList.postValue(ViewState.Error(it))
                    }
                }
            )
    }

    companion object {
        /**
         * These are matched against the code field of each error in the response body.
         */
        private const val EMPLOYEE_ERROR_CODE = "delete.error.employee"
        private const val RETENTION_ERROR_CODE = "delete.error.retention"
        private const val RESPONSE_CODE = "400"
    }
}
