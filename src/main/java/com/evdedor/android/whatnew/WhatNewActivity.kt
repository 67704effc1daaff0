/*
 * Shows a screen of feature line items, a share line that starts an invitation flow, and a button
 * that closes the screen. onCreate styles the share text, then setupWhatsNewItems takes item
 * models from IntentUtils. It adds a line item view through addView for each visible one, and
 * re-spans the item whose description is whats_new_description_one so two names become clickable
 * and two passages get bullets. Clicks route to onFastFundsClick, onHelpCenterClick,
 * onInviteClicked and gotIt, and the invite result returns in onActivityResult under request code
 * 1.
 */
package com.evdedor.android.whatnew

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.android.gms.appinvite.AppInviteInvitation
import com.evdedor.android.R
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.databinding.ActivityWhatNewBinding
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.semiBoldSpan

import timber.log.Timber

class WhatNewActivity : BaseActivity() {

    companion object

    /**
     * Inflated lazily on first access, so getRootView and onCreate work on the same binding
     * instance.
     */
    val binding by lazy {
        ActivityWhatNewBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val text = getString(R.string.whats_new_share_text)
        val spannable = SpannableString(text)
        val tellFriendText = getString(R.string.whats_new_tell_a_friend)
        // The share text must contain the tell-a-friend string: if it is absent, indexOf returns
        // -1 and setSpan rejects the negative start.
        val start = text.indexOf(tellFriendText)
        val end = start + tellFriendText.length

        spannable.setSpan(semiBoldSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.wmOceanBlue)),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        setupWhatsNewItems()

        binding.whatsNewShareText.text = spannable
        binding.whatNewGotIt.setOnClickListener { gotIt() }
        // The listener sits on the whole view, not on the styled range, so a tap anywhere on the
        // share text starts the invite.
        binding.whatsNewShareText.setOnClickListener { onInviteClicked() }
    }

    private fun setupWhatsNewItems() {
        // Views are appended in list order, so the order of this list is the on-screen order.
        IntentUtils.getWhatsNewViewItemList().forEach {
            // Items with showItem false get no view at all, rather than a hidden one.
            if(it.showItem) {
                val layout = addView(it.titleStringResId, it.descriptionStringResId, it.iconResId)
                val stringId = it.descriptionStringResId
                // Only this one description gets rich spans; setSpansForFastFundsDescription
                // overwrites the text of that layout's description view.
                if (stringId != null && stringId == R.string.whats_new_description_one ) {
                    setSpansForFastFundsDescription(layout)
                }
            }
        }
    }

    fun gotIt() {
        // A missing from_settings counts as true, so the screen just finishes; with false it first
        // stores false in SHOW_WHAT_NEW and relaunches into a fresh task.
        val isLaunchedFromSettingsActivity = intent.getBooleanExtra("from_settings", true)

        if (!isLaunchedFromSettingsActivity) {
            PreferenceProvider.BooleanPrefs.SHOW_WHAT_NEW.put(false)
            val intentToLaunch = IntentUtils.getLaunchIntent(
                    this,
                    intent)

            intentToLaunch.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intentToLaunch)
        }
        finish()
    }

    private fun onInviteClicked() {
        val utmParams = HashMap<String, String>()
        utmParams["utm_source"] = "AppInvite1.7"
        val message = getString(R.string.appinvite_message)
        val rawLength = message.length
        // The message is passed only when it is at most 100 characters long: a 90-character
        // message is sent, but a 120-character one is replaced.
        val intent = AppInviteInvitation.IntentBuilder(getString(R.string.appinvite_title))
                .setMessage(if (rawLength > 100) "" else getString(R.string.appinvite_message))
                .setCustomImage(Uri.parse("https://ibin.co/3DsRHv5ceNEX.jpg"))
                .setCallToActionText(getString(R.string.appinvite_cta))
                .setGoogleAnalyticsTrackingId(getString(R.string.ga_tracking_id))
                .setAdditionalReferralParameters(utmParams)
                .setDeepLink(Uri.parse("https://www.company.example"))
                .build()
        // Request code 1 ties this launch to the matching branch in onActivityResult.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // data is assumed non-null whenever the result is RESULT_OK; each returned
                // invitation id is only logged.
                val ids = AppInviteInvitation.getInvitationIds(resultCode, data!!)
                for (id in ids) {
                    Timber.d("App Invite sent $id")
                }
            } else {
                // Any result other than RESULT_OK, including RESULT_CANCELED when the user backs
                // out, is logged as a failure.
                Timber.e("App Invite Failed")
            }
        }
    }

    /**
     * Creates a line item from the nullable resource ids and appends it to the container, so views
     * appear in call order; the layout is returned so the caller can restyle its description.
     */
    fun addView(titleStringResId: Int?, descriptionStringResId: Int?, iconResId: Int?): WhatNewActivityLineItemLayout {
        val layout = WhatNewActivityLineItemLayout(this,
                titleStringResId,
                descriptionStringResId,
                iconResId)
        binding.whatNewLineItemContainer.addView(layout)
        return layout
    }

    private fun setSpansForFastFundsDescription(layout: WhatNewActivityLineItemLayout) {
        val fastFundsText = getString(R.string.whats_new_description_one)
        val fastFundsSpannable = SpannableString(fastFundsText)

        // Get coordinates for FastFunds
        val fastFundsNameText = getString(R.string.global_fastfunds)
        // lastIndexOf picks the final occurrence of the name: in "Try FastFunds, then FastFunds"
        // the name starts at 4 and 20, so the span covers 20 to 29.
        val indexOfFastFunds = fastFundsText.lastIndexOf(fastFundsNameText)
        val indexEndFastFunds = indexOfFastFunds + fastFundsNameText.length

        // Span for FastFunds
        val clickableSpanFastFunds = NoUnderlineClickableSpan { onFastFundsClick() }
        // Registered as an observer of this activity's lifecycle, so the span receives its
        // lifecycle events.
        lifecycle.addObserver(clickableSpanFastFunds)
        fastFundsSpannable.setSpan(clickableSpanFastFunds,
                indexOfFastFunds,
                indexEndFastFunds,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // A fresh semiBoldSpan is created for each range, because setSpan with an object already
        // attached moves that span instead of adding a second one.
        fastFundsSpannable.setSpan(this@WhatNewActivity.semiBoldSpan(),
                indexOfFastFunds,
                indexEndFastFunds,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // Get coordinates for Help Center
        val helpCenterText = getString(R.string.whats_new_help_center)
        val indexOfHelpCenter = fastFundsText.lastIndexOf(helpCenterText)
        val indexEndHelpCenter = indexOfHelpCenter + helpCenterText.length

        // Span for Help Center
        val clickableSpanHelpCenter = NoUnderlineClickableSpan { onHelpCenterClick() }
        lifecycle.addObserver(clickableSpanHelpCenter)
        fastFundsSpannable.setSpan(clickableSpanHelpCenter,
                indexOfHelpCenter,
                indexEndHelpCenter,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        fastFundsSpannable.setSpan(this@WhatNewActivity.semiBoldSpan(),
                indexOfHelpCenter,
                indexEndHelpCenter,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // Get coordinates for first bullet
        val bulletText1 = getString(R.string.whats_new_fastfunds_bullet_text_1)
        // The bullets use indexOf, so the first occurrence of each bullet text is marked, unlike
        // the two link names above, which use lastIndexOf.
        val indexOfBullet1 = fastFundsText.indexOf(bulletText1)
        val indexEndBullet1 = indexOfBullet1 + bulletText1.length

        // Apply format to first bullet
        fastFundsSpannable.setSpan(BulletSpan(resources.getDimension(R.dimen.global_text_spacing_5dp).toInt()),
                indexOfBullet1,
                indexEndBullet1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // Get coordinates for second bullet
        val bulletText2 = getString(R.string.whats_new_fastfunds_bullet_text_2)
        val indexOfBullet2 = fastFundsText.indexOf(bulletText2)
        val indexEndBullet2 = indexOfBullet2 + bulletText2.length

        // Apply format to second bullet
        fastFundsSpannable.setSpan(BulletSpan(resources.getDimension(R.dimen.global_text_spacing_5dp).toInt()),
                indexOfBullet2,
                indexEndBullet2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        layout.binding.whatsNewLineDescription.text = fastFundsSpannable
        // LinkMovementMethod routes taps to the two NoUnderlineClickableSpans; without it they
        // would not receive clicks.
        layout.binding.whatsNewLineDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    fun onFastFundsClick() {
        // Opens the settings screen on top of this one, leaving this activity in the back stack.
        startActivity(IntentUtils.getFastFundsSettingsIntent(this))
    }

    fun onHelpCenterClick() {
        // The help URL comes from a string resource and opens in a Custom Tab built with default
        // options.
        CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(getString(R.string.fastfunds_help_url)))
    }
}
