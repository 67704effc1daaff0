/*
 * Writes a location handler straight into a bundle list fragment's package-private field; the
 * single method only assigns, null included.
 */
package com.evdedor.android.assignmentdetails;

import com.evdedor.android.location.LocationHandler;

public final class AssignmentDetailsBundleListFragment_MembersInjector {

    @SuppressWarnings("unused")
    public static void injectLocationHandler(AssignmentDetailsBundleListFragment assignmentDetailsBundleListFragment, LocationHandler locationHandler) {
        assignmentDetailsBundleListFragment.locationHandler = locationHandler;
    }
}
