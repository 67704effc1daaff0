/*
 * Supplies the two tabs of a receivables pager: position 0 shows invoiced items and every other
 * position shows paid ones, titled from a matching resource array. Fragments are recorded as the
 * pager instantiates them, so updateLocation can pass a location to those already created.
 */
package com.evdedor.android.funds.receivables

import android.location.Location
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdedor.android.R
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.core.adapters.BasePagerAdapter

class ReceivablesPagerAdapter(fm: FragmentManager) : BasePagerAdapter(fm) {

    private val PAGE_TITLES_RES = intArrayOf(R.string.title_invoiced, R.string.title_paid)

    override fun getTitlesRes(): IntArray = PAGE_TITLES_RES
    private val fragmentArray = SparseArray<Fragment>()

    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> ReceivablesListFragment.withStatus(AssignmentStatus.INVOICED)
            else -> ReceivablesListFragment.withStatus(AssignmentStatus.PAID)
        }
    }

    /**
     * Keeps the fragment returned by the base call under its position. Positions never
     * instantiated stay absent.
     */
    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        val fragment = super.instantiateItem(container, i) as Fragment
        fragmentArray.put(i, fragment)
        return fragment
    }


    fun updateLocation(location: Location) {
        for (i in 0..count) {
            // Skips empty positions and anything that is not a ReceivablesListFragment.
            val fragment = fragmentArray.get(i) as? ReceivablesListFragment ?: continue
            fragment.setLocation(location)
        }
    }

}
