/*
 * Sets an activity's service, location handler and rate-review controller by writing straight into
 * its package-private fields, one static method per dependency. Each method only assigns, so the
 * three can run in any order, and a null argument is stored as given.
 */
package com.evdedor.android.assignmentdetails;

import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.ratereview.RateReviewController;

public final class AssignmentDetailsActivity_MembersInjector {

    @SuppressWarnings("unused")
    public static void injectService(AssignmentDetailsActivity assignmentDetailsActivity, EvdeDorService service) {
        assignmentDetailsActivity.service = service;
    }

    @SuppressWarnings("unused")
    public static void injectLocationHandler(AssignmentDetailsActivity assignmentDetailsActivity, LocationHandler locationHandler) {
        assignmentDetailsActivity.locationHandler = locationHandler;
    }

    @SuppressWarnings("unused")
    public static void injectController(AssignmentDetailsActivity assignmentDetailsActivity, RateReviewController controller) {
        assignmentDetailsActivity.controller = controller;
    }
}
