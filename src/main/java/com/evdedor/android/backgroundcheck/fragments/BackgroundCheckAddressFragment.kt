/*
 * Collects a US mailing address for a screening request. Fields are prefilled from a Profile
 * passed in the fragment arguments, and a Places-backed autocomplete on the address field fills in
 * city, ZIP and state. A state list is parsed asynchronously from a raw JSON resource into the
 * state spinner, so the list load and the profile prefill can finish in either order, and
 * setStateFromProfile runs after both. Edits to address, city or ZIP re-evaluate the Next button,
 * and Next packs all fields into a RequestScreening for the host activity callback.
 */
package com.evdedor.android.backgroundcheck.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.gson.reflect.TypeToken
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.evdedor.android.R
import com.evdedor.android.backgroundcheck.BackgroundCheckActivityCallback
import com.evdedor.android.backgroundcheck.model.BackgroundCheckCountry
import com.evdedor.android.backgroundcheck.model.RequestScreening
import com.evdedor.android.core.views.AddressAutoCompleteController
import com.evdedor.android.core.views.AddressAutoCompleteTextViewCallback
import com.evdedor.android.databinding.BackgroundCheckAddressFragmentBinding
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.taxpayment.model.State
import com.evdedor.android.utils.AddressUtils
import com.evdedor.android.utils.FileUtils
import com.evdedor.android.utils.NetworkUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * UI for the address screen of the background check flow,
 * address search is performed via Places API and form input.
 */
class BackgroundCheckAddressFragment : Fragment(), TextWatcher, AddressAutoCompleteTextViewCallback {
    private var _binding: BackgroundCheckAddressFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!
    /**
     * Set only when the host implements BackgroundCheckActivityCallback; otherwise onContinue
     * builds the request and drops it.
     */
    private var callback: BackgroundCheckActivityCallback? = null
    private var profile: Profile? = null
    private var stateList: List<State>? = null
    private var stateProvinceAdapter: ArrayAdapter<State>? = null
    private var usZipCodeListener: MaskedTextChangedListener? = null
    /**
     * True until the first USA selection is handled, so the spinner's initial callback keeps the
     * prefilled ZIP and state while later selections clear them.
     */
    private var profileInitialSet: Boolean = true
    private var addressAutoCompleteController: AddressAutoCompleteController? = null
    private var stateListSubscription: Subscription? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BackgroundCheckActivityCallback) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same key that newInstance writes; when newInstance got a null profile the key
        // is absent and profile stays null, which skips all prefill.
        profile = arguments?.getParcelable("PROFILE_KEY")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BackgroundCheckAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending state-list load so a late emission cannot reach a destroyed binding.
        stateListSubscription?.unsubscribe()
        stateListSubscription = null
        addressAutoCompleteController = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mask allows exactly five digits, but the listener is only attached to the ZIP field
        // once the country spinner reports the USA position.
        usZipCodeListener = MaskedTextChangedListener("[00000]", false, binding.zipCode, null, null)

        binding.next.setOnClickListener { onContinue() }
        binding.address.addTextChangedListener(this@BackgroundCheckAddressFragment)
        binding.city.addTextChangedListener(this@BackgroundCheckAddressFragment)
        binding.zipCode.addTextChangedListener(this@BackgroundCheckAddressFragment)
        binding.zipCode.filters = arrayOf(InputFilter.AllCaps())

        // Parsing runs on the io scheduler and the result is delivered on the main thread, so the
        // list arrives after this method has carried on and created the adapter.
        stateListSubscription = getStatesListByStateJsonFile(R.raw.global_usa_states_list)
            .subscribe { usStateList ->
                stateList = usStateList
                // Replaces whatever the country listener put in the adapter with the freshly
                // loaded list.
                stateProvinceAdapter?.run { clear(); addAll(usStateList) }
                //Sets state/province after list is retrieved from resources file
                setStateFromProfile()
            }

        stateProvinceAdapter = ArrayAdapter<State>(view.context, R.layout.background_check_activity_spinner_dropdown).also { adapter ->
            adapter.setDropDownViewResource(R.layout.global_dropdown_item_1line_selected_item_contrast)
            binding.stateProvinceSpinner.adapter = adapter
        }

        ArrayAdapter<String>(view.context, R.layout.background_check_activity_spinner_dropdown).also { adapter ->
            adapter.add(getString(R.string.tax_selector_country_usa))
            adapter.setDropDownViewResource(R.layout.global_dropdown_item_1line_selected_item_contrast)
            binding.country.adapter = adapter
        }

        // The spinner reports its initial position 0 through this listener, which configures the
        // state and ZIP fields for the USA.
        binding.country.onItemSelectedListener = CountrySpinnerSelectedListener()

        // Set values from profile if present
        profile?.address?.let { address ->
            var setProfileData = false
            // A null country counts as USA and prefills the fields; any other country code skips
            // prefill, and the controller is then created further down.
            address.country?.let {
                if (it == BackgroundCheckCountry.USA.countryCode) {
                    binding.country.setSelection(0)
                    setProfileData = true
                }
            } ?: run { setProfileData = true }

            if (setProfileData) {
                //Starts address autocomplete and handles onAddressSelected callback
                addressAutoCompleteController = AddressAutoCompleteController(
                    binding.address,
                    BackgroundCheckCountry.USA.countryCode,
                    this@BackgroundCheckAddressFragment
                )
                // Blank profile values are skipped, so those fields keep their hints instead of
                // showing empty text.
                address.addressLine1?.takeIf { !it.isNullOrBlank() }?.let {
                    binding.address.setText(it)
                }
                address.addressLine2?.takeIf { !it.isNullOrBlank() }?.let {
                    binding.addressTwo.setText(it)
                }
                address.city?.takeIf { !it.isNullOrBlank() }?.let {
                    binding.city.setText(it)
                }
                address.postalCode?.takeIf { !it.isNullOrBlank() }?.let {
                    binding.zipCode.setText(it)
                }
                // Has no effect if the state list has not loaded yet; the subscription repeats the
                // call once it does.
                setStateFromProfile()
            }
        }
        // Ensures autocomplete also works when there is no profile address or the prefill was
        // skipped.
        if (addressAutoCompleteController == null) {
            addressAutoCompleteController = AddressAutoCompleteController(
                binding.address,
                BackgroundCheckCountry.USA.countryCode,
                this@BackgroundCheckAddressFragment
            )
        }
    }

    private fun getStatesListByStateJsonFile(@RawRes state_list: Int): Observable<List<State>> {
        return FileUtils.getStringFromRaw(state_list)
            .map { jsonString ->
                NetworkUtils.buildGson()
                    .fromJson<List<State>>(jsonString, object : TypeToken<List<State>>() {}.type)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sets the state spinner to a state from the profile if present, should be
     * called when a list is loaded into the stateProvinceAdapter.
     */
    private fun setStateFromProfile() {
        // Matches the profile state only against iso2 codes. For example, profile state "TX"
        // selects the index of the entry whose iso2 is "TX", and a full name such as "Texas"
        // selects nothing.
        profile?.address?.state?.takeIf { !it.isNullOrBlank() }?.let { state ->
            //List is set with the state list from raw resources (USA only)
            val list: List<State>? = when (binding.country.selectedItemPosition) {
                //USA
                0 -> stateList
                else -> null
            }
            // indexOfFirst returns -1 when nothing matches, which takeIf filters out so the
            // spinner is left unchanged.
            list?.indexOfFirst {state == it.iso2}?.takeIf { it >= 0 }?.let {
                binding.stateProvinceSpinner.setSelection(it)
            }
        }
    }

    private fun onContinue() {
        val f = RequestScreening()
        f.address = binding.address.text.toString()
        f.address2 = "${binding.addressTwo.text}"
        f.city = "${binding.city.text}"
        // Null when no state is selected, for example before the state list has loaded.
        f.state = (binding.stateProvinceSpinner.selectedItem as? State)?.iso2
        f.postalCode = "${binding.zipCode.text}"
        // Only position 0 exists in the country adapter, so the throwing branch is reachable only
        // if more entries are added.
        f.country = when (binding.country.selectedItemPosition) {
            0 -> BackgroundCheckCountry.USA
            else -> throw IndexOutOfBoundsException("Invalid country selection")
        }
        callback?.onContinue(f)
    }

    /**
     * Shared by the address, city and ZIP watchers. For example, ZIP "9021" keeps Next disabled
     * and typing a fifth digit enables it. The state spinner is not part of this check.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.next.isEnabled = !binding.address.text.isNullOrBlank() &&
                !binding.city.text.isNullOrBlank() && validateZipPostalCode()
    }

    /**
     * Length is checked rather than content because the mask listener and numeric input type
     * already restrict the field to digits.
     */
    private fun validateZipPostalCode() = when (binding.country.selectedItemPosition) {
        //US validation
        0 -> binding.zipCode.text?.length == 5
        else -> false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun afterTextChanged(s: Editable?) { }

    /**
     * Sets the values of the address fields using the address selected from
     * the address autocomplete view. Called after an address is selected from the autocomplete dialog.
     */
    override fun onAddressSelected(place: Place) {
        // Without address components nothing changes. Setting city and ZIP here triggers
        // onTextChanged, so the Next button is re-evaluated.
        place.addressComponents?.let { addressComponents ->
            val address = AddressUtils.getCompleteAddress(addressComponents)
            binding.city.setText(address.city)
            binding.zipCode.setText(address.postalCode)
            //Set the state spinner to the matching code from the place address state
            val foundIndex: Int? = stateList?.indexOfFirst { (it.name == address.state) || (it.iso2 == address.state) }?.takeIf { it >= 0 }
            // Falls back to the first state when the state list has not loaded yet or has no match. A match
            // may be on either the full name or iso2.
            binding.stateProvinceSpinner.setSelection(foundIndex ?: 0)
        }
    }

    /**
     * Inner so that it can reach the fragment's binding, adapter and profileInitialSet.
     */
    inner class CountrySpinnerSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            stateProvinceAdapter?.apply {
                // Reloads from stateList; if the list has not loaded yet the adapter stays empty
                // until the subscription fills it.
                clear()
                when (position) {
                    0 -> {
                        //Sets state province spinner and zip code layout for USA
                        addAll(stateList.orEmpty())
                        binding.stateProvinceLabel.setText(R.string.background_check_state)
                        binding.zipCodeLayout.hint = getString(R.string.background_check_zip_code)
                        // Connects the five-digit mask for both typing and focus changes, together
                        // with a numeric keyboard.
                        binding.zipCode.addTextChangedListener(usZipCodeListener)
                        binding.zipCode.onFocusChangeListener = usZipCodeListener
                        binding.zipCode.inputType = InputType.TYPE_CLASS_NUMBER
                        // The first callback comes from the spinner's initial selection and must
                        // keep the prefilled values. Any later USA selection clears the ZIP and
                        // resets the state to the first entry.
                        if (profileInitialSet) {
                            profileInitialSet = false
                        } else {
                            binding.zipCode.setText(null)
                            binding.stateProvinceSpinner.setSelection(0)
                        }
                    }
                    else -> throw IndexOutOfBoundsException("Invalid country selection")
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) { }
    }

    companion object {
        /**
         * Creates a new instance of the BCAddressFragment optionally
         * with the given Profile.
         */
        fun newInstance(profile: Profile?): BackgroundCheckAddressFragment {
            // Arguments are always set, even for a null profile, so onCreate reads a non-null
            // bundle in that case.
            return BackgroundCheckAddressFragment().also { f ->
                Bundle().also { args ->
                    profile?.let { args.putParcelable("PROFILE_KEY", it) }
                    f.arguments = args
                }
            }
        }
    }
}
