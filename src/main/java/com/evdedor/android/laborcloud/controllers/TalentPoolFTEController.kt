/*
 * Shows a first-time coach mark on the first requirements label until the user has stepped past
 * it. checkAndShowFTE must run after the requirements card is filled, because it reads the
 * container's first child. The sequence is created on the first added target, and the step
 * listener stores the seen flag.
 */
package com.evdedor.android.laborcloud.controllers

import android.widget.ImageView
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.evdedor.android.R
import com.evdedor.android.laborcloud.TalentPoolActivity
import com.evdedor.android.laborcloud.views.TalentPoolRequirementsLabel
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.TapTargetUtils

class TalentPoolFTEController(private val activity: TalentPoolActivity) {

    private var sequence: TapTargetSequence? = null
    var requirementTapTarget: TapTarget? = null
        private set

    fun checkAndShowFTE() {
        val hasSeenMarketsCoachMark = PreferenceProvider.BooleanPrefs.HAS_SEEN_TALENT_POOL_REQUIREMENTS_COACH_MARK.get()

        // The comparison with false means a null preference value also skips the coach mark.
        if (hasSeenMarketsCoachMark == false) {
            val requirementsCardContainer = activity.binding.talentPoolRequirementsCard.talentPoolRequirementsContainer
            // Only a label in the first slot gets a target; because incomplete types are added
            // first, it is an incomplete type whenever one exists.
            if (requirementsCardContainer.childCount > 0 && requirementsCardContainer.getChildAt(0) is TalentPoolRequirementsLabel) {
                val first = requirementsCardContainer.getChildAt(0) as TalentPoolRequirementsLabel
                val target = TapTargetUtils.newTapTarget(first.findViewById<ImageView>(R.id.talent_pool_requirements_icon), R.string.fte_talent_pool_requirements)
                addTapTarget(target)
                requirementTapTarget = target
            }
        }

        // If no target was added, sequence stays null and nothing is shown.
        sequence?.apply {
            start()
        }
    }

    private fun addTapTarget(tapTarget: TapTarget) {
        if (sequence == null) {
            sequence = TapTargetUtils.newSequence(activity).listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {

                }

                override fun onSequenceStep(tapTarget: TapTarget?, targetClicked: Boolean) {
                    // The seen flag is stored when the requirements target's step ends, whether or
                    // not the target was clicked.
                    if (tapTarget == requirementTapTarget) {
                        PreferenceProvider.BooleanPrefs.HAS_SEEN_TALENT_POOL_REQUIREMENTS_COACH_MARK.put(true)
                    }
                }

                override fun onSequenceCanceled(tapTarget: TapTarget?) {

                }
            })
        }
        sequence!!.target(tapTarget)
    }
}
