/*
 * Maps assignment status strings, in both local and server form, to enum constants. Each constant
 * carries a title string resource, a display string resource and a default sort order. Lookups
 * scan values() in declaration order and match either the constant's status string or its title
 * text, ignoring case. The title text is resolved through the application's base context, so the
 * application instance must exist before any lookup runs. When nothing matches, lookups fall back
 * to UNKNOWN.
 */
package com.evdedor.android.assignments;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.preferences.PreferenceProvider;

public enum AssignmentStatus {
    DECLINED("declined", "declined", 2131953880, 2131952856, PreferenceProvider.SortBy.NONE),
    /**
     * AVAILABLE, INVITED and APPLIED all carry server status "sent", and AVAILABLE and INVITED
     * both carry local status "available". Because lookups stop at the first match in declaration
     * order, those strings resolve to AVAILABLE, and INVITED can only be found by its title text.
     */
    AVAILABLE("available", "sent", 2131952671, 2131952818, PreferenceProvider.SortBy.MY_WORK_START_DATE),
    INVITED("available", "sent", 2131953882, 2131952885, PreferenceProvider.SortBy.MY_WORK_POSTED_DATE),
    APPLIED("applied", "sent", 2131953876, 2131952814, PreferenceProvider.SortBy.MY_WORK_START_DATE),
    ASSIGNED("active", "active", 2131953877, 2131952816, PreferenceProvider.SortBy.MY_WORK_START_DATE),
    IN_PROGRESS("inprogress", "inprogress", 2131953881, 2131952883, PreferenceProvider.SortBy.MY_WORK_START_DATE),
    ON_HOLD("hold", "hold", 2131953884, 2131952901, PreferenceProvider.SortBy.LAST_MODIFIED_DATE),
    PENDING_APPROVAL("complete", "complete", 2131953886, 2131952910, PreferenceProvider.SortBy.COMPLETED_DATE),
    INVOICED("paymentPending", "paymentPending", 2131953883, 2131952886, PreferenceProvider.SortBy.DUE_DATE),
    PAID("paid", "paid", 2131953885, 2131952902, PreferenceProvider.SortBy.PAID_DATE),
    CANCELLED_WITH_PAY("cancelledWithPay", "cancelledWithPay", 2131953879, 2131952839, PreferenceProvider.SortBy.NONE),
    CANCELLED("cancelled", "cancelled", 2131953878, 2131952838, PreferenceProvider.SortBy.NONE),
    UNKNOWN("unknown", "unknown", 2131953887, 2131952937, PreferenceProvider.SortBy.NONE);

    private final String localStatus;
    private final String serverStatus;
    private final int titleResId;
    private final int displayStringResId;
    private final PreferenceProvider.SortBy sort;

    AssignmentStatus(String localStatus, String serverStatus, int titleResId, int displayStringResId, PreferenceProvider.SortBy sort) {
        this.localStatus = localStatus;
        this.titleResId = titleResId;
        this.displayStringResId = displayStringResId;
        this.serverStatus = serverStatus;
        this.sort = sort;
    }

    public String getLocalStatus() {
        return localStatus;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDisplayStringResId() {
        return displayStringResId;
    }

    public PreferenceProvider.SortBy getSort() {
        return sort;
    }

    /**
     * Matches either the raw local status or the title text in the current locale, ignoring case.
     * A null argument makes both checks false.
     */
    private boolean isEqualToLocalStatus(String localStatus) {
        Context context = EvdeDorApplication.getInstance().getBaseContext();
        if (getLocalStatus().equalsIgnoreCase(localStatus)) {
            return true;
        }
        if (context.getString(getTitleResId()).equalsIgnoreCase(localStatus)) {
            return true;
        }
        return false;
    }

    public boolean isEqualToServerStatus(String serverStatus) {
        Context context = EvdeDorApplication.getInstance().getBaseContext();
        if (getServerStatus().equalsIgnoreCase(serverStatus)) {
            return true;
        }
        if (context.getString(getTitleResId()).equalsIgnoreCase(serverStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Returns UNKNOWN when nothing matches, including for null. For example, "INPROGRESS" still
     * finds IN_PROGRESS because case is ignored.
     */
    public static AssignmentStatus bestGuessFromServerStatus(String status) {
        for (AssignmentStatus assignmentStatus : AssignmentStatus.values()) {
            if (assignmentStatus.isEqualToServerStatus(status)) {
                return assignmentStatus;
            }
        }
        return UNKNOWN;
    }

    public static AssignmentStatus fromLocalStatus(String status) {
        for (AssignmentStatus assignmentStatus : AssignmentStatus.values()) {
            if (assignmentStatus.isEqualToLocalStatus(status)) {
                return assignmentStatus;
            }
        }
        return UNKNOWN;
    }

    public boolean isSentServerStatus() {
        // Compares case-sensitively against the constant's own server string, so it is true for
        // AVAILABLE, INVITED and APPLIED only.
        return this.getServerStatus().equals("sent");
    }
}
