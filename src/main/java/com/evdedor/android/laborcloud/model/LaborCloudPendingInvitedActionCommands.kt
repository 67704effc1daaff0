/*
 * Tracks per-group "applying" and "declining" flags for invitation rows and forwards each click to
 * the listener. A click first marks its flag in the map and only then notifies the listener, so
 * the state is already set when the listener runs. Entries are created lazily and never removed.
 */
package com.evdedor.android.laborcloud.model

import com.evdedor.android.laborcloud.viewholders.LaborCloudPendingInvitedHolderClickListener

import java.util.HashMap

class LaborCloudPendingInvitedActionCommands (
        private val clickListener: LaborCloudPendingInvitedHolderClickListener) {

    /**
     * Keyed by group identifier; an entry appears on the first update for that group and stays
     * after its flags go back to false.
     */
    val invitationActionMap = HashMap<String, GroupInvitationActions>()

    /**
     * Sets applying before forwarding; the declining flag of the same entry is left unchanged.
     */
    fun onApplyJoinClick(groupIdentifier: String) {
        updateIsApplying(groupIdentifier, true)
        clickListener.onApplyJoinClick(groupIdentifier)
    }

    fun onDeclineClick(groupIdentifier: String) {
        updateIsDeclining(groupIdentifier, true)
        clickListener.onDeclineClick(groupIdentifier)
    }

    /**
     * Reuses the existing entry, or creates one, so the other flag survives; e.g. after a decline
     * then an apply, both flags are true.
     */
    fun updateIsApplying(groupIdentifier: String, applying: Boolean) {
        var groupActions = invitationActionMap[groupIdentifier]
        if (groupActions == null) {
            groupActions = GroupInvitationActions()
        }
        groupActions.applying = applying
        invitationActionMap[groupIdentifier] = groupActions
    }

    fun updateIsDeclining(groupIdentifier: String, declining: Boolean) {
        var groupActions = invitationActionMap[groupIdentifier]
        if (groupActions == null) {
            groupActions = GroupInvitationActions()
        }
        groupActions.declining = declining
        invitationActionMap[groupIdentifier] = groupActions
    }
}
