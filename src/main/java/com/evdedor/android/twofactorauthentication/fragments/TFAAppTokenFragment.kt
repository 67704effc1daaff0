/*
 * Shows a token passed in through the fragment arguments and lets the user copy it, open an
 * explanatory link in a Custom Tab, open a store search link, or move on. newInstance stores the
 * token under KEY_TOKEN, and onViewCreated reads it back into the code text view. The Next button
 * hands control to the host activity through StateProgressBarActionListener, which onAttach picks
 * up only when the host implements it.
 */
package com.evdedor.android.twofactorauthentication.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R.string
import com.evdedor.android.core.listeners.StateProgressBarActionListener
import com.evdedor.android.databinding.FragmentAuthenticatonAppBinding

class TFAAppTokenFragment : Fragment() {

    private var _binding: FragmentAuthenticatonAppBinding? = null
    /**
     * Non-null view binding that is valid only between onCreateView and onDestroyView, and throws
     * if read outside that window.
     */
    val binding get() = _binding!!
    private var stateProgressBarActionListener: StateProgressBarActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StateProgressBarActionListener) {
            // When the host does not implement the listener, this stays null and the Next button
            // then does nothing.
            stateProgressBarActionListener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthenticatonAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to a destroyed view hierarchy while the
        // fragment itself outlives its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tfaAppTokenWhyLayout.setOnClickListener { onWhyClicked() }
        binding.tfaAppTokenCopyCodeButton.setOnClickListener { onCopyCodeClicked() }
        binding.tfaAppTokenNextButton.setOnClickListener { onNextClicked() }
        binding.tfaAppTokenGooglePlayButton.setOnClickListener { onGooglePlayButtonClicked() }
        // A null token or missing arguments leaves the code field empty.
        binding.tfaAppTokenCodeText.text = arguments?.getString(KEY_TOKEN)
    }

    private fun onWhyClicked() {
        CustomTabsIntent
                .Builder()
                .build()
                .launchUrl(requireContext(), Uri.parse(getString(string.tfa_why_link)))
    }

    private fun onCopyCodeClicked() {
        // Copies whatever the code field currently shows, which is the token from the arguments.
        val clipData = ClipData.newPlainText("TFA Code", binding.tfaAppTokenCodeText.text)
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        // The confirmation snackbar is skipped if the view is already gone.
        view?.let {
            Snackbar.make(it, string.tfa_code_copied, Snackbar.LENGTH_SHORT)
                    .run { show() }
        }
    }

    private fun onNextClicked() {
        stateProgressBarActionListener?.onContinue()
    }

    private fun onGooglePlayButtonClicked() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(string.tfa_play_search_link))

        // Force Google Play Store to launch
        intent.setPackage("com.android.vending")
        // Started from the fragment's context, so nothing is launched once the fragment is
        // detached.
        context?.startActivity(intent)
    }

    companion object {
        private const val KEY_TOKEN = "token"

        /**
         * The token may be null; it is stored as it is and read back in onViewCreated.
         */
        fun newInstance(token: String?): TFAAppTokenFragment {
            val fragment = TFAAppTokenFragment()
            val args = Bundle()
            args.putString(KEY_TOKEN, token)
            fragment.arguments = args
            return fragment
        }
    }
}
