/*
 * Runs a three-page, non-swipeable wizard that builds one background-screening request and submits
 * it after the last page. Each page reports its values through onContinue, which merges them into
 * the shared RequestScreening, hands that object back to the adapter, and then either moves to the
 * next page or submits. The page-change listener keeps previousPage equal to the page on screen,
 * and onContinue relies on that value. Back moves one page left, or on the first page opens an
 * exit confirmation. Confirming exit reports furthestPage to analytics and closes the activity.
 */
package com.evdedor.android.backgroundcheck

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.backgroundcheck.model.RequestScreening
import com.evdedor.android.backgroundcheck.model.ScreeningType
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.BackgroundCheckActivityBinding
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.utils.DialogUtils
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

class BackgroundCheckActivity : BaseModalActivity(), BackgroundCheckActivityCallback {

    /**
     * Despite its name, this holds the page selected most recently, which is the page now shown;
     * onContinue compares it with the last page index.
     */
    var previousPage = 0
    val binding : BackgroundCheckActivityBinding by lazy { BackgroundCheckActivityBinding.inflate(layoutInflater) }

    private var pagerAdapter: BackgroundCheckPagerAdapter? = null
    private var requestScreening: RequestScreening? = null
    var exitDialog: ConfirmationDialogFragment? = null
        private set
    /**
     * Highest zero-based page index ever selected; it only grows and is sent with the exit
     * analytics event.
     */
    var furthestPage = 0

    @Inject
    lateinit var service: EvdeDorService

    protected override fun getSnackBarParentId(): Int = R.id.background_check_activity_parent

    override fun getRootView(): View = binding.root

    override fun getMenuResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onPostCreate and onContinue use service.
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val screeningType : ScreeningType = ScreeningType.BACKGROUND
        // A new request of background type is created; the pages fill in the rest through
        // onContinue.
        requestScreening = RequestScreening(screeningType = screeningType)
        val profile = UserProvider.getInstance().profile
        pagerAdapter = BackgroundCheckPagerAdapter(supportFragmentManager, profile)
        binding.backgroundCheckBackButton.setOnClickListener { onBackPressed() }
        // With swiping off, pages change only through onContinue and the back button, so no page
        // can be skipped.
        binding.backgroundCheckPager.setCanSwipe(false)
        binding.backgroundCheckPager.setAdapter(pagerAdapter)
        // A limit of 3 is at least the page count minus one, so all three page fragments stay
        // alive while the user moves between pages.
        binding.backgroundCheckPager.setOffscreenPageLimit(3)
        binding.backgroundCheckPager.addOnPageChangeListener(BackgroundCheckPageChangeListener())
        pagerAdapter?.setRequestScreening(requestScreening)
    }

    override fun onContinue(updatedRequestScreening: RequestScreening) {
        // The page's values are merged into the one shared request object, which is kept across
        // pages.
        requestScreening?.update(updatedRequestScreening)
        pagerAdapter?.setRequestScreening(requestScreening)

        // Index 2 is the last of the adapter's three pages: continuing on page 1 shows page 2, and
        // continuing on page 2 submits.
        if (previousPage == 2) {
            binding.backgroundCheckLoading.showLoadingView()
            // The sanitized form of the request is what the service receives.
            val responseObservable = service.submitBackgroundCheck(requestScreening?.sanitize())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            // The network call runs on the io scheduler, and both callbacks run on the main thread
            // so they can touch views.
            responseObservable.subscribe(Action1{ onSubmitSuccess() }, Action1 { error -> onSubmitFailure(error) })
        } else {
            binding.backgroundCheckPager.setCurrentItem(previousPage + 1)
        }
    }

    private fun onSubmitSuccess() {
        analyticsHandler.sendSubmitBackgroundCheckAnalytics(requestScreening?.country,
                requestScreening?.paymentApiDTO?.paymentType)

        binding.backgroundCheckLoading.hideLoadingView()
        val intent = Intent(this, BackgroundCheckSuccessActivity::class.java)
        // FORWARD_RESULT makes any result set by the success screen go to the caller of this
        // activity, because this activity finishes right away.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }

    private fun onSubmitFailure(error: Throwable) {
        binding.backgroundCheckLoading.hideLoadingView()
        // On failure the user stays on the last page and can press continue again to retry.
        showSnackBarCustomMessage(error.message)
    }

    override fun onBackPressed() {
        // Back steps one page left before it offers to leave the wizard.
        if (binding.backgroundCheckPager.getCurrentItem() > 0) {
            binding.backgroundCheckPager.arrowScroll(View.FOCUS_LEFT)
        } else {
            val dialog = DialogUtils.getExitBackgroundCheckDialog()
            dialog.setListener(ExitDialogListener())
            dialog.show(supportFragmentManager, "1028")
            // The dialog is kept so that the negative button can dismiss it.
            exitDialog = dialog
        }
    }

    inner class BackgroundCheckPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // The progress bar takes 1-based states, so moving from page 0 to page 1 passes (2,
            // 1); previousPage is read here, before it is overwritten.
            binding.backgroundCheckProgressBar.setCurrentStateAndAnimate(position + 1, previousPage + 1)

            previousPage = position
            if (position > furthestPage) {
                furthestPage = position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    inner class ExitDialogListener : ConfirmationDialogFragment.DialogButtonClickedListener {
        override fun onPositiveClicked(which: Int) {
            analyticsHandler.sendExitBackgroundCheckAnalytics(furthestPage)
            finish()
        }

        override fun onNegativeClicked(which: Int) {
            if (exitDialog != null) {
                exitDialog?.dismiss()
            }
        }
    }
}
