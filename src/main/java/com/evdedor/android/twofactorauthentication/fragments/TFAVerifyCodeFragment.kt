/*
 * Collects a verification code and confirms it against the username and password passed in through
 * newInstance. Each edit re-checks the code with TFAUtils to enable the next button and clears any
 * shown error. A click sends all three values to service.confirmUserTFA on the io scheduler and
 * handles the result on the main thread. On success the host's loading view is hidden and
 * onContinue is called. On failure an error appears under the field. The host must implement
 * StateProgressBarActionListener, or these steps are skipped.
 */
package com.evdedor.android.twofactorauthentication.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.listeners.StateProgressBarActionListener
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.FragmentTfaVerifyCodeBinding
import com.evdedor.android.twofactorauthentication.models.ConfirmUserTFARequest
import com.evdedor.android.utils.TFAUtils
import com.evdedor.android.utils.hideKeyboard

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TFAVerifyCodeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentTfaVerifyCodeBinding? = null

    /**
     * Throws if read outside that span, because it unwraps _binding with !!.
     */
    val binding: FragmentTfaVerifyCodeBinding
        get() = _binding!!

    @Inject
    lateinit var service: EvdeDorService

    private var stateProgressBarActionListener: StateProgressBarActionListener? = null

    private var verifySubscription: Subscription? = null

    init {
        // Runs at construction, so service is injected before any lifecycle callback uses it.
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the listener stays null and every ?. call
        // on it does nothing.
        if (context is StateProgressBarActionListener) {
            stateProgressBarActionListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTfaVerifyCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditText()
        setupButtons()
    }

    override fun onDestroyView() {
        // Cancelling here keeps a late result from reaching binding after the view is gone, where
        // the getter would throw.
        verifySubscription?.unsubscribe()
        verifySubscription = null
        super.onDestroyView()
    }

    private fun setupEditText() {
        binding.tfaVerifyCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the button always reflects the current text.
                binding.tfaVerifyCodeNext.isEnabled =
                    TFAUtils.checkVerifyCodeLengthValid(s.toString())

                // Any edit removes the error set by onVerifyFailure.
                if (binding.tfaVerifyCodeTil.error != null) {
                    binding.tfaVerifyCodeTil.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tfaVerifyCodeEdit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.hideKeyboard()
            }
        }
    }

    private fun setupButtons() {
        binding.tfaVerifyCodeNext.setOnClickListener { onVerifyClicked() }
    }

    private fun onVerifyClicked() {
        stateProgressBarActionListener?.showLoadingView()

        // Drops an earlier pending request, so with repeated clicks only the latest result updates
        // the screen.
        verifySubscription?.unsubscribe()
        // The keys must match those written in newInstance; a missing key yields null username or
        // password.
        verifySubscription = service.confirmUserTFA(
            ConfirmUserTFARequest(
                arguments?.getString("userName"),
                arguments?.getString("password"),
                binding.tfaVerifyCodeEdit.text.toString()
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onVerifySuccessful() },
                { onVerifyFailure() })
    }

    private fun onVerifySuccessful() {
        stateProgressBarActionListener?.hideLoadingView()
        stateProgressBarActionListener?.onContinue()
    }

    private fun onVerifyFailure() {
        stateProgressBarActionListener?.hideLoadingView()
        binding.tfaVerifyCodeTil.error = getString(R.string.tfa_verify_code_invalid_code)
    }

    companion object {
        /**
         * A fragment made without this method has null arguments, so its request carries null
         * credentials.
         */
        fun newInstance(userName: String?, password: String?): TFAVerifyCodeFragment {
            return TFAVerifyCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("userName", userName)
                    putString("password", password)
                }
            }
        }
    }
}
