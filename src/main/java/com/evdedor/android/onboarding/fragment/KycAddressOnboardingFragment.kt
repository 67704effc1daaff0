/*
 * Collects the user's postal address during onboarding and submits it as a profile update. Fields
 * are prefilled from the stored profile and refilled when that preference changes. A place picked
 * through the autocomplete controller fills city, state, postal code and country. The country text
 * chooses the state dropdown's contents, loaded once from raw JSON and cached. Continue stays
 * enabled only while the five required fields are non-empty. It sends the update off the main
 * thread, then tells the host listener to continue or shows an error dialog.
 */
package com.evdedor.android.onboarding.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.google.android.libraries.places.api.model.Place
import com.google.gson.reflect.TypeToken
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.dialog.DialogMetaData
import com.evdedor.android.core.listeners.StateProgressBarActionListener
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.views.AddressAutoCompleteController
import com.evdedor.android.core.views.AddressAutoCompleteTextViewCallback
import com.evdedor.android.databinding.FragmentKycAddressOnboardingBinding
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.profile.model.Address
import com.evdedor.android.profile.model.Country
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.taxpayment.model.State
import com.evdedor.android.utils.AddressUtils
import com.evdedor.android.utils.FileUtils
import com.evdedor.android.utils.NetworkUtils
import com.evdedor.android.utils.trimmedText

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KycAddressOnboardingFragment :
    BaseOnboardingFragment(),
    AddressAutoCompleteTextViewCallback {

    private var _binding: FragmentKycAddressOnboardingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since the backing field is null
     * then.
     */
    val binding: FragmentKycAddressOnboardingBinding get() = _binding!!

    /**
     * Set by injection in onCreate and first read in onContinueClicked.
     */
    lateinit var service: EvdeDorService

    private var countryAdapter: ArrayAdapter<String>? = null
    private var stateAdapter: ArrayAdapter<String>? = null
    /**
     * Cached state and province names; null means the list has not loaded yet, so the next
     * matching country change reads the raw file.
     */
    private var states: List<String>? = null
    private var provinces: List<String>? = null

    private var addressAutoCompleteController: AddressAutoCompleteController? = null

    private var profileSubscription: Subscription? = null
    /**
     * Shared by both list loaders, so a newer country change can cancel a load still pending for
     * the previous country.
     */
    private var stateListSubscription: Subscription? = null

    private var stepsActionListener: StateProgressBarActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host implements the listener; otherwise the loading view and continue
        // calls are skipped.
        if (context is StateProgressBarActionListener) {
            this.stepsActionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called for the preference listener registration; its null result is discarded.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentKycAddressOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressAutoCompleteController = AddressAutoCompleteController(binding.addressEditText, "", this)
        countryAdapter = ArrayAdapter(
            requireContext(),
            R.layout.global_dropdown_item_1line_selected_item_contrast
        )
        countryAdapter?.addAll(Country.CountryMapHelper.values().map { it.getName() })
        binding.countryEditText.setAdapter(countryAdapter)
        // Registered before the address watcher, so on a country edit the state list is rebuilt
        // (and the state maybe cleared) before validation runs.
        binding.countryEditText.addTextChangedListener(CountryTextWatcher())
        stateAdapter = ArrayAdapter(
            requireContext(),
            R.layout.global_dropdown_item_1line_selected_item_contrast
        )
        binding.stateEditText.setAdapter(stateAdapter)

        binding.continueButton.setOnClickListener { onContinueClicked() }
        val addressTextWatcher = AddressTextWatcher()
        binding.addressEditText.addTextChangedListener(addressTextWatcher)
        binding.cityEditText.addTextChangedListener(addressTextWatcher)
        binding.stateEditText.addTextChangedListener(addressTextWatcher)
        binding.postalCodeEditText.addTextChangedListener(addressTextWatcher)
        binding.stateEditText.addTextChangedListener(addressTextWatcher)
        binding.countryEditText.addTextChangedListener(addressTextWatcher)

        val greeting = getString(R.string.onboarding_welcome_prefix) + " "
        val spannableGreeting = SpannableString(greeting)
        // The greeting and the suffix get separate colours, then the suffix is appended so the
        // title shows both.
        spannableGreeting.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.wmSquash)), 0, greeting.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val subtext = getString(R.string.onboarding_address_suffix)
        val spannableSubtext = SpannableString(subtext)
        spannableSubtext.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.wmGrey)), 0, subtext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.titleView.text = spannableGreeting
        binding.titleView.append(spannableSubtext)

        // Setting field text here fires the watchers, so the continue button and the state
        // dropdown match the prefilled values.
        initAddress()
    }

    override fun onAddressSelected(place: Place) {
        place.addressComponents?.let {
            val address = AddressUtils.getCompleteAddress(it, false, true)
            binding.cityEditText.setText(address.city)
            binding.stateEditText.setText(address.state)
            binding.postalCodeEditText.setText(address.postalCode)
            // Country from the place may be an enum name, display name, ISO or ISO3 code; with no
            // match the text is null and the field is cleared.
            val countryText = Country.CountryMapHelper.values().firstOrNull { country ->
                    country.name == address.country ||
                    country.getName() == address.country ||
                    country.iso == address.country ||
                    country.iso3 == address.country
                }?.getName()
            binding.countryEditText.setText(countryText)
        }
    }

    fun onContinueClicked() {
        val user = UserProvider.getInstance().user
        val address = Address(
            addressLine1 = binding.addressEditText.trimmedText(),
            addressLine2 = if (binding.address2EditText.text.isNullOrBlank()) null else binding.address2EditText.trimmedText(),
            city = binding.cityEditText.trimmedText(),
            postalCode = binding.postalCodeEditText.trimmedText(),
            state = binding.stateEditText.trimmedText(),
            country = binding.countryEditText.trimmedText()
        )
        // Name fields come from the current user, so only the address changes.
        val profile = Profile(
            firstName = user.firstName,
            lastName = user.lastName,
            address = address
        )
        stepsActionListener?.showLoadingView()
        // Request runs on a new thread and results come back on the main thread, where the views
        // are touched.
        val observable = service.updateProfile(user.userNumber, profile)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        // Kept so onDestroyView can cancel it before the binding is released.
        profileSubscription = observable.subscribe(
            { updateProfileSuccess() },
            { updateProfileFailure() }
        )
    }

    private fun updateProfileSuccess() {
        stepsActionListener?.hideLoadingView()
        // Hides the loader before moving the host to the next step.
        stepsActionListener?.onContinue()
    }

    private fun updateProfileFailure() {
        stepsActionListener?.hideLoadingView()
        // Leaves the form as entered so the user can retry with Continue.
        ConfirmationDialogFragment.newInstance(
            DialogMetaData.Builder(context)
                .title(R.string.global_submit_failed_title)
                .content(R.string.onboarding_update_error)
                .id(0)
                .positive(R.string.global_dialog_ok)
                .build()
        ).show(requireFragmentManager(), ConfirmationDialogFragment::class.java.name)
    }

    /**
     * A cache hit fills the adapter synchronously; otherwise the file is read on the IO scheduler
     * and parsed on the main thread. Empty file text adds nothing and leaves the cache null.
     */
    private fun populateStates() {
        if (states != null) {
            stateAdapter?.addAll(states)
        } else {
            val stream = FileUtils.getStringFromRaw(R.raw.global_usa_states_list)
            stateListSubscription = stream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    if (text.isNotEmpty()) {
                        // The file is parsed as a JSON list of State objects, of which only the
                        // names are kept.
                        val type = TypeToken.getParameterized(List::class.java, State::class.java).type
                        val statesStubList: List<State> = NetworkUtils.buildGson().fromJson(text, type)
                        val statesList = statesStubList.map { it.name }
                        stateAdapter?.addAll(statesList)
                        states = statesList
                    }
                }
        }
    }

    /**
     * Same flow as populateStates, with a separate cache and file for Canadian provinces.
     */
    private fun populateProvinces() {
        if (provinces != null) {
            stateAdapter?.addAll(provinces)
        } else {
            val stream = FileUtils.getStringFromRaw(R.raw.global_canada_provinces_list)
            stateListSubscription = stream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    if (text.isNotEmpty()) {
                        val type = TypeToken.getParameterized(List::class.java, State::class.java).type
                        val provincesStubList: List<State> = NetworkUtils.buildGson().fromJson(text, type)
                        val provincesList = provincesStubList.map { it.name }
                        stateAdapter?.addAll(provincesList)
                        provinces = provincesList
                    }
                }
        }
    }

    override fun onDestroyView() {
        // Cancels a pending update so its callbacks cannot reach the binding after it is nulled
        // below.
        profileSubscription?.unsubscribe()
        super.onDestroyView()
        // Released after super so the base class unregisters its listener while the view still
        // exists.
        _binding = null
    }

    /**
     * Runs when the user profile preference changes and refills the fields from the new profile.
     */
    public override fun handleProfilePreferenceChanged() {
        initAddress()
    }

    fun initAddress() {
        // With no profile or no stored address, all fields are left as they are.
        val profile = UserProvider.getInstance().profile

        profile?.address?.let {
            // Address line goes through the controller, not straight into the text field.
            addressAutoCompleteController?.setAddressString(it.completeAddressLine)
            binding.cityEditText.setText(it.city)
            binding.stateEditText.setText(it.state)
            binding.postalCodeEditText.setText(it.postalCode)
            binding.countryEditText.setText(it.country)
        }
    }

    /**
     * Shared by the required fields; the second address line has no watcher because it is
     * optional.
     */
    inner class AddressTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            binding.continueButton.isEnabled = validate()
        }

        fun validate(): Boolean {
            val fieldList = listOf(
                binding.addressEditText,
                binding.cityEditText,
                binding.postalCodeEditText,
                binding.stateEditText,
                binding.countryEditText
            )
            // Uses isEmpty, not isBlank, so a city of a single space counts as filled and enables
            // Continue.
            val errorList = fieldList.filter { field ->
                field.text.isEmpty()
            }
            return errorList.isEmpty()
        }
    }

    inner class CountryTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Each change cancels any list still loading and empties the dropdown. Only the exact
         * texts "Canada" and "United States" refill it; any other country leaves it empty.
         */
        override fun afterTextChanged(editable: Editable?) {
            editable?.let { country ->
                stateAdapter?.let { adapter ->
                    stateListSubscription?.unsubscribe()
                    adapter.clear()
                    if ("Canada" == country.toString()) {
                        populateProvinces()
                        // Clears the state only when the list is already cached and lacks it.
                        // Example: switching to Canada with provinces cached and state "Texas"
                        // clears it. On the first load the list is still null, so the state is
                        // kept.
                        if (provinces?.contains(binding.stateEditText.text.toString()) == false) {
                            binding.stateEditText.text.clear()
                        }
                    } else if ("United States" == country.toString()) {
                        populateStates()
                        if (states?.contains(binding.stateEditText.text.toString()) == false) {
                            binding.stateEditText.text.clear()
                        }
                    }
                }
            }
        }
    }
}
