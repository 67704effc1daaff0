package com.evdedor.android.core.firebase

/**
 * Contract for reading the Firebase instance token and deleting the instance ID.
 */
interface FirebaseInstanceIdHelper {
    fun getFirebaseTokenId() : rx.Observable<String>
    @Throws(java.io.IOException::class)
    fun deleteInstanceId()
}
