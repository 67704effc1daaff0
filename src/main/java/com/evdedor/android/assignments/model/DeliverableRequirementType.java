/*
 * Lists the kinds of deliverable requirement, and for each one pairs the string used in requests
 * and data with the string resource id of its title.
 */
package com.evdedor.android.assignments.model;

import com.evdedor.android.R;

public enum DeliverableRequirementType {
    /**
     * "photos" must match the type string that DeliverableRequirement compares against.
     */
    PHOTOS("photos", R.string.deliverable_requirement_type_photos),
    SIGN_OFF("sign_off", R.string.deliverable_requirement_type_sign_off),
    OTHER("other", R.string.deliverable_requirement_type_other);

    DeliverableRequirementType(String requestParam, int titleResId) {
        this.requestParam = requestParam;
        this.titleResId = titleResId;
    }

    private final String requestParam;
    /**
     * The int from the constructor is stored boxed as an Integer.
     */
    private final Integer titleResId;

    public String getRequestParam() {
        return requestParam;
    }

    public Integer getTitleResId() {
        return titleResId;
    }
}
