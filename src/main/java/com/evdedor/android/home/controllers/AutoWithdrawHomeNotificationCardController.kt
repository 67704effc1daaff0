/*
 * Adapts the funds screen's auto-withdraw notification card for the home screen. It does this by
 * wrapping an AutoWithdrawNotificationCardController whose dismissal reads and writes a preference
 * used only on the home screen. bindToUi must run before bind, because bind reaches the card only
 * through the wrapped controller that bindToUi creates.
 */
package com.evdedor.android.home.controllers

import androidx.fragment.app.Fragment
import com.evdedor.android.databinding.GlobalAutoWithdrawNotificationCardBinding
import com.evdedor.android.funds.controllers.AutoWithdrawNotificationCardController
import com.evdedor.android.funds.model.Account
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs

class AutoWithdrawHomeNotificationCardController(
    private val homeFragment: Fragment
) : HomeCardController(homeFragment) {

    lateinit var binding: GlobalAutoWithdrawNotificationCardBinding

    private var autoWithdrawNotificationCardController: AutoWithdrawNotificationCardController? = null

    fun bindToUi(autoWithdrawNotificationCardBinding: GlobalAutoWithdrawNotificationCardBinding) {
        super.bindToUi(autoWithdrawNotificationCardBinding.root)

        binding = autoWithdrawNotificationCardBinding

        autoWithdrawNotificationCardController = AutoWithdrawNotificationCardController(
            homeFragment,
            autoWithdrawNotificationCardBinding.root
        ).apply {
            // The wrapped controller runs this lambda to read the stored flag, so a dismissal
            // saved earlier is seen again on its next check.
            isCardDismissed = {
                BooleanPrefs.HOME_AUTO_WITHDRAW_NOTIFICATION_DISMISSED.get()
            }
            // Saves the dismissal first and then hides the card in this home controller.
            dismissAction = {
                BooleanPrefs.HOME_AUTO_WITHDRAW_NOTIFICATION_DISMISSED.put(true)
                showCard = false
            }
        }
    }

    fun bind(accountList: List<Account>?) {
        // showCard is true only when the wrapped bind returns 0. If bindToUi has not run, the safe
        // call gives null, which is not 0, so the card is hidden.
        showCard = autoWithdrawNotificationCardController?.bind(accountList) == 0
    }
}
