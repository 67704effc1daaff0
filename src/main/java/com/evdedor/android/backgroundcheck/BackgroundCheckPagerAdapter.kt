/*
 * Supplies the wizard's three fixed pages in this order: address, personal info, and payment. Each
 * fragment is cached after it is first created, so setRequestScreening can reach pages that
 * already exist. The activity pushes the shared RequestScreening here after every step, and it is
 * passed on to the personal-info and payment fragments only.
 */
package com.evdedor.android.backgroundcheck

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckAddressFragment
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckPaymentFragment
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckPersonalInfoFragment
import com.evdedor.android.backgroundcheck.model.RequestScreening
import com.evdedor.android.profile.model.Profile
import kotlin.NotImplementedError

class BackgroundCheckPagerAdapter(fm: FragmentManager,
                                  private val profile: Profile?) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        // This count must agree with the activity, which treats index 2 as the last page.
        return 3
    }

    private var personalInfoFragment: BackgroundCheckPersonalInfoFragment? = null
    private var paymentFragment: BackgroundCheckPaymentFragment? = null
    private var addressFragment: BackgroundCheckAddressFragment? = null
    private var requestScreening: RequestScreening? = null

    fun setRequestScreening(requestScreening: RequestScreening?) {
        this.requestScreening = requestScreening
        // Only fragments that have already been created get the request; a page that does not
        // exist yet is skipped.
        personalInfoFragment?.setRequestScreening(requestScreening)
        paymentFragment?.setRequestScreening(requestScreening)
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                // A cached fragment is reused; otherwise a new one is built from the profile and
                // stored through also.
                return addressFragment?: BackgroundCheckAddressFragment.newInstance(profile)
                        .also { addressFragment = it }
            }
            1 -> {
                return personalInfoFragment?: BackgroundCheckPersonalInfoFragment.newInstance(profile)
                        .also { personalInfoFragment = it }
            }
            2 -> {
                return paymentFragment?: BackgroundCheckPaymentFragment()
                        .also { paymentFragment = it }
            }
            else -> throw NotImplementedError("Background check fragment not implemented")
        }
    }

}
