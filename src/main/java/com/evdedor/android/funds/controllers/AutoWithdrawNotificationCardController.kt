/*
 * Controls an auto-withdraw card. bind sets the card's visibility from a dismissal preference, the
 * mandatory auto-withdraw toggle and FundsUtils.showAutoWithdraw, then returns that visibility.
 * Tapping the card opens the auto-withdraw screen for the accounts from the last bind. Tapping
 * dismiss records the dismissal and hides the card. The dismissal check and action are replaceable
 * vars marked @VisibleForTesting, set in init to read and write the preference.
 */
package com.evdedor.android.funds.controllers

import android.content.Intent
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.autowithdraw.autoWithdrawActivityIntent
import com.evdedor.android.core.firebase.FirebaseRemoteConfig
import com.evdedor.android.databinding.GlobalAutoWithdrawNotificationCardBinding
import com.evdedor.android.funds.model.Account
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs
import com.evdedor.android.utils.FundsUtils
import java.util.ArrayList
import javax.inject.Inject

class AutoWithdrawNotificationCardController(
    private val fragment: Fragment,
    val view: View
) {
    private var _binding: GlobalAutoWithdrawNotificationCardBinding? = null

    val binding: GlobalAutoWithdrawNotificationCardBinding get() = _binding!!

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @VisibleForTesting
    var dismissAction: () -> Unit
    @VisibleForTesting
    var isCardDismissed: () -> Boolean

    /**
     * The view is bound before the dismiss listener is attached, because binding.dismiss needs
     * _binding to be set.
     */
    init {
        _binding = GlobalAutoWithdrawNotificationCardBinding.bind(view)
        EvdeDorApplication
            .getInstance()
            .getAppComponent()
            .inject(this)

        view.setOnClickListener { onClick() }
        binding.dismiss.setOnClickListener { onDismissClick() }
        isCardDismissed = {
            BooleanPrefs.FUNDS_AUTO_WITHDRAW_NOTIFICATION_DISMISSED.get()
        }
        dismissAction = {
            BooleanPrefs.FUNDS_AUTO_WITHDRAW_NOTIFICATION_DISMISSED.put(true)
            view.visibility = View.GONE
        }
    }

    private var accounts: List<Account>? = null

    fun bind(accounts: List<Account>?): Int {
        this.accounts = accounts

        // The card shows only when it has not been dismissed, the mandatory toggle is off and
        // showAutoWithdraw returns true; every other path sets GONE.
        if (isCardDismissed().not()) {
            // Disable the card if the mandatory auto-withdraw feature is enabled
            val mandatoryAutoWithDrawEnabled =
                BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.get()
            if (!mandatoryAutoWithDrawEnabled) {
                val showCard = FundsUtils.showAutoWithdraw(accounts)
                view.setVisibility(if (showCard) View.VISIBLE else View.GONE)
            } else {
                view.setVisibility(View.GONE)
            }
        } else {
            view.setVisibility(View.GONE)
        }

        // The caller gets View.VISIBLE or View.GONE and can tell whether the card is shown.
        return view.visibility
    }

    private fun onClick() {
        // Does nothing before bind or after a bind with null accounts. intent!! throws if the
        // fragment has no context, and request code 2 tags the result that comes back to the
        // fragment.
        accounts?.let {
            val intent: Intent? = fragment
                .context
                ?.autoWithdrawActivityIntent(ArrayList(it))
            fragment.startActivityForResult(intent!!, 2)
        }
    }

    private fun onDismissClick() {
        dismissAction()
    }
}
