/*
 * Supplies the three pages of a two-factor setup pager in a fixed order: recovery codes, then the
 * app token seed, then code verification. The values passed to the constructor are handed to the
 * page fragments, and a null response gives those fragments null arguments.
 */
package com.evdedor.android.twofactorauthentication.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evdedor.android.twofactorauthentication.fragments.TFAAppTokenFragment
import com.evdedor.android.twofactorauthentication.fragments.TFARecoveryCodesFragment
import com.evdedor.android.twofactorauthentication.fragments.TFAVerifyCodeFragment
import com.evdedor.android.twofactorauthentication.models.ConfigureUserTFAResponse

class TFASetupPagerAdapter(
    fragmentManager: FragmentManager,
    private val configureUserTFAResponse: ConfigureUserTFAResponse?,
    private val userName: String?,
    private val password: String?
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TFARecoveryCodesFragment.newInstance(configureUserTFAResponse?.recoveryCodes)
            1 -> TFAAppTokenFragment.newInstance(configureUserTFAResponse?.tfaSeed)
            2 -> TFAVerifyCodeFragment.newInstance(userName, password)
            else -> throw NotImplementedError("TFA step not implemented")
        }
    }

    /**
     * Must match the number of cases in getItem; any larger position reaches the
     * NotImplementedError branch.
     */
    override fun getCount(): Int = 3

    companion object
}
