/*
 * Shows a DialogFragment only while its host is between start and stop, and defers a request made
 * at other times until the next post-resume. showDialogIfPossible either shows the dialog at once
 * or sets showOnResume; onPostResume shows it then and clears the flag. The pending flag is saved
 * per id in onSaveInstanceState and restored in onCreate or on the ON_CREATE lifecycle event, so a
 * deferred dialog survives recreation. Start and stop can come from BaseActivity callbacks or from
 * androidx lifecycle events, but post-resume arrives only through BaseActivity.
 */
package com.evdedor.android.core.handlers

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedor.android.core.BaseActivity

class DialogHandler(private val fragmentManager: androidx.fragment.app.FragmentManager?,
                    private val dialogFragment: androidx.fragment.app.DialogFragment?,
                    private val id: String) : BaseActivity.LifeCycleListener, LifecycleObserver {

    private var showOnResume: Boolean = false
    private var showDialog = true
    private var savedInstanceState: Bundle? = null

    /**
     * Keeps the bundle so a later ON_CREATE event can restore the pending flag from it.
     */
    constructor(fragmentManager: androidx.fragment.app.FragmentManager?,
                dialogFragment: androidx.fragment.app.DialogFragment?,
                id: String,
                savedInstanceState: Bundle?) :
            this(fragmentManager, dialogFragment, id) {
        this.savedInstanceState = savedInstanceState
    }

    companion object {
        private const val KEY_SHOW_ON_RESUME = "showOnResume"
    }

    fun showDialogIfPossible() {
        // The dialog is shown now only when the host is started, the dialog exists and it is not
        // yet added; with a null fragmentManager nothing is shown, yet the flag is still cleared.
        // Any other case, including an already added dialog, marks it for the next post-resume.
        showOnResume = if (showDialog && dialogFragment != null && !dialogFragment.isAdded) {
            fragmentManager?.let {
                dialogFragment.show(it, id)
            }

            false

        } else true
    }

    override fun onCreate(savedInstanceState: Bundle) {
        this.savedInstanceState = savedInstanceState
        onCreateLifecycleOwner()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreateLifecycleOwner() {
        // The key joins the prefix and the id, e.g. id "rate" gives "showOnResumerate", so several
        // handlers can share one bundle.
        this.showOnResume = this.savedInstanceState?.getBoolean(KEY_SHOW_ON_RESUME + id, false) ?: false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        showDialog = true
    }

    override fun onPostResume() {
        if (showOnResume) {
            fragmentManager?.let {
                if (dialogFragment != null && !dialogFragment.isAdded) dialogFragment.show(it, id)
            }
            showOnResume = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        // Once stopped, requests are deferred to post-resume instead of being shown.
        showDialog = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_SHOW_ON_RESUME + id, showOnResume)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {

    }

}
