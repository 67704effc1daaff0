/*
 * Shows a verification card when a debug preference forces it or when any account is of type HW
 * with status REQUIRED, and returns the resulting visibility; a tap launches the verification
 * widget through IntentUtils.
 */
package com.evdedor.android.funds.controllers

import android.view.View
import androidx.fragment.app.Fragment
import com.evdedor.android.funds.model.Account
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs
import com.evdedor.android.utils.IntentUtils

class HyperwalletVerificationCardController(
    private val fragment: Fragment,
    private val view: View
) {

    init {
        view.setOnClickListener { onClick() }
    }

    fun bind(list: List<Account>?): Int {
        val shouldAlwaysEnable = BooleanPrefs.HYPERWALLET_VERIFICATION_DEBUG_ALWAYS_ENABLED.get()
        view.setVisibility(
            if (shouldAlwaysEnable) {
                View.VISIBLE
            } else if (list?.any {
                    it.type == Account.Type.HW &&
                            it.hyperwalletVerificationStatus == Account.HyperwalletVerificationStatus.REQUIRED
                } == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        return view.visibility
    }

    private fun onClick() {
        IntentUtils.launchHyperwalletVerificationWidget(fragment)
    }
}
