package com.evdedor.android.assignmentdetails;

import com.evdedor.android.core.service.EvdeDorService;

/**
 * This writes service directly, so the field must stay package-visible and non-final.
 */
public final class AssignmentDetailsFragment_MembersInjector {

    @SuppressWarnings("unused")
    public static void injectService(AssignmentDetailsFragment assignmentDetailsFragment, EvdeDorService service) {
        assignmentDetailsFragment.service = service;
    }
}
