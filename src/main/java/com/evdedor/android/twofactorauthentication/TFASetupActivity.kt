/*
 * Steps the user through 2FA setup pages that cannot be swiped. The pages move only through
 * onContinue and the back handlers. The pager adapter receives the ConfigureUserTFAResponse and
 * the credentials from the intent extras. A page listener keeps the state progress bar in step
 * with the pager. Continuing from index 2 opens TFAConfigureCompleteActivity for result, and a
 * RESULT_OK from it is passed back to this activity's caller.
 */
package com.evdedor.android.twofactorauthentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.listeners.StateProgressBarActionListener
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityTfaSetupBinding
import com.evdedor.android.twofactorauthentication.adapters.TFASetupPagerAdapter
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFAResponse
import javax.inject.Inject

/**
 * [TFASetupActivity] is part of the 2FA configuration flow. It serves as a container for the
 * setup pages in this flow. These are managed via a [ViewPager], to allow a simple "tap-next" flow.
 */
class TFASetupActivity : BaseActivity(), StateProgressBarActionListener {

  val binding by lazy {
    ActivityTfaSetupBinding.inflate(layoutInflater)
  }
  @Inject lateinit var service: EvdeDorService
  /**
   * Holds the index of the last selected page and is used as the "from" state of the progress
   * animation. It starts at 0 to match the pager's initial page.
   */
  var previousPage: Int = 0

  init {
    // Injects service during construction, before onCreate runs.
    EvdeDorApplication.getInstance().appComponent.inject(this)
  }

  override fun getSnackBarParentId(): Int {
    return R.id.tfa_setup_root
  }

  override fun getRootView(): View {
    return binding.root
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // PreventSwiping because we will provide back/next controls to switch fragments.
    binding.tfaSetupPager.setCanSwipe(false)
    // The credential keys are the top-level USERNAME and PASSWORD constants. Missing extras reach
    // the adapter as null.
    binding.tfaSetupPager.adapter = TFASetupPagerAdapter(
      supportFragmentManager,
      intent.getParcelableExtra<ConfigureUserTFAResponse>("enabledTFAUser"),
      intent.getStringExtra(USERNAME),
      intent.getStringExtra(PASSWORD)
    )

    binding.tfaSetupPager.offscreenPageLimit = 3 // No need to reinflate a page.

    binding.tfaSetupPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) = Unit

      override fun onPageScrollStateChanged(state: Int) = Unit

      override fun onPageSelected(position: Int) {
        // For example, moving from index 1 to 2 animates state 3 from state 2. previousPage is
        // updated only after the call, so the next change starts from the right state.
        binding.tfaSetupProgressBar.setCurrentStateAndAnimate(
          position + 1,
          previousPage + 1
        ) // State numbers begin at 1
        previousPage = position
      }
    })

    binding.tfaSetupBackArrow.setOnClickListener { onBackArrowClicked() }
  }

  override fun onContinue() {
    // Index 2 is treated as the final page and opens the completion screen. Any other index moves
    // one page right.
    if (binding.tfaSetupPager.currentItem == 2) {
      startActivityForResult(
        Intent(baseContext, TFAConfigureCompleteActivity::class.java),
        REQUEST_TFA_CONFIG_COMPLETE
      )
    } else {
      binding.tfaSetupPager.arrowScroll(View.FOCUS_RIGHT)
    }
  }

  override fun showLoadingView() {
    // These let the pages show or hide the shared loading overlay through the listener interface.
    binding.globalLoading.showLoadingView()
  }

  override fun hideLoadingView() {
    binding.globalLoading.hideLoadingView()
  }

  /**
   * At page 0 this hands off to onBackPressed, which then runs the default back behaviour. From
   * index 2 it jumps to index 1 instead of arrow-scrolling and clears focus from the verify code
   * field if it has focus.
   */
  private fun onBackArrowClicked() {
    if (binding.tfaSetupPager.currentItem > 0) {
      if (binding.tfaSetupPager.currentItem != 2) {
        binding.tfaSetupPager.arrowScroll(View.FOCUS_LEFT)
      } else {
        // Jump back to the page at index 1.
        binding.tfaSetupPager.setCurrentItem(1, true)
        if (currentFocus == findViewById<View>(R.id.tfa_verify_code_edit)) {
          findViewById<View>(R.id.tfa_verify_code_edit).clearFocus()
        }
      }
    } else {
      onBackPressed()
    }
  }

  override fun onBackPressed() {
    // Uses the same stepping rule as the toolbar back arrow, so system back moves between pages
    // before it leaves the activity.
    if (binding.tfaSetupPager.currentItem > 0) {
      if (binding.tfaSetupPager.currentItem != 2) {
        binding.tfaSetupPager.arrowScroll(View.FOCUS_LEFT)
      } else {
        // Jump back to the page at index 1.
        binding.tfaSetupPager.setCurrentItem(1, true)
        if (currentFocus == findViewById<View>(R.id.tfa_verify_code_edit)) {
          findViewById<View>(R.id.tfa_verify_code_edit).clearFocus()
        }
      }
    } else {
      super.onBackPressed()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The user has completed TFA setup; pass the result back to the caller
    if (requestCode == REQUEST_TFA_CONFIG_COMPLETE && resultCode == Activity.RESULT_OK) {
      // Other results, such as a cancel, fall through to super and leave the user on the current
      // page.
      setResult(Activity.RESULT_OK)
      finish()
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

}

/**
 * A request code and two extra keys shared at file level. The keys are read in onCreate, so
 * callers must use them when building the intent.
 */
const val REQUEST_TFA_CONFIG_COMPLETE = 1
const val USERNAME = "userName"
const val PASSWORD = "password"
