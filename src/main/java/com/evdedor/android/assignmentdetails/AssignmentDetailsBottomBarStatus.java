/*
 * Lists the four states the assignment details bottom bar can take.
 */
package com.evdedor.android.assignmentdetails;

public enum AssignmentDetailsBottomBarStatus {
    INIT, UP, DOWN, DISABLED
}
