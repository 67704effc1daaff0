/*
 * Wraps the Firebase remote config client behind the FirebaseRemoteConfig interface.
 * fetchAndActivateObservable reads a stale flag from PreferenceProvider to choose the cache age
 * and chains fetch into activate. On success it logs every active value, clears the stale flag,
 * emits whether activation happened and completes. getBoolean reads from the same lazily built
 * client, so the XML defaults are set on first use by either method.
 */
package com.evdedor.android.core.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.evdedor.android.R
import com.evdedor.android.preferences.PreferenceProvider

import rx.Observable

import timber.log.Timber

class EvdeDorFirebaseRemoteConfig : FirebaseRemoteConfig {
    private val firebaseRemoteConfig by lazy {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    override fun fetchAndActivateObservable(): Observable<Boolean> {
        val hasSomeStaleValues = PreferenceProvider.BooleanPrefs.STALE_REMOTE_CONFIG.get()
        // A stale flag forces a fetch that ignores the cache (0 seconds); otherwise a fetched
        // config younger than 43200 seconds (12 hours) is reused.
        val cacheExpirationInSeconds = if (hasSomeStaleValues) 0L else 43200L

        return Observable.unsafeCreate<Boolean> { subscriber ->
                firebaseRemoteConfig.fetch(cacheExpirationInSeconds)
                    .onSuccessTask {
                        // activate runs only when fetch succeeds; a failed fetch passes its
                        // failure straight to the completion listener.
                        firebaseRemoteConfig.activate()
                    }
                    .addOnCompleteListener {
                        if (!it.isSuccessful) {
                            // A failure ends the stream with an error before the stale flag is
                            // cleared, so the next call still forces a fresh fetch.
                            subscriber.onError(it.exception ?: RuntimeException("FirebaseRemoteConfig fetch and activate did not complete"))
                            return@addOnCompleteListener
                        }
                        Timber.d("FirebaseRemoteConfig activate result: %s", it.result)

                        firebaseRemoteConfig.all.asIterable().forEach { val entry = it as MutableMap.MutableEntry<String, FirebaseRemoteConfigValue>
                                Timber.d("FirebaseRemoteConfig %s = %s", entry.key, entry.value.asString())
                            }
                        PreferenceProvider.BooleanPrefs.STALE_REMOTE_CONFIG.put(false)
                        // whether the task activated the values
                        it.result?.let { result ->
                           subscriber.onNext(result)
                        } ?: run {
                            // A null activate result is emitted as false, so the success path
                            // emits exactly one value before completing.
                            subscriber.onNext(false)
                        }
                        subscriber.onCompleted()
                    }
        }
    }

    override fun getBoolean(param: String): Boolean? {
        return firebaseRemoteConfig.getBoolean(param)
    }
}
