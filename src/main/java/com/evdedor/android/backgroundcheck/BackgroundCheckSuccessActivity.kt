/*
 * Shows the background-check success screen. onPostCreate wires the OK button and turns the
 * description into text where the support phone number and email address are bold and tappable.
 * Tapping the phone text hands off to onPhoneClick, which opens the dialer. Tapping the email text
 * hands off to onEmailClick, which composes an email. The OK button and the back key both finish
 * with RESULT_OK, so the caller gets the same result whichever way the user leaves.
 */
package com.evdedor.android.backgroundcheck

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.graphics.Typeface.BOLD
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.VisibleForTesting

import com.evdedor.android.R
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.databinding.BackgroundCheckSuccessActivityBinding
import com.evdedor.android.utils.IntentUtils

@SuppressLint("Registered")
class BackgroundCheckSuccessActivity : BaseModalActivity() {

    /**
     * Inflated lazily on first access, so getRootView and onPostCreate share one binding instance.
     */
    val binding: BackgroundCheckSuccessActivityBinding by lazy {
        BackgroundCheckSuccessActivityBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View = binding.root

    override fun getMenuResId(): Int = 0

    override fun getSnackBarParentId(): Int = R.id.background_check_success_parent

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.okButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        val spannable = SpannableString(getString(R.string.background_check_success_description))

        val phoneNumber = getString(R.string.sterling_phone_number)
        val onPhoneClick = NoUnderlineClickableSpan {
            onPhoneClick(phoneNumber)
        }
        // Registers the span with the activity lifecycle so it receives that lifecycle's events.
        lifecycle.addObserver(onPhoneClick)
        // The description string must contain the number text exactly, or indexOf returns -1 and
        // setSpan rejects the range. Example: a 14-character number found at index 40 gives the
        // range 40 to 54, with the end exclusive.
        val startIndexPhone = spannable.indexOf(phoneNumber)
        val endIndexPhone = startIndexPhone + phoneNumber.length
        spannable.setSpan(
            StyleSpan(BOLD),
            startIndexPhone,
            endIndexPhone,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The click span covers the same range as the bold span, so the bold text is exactly the
        // tappable text.
        spannable.setSpan(
            onPhoneClick,
            startIndexPhone,
            endIndexPhone,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val onEmailClick = NoUnderlineClickableSpan {
            onEmailClick()
        }
        lifecycle.addObserver(onEmailClick)
        val email = getString(R.string.background_check_description_email)
        // The same rule applies here: the email text must appear in the description or the range
        // starts at -1.
        val startIndexEmail = spannable.indexOf(email)
        val endIndexEmail = startIndexEmail + email.length
        spannable.setSpan(
            StyleSpan(BOLD),
            startIndexEmail,
            endIndexEmail,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            onEmailClick,
            startIndexEmail,
            endIndexEmail,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        with(binding.successDescription) {
            text = spannable
            // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Back behaves like OK: RESULT_OK is set before finish so the caller sees the same result.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    @VisibleForTesting
    internal fun onPhoneClick(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        val intent = Intent(ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    @VisibleForTesting
    internal fun onEmailClick() {
        // The support address is the only recipient, and the remaining two arguments are null.
        IntentUtils.composeEmail(arrayOf(getString(R.string.sterling_email)), null, null, this)
    }
}
