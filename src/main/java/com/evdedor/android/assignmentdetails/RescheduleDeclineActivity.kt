/*
 * Modal screen for declining a proposed reschedule, with a reason the user must type. The
 * assignment id, negotiation id and old and new dates come from the launch intent and are shown on
 * creation. Each edit of the reason invalidates the options menu, so onPrepareOptionsMenu enables
 * submit only while the reason has non-whitespace text. Submitting shows a loading view and sends
 * the decline off the main thread, handling the result on the main thread. Success records
 * analytics, sets RESULT_OK and closes the screen. Failure records the error, shows a snackbar and
 * leaves the screen open for another try.
 */
package com.evdedor.android.assignmentdetails

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.spans.CustomTypefaceSpan
import com.evdedor.android.databinding.ActivityDeclineRescheduleBinding
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class RescheduleDeclineActivity : BaseModalActivity() {
    val binding: ActivityDeclineRescheduleBinding by lazy { ActivityDeclineRescheduleBinding.inflate(layoutInflater) }
    private var assignmentId: Long = 0
    private var negotiationId: Long = 0

    @Inject
    lateinit var service: EvdeDorService

    /**
     * Injection runs at construction, so the lateinit service is set before doDecline can use it.
     */
    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun getSnackBarParentId(): Int {
        return binding.activityDeclineContainer.id
    }

    override fun getMenuResId(): Int {
        return R.menu.global_modal_submit_menu
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        assignmentId = intent.getLongExtra("id", 0)
        negotiationId = intent.getLongExtra("negotiationKey", 0)
        val description = getString(R.string.reschedule_decline_description)
        val boldPortion = getString(R.string.reschedule_decline_description_bold_portion)
        // Assumes boldPortion occurs in description, because start would be -1 otherwise. For
        // example, with "Decline the new time" and "new time", start is 12 and end is 20.
        val start = description.indexOf(boldPortion)
        val end = start + boldPortion.length
        val spannableString = SpannableString(description)
        val typeface = ResourcesCompat.getFont(this, R.font.open_sans_semi_bold)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the bold style, but
        // text inserted at its end does not.
        spannableString.setSpan(CustomTypefaceSpan("", typeface), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.rescheduleDeclineDescription.text = spannableString
        binding.originalDateText.text = intent.getStringExtra("oldValueKey")
        binding.newDateText.text = intent.getStringExtra("newValueKey")
        binding.rescheduleDeclineReason.addTextChangedListener(
            ReasonEditTextWatcher()
        )

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val submitItem = menu.findItem(R.id.global_submit_item)
        if (submitItem != null) {
            // isBlank treats a reason of only spaces as empty, so submit stays disabled.
            submitItem.isEnabled = !binding.rescheduleDeclineReason.text.isBlank()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.global_submit_item -> {
                doDecline()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun doDecline() {
        binding.globalLoading.showLoadingView()
         // The reason is sent exactly as typed, surrounding whitespace included.
         service.declineNegotiation(
                assignmentId,
                negotiationId,
                binding.rescheduleDeclineReason.text.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->  declineSuccess() }) { error -> declineFailure(error) }
    }

    private fun declineSuccess() {
        binding.globalLoading.hideLoadingView()
        analyticsHandler.sendRescheduleNegotiationDeclineAction()
        Toast.makeText(this, R.string.reschedule_decline_success, Toast.LENGTH_LONG).show()
        // RESULT_OK tells the launching screen that the decline went through.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun declineFailure(e: Throwable) {
        val context = EvdeDorApplication.getInstance()
        binding.globalLoading.hideLoadingView()
        analyticsHandler.sendRxFailureAnalytics(
                context.getString(R.string.analytics_negotiation_event),
                context.getString(R.string.analytics_negotiation_type_reschedule), e)
        // The screen stays open with the typed reason, so the user can submit again.
        showSnackBarCustomMessage(getString(R.string.reschedule_decline_failure))
    }

    /**
     * Only afterTextChanged does any work. The other two callbacks exist because TextWatcher
     * requires them.
     */
    inner class ReasonEditTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            invalidateOptionsMenu()
        }
    }
}
