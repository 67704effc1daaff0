/*
 * Builds the delivery form's disclaimer text and decides when its save button is enabled. setupUi
 * sets italic fonts, with the consent phrase in semibold, and colours the whole disclaimer. It
 * makes the last "here" phrase a link that opens the consent page in a web view. It also wires the
 * radio group so that choosing an option clears the consent checkbox. The save button is enabled
 * only while the checkbox is ticked and a delivery method is selected. updateButtonState must be
 * called again whenever either of those changes.
 */
package com.evdedor.android.taxpayment.tax

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioGroup

import androidx.fragment.app.FragmentActivity

import com.evdedor.android.R
import com.evdedor.android.core.spans.CustomTypefaceSpan
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.databinding.IncludeActivityTaxInfoDeliveryBinding
import com.evdedor.android.taxpayment.model.TaxInfo
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.NetworkUtils

/**
 * @param binding The {@link IncludeActivityTaxInfoDeliveryBinding ViewDataBinding} this controller setup
 * @param checkedChangedListener Override if you want a more customized listening event for the checks
 */
class TaxInfoDeliveryController(
	private val activity: Activity,
	private val binding: IncludeActivityTaxInfoDeliveryBinding,
	private val checkedChangedListener: RadioGroup.OnCheckedChangeListener? = null
) {
	/**
	 * The local in setupUi shadows this field, so this.disclaimerString there means this plain
	 * String and gives the same length as the spannable copy.
	 */
	private var disclaimerString = activity.getString(R.string.tax_info_1099_disclaimer)
	private var electronicDeliveryConsentString = activity.getString(R.string.tax_info_1099_electronic_delivery_consent)
	private var hereString = activity.getString(R.string.tax_info_1099_here)
	
	fun setupUi(showButton: Boolean) {
		val disclaimerString = SpannableString(disclaimerString)
		val typefaceRegular =
			Typeface.createFromAsset(activity.assets, "fonts/OpenSans-Italic.ttf")
		val typefaceBold =
			Typeface.createFromAsset(activity.assets, "fonts/OpenSans-SemiboldItalic.ttf")
		
		// Example: with the phrase at index 10 and 20 characters long, 0–10 is regular, 10–30 is
		// bold and 30 to the end is regular.
		val startLink = disclaimerString.indexOf(electronicDeliveryConsentString)
		if (startLink >= 0) {
			val endLink = startLink + electronicDeliveryConsentString.length
			disclaimerString.setSpan(
				CustomTypefaceSpan("", typefaceRegular),
				0,
				startLink,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
			disclaimerString.setSpan(
				CustomTypefaceSpan("", typefaceBold),
				startLink,
				endLink,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
			disclaimerString.setSpan(
				CustomTypefaceSpan("", typefaceRegular),
				endLink,
				this.disclaimerString.length,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
		} else {
			// If the consent phrase is not in the disclaimer, the whole text stays regular italic.
			disclaimerString.setSpan(
				CustomTypefaceSpan("", typefaceRegular),
				0,
				this.disclaimerString.length,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}
		
		disclaimerString.setSpan(
			ForegroundColorSpan(activity.resources.getColor(R.color.wmGreyishBrown)),
			0,
			this.disclaimerString.length,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)
		
		// The last occurrence is used, so an earlier "here" stays plain. endHere is only used when
		// a match is found.
		val startHere = this.disclaimerString.lastIndexOf(hereString)
		val endHere = startHere + hereString.length
		if (startHere != -1) {
			disclaimerString.setSpan(
				CustomTypefaceSpan("", typefaceBold),
				startHere,
				endHere,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
			
			// The span is registered as a lifecycle observer only when the activity is a
			// FragmentActivity.
			disclaimerString.setSpan(
				NoUnderlineClickableSpan { onDeliveryConsentClick() }.apply {
					(activity as? FragmentActivity)?.lifecycle?.addObserver(this)
				},
				startHere,
				endHere,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}
		
		binding.taxInfo1099DisclaimerText.text = disclaimerString
		// Without LinkMovementMethod, the clickable span would not receive taps.
		binding.taxInfo1099DisclaimerText.movementMethod = LinkMovementMethod.getInstance()
		binding.taxInfo1099SaveAndContinue.visibility = if (showButton) View.VISIBLE else View.GONE
		// Changing the option clears the checkbox, so consent must be given again. Then the button
		// is rechecked and the event goes to the optional listener.
		binding.taxInfo1099RadioGroup.setOnCheckedChangeListener { group, checkedId ->
			binding.taxInfo1099CheckBox.isChecked = false
			updateButtonState()
			checkedChangedListener?.onCheckedChanged(group, checkedId)
		}
		
		// Sets the starting button state, which is disabled unless both conditions already hold.
		updateButtonState()
	}
	
	val isDisclaimerChecked: Boolean get() = binding.taxInfo1099CheckBox.isChecked
	
	val selectedDeliveryMethod: TaxInfo.TaxDeliveryMethod
		get() = when (binding.taxInfo1099RadioGroup.checkedRadioButtonId) {
			binding.taxInfo1099ElectronicOption.id -> TaxInfo.TaxDeliveryMethod.DIGITAL
			binding.taxInfo1099PaperOption.id -> TaxInfo.TaxDeliveryMethod.PAPER
			else -> TaxInfo.TaxDeliveryMethod.NONE
		}
	
	fun updateButtonState() {
		// For example, ticked with PAPER enables the button, while ticked with NONE or unticked
		// with DIGITAL disables it.
		binding.taxInfo1099SaveAndContinue.isEnabled =
			isDisclaimerChecked && selectedDeliveryMethod != TaxInfo.TaxDeliveryMethod.NONE
	}
	
	internal fun onDeliveryConsentClick() {
		// Opens a web view with the consent phrase and a URL built from the consent path resource.
		activity.startActivity(
			IntentUtils.getWebViewIntentWithEvdeDorCookies(
				activity, electronicDeliveryConsentString, NetworkUtils.getURL(R.string.electronic_delivery_consent_path)
			)
		)
	}
}
