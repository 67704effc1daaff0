/*
 * Controls a home card that asks the user to opt in to FastFunds. Tapping the card opens the
 * FastFunds settings screen, and tapping dismiss saves a preference so the card stays hidden.
 * bindData sets the card's visibility from the user's opt-in state.
 */
package com.evdedor.android.home.controllers

import androidx.fragment.app.Fragment
import com.evdedor.android.databinding.HomeFragmentFastfundsOptInNotificationCardBinding
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs
import com.evdedor.android.utils.IntentUtils

class FastFundsOptInNotificationCardController(fragment: Fragment) : HomeCardController(fragment) {

    lateinit var binding: HomeFragmentFastfundsOptInNotificationCardBinding

    fun bindToUi(fastFundsOptInNotificationCardBinding: HomeFragmentFastfundsOptInNotificationCardBinding) {
        super.bindToUi(fastFundsOptInNotificationCardBinding.root)

        binding = fastFundsOptInNotificationCardBinding

        with(binding) {
            root.setOnClickListener{navigateToPaymentsSettings()}
            dismiss.setOnClickListener{dismissFastFundsOptInNotification()}
        }
    }

    private fun navigateToPaymentsSettings() {
        fragment.startActivity(IntentUtils.getFastFundsSettingsIntent(fragment.context))
    }

    private fun dismissFastFundsOptInNotification() {
        // Once this flag is saved, every later bindData call keeps the card hidden.
        BooleanPrefs.FAST_FUNDS_OPT_IN_NOTIFICATION_DISMISSED.put(true)
        animateCardOut()
    }

    fun bindData(isOptedIn: Boolean?) {
        // The card shows only when isOptedIn is explicitly false. If isOptedIn is null, the opt-in
        // state is unknown and the card stays hidden.
        showCard = isOptedIn == false
                && !BooleanPrefs.FAST_FUNDS_OPT_IN_NOTIFICATION_DISMISSED.get()
    }
}
