/*
 * Controls a home card that tells the user how much money can be moved with FastFunds. bindToUi
 * keeps the binding and wires taps: tapping the card opens StaticTabActivity, and tapping dismiss
 * saves the current time. bindData later compares that saved time with
 * TimeUtils.isAtLeastNextDayAt7 to decide whether the card shows again.
 */
package com.evdedor.android.home.controllers

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.databinding.HomeFragmentFastfundsNotificationCardBinding
import com.evdedor.android.funds.model.Funds
import com.evdedor.android.navigation.StaticTabActivity
import com.evdedor.android.preferences.PreferenceProvider.LongPrefs
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.TimeUtils
import java.math.BigDecimal
import java.util.Calendar

class FastFundsNotificationCardController(fragment: Fragment) : HomeCardController(fragment) {

    lateinit var binding: HomeFragmentFastfundsNotificationCardBinding

    fun bindToUi(fastFundsNotificationCardBinding: HomeFragmentFastfundsNotificationCardBinding) {
        super.bindToUi(fastFundsNotificationCardBinding.root)

        // bindData writes the title through this binding, so bindToUi must run first or the
        // lateinit access throws.
        binding = fastFundsNotificationCardBinding

        with(binding) {
            root.setOnClickListener{navigateToFundsFragment()}
            fastfundsNotificationContent.dismiss.setOnClickListener{dismissNotification()}
        }
    }

    fun bindData(funds: Funds) {
        val totalFastFundableAmount = funds.totalFastFundableAmount
        // When the amount is null, showCard is not changed, so it keeps whatever value it had
        // before.
        if (totalFastFundableAmount != null) {
            // compareTo ignores the scale of a BigDecimal, so 0.00 counts as zero and hides the
            // card, while 12.50 goes on to the dismissal-time check.
            showCard = if (totalFastFundableAmount.compareTo(BigDecimal.ZERO) > 0) {
                // Only show FastFunds card if it is the next day
                // Dismissed stored as Long time in milliseconds
                TimeUtils.isAtLeastNextDayAt7(LongPrefs.HOME_FAST_FUNDS_AVAILABLE_DISMISSED_ON.get())
            } else {
                false
            }

            if (showCard) {
                // The title is set only when the card is shown, using the amount formatted by
                // FormatUtils.
                binding.fastfundsNotificationContent.title.text = EvdeDorApplication.getInstance().getString(R.string.global_fastfunds_notification_title, FormatUtils.localizedCurrencyString(totalFastFundableAmount))
            }
        }
    }

    private fun navigateToFundsFragment() {
        // The analytics event is sent before the screen changes.
        analyticsHandler.sendHomeScreenCardAnalytics(resources.getString(R.string.analytics_home_fast_funds_notification))

        val intent = Intent(fragment.context, StaticTabActivity::class.java).apply {
            putExtra("SELECTED_TAB_INDEX", 3)
        }
        fragment.startActivity(intent)
    }

    fun dismissNotification() {
        // The value saved here is the current time in milliseconds, which is the value bindData
        // later passes to TimeUtils.isAtLeastNextDayAt7.
        LongPrefs.HOME_FAST_FUNDS_AVAILABLE_DISMISSED_ON.put(Calendar.getInstance().timeInMillis)
        animateCardOut()
    }
}
