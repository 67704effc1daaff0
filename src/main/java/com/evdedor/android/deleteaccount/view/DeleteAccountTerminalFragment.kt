/*
 * Final screen of account deletion, offering two ways out: the public website or the welcome
 * screen. onViewCreated hides the action bar, fills the shared header with the blocked icon and
 * terminal text, and wires both buttons. It also replaces back navigation with a jump to the
 * welcome screen instead of returning to the previous screen.
 */
package com.evdedor.android.deleteaccount.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.evdedor.android.R
import com.evdedor.android.core.analytics.AnalyticsFragment
import com.evdedor.android.databinding.FragmentDeleteAccountTerminalBinding
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.NetworkUtils

class DeleteAccountTerminalFragment : AnalyticsFragment() {

    lateinit var binding: FragmentDeleteAccountTerminalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentDeleteAccountTerminalBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        setIncludeLayoutResources()
        setButtonClickListener()
        onBackPressHandler()
    }

    private fun setIncludeLayoutResources() {
        with(binding.includeFragmentDeleteAccountTerminalLayout) {
            deleteAccountIncludeIcon.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.global_ic_blocked) },
            )
            deleteAccountIncludeTitleText.text = getString(R.string.delete_account_terminal_title)
            deleteAccountIncludeDescriptionText.text =
                getString(R.string.delete_account_terminal_description)
        }
    }

    private fun setButtonClickListener() {
        binding.deleteAccountVisitEvdedorWebsite.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                // The address opened is the host string from NetworkUtils.getEndpointHost, parsed
                // as the URI for any app that handles ACTION_VIEW.
                data = Uri.parse(NetworkUtils.getEndpointHost())
                startActivity(this)
            }
        }

        binding.deleteAccountGoToHomeButton.setOnClickListener {
            IntentUtils.launchWelcomeScreen(activity)
        }
    }

    private fun onBackPressHandler() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.let {
                        // Disabling first means a later back press is no longer caught by this
                        // callback; if the activity is gone, nothing happens and the callback
                        // stays enabled.
                        isEnabled = false
                        IntentUtils.launchWelcomeScreen(it)
                    }
                }
            },
        )
    }
}
