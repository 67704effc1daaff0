/*
 * Lists three contact roles. Each constant holds the string resource id of its display label,
 * which getTypeResId returns.
 */
package com.evdedor.android.assignmentdetails;

import com.evdedor.android.R;

public enum ContactType {
    LOCATION_CONTACT (R.string.assignment_details_contact_location_contact),
    SUPPORT_CONTACT(R.string.assignment_details_contact_support_contact),
    OWNER(R.string.assignment_details_contact_owner);

    private final int typeResId;

    ContactType(int typeResId) {
        this.typeResId = typeResId;
    }

    public int getTypeResId() {
        return typeResId;
    }
}
