/*
 * Drives the background-check landing screen from a Screening. bindViewOnBackgroundCheck picks one
 * of four layouts by status. Each layout sets visibility, icons, backgrounds and text on the
 * activity's binding, then rebuilds the description as a SpannableString whose phone, email or
 * link text is bold and clickable. Clicks route to onCallSupportClick,
 * onEmailSterlingDisputeResolutionClick and onLearnMoreClick, which start the dialer, an email
 * composer or a Custom Tab. The only state held here is the dialog handler; it is created when the
 * consent block is shown and used by the consent text's question icon.
 */
package com.evdedor.android.backgroundcheck.controllers

import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.evdedor.android.R
import com.evdedor.android.backgroundcheck.BackgroundCheckLandingActivity
import com.evdedor.android.constants.APIConstants
import com.evdedor.android.core.handlers.DialogHandler
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.profile.model.ScreenStatus
import com.evdedor.android.profile.model.Screening
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.createImageSpannedString

class BackgroundCheckLandingViewController(private val activity: BackgroundCheckLandingActivity) {

    /**
     * Stays null until updateUserConsentView builds it and is replaced on each build; the icon
     * click does nothing while it is null.
     */
    private var backgroundCheckDialogHandler: DialogHandler? = null

    /**
     * A null screening and a null or unlisted status both fall through to the no-check layout, and
     * REVIEW shares the failed layout. Example: status PASSED shows the response date, a
     * green-bordered card and a Renew button.
     */
    fun bindViewOnBackgroundCheck(screening: Screening?) {
        when (screening?.status) {
            ScreenStatus.REQUESTED -> setRequestedBackgroundCheckView(screening)
            ScreenStatus.PASSED -> setPassedBackgroundCheckView(screening)
            ScreenStatus.FAILED, ScreenStatus.REVIEW -> setFailedBackgroundCheckView()
            else -> setNoBackgroundCheckView()
        }
    }

    /**
     * In the pending state the consent block, disclaimer and start button are hidden, so the price
     * text is not filled here.
     */
    private fun setRequestedBackgroundCheckView(screening: Screening?) {
        hideUserConsentView()

        activity.binding.statusCard.visibility = View.VISIBLE
        activity.binding.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.profile_activity_background_check_requested
            )
        )
        activity.binding.statusText.visibility = View.VISIBLE
        activity.binding.statusText.text = activity.getString(R.string.background_check_status_pending)
        activity.binding.statusDate.visibility = View.VISIBLE
        // FormatUtils formats requestedDate; a null screening passes null to it.
        activity.binding.statusDate.text =
            activity.getString(R.string.background_check_requested_date,
                FormatUtils.formatBackgroundCheckDate(screening?.requestedDate))
        // Each layout that shows the card sets its icon, text and background again, so switching
        // state does not keep the previous look.
        activity.binding.statusCard.background =
            ContextCompat.getDrawable(activity, R.drawable.global_squash_border_background)
        activity.binding.backgroundCheckLandingTitle.visibility = View.VISIBLE
        activity.binding.backgroundCheckLandingTitle.text = activity.getString(
            R.string.background_check_what_happens_next)
        activity.binding.backgroundCheckLandingDisclaimer.visibility = View.GONE
        activity.binding.startBackgroundCheckButton.visibility = View.GONE

        // The pending description must contain the support number text exactly; otherwise indexOf
        // returns -1 and setSpan rejects the range.
        val spannable =
            SpannableString(activity.getString(R.string.background_check_pending_description))
        val callSupportNumber = activity.getString(R.string.sterling_phone_number)
        val onCallSupportClick = NoUnderlineClickableSpan { onCallSupportClick(callSupportNumber) }
        // As in the other layouts, the span is registered with the activity lifecycle as an
        // observer.
        activity.lifecycle.addObserver(onCallSupportClick)
        val startIndexCallSupportNumber = spannable.indexOf(callSupportNumber)
        val endIndexCallSupportNumber = startIndexCallSupportNumber + callSupportNumber.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexCallSupportNumber,
            endIndexCallSupportNumber,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(
            onCallSupportClick,
            startIndexCallSupportNumber,
            endIndexCallSupportNumber,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // LinkMovementMethod is what lets the TextView forward taps to the clickable span.
        with(activity.binding.backgroundCheckLandingDescription) {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The passed state shows the disclaimer again, so setBackgroundCheckPrice fills its text
     * first. The consent block is hidden, but the start button stays visible with the renew label.
     */
    private fun setPassedBackgroundCheckView(screening: Screening?) {
        setBackgroundCheckPrice()
        hideUserConsentView()

        activity.binding.statusCard.visibility = View.VISIBLE
        activity.binding.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.profile_activity_background_check_passed
            )
        )
        // Only the response date is shown here; the status text is hidden.
        activity.binding.statusText.visibility = View.GONE
        activity.binding.statusDate.visibility = View.VISIBLE
        activity.binding.statusDate.text =
            activity.getString(R.string.background_check_passed_date,
                FormatUtils.formatBackgroundCheckDate(screening?.responseDate))
        activity.binding.statusCard.background = ContextCompat.getDrawable(
            activity,
            R.drawable.global_bright_green_border_background
        )
        activity.binding.backgroundCheckLandingTitle.visibility = View.VISIBLE
        activity.binding.backgroundCheckLandingTitle.text = activity.getString(
            R.string.background_check_about_background_checks)
        activity.binding.backgroundCheckLandingDisclaimer.visibility = View.VISIBLE
        activity.binding.startBackgroundCheckButton.visibility = View.VISIBLE
        activity.binding.startBackgroundCheckButton.text = activity.getString(
            R.string.background_check_renew)

        val spannable = SpannableString(activity.getString(R.string.background_check_description))
        val learnMore = NoUnderlineClickableSpan { onLearnMoreClick() }
        activity.lifecycle.addObserver(learnMore)
        val learnMoreString = activity.getString(R.string.background_check_description_here)
        // lastIndexOf targets the final occurrence of the link word, so an earlier appearance of
        // the same word in the description stays plain. Example: a four-letter word at index 120
        // gives the range 120 to 124.
        val startIndexLearnMore = spannable.lastIndexOf(learnMoreString)
        val endIndexLearnMore = startIndexLearnMore + learnMoreString.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexLearnMore,
            endIndexLearnMore,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The click range matches the bold range, so only the bold word opens the page.
        spannable.setSpan(
            learnMore,
            startIndexLearnMore,
            endIndexLearnMore,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        with(activity.binding.backgroundCheckLandingDescription) {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The failed or review state shows no date, title, disclaimer, start button or consent block.
     * Its description carries two links, a compliance phone number and a dispute-resolution email.
     */
    private fun setFailedBackgroundCheckView() {
        hideUserConsentView()

        activity.binding.statusCard.visibility = View.VISIBLE
        activity.binding.statusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.global_ic_error_red_outline
            )
        )
        activity.binding.statusText.visibility = View.VISIBLE
        activity.binding.statusText.text = activity.getString(R.string.background_check_status_failed)
        activity.binding.statusDate.visibility = View.GONE
        activity.binding.statusCard.background = ContextCompat.getDrawable(
            activity,
            R.drawable.global_error_red_border_white_background
        )
        activity.binding.backgroundCheckLandingTitle.visibility = View.GONE
        activity.binding.backgroundCheckLandingDisclaimer.visibility = View.GONE
        activity.binding.startBackgroundCheckButton.visibility = View.GONE

        val spannable =
            SpannableString(activity.getString(R.string.background_check_failed_description))
        // This layout uses the compliance number resource, not the general support number used in
        // the pending layout.
        val callSupportNumber = activity.getString(R.string.sterling_compliance_phone_number)
        val onCallSupportClick = NoUnderlineClickableSpan { onCallSupportClick(callSupportNumber) }
        activity.lifecycle.addObserver(onCallSupportClick)
        val startIndexCallSupportNumber = spannable.indexOf(callSupportNumber)
        val endIndexCallSupportNumber = startIndexCallSupportNumber + callSupportNumber.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexCallSupportNumber,
            endIndexCallSupportNumber,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(
            onCallSupportClick,
            startIndexCallSupportNumber,
            endIndexCallSupportNumber,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val emailDisputeResolution =
            activity.getString(R.string.sterling_dispute_resolution_email)
        val onEmailDisputeResolution =
            NoUnderlineClickableSpan { onEmailSterlingDisputeResolutionClick() }
        activity.lifecycle.addObserver(onEmailDisputeResolution)
        // The email range is found separately from the phone range, so both texts must appear in
        // the failed description.
        val startIndexEmailDisputeResolution = spannable.indexOf(emailDisputeResolution)
        val endIndexEmailDisputeResolution =
            startIndexEmailDisputeResolution + emailDisputeResolution.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexEmailDisputeResolution,
            endIndexEmailDisputeResolution,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(
            onEmailDisputeResolution,
            startIndexEmailDisputeResolution,
            endIndexEmailDisputeResolution,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        with(activity.binding.backgroundCheckLandingDescription) {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The no-check state hides the whole status card instead of updating its contents. It is the
     * only layout that shows the separator and the consent block.
     */
    private fun setNoBackgroundCheckView() {
        setBackgroundCheckPrice()

        activity.binding.statusCard.visibility = View.GONE
        activity.binding.backgroundCheckLandingTitle.visibility = View.VISIBLE
        activity.binding.backgroundCheckLandingTitle.text = activity.getString(
            R.string.background_check_about_background_checks)
        activity.binding.backgroundCheckLandingDisclaimer.visibility = View.VISIBLE
        activity.binding.startBackgroundCheckButton.visibility = View.VISIBLE
        activity.binding.startBackgroundCheckButton.text = activity.getString(
            R.string.background_check_request)
        activity.binding.viewSeparator.visibility = View.VISIBLE

       val spannable = SpannableString(activity.getString(R.string.background_check_description))
       val learnMore = NoUnderlineClickableSpan { onLearnMoreClick() }
       activity.lifecycle.addObserver(learnMore)
       val learnMoreString = activity.getString(R.string.background_check_description_here)
       // The same link rule as in the passed layout applies: the last occurrence of the link word
       // becomes the link.
       val startIndexLearnMore = spannable.lastIndexOf(learnMoreString)
       val endIndexLearnMore = startIndexLearnMore + learnMoreString.length
       spannable.setSpan(
           StyleSpan(Typeface.BOLD),
           startIndexLearnMore,
           endIndexLearnMore,
           Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
       spannable.setSpan(
           learnMore,
           startIndexLearnMore,
           endIndexLearnMore,
           Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
       with(activity.binding.backgroundCheckLandingDescription) {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
        }

        updateUserConsentView()
    }

    /**
     * Hides both the agreement layout and the separator; only the no-check layout sets the
     * separator back to visible.
     */
    private fun hideUserConsentView() {
        activity.binding.agreementLayout.visibility = View.GONE
        activity.binding.viewSeparator.visibility = View.GONE
    }

    /**
     * backgroundCheckDialog runs first so the handler field is set before the question icon can be
     * tapped.
     */
    private fun updateUserConsentView() {
        activity.binding.agreementLayout.visibility = View.VISIBLE
        backgroundCheckDialog()
        // Converts the view's current text with createImageSpannedString, passing the question
        // drawable and a callback that shows the dialog through the handler when one exists.
        val spannableString = activity.binding.consentAuthorizeTextView.text.toString().createImageSpannedString(
            activity,
            R.drawable.global_question) {
            backgroundCheckDialogHandler?.showDialogIfPossible()
        }
        activity.binding.consentAuthorizeTextView.text = spannableString
        activity.binding.consentAuthorizeTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun backgroundCheckDialog() {
        // Each call builds a new handler from the fragment manager, the badge dialog from
        // DialogUtils and the string argument shown.
        backgroundCheckDialogHandler = DialogHandler(
            activity.supportFragmentManager,
            DialogUtils.getBackgroundCheckBadgeDialog(activity),
            "1038"
        )
        // The cast gives addObserver the non-null type it needs; the field was assigned on the
        // line above.
        activity.lifecycle.addObserver(backgroundCheckDialogHandler as DialogHandler)
    }

    @VisibleForTesting
    internal fun onCallSupportClick(phoneNumber: String) {
        // ACTION_DIAL only fills in the number in the dialer; the user places the call.
        val intent = Intent(ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        activity.startActivity(intent)
    }

    @VisibleForTesting
    internal fun onEmailSterlingDisputeResolutionClick() {
        // The dispute-resolution address is the only recipient, and the other two arguments are
        // null.
        IntentUtils.composeEmail(
            arrayOf(activity.getString(R.string.sterling_dispute_resolution_email)),
            null,
            null,
            activity)
    }

    @VisibleForTesting
    internal fun onLearnMoreClick() {
        // The value held here is the built CustomTabsIntent, which opens the learn-more URL in a
        // Custom Tab.
        val builder = CustomTabsIntent.Builder().build()
        builder.launchUrl(
            activity,
            Uri.parse(activity.getString(R.string.background_check_learn_more_url)))
    }

    /**
     * Fills the disclaimer's format string with the price constant. Only the passed and no-check
     * layouts call it, because they are the ones that show the disclaimer.
     */
    private fun setBackgroundCheckPrice() {
        activity.binding.backgroundCheckLandingDisclaimer.text = String.format(
            activity.getString(R.string.background_check_landing_disclaimer),
            APIConstants.BACKGROUND_CHECK_PRICE)
    }
}
