/*
 * Shows first-run coach marks over the company page's talent pool and assignment list tabs, each
 * until the user has stepped past it once. checkAndShowCoachMarks walks the pager adapter's items
 * and finds each item's tab view in the TabLayout. For each tab whose seen flag is unset, it
 * builds a tap target and queues it in one sequence, which addTapTarget creates on first use.
 * After the loop the sequence starts. Its step listener compares each target with the stored
 * fields and sets the matching seen flag.
 */
package com.evdedor.android.company.controllers

import android.view.View
import android.view.ViewGroup
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.tabs.TabLayout
import com.evdedor.android.R
import com.evdedor.android.company.CompanyActivity
import com.evdedor.android.company.fragments.CompanyAssignmentCardFragment
import com.evdedor.android.company.fragments.TalentPoolListFragment
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.TapTargetUtils

class CompanyFTEController(private val activity: CompanyActivity) {
    private var tapTargetSequence: TapTargetSequence? = null

    /**
     * Kept so the sequence listener can tell, by reference, which coach mark a step belongs to.
     */
    var talentPoolTapTarget: TapTarget? = null
        private set

    var assignmentListTapTarget: TapTarget? = null
        private set

    fun checkAndShowCoachMarks() {
        activity.pagerAdapter?.let { adapter ->
            for (i in 0 until adapter.count) {
                // Child i of the TabLayout's first child is taken as the tab for adapter item i;
                // if that child is missing, the item is skipped.
                val firstTab: ViewGroup? =
                    activity.findViewById<TabLayout>(R.id.company_tab).getChildAt(0) as? ViewGroup
                val tab: View? = firstTab?.getChildAt(i)
                tab?.let { view ->
                    val type = adapter.getItemType(i)
                    // getItemType yields a fragment class, and the branch is chosen by matching it
                    // against the two fragment classes.
                    when (type) {
                        TalentPoolListFragment::class.java -> {
                            if (!PreferenceProvider.BooleanPrefs.HAS_SEEN_COMPANY_PAGE_TALENT_POOL_COACH_MARK.get()) {
                                TapTargetUtils.newTapTarget(
                                    view,
                                    R.string.fte_company_page_talent_pool
                                )
                                    .also {
                                        addTapTarget(it)
                                        talentPoolTapTarget = it
                                    }
                            }
                        }
                        CompanyAssignmentCardFragment::class.java -> {
                            if (!PreferenceProvider.BooleanPrefs.HAS_SEEN_COMPANY_PAGE_ASSIGNMENT_LIST_COACH_MARK.get()) {
                                TapTargetUtils.newTapTarget(view, R.string.fte_company_page_assignments)
                                    .also {
                                        addTapTarget(it)
                                        assignmentListTapTarget = it
                                    }
                            }
                        }
                        else -> {
                            //No coach mark for this tab
                        }
                    }
                }
            }
            // Still null when no tab needed a coach mark, so nothing is shown in that case.
            tapTargetSequence?.start()
        }
    }

    private fun addTapTarget(target: TapTarget) {
        if (tapTargetSequence == null) {
            // Built only for the first target, so all targets from one pass share one sequence and
            // one listener.
            tapTargetSequence = TapTargetUtils.newSequence(activity).listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                    //Do nothing
                }

                // Only a step through a target marks it seen. A cancelled sequence leaves the
                // flags unset, so those marks are built again on a later call.
                override fun onSequenceStep(target: TapTarget?, wasClicked: Boolean) {
                    if(target != null) {
                        when(target) {
                            talentPoolTapTarget -> {
                                PreferenceProvider.BooleanPrefs.HAS_SEEN_COMPANY_PAGE_TALENT_POOL_COACH_MARK.put(true)
                            }
                            assignmentListTapTarget -> {
                                PreferenceProvider.BooleanPrefs.HAS_SEEN_COMPANY_PAGE_ASSIGNMENT_LIST_COACH_MARK.put(true)
                            }
                        }
                    }
                }

                override fun onSequenceCanceled(target: TapTarget?) {
                    //Do nothing
                }
            })
        }
        // Targets are queued in the order they are added, which follows adapter order.
        tapTargetSequence?.target(target)
    }
}
