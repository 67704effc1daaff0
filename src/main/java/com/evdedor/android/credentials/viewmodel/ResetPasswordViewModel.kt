/*
 * Runs the two reset-password steps through the repository and publishes each step's progress as
 * ViewState values on its own LiveData. Each request posts Loading when subscribed, then Data or
 * Error. Both subscriptions go into one CompositeDisposable, which is cleared in onCleared. A
 * failed password update whose error matches one of the listed 400 password keys is published as
 * Data holding those errors rather than as Error.
 */
package com.evdedor.android.credentials.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.credentials.ResetPasswordRepository
import com.evdedor.android.credentials.model.ResetPasswordUserDetails
import com.evdedor.android.extensionfuncations.ErrorResponse
import com.evdedor.android.extensionfuncations.getErrorListFromV3Response
import com.evdedor.android.profile.UserProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ResetPasswordViewModel(
  private val service: EvdeDorService,
  private val resetPasswordRepository: ResetPasswordRepository
) : ViewModel() {

  /**
   * Token check results: Loading, then Data with the user details or Error with the throwable.
   */
  private val _resetPasswordMutableLiveData = MutableLiveData<ViewState<ResetPasswordUserDetails>>()
  val resetPasswordMutableLiveData: LiveData<ViewState<ResetPasswordUserDetails>> =
    _resetPasswordMutableLiveData

  /**
   * Data with an empty list means the update succeeded. A non-empty list carries the matched
   * password errors.
   */
  private val _updateNewPasswordMutableLiveData = MutableLiveData<ViewState<List<ErrorResponse>>>()
  val updateNewPasswordMutableLiveData: LiveData<ViewState<List<ErrorResponse>>> =
    _updateNewPasswordMutableLiveData

  private val disposables = CompositeDisposable()

  fun resetPasswordRequest(resetPasswordToken: String) {
    resetPasswordRepository.resetPasswordRequest(resetPasswordToken)
      .doOnSubscribe {
        // postValue can be called from any thread, so this works whatever thread the repository
        // emits on.
        _resetPasswordMutableLiveData.postValue(ViewState.Loading)
      }
      .subscribe({
        // Any signed-in session is signed out before Data is posted, so observers see the details
        // only after signOut has been called.
        if (UserProvider.getInstance().isSignedIn()) {
          service.signOut()
        }
        _resetPasswordMutableLiveData.postValue(ViewState.Data(it))
      }, {
        _resetPasswordMutableLiveData.postValue(ViewState.Error(it))
      }).addTo(disposables)
  }

  fun updateNewPassword(resetPasswordToken: String, password: String) {
    resetPasswordRepository.updateNewPassword(resetPasswordToken, password)
      .doOnSubscribe {
        _updateNewPasswordMutableLiveData.postValue(ViewState.Loading)
      }
      .subscribe({
        _updateNewPasswordMutableLiveData.postValue(ViewState.Data(arrayListOf()))
      }, {
        // Matching is limited to status "400" and these three keys. Other failures are expected to
        // give null or an empty list.
        val resolvedExceptionListFromV3Response = it.getErrorListFromV3Response(
          "400", listOf(
          "mysettings.password.reused",
          "mysettings.password.missingCharacters",
          "mysettings.password.predictable"
        ))
        // Both null and an empty list fall back to Error, so an empty Data list only ever means
        // success.
        if (resolvedExceptionListFromV3Response != null && resolvedExceptionListFromV3Response.isNotEmpty()) {
          _updateNewPasswordMutableLiveData.postValue(ViewState.Data(resolvedExceptionListFromV3Response))
        } else {
          _updateNewPasswordMutableLiveData.postValue(ViewState.Error(it))
        }
      }).addTo(disposables)
  }

  override fun onCleared() {
    disposables.clear()
    super.onCleared()
  }
}
