/*
 * Wraps the two reset-password API calls, running each on the io scheduler and turning a missing
 * result into an error. resetPasswordRequest fetches the user details for a reset token, and
 * updateNewPassword sends the new password with that token.
 */
package com.evdedor.android.credentials

import com.evdedor.android.core.network.EvdeDorRx3APIService
import com.evdedor.android.credentials.model.ResetPasswordRequest
import com.evdedor.android.credentials.model.ResetPasswordToken
import com.evdedor.android.credentials.model.ResetPasswordUserDetails
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ResetPasswordRepository(private val service: EvdeDorRx3APIService) {

    /**
     * Emits the first payload entry. If results or payload is null, or payload is empty, the throw
     * inside flatMap makes the Single fail with that message.
     */
    fun resetPasswordRequest(resetPasswordToken: String): Single<ResetPasswordUserDetails> =
            service.resetPasswordRequest(ResetPasswordToken(resetPasswordToken))
                    .subscribeOn(Schedulers.io())
                    .flatMap { response ->
                        response.results?.payload?.firstOrNull()?.let {
                            Single.just(it)
                        } ?: throw Throwable("unable to get Reset Password user details")
                    }

    /**
     * Succeeds with Unit whenever payload is non-null, even if it is empty. A null results or
     * payload turns the throw into the Single's error.
     */
    fun updateNewPassword(resetPasswordToken: String, newPassword: String): Single<Unit> =
            service.updateNewPassword(ResetPasswordRequest(resetPasswordToken, newPassword))
                    .subscribeOn(Schedulers.io())
                    .map { response ->
                        if (response.results?.payload == null) throw Throwable("unable to complete new Password Request")
                    }
}
