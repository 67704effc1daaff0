/*
 * Concrete 2FA landing screen. Get Started runs the base class's configure(), and Learn More opens
 * a linked page in a Custom Tab. It supplies the loading view and the failure message to the base
 * class. When the launching intent marks 2FA as required by the company, the screen shows the
 * requirement text and drops the toolbar's up arrow.
 */
package com.evdedor.android.twofactorauthentication

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.evdedor.android.R
import com.evdedor.android.core.views.GlobalLoadingView
import com.evdedor.android.databinding.TfaLandingActivityBinding

class TFALandingActivity : BaseTFALandingActivity() {

    val binding by lazy { TfaLandingActivityBinding.inflate(layoutInflater) }
    override val loadingView: GlobalLoadingView get() = binding.globalLoading

    override fun getSnackBarParentId(): Int = R.id.two_factor_authentication_activity_parent

    override fun getMenuResId(): Int = 0

    override fun getSnackbarMessageRes(): Int = R.string.tfa_configure_failure_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tfaGetStartedButton.setOnClickListener { configure() }
        binding.tfaLearnMoreButton.setOnClickListener { onLearnMoreClick() }

        // Defaults to false when the extra is absent, which hides the requirement text.
        val companyTfaEnabled = intent.getBooleanExtra("companyTFAEnabled", false)

        if (!companyTfaEnabled) {
            binding.tfaCompanyRequirementText.visibility = View.GONE
        } else {
            binding.tfaCompanyRequirementText.visibility = View.VISIBLE
            binding.tfaCompanyRequirementText.text = getString(R.string.two_factor_authentication_company_requirement)
            // Removes the toolbar up arrow when 2FA is required, so the toolbar offers no way out
            // of the screen.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun onLearnMoreClick() {
        // Opens the URL from a string resource, not a hard-coded address.
        CustomTabsIntent
            .Builder()
            .build()
            .launchUrl(this, Uri.parse(getString(R.string.tfa_why_link)))
    }

    override fun getRootView(): View {
        return binding.root
    }
}
