package com.evdedor.android.laborcloud.viewholders;

/**
 * Receives the Apply/Join and Decline taps of a pending talent pool invitation.
 */
public interface LaborCloudPendingInvitedHolderClickListener {
    void onApplyJoinClick(String groupIdentifier);

    void onDeclineClick(String groupIdentifier);
}
