/*
 * Shows the screen a worker sees while identity verification is pending, with an icon chosen by
 * where the screen was opened from and a button that opens a help page in a Custom Tab. All setup
 * happens in onPostCreate, where the binding's views are configured.
 */
package com.evdedor.android.kyc

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.databinding.KycVerificationPendingActivityBinding
import com.evdedor.android.utils.NetworkUtils

class KycVerificationPendingActivity : BaseActivity() {

    val binding: KycVerificationPendingActivityBinding by lazy {
        KycVerificationPendingActivityBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId() = 0

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // A missing extra counts as false, so callers that leave it out get the hourglass icon
        // instead of the check icon.
        val isFromOnboarding = intent.getBooleanExtra("ACTIVITY_FROM_ONBOARDING", false)

        binding.verificationIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isFromOnboarding) R.drawable.kyc_verification_pending_activity_check
                else R.drawable.kyc_verification_pending_activity_hourglass
            )
        )

        // Each tap builds a new Custom Tab with default styling and opens the path resolved by
        // NetworkUtils.getCompleteURL, including the fragment after '#'.
        binding.learnMoreButton.setOnClickListener {
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(
                    this,
                    Uri.parse(NetworkUtils.getCompleteURL("/worker#gsc.tab=0"))
                )
        }
    }
}
