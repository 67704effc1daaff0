/*
 * Drives the follow and following buttons on a company page and the requests behind them. A tap on
 * follow, or a confirmed unfollow in the dialog, switches the buttons to a progress state and
 * calls the injected service on an IO thread. Back on the main thread, it settles on the new
 * state, or it rolls back and shows the error in a snackbar. Analytics are sent when the request
 * starts, not when it finishes. Views are looked up once from the given details view.
 */
package com.evdedor.android.company.controllers

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.company.CompanyActivity
import com.evdedor.android.company.controllers.FollowState.FOLLOWED
import com.evdedor.android.company.controllers.FollowState.IN_PROGRESS
import com.evdedor.android.company.controllers.FollowState.UNFOLLOWED
import com.evdedor.android.core.service.EvdeDorService
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class CompanyFollowButtonController(
    private val companyActivity: CompanyActivity,
    private val companyNumber: String,
    companyDetailsView: View,
) {
    /**
     * Filled by the app component in init, before the click listeners are attached.
     */
    @Inject
    lateinit var service: EvdeDorService

    private val followButton: Button =
        companyDetailsView.findViewById(R.id.company_follow_button)

    private val followingButton: Button =
        companyDetailsView.findViewById(R.id.company_following_button)

    private val followProgressBar: ProgressBar =
        companyDetailsView.findViewById(R.id.company_follow_button_progress_bar)

    private val buttonLayout: FrameLayout =
        companyDetailsView.findViewById(R.id.company_button_layout)

    private var followSnackbar: Snackbar? = null

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)

        followButton.setOnClickListener { onFollowClick() }
        followingButton.setOnClickListener { onFollowingClick() }
    }

    /**
     * This overload animates; the Boolean overload, used to set a plain followed value, does not.
     */
    fun setFollowState(state: FollowState) {
        setFollowState(state, true)
    }

    fun setFollowState(followed: Boolean) {
        setFollowState(if (followed) FOLLOWED else UNFOLLOWED, false)
    }

    fun setFollowState(state: FollowState, animate: Boolean) {
        if (animate) {
            TransitionManager.beginDelayedTransition(buttonLayout)
        }
        // IN_PROGRESS hides both buttons with INVISIBLE, so the frame keeps its size, and shows
        // the bar. For example, FOLLOWED makes follow invisible, following visible and the bar
        // gone.
        followButton.visibility = if (state == FOLLOWED || state == IN_PROGRESS) INVISIBLE else VISIBLE
        followingButton.visibility =
            if (state == UNFOLLOWED || state == IN_PROGRESS) INVISIBLE else VISIBLE
        followProgressBar.visibility = if (state == IN_PROGRESS) VISIBLE else GONE
    }

    fun onFollowClick() {
        setFollowState(IN_PROGRESS)
        // On error the state reverts to UNFOLLOWED, and the snackbar shows the message, or the
        // throwable's string when there is no message.
        service.followCompany(companyNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setFollowState(FOLLOWED) },
                { e -> setFollowState(UNFOLLOWED); showSnackbar(e.message ?: e.toString()) }
            )
        companyActivity.analyticsHandler.sendFollowAnalytics(true)
    }

    fun onFollowingClick() {
        // The dialog cannot be cancelled, so the user must choose unfollow or cancel; only
        // unfollow sends a request.
        AlertDialog.Builder(companyActivity)
            .setTitle(R.string.unfollow_dialog_title)
            .setMessage(R.string.unfollow_dialog_message)
            .setPositiveButton(R.string.unfollow) { di, _ ->
                unfollowCompany()
                di.dismiss()
            }
            .setNegativeButton(R.string.global_cancel) { di, _ -> di.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    fun unfollowCompany() {
        setFollowState(IN_PROGRESS)
        service.unfollowCompany(companyNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setFollowState(UNFOLLOWED) },
                { e -> setFollowState(FOLLOWED); showSnackbar(e.message ?: e.toString()) }
            )
        companyActivity.analyticsHandler.sendFollowAnalytics(false)
    }

    private fun showSnackbar(s: String) {
        // Each call replaces the stored snackbar, which is anchored to the activity's content
        // view.
        followSnackbar =
            Snackbar.make(companyActivity.findViewById(android.R.id.content), s, Snackbar.LENGTH_SHORT)
        followSnackbar?.run { show() }
    }
}
