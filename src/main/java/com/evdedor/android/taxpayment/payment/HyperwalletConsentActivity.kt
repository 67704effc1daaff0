/*
 * Collects a date of birth and the user's consent, creates a Hyperwallet user through the service,
 * then hands off to HyperwalletFormActivity. onCreate reads the accounts list from the launching
 * intent, builds tappable bold links in two text blocks, and shows the profile name and address
 * when both exist. Tapping the date field opens a picker whose listener fills the field and
 * enables the agree button. Agreeing parses that date, shows a loading view and submits it off the
 * main thread. Success forwards the created user and the same accounts list to the form screen and
 * finishes; failure hides the loader and shows a toast.
 */
package com.evdedor.android.taxpayment.payment

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.databinding.ActivityHyperwalletConsentBinding
import com.evdedor.android.funds.model.Account
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.profile.model.Profile
import com.evdedor.android.taxpayment.model.CreateHyperwalletUserRequest
import com.evdedor.android.taxpayment.model.HyperwalletUser
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.IntentUtils
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HyperwalletConsentActivity : BaseModalActivity() {

    val binding: ActivityHyperwalletConsentBinding by lazy {
        ActivityHyperwalletConsentBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var service: EvdeDorService

    /**
     * Filled from the "accounts" extra in onCreate and passed on unchanged. The launching intent
     * must supply it, because onSubmitSuccess asserts it is non-null.
     */
    private var accountsList: List<Account>? = null

    /**
     * Injection runs in the initializer, before onCreate, so service is set before any click
     * handler can reach it.
     */
    init {
        EvdeDorApplication.getInstance().getAppComponent().inject(this)
    }

    override fun getRootView(): View? {
        return binding.root
    }

    override fun getSnackBarParentId(): Int {
        return binding.hyperwalletConsentParent.id
    }

    override fun getMenuResId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountsList = intent.getParcelableArrayListExtra("accounts")

        setupClickableSpans()

        binding.hyperwalletConsentAgreeButton.setOnClickListener { onAgreeClick() }
        binding.hyperwalletConsentDateOfBirthEdittext.setOnClickListener { onDateOfBirthClicked() }

        // The address block is made visible only when both a profile and its address are present;
        // otherwise the view keeps its layout visibility.
        val profile: Profile? = UserProvider.getInstance()?.getProfile()
        if (profile != null) {
            val address = profile.address
            if (address != null) {
                // set name manually, since the address doesnt have it
                val text = String.format("%s %s", profile.firstName, profile.lastName)
                binding.hyperwalletConsentProfileAddress.visibility = View.VISIBLE
                binding.hyperwalletConsentProfileAddress.text =
                    String.format("%s\n%s", text, address.fullAddressStringWithBreaks)
            }
        }
    }

    private fun setupClickableSpans() {
        // Setup Support Bold and Clickable Span
        val hyperwalletDescription = getString(R.string.hyperwallet_consent_description)
        val hyperwalletDescriptionSpannable = SpannableString(hyperwalletDescription)
        val hyperwalletDescriptionLink = getString(R.string.hyperwallet_consent_description_link)
        val supportNoUnderlineClickableSpan = NoUnderlineClickableSpan {
            startActivity(
                IntentUtils.getWebViewIntentHyperWalletSupportPage(
                    applicationContext,
                    null
                )
            )
        }
        // The link text must appear verbatim inside the description in every translation. indexOf
        // takes its first occurrence, so a link of length 7 found at index 10 spans 10 to 17.
        val spanStartPos = hyperwalletDescription.indexOf(hyperwalletDescriptionLink)
        val spanEndPos = spanStartPos + hyperwalletDescriptionLink.length
        // The bold and click spans share one range, so the tappable area is exactly the bold text.
        hyperwalletDescriptionSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spanStartPos,
            spanEndPos,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        hyperwalletDescriptionSpannable.setSpan(
            supportNoUnderlineClickableSpan,
            spanStartPos,
            spanEndPos,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.hyperwalletConsentDescription.text = hyperwalletDescriptionSpannable
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans, and
        // the link would do nothing.
        binding.hyperwalletConsentDescription.movementMethod = LinkMovementMethod.getInstance()

        // Setup ToS and Privacy Policy Spannable
        val hyperwalletTosPrivacyPolicy = getString(R.string.hyperwallet_consent_tos_privacy_policy)
        val hyperwalletTosPrivacyPolicySpannable = SpannableString(hyperwalletTosPrivacyPolicy)

        // Setup ToS Bold and Clickable Span
        val hyperwalletToS = getString(R.string.hyperwallet_consent_tos)
        val hyperwalletToSNoUnderlineClickableSpan = NoUnderlineClickableSpan { onTosClick() }

        // The ToS wording must occur inside the combined ToS and privacy string, with its range
        // found the same way as the support link above.
        val hyperwalletToSStartPosition = hyperwalletTosPrivacyPolicy.indexOf(hyperwalletToS)
        val hyperwalletToSEndPosition = hyperwalletToSStartPosition + hyperwalletToS.length
        hyperwalletTosPrivacyPolicySpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            hyperwalletToSStartPosition,
            hyperwalletToSEndPosition,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        hyperwalletTosPrivacyPolicySpannable.setSpan(
            hyperwalletToSNoUnderlineClickableSpan,
            hyperwalletToSStartPosition,
            hyperwalletToSEndPosition,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Setup Privacy Policy Bold and Clickable Span
        val hyperwalletPrivacyPolicy = getString(R.string.hyperwallet_consent_privacy_policy)
        val hyperwalletPrivacyPolicySpannable =
            NoUnderlineClickableSpan { onPrivacyPolicyClick() }
        // The privacy policy wording is located independently in the same combined string. Both
        // links therefore live on one SpannableString shown in a single TextView.
        val hyperwalletPrivacyPolicyStartPosition =
            hyperwalletTosPrivacyPolicy.indexOf(hyperwalletPrivacyPolicy)
        val hyperwalletPrivacyPolicyEndPosition =
            hyperwalletPrivacyPolicyStartPosition + hyperwalletPrivacyPolicy.length
        hyperwalletTosPrivacyPolicySpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            hyperwalletPrivacyPolicyStartPosition,
            hyperwalletPrivacyPolicyEndPosition,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        hyperwalletTosPrivacyPolicySpannable.setSpan(
            hyperwalletPrivacyPolicySpannable,
            hyperwalletPrivacyPolicyStartPosition,
            hyperwalletPrivacyPolicyEndPosition,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.hyperwalletConsentTosPrivacyPolicy.text = hyperwalletTosPrivacyPolicySpannable
        binding.hyperwalletConsentTosPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    internal fun onTosClick() {
        // Opens the ToS URL from resources in a Custom Tab rather than an in-app web view.
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(this, Uri.parse(getString(R.string.hyperwallet_tos_link)))
    }

    internal fun onPrivacyPolicyClick() {
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(this, Uri.parse(getString(R.string.hyperwallet_privacy_policy_link)))
    }

    // Called after user agrees to terms
    private fun onAgreeClick() {
        // If the field's text cannot be turned into a date, the result is null and nothing is
        // submitted. No message or loader is shown in that case.
        val dateOfBirth = FormatUtils.formatDateOfBirthStringToLong(
            binding.hyperwalletConsentDateOfBirthEdittext.text.toString()
        )
        if (dateOfBirth != null) {
            binding.hyperwalletConsentLoading.showLoadingView()
            // subscribeOn(io) runs the request off the main thread; observeOn(mainThread) lets
            // both callbacks touch views.
            val observable = service.submitHyperwalletConsent(CreateHyperwalletUserRequest(dateOfBirth.toLong()))
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
            // The error callback ignores the throwable, so every failure is reported the same way.
            observable.subscribe(
                { hyperwalletUser -> onSubmitSuccess(hyperwalletUser) }
            ) { onSubmitFail() }
        }
    }

    private fun onSubmitSuccess(hyperwalletUser: HyperwalletUser) {
        val intent = Intent(this@HyperwalletConsentActivity, HyperwalletFormActivity::class.java)
        intent.putExtra("hyperWalletUser", hyperwalletUser)
        // Copies the accounts into the ArrayList<Parcelable> type that putParcelableArrayListExtra
        // requires.
        intent.putParcelableArrayListExtra("accounts", ArrayList<Parcelable>(accountsList!!))
        // This activity finishes right after, so FORWARD_RESULT makes the form activity's result
        // go to whoever started this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }

    private fun onSubmitFail() {
        // Hiding the loader leaves the entered date in place, so the user can tap agree again to
        // retry.
        binding.hyperwalletConsentLoading.hideLoadingView()
        Toast.makeText(this@HyperwalletConsentActivity, R.string.error_unknown, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Inner so it can reach binding. The agree button is enabled only here, after a date has been
     * picked. The picker's year, zero-based month and day are passed unchanged to the formatter.
     */
    inner class DateSetListener :
        DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            binding.hyperwalletConsentAgreeButton.isEnabled = true
            binding.hyperwalletConsentDateOfBirthEdittext.setText(
                FormatUtils.formatDateOfBirthString(
                    year,
                    month,
                    dayOfMonth
                )
            )
        }
    }

    private fun onDateOfBirthClicked() {
        // Today's date serves as both the picker's initial selection and its maxDate, so a future
        // birth date cannot be chosen.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            this,
            R.style.DatePickerDialogTheme,
            DateSetListener(),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        dialog.datePicker.maxDate = calendar.timeInMillis
        dialog.show()
    }
}
