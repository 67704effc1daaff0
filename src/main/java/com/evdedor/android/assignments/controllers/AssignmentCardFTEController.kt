/*
 * Shows first-run coach marks on the assignments screen: one on the first tab and one on a card's
 * client name button. Each mark is gated by its own boolean preference. Targets are appended to a
 * single, lazily created TapTargetSequence, and a preference is written only when the user steps
 * past that target. If the client name button is not laid out yet, a global layout listener waits
 * for the cards before adding and starting that mark. removeLayoutListener detaches any such
 * listener that is still pending.
 */
package com.evdedor.android.assignments.controllers

import android.view.ViewTreeObserver
import android.widget.Button

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.tabs.TabLayout
import com.evdedor.android.R
import com.evdedor.android.assignments.AssignmentCardFragment
import com.evdedor.android.assignments.AssignmentCardsRecyclerViewAdapter
import com.evdedor.android.assignments.viewholder.AssignmentCardHolder
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.TapTargetUtils

class AssignmentCardFTEController(private val fragment: AssignmentCardFragment) {

    /**
     * Kept so the sequence listener can tell which target was just passed; it stays null until
     * that mark is added.
     */
    var myWorkTapTarget: TapTarget? = null
        private set
    var companyPageTapTarget: TapTarget? = null
        private set
    /**
     * Created on the first addTapTarget call and shared by both marks, so they show one after
     * another in the order they were added.
     */
    private var sequence: TapTargetSequence? = null
    /**
     * Only one pending listener is held; a new one replaces and unregisters the previous one.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun checkAndShowCoachmarks() {
        if (!PreferenceProvider.BooleanPrefs.HAS_SEEN_MY_WORK_COACH_MARK.get()) {
            val activity = fragment.activity
            if (activity != null) {
                val tabLayout = activity.findViewById<TabLayout?>(R.id.assignments_tabs)
                if (tabLayout != null) {
                    // The first tab's custom view is the anchor. If any step in this chain is
                    // null, the mark is skipped and remains unseen for a later call.
                    val tab = tabLayout.getTabAt(0)
                    if (tab != null) {
                        val view = tab.customView
                        if (view != null) {
                            val tapTarget = TapTargetUtils.newTapTarget(view, R.string.fte_my_work)
                            addTapTarget(tapTarget)
                            myWorkTapTarget = tapTarget
                        }
                    }
                }
            }
        }

        if (!PreferenceProvider.BooleanPrefs.HAS_SEEN_ASSIGNMENT_CARD_COMPANY_LINK_COACH_MARK.get()) {
            val view = fragment.view?.findViewById<Button?>(R.id.assignments_card_client_name)
            if (view == null) {
                // Waits until the first assignment card is laid out before adding its coach mark
                removeLayoutListener()
                layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Layout passes are ignored until the adapter reports IDLE or DONE.
                        if (this@AssignmentCardFTEController.fragment.adapter.state == AssignmentCardsRecyclerViewAdapter.State.IDLE || this@AssignmentCardFTEController.fragment.adapter.state == AssignmentCardsRecyclerViewAdapter.State.DONE) {
                            val viewHolder =
                                this@AssignmentCardFTEController.fragment.recyclerView.findViewHolderForAdapterPosition(
                                    1
                                )
                            // Position 1 must hold an AssignmentCardHolder. Until it does, the
                            // listener stays registered and checks again on the next layout.
                            if (viewHolder is AssignmentCardHolder) {
                                val view2 =
                                    this@AssignmentCardFTEController.fragment.view?.findViewById<Button?>(
                                        R.id.assignments_card_client_name
                                    )
                                if (view2 != null) {
                                    val tapTarget =
                                        TapTargetUtils.newTapTarget(
                                            view2,
                                            R.string.fte_assignment_card_company_page
                                        )
                                    this@AssignmentCardFTEController.addTapTarget(tapTarget)
                                    // Started again here because, when the outer start ran, this
                                    // target was not yet in the sequence, or the sequence did not
                                    // exist.
                                    this@AssignmentCardFTEController.sequence?.start()
                                    this@AssignmentCardFTEController.companyPageTapTarget = tapTarget
                                }
                                // Removed once the holder is found even if the button is missing,
                                // so the company mark is not retried until checkAndShowCoachmarks
                                // runs again.
                                this@AssignmentCardFTEController.removeLayoutListener()
                            }
                        }
                    }
                }
                fragment.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            } else {
                val tapTarget = TapTargetUtils.newTapTarget(view, R.string.fte_assignment_card_company_page)
                addTapTarget(tapTarget)
                companyPageTapTarget = tapTarget
            }
        }
        // Does nothing when no mark was added now; the deferred company mark starts the sequence
        // itself.
        sequence?.start()
    }

    fun removeLayoutListener() {
        fragment.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun addTapTarget(tapTarget: TapTarget) {
        if (sequence == null) {
            // Uses the fragment's activity as it is when the first target is added.
            sequence = TapTargetUtils.newSequence(fragment.activity).listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                }

                override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
                    // Finishing or cancelling writes nothing, so a mark the user cancels is shown
                    // again on a later call.
                    if (lastTarget == myWorkTapTarget) {
                        PreferenceProvider.BooleanPrefs.HAS_SEEN_MY_WORK_COACH_MARK.put(true)
                    } else if (lastTarget == companyPageTapTarget) {
                        PreferenceProvider.BooleanPrefs.HAS_SEEN_ASSIGNMENT_CARD_COMPANY_LINK_COACH_MARK.put(true)
                    }
                }

                override fun onSequenceCanceled(lastTarget: TapTarget) {
                }
            })
        }
        // Appends to the end, so the my-work target, when present, comes before the company page
        // target.
        sequence?.target(tapTarget)
    }
}
