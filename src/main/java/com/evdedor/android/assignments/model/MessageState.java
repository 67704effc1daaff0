/*
 * Send states a message can be in: settled, in flight, or failed.
 */
package com.evdedor.android.assignments.model;

public enum MessageState {
    SENT_STATE_NORMAL,
    SENT_STATE_SENDING,
    SENT_STATE_ERROR;
}
