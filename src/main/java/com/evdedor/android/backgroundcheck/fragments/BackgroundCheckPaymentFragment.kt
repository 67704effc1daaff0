/*
 * Collects card and billing details for a background check, checks them as the user types, and
 * passes a RequestScreening carrying a Payment to the host activity's callback. onViewCreated
 * attaches input masks and text watchers, and every watched edit ends in validatePayment, which
 * enables the pay button. The card number and expiry mask listeners set two flags that
 * validatePayment reads. The billing switch shows or hides the address fields and refills them
 * from requestScreening. A country list parsed in the background from a raw JSON resource feeds
 * the country dropdown and the matching of picked addresses.
 */
package com.evdedor.android.backgroundcheck.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.gson.reflect.TypeToken
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.backgroundcheck.BackgroundCheckActivityCallback
import com.evdedor.android.backgroundcheck.BackgroundCheckTermsAndConditionsActivity
import com.evdedor.android.backgroundcheck.model.Payment
import com.evdedor.android.backgroundcheck.model.PaymentCardType
import com.evdedor.android.backgroundcheck.model.PaymentType
import com.evdedor.android.backgroundcheck.model.RequestScreening
import com.evdedor.android.constants.APIConstants
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.core.views.AddressAutoCompleteController
import com.evdedor.android.core.views.AddressAutoCompleteTextViewCallback
import com.evdedor.android.databinding.BackgroundCheckPaymentFragmentBinding
import com.evdedor.android.profile.model.Country
import com.evdedor.android.utils.AddressFormat
import com.evdedor.android.utils.AddressUtils
import com.evdedor.android.utils.FileUtils
import com.evdedor.android.utils.NetworkUtils
import com.evdedor.android.utils.ValidationUtils
import java.util.Calendar
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener

class BackgroundCheckPaymentFragment : Fragment(), TextWatcher, AddressAutoCompleteTextViewCallback {

    /**
     * Usable only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    val binding: BackgroundCheckPaymentFragmentBinding
        get() = _binding!!

    /**
     * Data from the earlier screening step, used to pre-fill the name and home address fields and
     * saved across recreation under REQUEST_SCREENING_KEY.
     */
    private var requestScreening: RequestScreening? = null

    private var _binding: BackgroundCheckPaymentFragmentBinding? = null
    private var countryList: List<Country>? = null
    /**
     * Written only by CreditCardNumberValueListener and read by validatePayment; false until a
     * full-length number of a known type passes the Luhn check.
     */
    private var creditCardNumberValidated: Boolean = false
    /**
     * Written only by ExpiryValueListener; true only for a complete expiry with month 1 to 12 that
     * is not before the current month.
     */
    private var expiryValidated: Boolean = false
    private var paymentType: PaymentType = PaymentType.CREDIT_CARD
    private var countryHintAdapter: ArrayAdapter<String>? = null
    /**
     * Stays null when the host context does not implement the callback, in which case onContinue
     * builds the screening and drops it.
     */
    private var callback: BackgroundCheckActivityCallback? = null

    @Inject
    lateinit var service: EvdeDorService

    private var addressAutoCompleteController: AddressAutoCompleteController? = null

    /**
     * A non-null value is written straight into the views, so this must not be called while
     * binding is null.
     */
    fun setRequestScreening(requestScreening: RequestScreening?) {
        this.requestScreening = requestScreening
        setFieldsFromRequestScreening()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BackgroundCheckActivityCallback) {
            callback = context
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with the restore in onViewCreated, so the pre-filled data survives recreation.
        outState.putParcelable(REQUEST_SCREENING_KEY, requestScreening)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so service is set before onViewCreated.
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BackgroundCheckPaymentFragmentBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks on the span open the terms screen, and the span is registered as an observer of
        // this fragment's lifecycle.
        val noUnderlineClickableSpan = NoUnderlineClickableSpan(::startTermsAndConditionsActivity)
        lifecycle.addObserver(noUnderlineClickableSpan)

        // Bold, clickable link from the terms and conditions text to the end of the disclaimer
        val linkText = getString(R.string.background_check_terms_and_conditions)
        val text = getString(R.string.background_check_payment_disclaimer)
        val spannableString = SpannableString(text)
        // The disclaimer must contain the link text, otherwise indexOf gives -1 and setSpan
        // rejects the range.
        val start = spannableString.indexOf(linkText)
        val end = spannableString.length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString
            .setSpan(noUnderlineClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.disclaimer.text = spannableString
        // Without LinkMovementMethod, taps on the clickable span would not reach it.
        binding.disclaimer.movementMethod = LinkMovementMethod.getInstance()

        binding.payButton.apply {
            // The pay label is a format string that receives the fixed background check price.
            this.text = getString(R.string.background_check_pay_button)
                .format(APIConstants.BACKGROUND_CHECK_PRICE)
            setOnClickListener{ onContinue() }
        }

        binding.homeBillingAddressSwitch
            .setOnCheckedChangeListener(BillingAddressCheckedChangeListener())
        // Set after the listener is attached, so a change from unchecked runs onCheckedChanged,
        // which hides the billing fields and refills them.
        binding.homeBillingAddressSwitch.isChecked = true

        // Card number masks chosen by the leading digit (Amex, Visa, Mastercard)
        val numberFormats = listOf(
            "3[000] [000000] [00000]",
            "4[000] [0000] [0000] [0000]",
            "5[000] [0000] [0000] [0000]"
        )
        // The single-digit primary format holds until the PREFIX strategy matches the first digit
        // to an affine format; typing 4111111111111111 picks the 4 mask and shows "4111 1111 1111
        // 1111". The 3 mask holds 4+6+5 = 15 digits and the others 16, matching the lengths
        // checked in CreditCardNumberValueListener.
        val creditCardMaskListener = MaskedTextChangedListener(
            primaryFormat = "[0]",
            affineFormats = numberFormats,
            affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
            autocomplete = true,
            field = binding.creditCardNumber,
            listener = this,
            valueListener = CreditCardNumberValueListener()
        )
        binding.creditCardNumber.apply {
            // The mask listener forwards text events to this fragment, so card edits also run
            // validatePayment.
            addTextChangedListener(creditCardMaskListener)
            onFocusChangeListener = creditCardMaskListener
        }
        // The slash is a fixed character of the mask, so the text reads like "07/31", which both
        // ExpiryValueListener and onContinue split on.
        val expiryMaskFormat = "[90]{/}[00]"
        val expiryMaskListener = MaskedTextChangedListener(
            format = expiryMaskFormat,
            autocomplete = true,
            field = binding.cardExpiry,
            listener = this,
            valueListener = ExpiryValueListener()
        )
        binding.cardExpiry.apply {
            addTextChangedListener(expiryMaskListener)
            onFocusChangeListener = expiryMaskListener
        }
        // Three required digits and one optional, so validatePayment's length > 2 check accepts 3
        // or 4 digits.
        val cvvMaskFormat = "[0009]"
        val cvvMaskListener = MaskedTextChangedListener(
            format = cvvMaskFormat,
            autocomplete = false,
            field = binding.cvv,
            listener = this,
            valueListener = null
        )
        binding.cvv.apply {
            addTextChangedListener(cvvMaskListener)
            onFocusChangeListener = cvvMaskListener
        }
        // Starts empty and is filled once getCountryListByJsonFile delivers the parsed list.
        countryHintAdapter =
            ArrayAdapter<String>(view.context, R.layout.global_dropdown_item_1line_selected_item_contrast)
        binding.country.apply {
            setAdapter(countryHintAdapter)
        }
        getCountryListByJsonFile()
        // Restores the screening saved in onSaveInstanceState after recreation.
        savedInstanceState?.getParcelable<RequestScreening>(REQUEST_SCREENING_KEY)?.let {
            setRequestScreening(it)
        }
        setFieldsFromRequestScreening()
        // This fragment is passed as the callback, so choosing a suggestion reaches
        // onAddressSelected.
        addressAutoCompleteController = AddressAutoCompleteController(binding.address, "", this)

        // Name, country and city edits re-run validatePayment directly; card, expiry and CVV edits
        // reach it through their mask listeners.
        binding.firstName.addTextChangedListener(this)
        binding.lastName.addTextChangedListener(this)
        binding.country.addTextChangedListener(this)
        binding.city.addTextChangedListener(this)
        // Only picking an item from the dropdown clears the street, city, state and postal fields,
        // and clearing city then disables the pay button through its watcher.
        binding.country.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->
                clearAddressFields()
            }
    }

    /**
     * Setting null empties each field and fires the watchers on city and address.
     */
    internal fun clearAddressFields() {
        binding.address.setText(null)
        binding.addressTwo.setText(null)
        binding.city.setText(null)
        binding.stateProvince.setText(null)
        binding.zipPostalCode.setText(null)
    }

    private fun setFieldsFromRequestScreening() {
        requestScreening?.let {
            // Pre-fills from the screening only when it has no payment attached yet; the
            // suggestion list is closed in either case.
            if (it.paymentApiDTO == null) {
                binding.firstName.setText(it.firstName)
                binding.lastName.setText(it.lastName)

                binding.address.setText(it.address)
                binding.addressTwo.setText(it.address2)
                binding.city.setText(it.city)
                binding.stateProvince.setText(it.state)
                binding.zipPostalCode.setText(it.postalCode)
                binding.country.setText(it.country.toString())
            }

            // Setting the address text in code can open its suggestion list, so it is closed here.
            binding.address.dismissDropDown()
        }
    }

    /**
     * The expiry text is split on the slash into month and year; the button is enabled only when
     * expiryValidated holds, which requires exactly two parts, so index 1 exists. The card number
     * is sent with its mask spaces, for example "4111 1111 1111 1111", and the payment type is
     * always CREDIT_CARD.
     */
    fun onContinue() {
        val screening = RequestScreening().apply {
            paymentApiDTO = Payment(
                paymentType = PaymentType.CREDIT_CARD,
                paymentCardType = getPaymentCardType(binding.creditCardNumber.text.toString()),
                firstName = binding.firstName.text.toString(),
                lastName = binding.lastName.text.toString(),
                cardNumber = binding.creditCardNumber.text.toString(),
                cardSecurityCode = binding.cvv.text.toString(),
                cardExpiryMonth = binding.cardExpiry.text.toString().split("/")[0],
                cardExpiryYear = binding.cardExpiry.text.toString().split("/")[1],
                address = binding.address.text.toString(),
                address2 = binding.addressTwo.text.toString(),
                city = binding.city.text.toString(),
                postalCode = binding.zipPostalCode.text.toString(),
                state = binding.stateProvince.text.toString(),
                country = binding.country.text.toString()
            )
        }
        callback?.onContinue(screening)
    }

    /**
     * Reading and parsing run on the IO scheduler, and results are delivered on the main thread
     * before they touch the adapter.
     */
    private fun getCountryListByJsonFile() {
        FileUtils.getStringFromRaw(R.raw.global_countries_list)
            .map { json ->
                NetworkUtils.buildGson()
                    .fromJson<List<Country>>(json, object : TypeToken<List<Country>>() {}.type)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                countryList = list
                // Clearing first means a second load replaces the names instead of adding
                // duplicates.
                countryHintAdapter?.clear()
                countryHintAdapter?.addAll(list.map { country -> country.name })
            }
    }

    /**
     * Opened when the bold span at the end of the disclaimer is tapped.
     */
    internal fun startTermsAndConditionsActivity() {
        startActivity(Intent(context, BackgroundCheckTermsAndConditionsActivity::class.java))
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?, start: Int, before: Int, count: Int
    ) {
    }

    /**
     * Only this TextWatcher callback does work; the other two are required by the interface and
     * left empty.
     */
    override fun afterTextChanged(s: Editable?) {
        validatePayment()
    }

    /**
     * For example, with a valid card and expiry, CVV "12" keeps the button disabled because its
     * length is 2, and "123" enables it if name, country, address and city are all non-blank.
     */
    private fun validatePayment() {
        binding.payButton.isEnabled = when (paymentType) {
            PaymentType.CREDIT_CARD -> creditCardNumberValidated &&
                expiryValidated &&
                binding.cvv.text.toString().length > 2 &&
                !binding.firstName.text.toString().isBlank() &&
                !binding.lastName.text.toString().isBlank() &&
                !binding.country.text.toString().isBlank() &&
                !binding.address.text.toString().isBlank() &&
                !binding.city.text.toString().isBlank()
        }
    }

    /**
     * GONE, not INVISIBLE, so hidden billing fields take no space in the layout.
     */
    private fun setCreditCardBillingAddressVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.countryLayout.visibility = visibility
        binding.addressLayout.visibility = visibility
        binding.addressTwoLayout.visibility = visibility
        binding.cityLayout.visibility = visibility
        binding.stateProvinceLayout.visibility = visibility
        binding.zipPostalCodeLayout.visibility = visibility
    }

    inner class BillingAddressCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            // Checked means the home address is the billing address, so the fields are hidden and
            // reloaded from requestScreening.
            setCreditCardBillingAddressVisibility(!isChecked)
            if (isChecked) setFieldsFromRequestScreening()
        }
    }

    inner class CreditCardNumberValueListener : ValueListener {
        override fun onTextChanged(
            maskFilled: Boolean, extractedValue: String, formattedValue: String
        ) {
            // Removes the mask spaces, so "3782 822463 10005" becomes the 15-character
            // "378282246310005".
            val cleanCardNumber = formattedValue.replace("\\s".toRegex(), "")
            var errorMessage: CharSequence? = null
            val creditCardTypeIcon: Int? =
                if (cleanCardNumber.isNotEmpty()) {
                    when (getPaymentCardType(cleanCardNumber)) {
                        PaymentCardType.VISA -> R.drawable.background_check_activity_visa_icon
                        PaymentCardType.MASTERCARD ->
                            R.drawable.background_check_activity_mastercard_icon
                        PaymentCardType.AMEX -> R.drawable.background_check_activity_amex_icon
                        else -> {
                            errorMessage = getString(R.string.background_check_invalid_card_type)
                            null
                        }
                    }
                } else {
                    null
                }

            // The icon is shown only for a recognised card type and is hidden for empty or unknown
            // input.
            binding.creditCardTypeIcon.visibility = creditCardTypeIcon?.let {
                binding.creditCardTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.creditCardTypeIcon.context, creditCardTypeIcon)
                )
                View.VISIBLE
            } ?: View.GONE

            // Amex numbers have 15 digits, the other supported cards 16; then the Luhn check applies
            val amexLength = 15
            val nonAmexLength = 16
            val isAmex = creditCardTypeIcon == R.drawable.background_check_activity_amex_icon
            // The length check comes before the Luhn check, so an unfinished number stays invalid
            // without showing the checksum error.
            if (creditCardTypeIcon == null ||
                (isAmex && cleanCardNumber.length != amexLength) ||
                (!isAmex && cleanCardNumber.length != nonAmexLength)
            ) {
                creditCardNumberValidated = false
            } else if (ValidationUtils.validateLuhn(cleanCardNumber)) {
                creditCardNumberValidated = true
            } else {
                creditCardNumberValidated = false
                errorMessage = getString(R.string.background_check_credit_card_error)
            }

            val textError = errorMessage != null && errorMessage.isNotEmpty()
            // The error is only reassigned when the message differs from the one shown.
            if (textError && binding.creditCardNumberLayout.error != errorMessage) {
                binding.creditCardNumberLayout.error = null
                binding.creditCardNumberLayout.error = errorMessage
            }
            // Turning the error off when there is no message also removes any error shown before.
            binding.creditCardNumberLayout.isErrorEnabled = textError
        }
    }

    inner class ExpiryValueListener : ValueListener {
        override fun onTextChanged(
            maskFilled: Boolean, extractedValue: String, formattedValue: String
        ) {
            val split: List<String> = formattedValue.split('/')
            // Two-digit year, for example 2031 gives 31. In March 2031, "02/31" fails, "03/31" and
            // "01/32" pass, and "12/30" fails.
            val currentYearTwoDigits: Int = Calendar.getInstance().get(Calendar.YEAR) % 100

            // Valid month, and the expiry is not before the current month
            expiryValidated = maskFilled && split.size == 2 && split[0].toInt() in 1..12 &&
                (split[1].toInt() > currentYearTwoDigits ||
                    (split[1].toInt() == currentYearTwoDigits &&
                        split[0].toInt() >= Calendar.getInstance().get(Calendar.MONTH) + 1))

            // The error appears only for a complete but invalid expiry and is cleared while the
            // field is still being typed.
            binding.cardExpiryLayout.error = when {
                maskFilled && !expiryValidated -> {
                    getString(R.string.background_check_expiry_error)
                }
                else -> {
                    binding.cardExpiryLayout.isErrorEnabled = false
                    null
                }
            }
        }
    }

    override fun onAddressSelected(place: Place) {
        // Returns without changes when the place has no address components.
        val addressComponents = place.addressComponents ?: return

        val completeAddress: AddressFormat =
            AddressUtils.getCompleteAddress(addressComponents)

        binding.city.setText(completeAddress.city)
        binding.stateProvince.setText(completeAddress.state)
        binding.zipPostalCode.setText(completeAddress.postalCode)
        // The country is matched by name, three-letter code or two-letter code; when the list is
        // not loaded yet or nothing matches, the country field is left unchanged. setText does not
        // fire the item click listener, so the filled address is not cleared.
        countryList?.let { countries ->
            val country = countries.find { country ->
                country.name == completeAddress.country ||
                    country.iso3 == completeAddress.country ||
                    country.iso2 == completeAddress.country
            }
            country?.let {
                binding.country.setText(it.name)
            }
        }
    }

    /**
     * Only the first character decides the type, for example "5500 0000 0000 0004" gives
     * MASTERCARD; blank input gives null.
     */
    private fun getPaymentCardType(cardNumber: String): PaymentCardType? =
        if (cardNumber.isNotBlank()) {
            when (cardNumber[0]) {
                '3' -> PaymentCardType.AMEX
                '4' -> PaymentCardType.VISA
                '5' -> PaymentCardType.MASTERCARD
                else -> null
            }
        } else {
            null
        }

    companion object {
        /**
         * Bundle key for the screening saved in onSaveInstanceState and read back in
         * onViewCreated.
         */
        private const val REQUEST_SCREENING_KEY = "REQUEST_SCREENING_KEY"
    }
}
