/*
 * Decides where the app goes at launch. It first fetches remote config, and continues whether the
 * fetch succeeds or fails. Logged-out users go straight to WelcomeActivity. Logged-in users have
 * their personas loaded. Switchable personas go on to mode loading, which CreateWorkModeUtils
 * handles. All other personas load feature toggles and config, store the profile and open the
 * launch intent. Every Rx subscription is collected in one CompositeSubscription, which onDestroy
 * cancels.
 */
package com.evdedor.android

import android.content.Intent
import android.os.Bundle
import androidx.annotation.NonNull
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import com.evdedor.android.assignments.model.CSRFTokenPerson
import com.evdedor.android.core.firebase.FirebaseRemoteConfig
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.createworkmode.Persona
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.utils.CreateWorkModeUtils
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.PendoUtils
import com.evdedor.android.utils.PreferencesUtils
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SplashActivity : AppCompatActivity() {

    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var service: EvdeDorService
    /**
     * Null before onCreate and after onDestroy; while it is null, the ?.add calls below register
     * nothing.
     */
    private var compositeSubscription: CompositeSubscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before remoteConfig and service are read on the next lines.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        compositeSubscription = CompositeSubscription()
        // Success and error both route to onRemoteConfigSet, so a failed config fetch does not
        // halt the launch flow.
        val subscription = remoteConfig.fetchAndActivateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onRemoteConfigSet() }, { onRemoteConfigSet() })
        compositeSubscription?.add(subscription)
    }

    private fun onRemoteConfigSet() {
        // Logged-out users make no network calls at all.
        val isLoggedIn = EvdeDorApplication.getInstance().isLoggedIn
        if (isLoggedIn) {
            val subscription = service.persona
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onPersonaResult, ::handleFailure)
            compositeSubscription?.add(subscription)
        } else {
            startWelcomeActivity()
        }
    }

    @VisibleForTesting
    fun onPersonaResult(@NonNull persons: List<Persona>) {
        val isSwitchable = CreateWorkModeUtils.checkIfSwitchable(persons)
        // Otherwise zip waits for one item from both the toggle refresh and the config request,
        // and an error from either one reaches handleFailure.
        if (isSwitchable) {
            val subscription = service.modes
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::handleModesSuccess, ::handleModesFailure)
            compositeSubscription?.add(subscription)
        } else {
            // Feature toggles are refreshed alongside the config; only the config result is used
            val subscription = Observable.zip(service.refreshAllFeatureToggles(), service.config) { _, configList ->
                configList
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onConfigSuccess, ::handleFailure)
            compositeSubscription?.add(subscription)
        }
    }

    @VisibleForTesting
    fun onConfigSuccess(configList: List<CSRFTokenPerson>) {
        // The profile is stored before the launch intent is built and this activity finishes.
        PreferencesUtils.storeUserProfile(configList)
        val intent = IntentUtils.getLaunchIntent(this)
        startNewActivity(intent)
    }

    private fun handleFailure(e: Throwable) {
        // This checks UserProvider's signed-in state, not the application's isLoggedIn flag used
        // earlier. When it is false, no navigation happens and the splash stays open.
        if (UserProvider.getInstance().isSignedIn) {
            val intent = IntentUtils.getLaunchIntent(this)
            startNewActivity(intent)
        }
    }

    @VisibleForTesting
    fun handleModesSuccess(@NonNull modes: List<String>) {
        // Navigation after the modes load is left to CreateWorkModeUtils. This activity does not
        // call finish here.
        CreateWorkModeUtils.handleModesSuccess(this, modes)
    }

    private fun handleModesFailure(e: Throwable) {
        CreateWorkModeUtils.handleModesFailure(this)
    }

    private fun startWelcomeActivity() {
        val intent = Intent(this, WelcomeActivity::class.java)
        startNewActivity(intent)
    }

    private fun startNewActivity(@NonNull intent: Intent) {
        // Adds to any flags the launch intent already carried instead of replacing them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        // Finishing right after the start removes the splash from the task that was just launched.
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Cancelling pending requests keeps their callbacks from starting activities after
        // destruction. Nulling the field turns later adds into no-ops.
        compositeSubscription?.unsubscribe()
        compositeSubscription = null
        super.onDestroy()
        // Runs after super.onDestroy, on every destroy of this activity, including the finish that
        // follows navigation.
        PendoUtils.startPendoVisitorSession()
    }
}
