/*
 * Collects a phone number and an industry during onboarding and passes each edit to
 * MissingPhoneIndustryPresenter. The presenter calls back through the MissingPhoneIndustryView
 * methods to fill the industry list, set the phone text and formatter country, enable Continue,
 * open the country picker and report the profile update result. onCreate wires the listeners and
 * adapters first, then subscribes the presenter with the current user, the profile and any state
 * restored from the bundle. onSaveInstanceState stores that state under the same key, and
 * shared-preference changes resubscribe the presenter without restored state.
 */
package com.evdedor.android.missingphoneindustry

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.dialog.DialogMetaData
import com.evdedor.android.core.firebase.FirebaseRemoteConfig
import com.evdedor.android.databinding.ActivityMissingPhoneIndustryBinding
import com.evdedor.android.missingphoneindustry.presenter.MissingPhoneIndustryPresenter
import com.evdedor.android.missingphoneindustry.presenter.MissingPhoneIndustryState
import com.evdedor.android.missingphoneindustry.presenter.MissingPhoneIndustryView
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.profile.CountryCodePickerDialogFragment
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.profile.model.Country
import com.evdedor.android.profile.model.Industry
import com.evdedor.android.utils.HintAdapter
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.LayoutUtils
import com.evdedor.android.utils.trimmedText
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MissingPhoneIndustryActivity : BaseActivity(),
    MissingPhoneIndustryView,
    SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Set only in onCreate. Every use goes through ?., so a call made while it is still null does
     * nothing.
     */
    var presenter: MissingPhoneIndustryPresenter? = null
        private set

    val binding: ActivityMissingPhoneIndustryBinding by lazy {
        ActivityMissingPhoneIndustryBinding.inflate(layoutInflater)
    }

    private var industryAdapter: ArrayAdapter<Industry>? = null
    /**
     * Wraps industryAdapter with a hint row at spinner position 0, so an industry at adapter index
     * n shows at spinner position n + 1.
     */
    var industryHintAdapter: HintAdapter? = null
        private set
    /**
     * Always holds the watcher currently attached to the phone field, so
     * setPhoneNumberFormatterCountry can detach exactly that instance before replacing it.
     */
    private var phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher()

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId() = 0

    override fun onSharedPreferenceChanged(
        sharedPrefs: SharedPreferences?,
        key: String?
    ) {
        // Resubscribes with freshly read user and profile and passes no saved state.
        presenter?.subscribe(
            UserProvider.getInstance().user,
            UserProvider.getInstance().profile
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before anything that might read remoteConfig.
        EvdeDorApplication.getInstance().appComponent.inject(this)

        // Created before initAdapters, because initAdapters asks this presenter for the industries
        // and would silently skip the request while it is null.
        presenter = MissingPhoneIndustryPresenter(this)

        binding.continueButton.setOnClickListener {
            LayoutUtils.hideKeyboard(this, binding.continueButton)
            presenter?.updateProfile()
        }

        binding.phoneNumberEditText.addTextChangedListener(PhoneTextWatcher())
        binding.phoneNumberEditText.addTextChangedListener(
            phoneNumberFormattingTextWatcher
        )
        // Each time the phone field gains focus, the presenter decides whether a country must be
        // picked first.
        binding.phoneNumberEditText.setOnFocusChangeListener { _, isFocused: Boolean ->
            if (isFocused) {
                presenter?.openCountryPickerIfNecessary()
            }
        }

        binding.industrySpinner.onItemSelectedListener = IndustrySpinnerWatcher()

        // Runs before subscribe so updateIndustry and populateIndustryList, which do nothing while
        // industryAdapter is null, already have an adapter to work on.
        initAdapters()

        // On a first launch the bundle is null, so the presenter receives no saved state.
        presenter?.subscribe(
            UserProvider.getInstance().user,
            UserProvider.getInstance().profile,
            savedInstanceState?.getParcelable<MissingPhoneIndustryState>(SAVED_PRESENTER_STATE)
        )
    }

    private fun initAdapters() {
        industryAdapter = ArrayAdapter(
            this,
            R.layout.global_dropdown_item_1line_selected_item_contrast
        )

        // The adapter is assigned just above, so any populateIndustryList callback from this
        // request has somewhere to add items.
        presenter?.getAvailableIndustries()

        industryHintAdapter = object : HintAdapter(
            industryAdapter,
            R.layout.activity_onboarding_industry_hint,
            this
        ) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // The cast assumes the hint adapter's rows are AppCompatTextView; any other view
                // type throws here.
                val view = super.getView(
                    position,
                    convertView,
                    parent
                ) as AppCompatTextView
                // Drop the start padding of the item view, keep the rest
                view.setPadding(
                    0,
                    view.paddingTop,
                    view.paddingRight,
                    view.paddingBottom
                )
                return view
            }
        }

        binding.industrySpinner.setAdapter(industryHintAdapter)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the presenter is null, a null value is stored under the key, and the next onCreate
        // gets null back.
        outState.putParcelable(
            SAVED_PRESENTER_STATE,
            presenter?.presenterState
        )
    }

    override fun showLoading() {
        // runOnUiThread lets the presenter call this from any thread.
        runOnUiThread { binding.globalLoading.showLoadingView() }
    }

    override fun hideLoading() {
        runOnUiThread { binding.globalLoading.hideLoadingView() }
    }

    override fun updateProfileSuccess() {
        PreferenceProvider.BooleanPrefs.USER_ONBOARDING_COMPLETE.put(true)
        // A missing extra counts as true, so the screen just finishes. Only an explicit false
        // starts the launch intent.
        if (intent.getBooleanExtra("from_debug", true)) {
            finish()
        } else {
            val intent = IntentUtils.getLaunchIntent(this, intent)
            // CLEAR_TASK together with NEW_TASK removes the current task's activities, so Back
            // cannot return to onboarding.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun updateProfileFailure() {
        val dialog =
            ConfirmationDialogFragment.newInstance(
                DialogMetaData
                    .Builder(this)
                    .title(R.string.global_submit_failed_title)
                    .content(R.string.onboarding_update_error)
                    .id(0)
                    .positive(R.string.global_dialog_ok)
                    .build()
            )
        dialog.show(
            supportFragmentManager,
            ConfirmationDialogFragment::class.java.name
        )
    }

    override fun updateContinueButtonState(enable: Boolean) {
        // post queues the change on the button's message queue, so the presenter may call this off
        // the main thread.
        binding.continueButton.post { binding.continueButton.isEnabled = enable }
    }

    override fun showCountryCodePicker() {
        val newDialog = CountryCodePickerDialogFragment.newInstance(
            null,
            null
        )
        // The listener forwards the chosen country to the presenter and closes the dialog.
        newDialog.setListener(CountryCodePickerListener())
        newDialog.show(
            supportFragmentManager,
            newDialog.javaClass.name
        )
    }

    override fun updatePhoneNumber(phoneNumber: String?) {
        binding.phoneNumberEditText.setText(phoneNumber)
    }

    override fun setPhoneNumberFormatterCountry(countryCode: String?) {
        // The old formatter is detached first. Otherwise both watchers would keep reformatting the
        // same text.
        binding.phoneNumberEditText.removeTextChangedListener(
            phoneNumberFormattingTextWatcher
        )
        phoneNumberFormattingTextWatcher =
            PhoneNumberFormattingTextWatcher(countryCode)
        binding.phoneNumberEditText.addTextChangedListener(
            phoneNumberFormattingTextWatcher
        )
    }

    override fun setPhoneSelectionToEndWithKeyboard() {
        // Waits 500 ms on the main dispatcher before focusing the field and showing the keyboard.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            showKeyboardAndSetFocus(binding.phoneNumberEditText)
        }
    }

    private fun showKeyboardAndSetFocus(phoneText: EditText) {
        phoneText.requestFocus()
        // Puts the cursor after the last character. Null text gives 0, so the cursor goes to the
        // start.
        phoneText.setSelection(phoneText.text?.length ?: 0)
        LayoutUtils.showKeyboard(this, phoneText)
    }

    override fun updateIndustry(industry: Industry?) {
        industry?.let {
            // getPosition returns -1 for an unknown industry, which selects spinner position 0,
            // the hint. An industry at adapter index 2 selects spinner position 3.
            industryAdapter?.getPosition(industry)?.let { position ->
                binding.industrySpinner.setSelection(position + 1)
            }
        }
    }

    override fun populateIndustryList(industries: List<Industry>) {
        industryAdapter?.addAll(industries)
    }

    companion object {
        private const val SAVED_PRESENTER_STATE = "SAVED_PRESENTER_STATE"
    }

    inner class IndustrySpinnerWatcher : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            adapter: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Position 0 is the hint row and is ignored. With no hint adapter the upper bound
            // falls back to 1, so the range is empty and nothing is sent.
            if (position >= 1 && position < industryHintAdapter?.count ?: 1) {
                presenter?.updateAndValidateInputs(
                    industry = industryHintAdapter?.getItem(position) as Industry?
                )
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    inner class CountryCodePickerListener : CountryCodePickerDialogFragment.DialogButtonClickedListener {

        override fun onPositiveClicked(
            dialog: Dialog?,
            country: Country?
        ) {
            // The presenter gets the country, possibly null, before the dialog is dismissed.
            presenter?.onCountryCodeSelected(country)
            dialog?.dismiss()
        }
    }

    inner class PhoneTextWatcher : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Only edits made while the field has focus reach the presenter. Text set by
            // updatePhoneNumber while focus is elsewhere is not sent back.
            if (binding.phoneNumberEditText.hasFocus()) {
                // The trimmed text is validated on every change, and the presenter then decides
                // again whether the country picker is needed.
                presenter?.updateAndValidateInputs(
                    binding.phoneNumberEditText.trimmedText()
                )
                presenter?.openCountryPickerIfNecessary()
            }
        }
    }
}
