/*
 * Implements FirebaseInstanceIdHelper over the FirebaseInstanceId singleton, exposing the token as
 * an Observable and passing deletion straight through.
 */
package com.evdedor.android.core.firebase

import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId

import java.io.IOException

class FirebaseInstanceIdHelperClass : FirebaseInstanceIdHelper {
    private val firebaseInstanceId: FirebaseInstanceId =  FirebaseInstanceId.getInstance()
    override fun getFirebaseTokenId(): rx.Observable<String> {
        return rx.Observable.unsafeCreate {
            try {
                // Tasks.await blocks the subscribing thread until the ID task finishes and must
                // not run on the main thread; any failure is sent as onError.
                val resultTask =  Tasks.await( firebaseInstanceId.getInstanceId())
                it.onNext(resultTask.token)
            } catch (ee: Exception) {
                it.onError(ee)
            }
            it.onCompleted()
        }
    }

    @Throws(IOException::class)
    override fun deleteInstanceId() {
        // Deletion is synchronous and may throw IOException, as the interface declares.
        firebaseInstanceId.deleteInstanceId()
    }
}
