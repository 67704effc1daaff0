package com.evdedor.android.assignmentdetails;

import androidx.core.util.Pair;

import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.laborcloud.model.Requirement;

import java.util.List;

import rx.Subscriber;

/**
 * Implemented by the assignment details fragments so that they can register themselves with the
 * {@link com.evdedor.android.assignmentdetails.listeners.AssignmentDetailsDelegate}
 * and receive the fetched assignment and its requirements.
 */
public interface AssignmentSubscriber {
    /**
     * An RxJava 1 Subscriber stays unsubscribed once finished. Returning a fresh instance on each
     * call, as AssignmentDetailsFragment does, lets later fetches be delivered.
     */
    Subscriber<Pair<Assignment, List<Requirement>>> getSubscriberForAssignment();
}
