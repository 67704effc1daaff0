/*
 * Fills the CIP verification banner, which is included in the payment landing layout, from a
 * CIPVerificationBanner model. The background follows the theme. Title, description and the two
 * buttons are shown and filled only when their text is non-empty. The icon and the learn-more
 * section follow the model's flags. Clicks on action one and on the learn-more area are passed to
 * the callback. An empty string does not hide its view: that view keeps the visibility and text it
 * had from the layout or an earlier bind.
 */
package com.evdedor.android.taxpayment.payment.controllers

import android.view.View
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.taxpayment.model.BannerTheme
import com.evdedor.android.taxpayment.model.CIPVerificationBanner
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity

class CIPVerificationCardController(
    private val activity: PaymentLandingActivity,
    private val callback: CIPVerificationCardControllerCallBack
) {

    fun bindView(banner: CIPVerificationBanner) {

        // This `when` has no else and covers every BannerTheme, so adding a theme will not compile
        // until it gets a drawable here.
        activity.binding.includeCipVerificationBanner.constraintLayoutBannerMain.background = when (banner.bannerTheme) {
            BannerTheme.SQUASH -> ContextCompat.getDrawable(
                activity,
                R.drawable.global_card_view_squash_border_background
            )
            BannerTheme.OCEAN_BLUE -> ContextCompat.getDrawable(
                activity,
                R.drawable.global_card_view_ocean_blue_border_background
            )
            BannerTheme.GREEN -> ContextCompat.getDrawable(
                activity,
                R.drawable.global_card_view_green_border_background
            )
        }

        if (banner.title.isNotEmpty()) {
            activity.binding.includeCipVerificationBanner.textViewBannerTitle.visibility = View.VISIBLE
            activity.binding.includeCipVerificationBanner.textViewBannerTitle.text = banner.title
        }

        if (banner.description.isNotEmpty()) {
            activity.binding.includeCipVerificationBanner.textViewBannerDescription.visibility = View.VISIBLE
            activity.binding.includeCipVerificationBanner.textViewBannerDescription.text = banner.description
        }

        if (banner.actionOneString.isNotEmpty()) {
            activity.binding.includeCipVerificationBanner.buttonActionOne.visibility = View.VISIBLE
            activity.binding.includeCipVerificationBanner.buttonActionOne.text = banner.actionOneString
            activity.binding.includeCipVerificationBanner.buttonActionOne.setOnClickListener {
                callback.onActionOneClick()
            }
        }

        if (banner.actionTwoString.isNotEmpty()) {
            activity.binding.includeCipVerificationBanner.buttonActionTwo.visibility = View.VISIBLE
            activity.binding.includeCipVerificationBanner.buttonActionTwo.text = banner.actionTwoString
        }

        // bannerClickable only sets the enabled state of the main layout. Card clicks are handled
        // on the learn-more layout below.
        activity.binding.includeCipVerificationBanner.constraintLayoutBannerMain.isEnabled = banner.bannerClickable

        activity.binding.includeCipVerificationBanner.imageBannerIcon.setImageDrawable(ContextCompat.getDrawable(activity, banner.icon))

        activity.binding.includeCipVerificationBanner.linearLayoutLearnMore.visibility = if (banner.optionalLayoutVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is set even when the section is gone, but it can fire only while the
        // section is visible.
        activity.binding.includeCipVerificationBanner.linearLayoutLearnMore.setOnClickListener {
            callback.onCardClick()
        }
    }
}
