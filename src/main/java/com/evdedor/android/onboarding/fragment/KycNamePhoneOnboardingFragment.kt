/*
 * Runs the onboarding step that collects a first name, last name and phone number, acting as the
 * view half of a presenter pair. The presenter is created in onViewCreated and subscribed with the
 * current user and any state saved in the bundle. Text watchers and the continue button send input
 * to the presenter. The presenter calls back through the view methods to fill fields, enable the
 * button, open the country picker and report the save result. Loading and continuing are passed to
 * the host activity only when it implements StateProgressBarActionListener.
 */
package com.evdedor.android.onboarding.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.dialog.DialogMetaData
import com.evdedor.android.core.listeners.StateProgressBarActionListener
import com.evdedor.android.databinding.FragmentOnboardingKycNamePhoneBinding
import com.evdedor.android.onboarding.presenter.KycNamePhoneOnboardingPresenter
import com.evdedor.android.onboarding.presenter.KycNamePhoneOnboardingState
import com.evdedor.android.onboarding.presenter.KycNamePhoneOnboardingView
import com.evdedor.android.profile.CountryCodePickerDialogFragment
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.profile.model.Country
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.LayoutUtils
import com.evdedor.android.utils.trimmedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KycNamePhoneOnboardingFragment : BaseOnboardingFragment(), KycNamePhoneOnboardingView {
    /**
     * Null before onViewCreated and after onDestroy, so every call goes through ?. and does
     * nothing outside that window.
     */
    var presenter: KycNamePhoneOnboardingPresenter? = null
        private set
    private var _binding: FragmentOnboardingKycNamePhoneBinding? = null
    private var stepsActionListener: StateProgressBarActionListener? = null
    /**
     * A var kept as a field so setPhoneNumberFormatterCountry can detach the exact instance it
     * replaces.
     */
    private var phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher()
    /**
     * Throws if read before onCreateView or after onDestroyView; the delayed coroutines read
     * _binding instead for that reason.
     */
    val binding: FragmentOnboardingKycNamePhoneBinding get() = _binding!!

    companion object {
        private const val KEY_SAVED_PRESENTER_STATE = "SAVED_PRESENTER_STATE"
    }

    /**
     * Uses the one-argument subscribe, so only the current user is passed and no saved presenter
     * state.
     */
    override fun handleProfilePreferenceChanged() {
        presenter?.subscribe(UserProvider.getInstance().user)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host does not implement the listener, showLoading, hideLoading and
        // updateProfileSuccess do nothing.
        stepsActionListener = if (context is StateProgressBarActionListener) context else null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the presenter is already null, null is stored and a later restore subscribes without
        // state.
        outState.putParcelable(KEY_SAVED_PRESENTER_STATE, presenter?.presenterState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentOnboardingKycNamePhoneBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        presenter = null
        stepsActionListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unsubscribes while _binding still refers to live views; the binding is cleared only
        // after the superclass call.
        presenter?.unsubscribe()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is the greeting plus ". " in wmSquash followed by the prompt in wmGrey;
        // TextUtils.concat keeps both colour spans.
        val timeWelcome = FormatUtils.getWelcomeStringForTimeOfDay() + ". "
        val welcomeSpannable = SpannableString(timeWelcome)
        welcomeSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.wmSquash)),
            0,
            welcomeSpannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val timeWelcomeTitle = getString(R.string.onboarding_tell_us_about_yourself)
        val welcomeTitleSpannable = SpannableString(timeWelcomeTitle)
        welcomeTitleSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.wmGrey)),
            0,
            welcomeTitleSpannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.title.text = TextUtils.concat(welcomeSpannable, welcomeTitleSpannable)

        // A fresh presenter is built for every new view, so earlier input survives only through
        // the bundle passed to subscribe below.
        presenter = KycNamePhoneOnboardingPresenter(this)

        // One watcher serves both name fields, and an edit to either sends both trimmed names
        // together.
        val inputsTextWatcher = InputsTextWatcher()
        binding.firstNameEditText.addTextChangedListener(inputsTextWatcher)
        binding.lastNameEditText.addTextChangedListener(inputsTextWatcher)
        // Both phone watchers are on the same field, and PhoneTextWatcher is notified first
        // because it was added first.
        binding.phoneNumberEditText.addTextChangedListener(PhoneTextWatcher())
        binding.phoneNumberEditText.addTextChangedListener(phoneNumberFormattingTextWatcher)

        binding.continueButton.setOnClickListener {
            LayoutUtils.hideKeyboard(activity, binding.continueButton)
            presenter?.updateProfile()
        }

        binding.phoneNumberEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the phone field lets the presenter decide whether the country picker
                // must be shown.
                presenter?.openCountryPickerIfNecessary()
            }
        }

        // On first creation savedInstanceState is null, so the presenter gets a null state.
        presenter?.subscribe(
            UserProvider.getInstance().user,
            savedInstanceState?.getParcelable<KycNamePhoneOnboardingState>(KEY_SAVED_PRESENTER_STATE)
        )
    }

    override fun showLoading() {
        // Posted so it runs on the UI thread; if the view is already gone the call is dropped.
        view?.post {
            stepsActionListener?.showLoadingView()
        }
    }

    override fun hideLoading() {
        view?.post {
            stepsActionListener?.hideLoadingView()
        }
    }

    /**
     * Each setText fires the watchers, so the names are revalidated at once, while the phone field
     * is revalidated only if it has focus.
     */
    override fun updateCurrentPerson(firstName: String?, lastName: String?, phoneNumber: String?) {
        binding.firstNameEditText.setText(firstName)
        binding.lastNameEditText.setText(lastName)
        binding.phoneNumberEditText.setText(phoneNumber)
    }

    override fun setFocusOnFirstName() {
        // Waits 500 ms on the main thread in a scope not tied to the lifecycle, so a destroyed
        // view leaves _binding null and nothing happens.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            _binding?.let { showKeyboardAndSetFocus(it.firstNameEditText) }
        }
    }

    override fun updateProfileSuccess() {
        view?.post {
            stepsActionListener?.onContinue()
        }
    }

    override fun updateProfileFailure() {
        // A single OK button with id 0; the dialog only informs and does not retry.
        val dialog = ConfirmationDialogFragment.newInstance(
            DialogMetaData.Builder(context)
                .title(R.string.global_submit_failed_title)
                .content(R.string.onboarding_update_error)
                .id(0)
                .positive(R.string.global_dialog_ok)
                .build()
        )

        dialog.show(requireFragmentManager(), ConfirmationDialogFragment::class.java.name)
    }

    override fun updateContinueButtonState(state: Boolean) {
        // Posted to the button's queue, so the enabled state changes after the current UI work
        // finishes.
        binding.continueButton.post { binding.continueButton.isEnabled = state }
    }

    override fun showCountryCodePicker() {
        CountryCodePickerDialogFragment.newInstance(null, null).apply {
            setListener(CountryCodePickerListener())
            // Inside apply, javaClass belongs to the dialog, so the tag is the picker's class
            // name, not this fragment's; the fragment manager is this fragment's.
            show(this@KycNamePhoneOnboardingFragment.requireFragmentManager(), javaClass.name)
        }
    }

    override fun setPhoneSelectionToEndWithKeyboard() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            _binding?.let { showKeyboardAndSetFocus(it.phoneNumberEditText) }
        }
    }

    override fun setPhoneNumberFormatterCountry(countryCode: String?) {
        // The old formatter is removed first; without this, two formatters would rewrite the same
        // text. The new one is added after PhoneTextWatcher, so the notification order stays the
        // same.
        binding.phoneNumberEditText.removeTextChangedListener(phoneNumberFormattingTextWatcher)
        phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher(countryCode)
        binding.phoneNumberEditText.addTextChangedListener(phoneNumberFormattingTextWatcher)
    }

    inner class InputsTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            presenter?.updateAndValidateInputs(
                binding.firstNameEditText.trimmedText(),
                binding.lastNameEditText.trimmedText()
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    inner class PhoneTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The focus check keeps programmatic setText, such as updateCurrentPerson filling an
            // unfocused field, from validating or opening the picker.
            if (binding.phoneNumberEditText.hasFocus()) {
                // Only the named phone argument is passed; the names are not sent from here.
                presenter?.updateAndValidateInputs(
                    phoneNumberString = binding.phoneNumberEditText.trimmedText()
                )
                presenter?.openCountryPickerIfNecessary()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    inner class CountryCodePickerListener : CountryCodePickerDialogFragment.DialogButtonClickedListener {
        override fun onPositiveClicked(dialog: Dialog?, selectedCountry: Country?) {
            // The selection may be null and goes to the presenter unchanged, and the dialog is
            // dismissed after the presenter handles it.
            presenter?.onCountryCodeSelected(selectedCountry)
            dialog?.dismiss()
        }
    }
}
