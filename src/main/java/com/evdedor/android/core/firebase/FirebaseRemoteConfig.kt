package com.evdedor.android.core.firebase

import rx.Observable

/**
 * The Boolean emitted by fetchAndActivateObservable reports whether fetched values were activated.
 */
interface FirebaseRemoteConfig {
    /**
     * Fetches the current remote config from Firebase,
     * and best effort activates it.
     */
    fun fetchAndActivateObservable(): Observable<Boolean>

    /**
     * Retrieves a [Boolean] value from the remote config
     * client.
     */
    fun getBoolean(param: String): Boolean?
}
