/*
 * Shows the user's current background-check status and starts the check wizard. On start it
 * fetches the user's screenings, takes the first one, and gives it to the view controller, which
 * renders it; a failed fetch is rendered as if no screening exists. The start button first saves a
 * visibility preference taken from the checkbox, and only when that call succeeds does it open
 * BackgroundCheckActivity for a result. A RESULT_OK from the wizard triggers the same fetch again,
 * so the displayed status is refreshed.
 */
package com.evdedor.android.backgroundcheck

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.backgroundcheck.controllers.BackgroundCheckLandingViewController
import com.evdedor.android.backgroundcheck.model.ScreeningVisibilityStatus
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.BackgroundCheckLandingActivityBinding
import com.evdedor.android.profile.model.Screening
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

class BackgroundCheckLandingActivity : BaseModalActivity() {
    val binding : BackgroundCheckLandingActivityBinding by lazy { BackgroundCheckLandingActivityBinding.inflate(layoutInflater) }

    private var backgroundCheckLandingViewController: BackgroundCheckLandingViewController? = null

    @Inject
    lateinit var service: EvdeDorService

    override fun getRootView(): View = binding.root

    override fun getMenuResId(): Int = 0

    protected override fun getSnackBarParentId(): Int = R.id.background_check_landing_activity_parent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().appComponent.inject(this)
        // The controller is created before onPostCreate, because the fetch there binds results
        // through it.
        backgroundCheckLandingViewController = BackgroundCheckLandingViewController(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.startBackgroundCheckButton.setOnClickListener {
            // The flag is the inverse of the checkbox, so a checked box sends hideBackgroundCheck
            // = false.
            val submitBackgroundCheckVisibilityObservable = service.submitBackgroundCheckVisibility(ScreeningVisibilityStatus(hideBackgroundCheck = !binding.checkBox.isChecked))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            submitBackgroundCheckVisibilityObservable.subscribe(Action1{ _ ->
                    val intent = Intent(this, BackgroundCheckActivity::class.java)
                    // The wizard opens only after the preference is saved; on failure a toast is
                    // shown and the user stays here.
                    startActivityForResult(intent, REQUEST_CODE_BGC)
                },

                Action1 { _ ->
                    Toast.makeText(EvdeDorApplication.getInstance(), EvdeDorApplication.getInstance().getString(R.string.global_something_went_wrong_error), Toast.LENGTH_LONG).show()
                }
            )
        }

        getBackgroundChecksFromService()
    }

    private fun getBackgroundChecksFromService() {
        binding.backgroundCheckLandingLoading.showLoadingView()
        val backgroundCheckFromAPIObservable = service.backgroundChecks
                .map{ list -> list.firstOrNull() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        backgroundCheckFromAPIObservable.subscribe(Action1{
            screening: Screening? -> bindViewWithBackgroundCheckAPIResponse(screening)
        },
        Action1{_ -> bindViewWithBackgroundCheckAPIResponse(null) })
    }

    private fun bindViewWithBackgroundCheckAPIResponse(screening: Screening?) {
        backgroundCheckLandingViewController?.bindViewOnBackgroundCheck(screening)
        // Hiding the loader here covers the success path and the error path alike.
        binding.backgroundCheckLandingLoading.hideLoadingView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result reloads the status; a cancelled wizard leaves what is already shown.
        if (requestCode == REQUEST_CODE_BGC && resultCode == Activity.RESULT_OK) {
            getBackgroundChecksFromService()
        }
    }

    companion object {
        private const val REQUEST_CODE_BGC = 0
    }
}
