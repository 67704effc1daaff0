/*
 * Shares assignment updates across the app through one publish channel. Producers call
 * assignmentStatusUpdated, and subscribers to getObservable receive only items sent after they
 * subscribed. The serialized wrapper allows onNext to be called from several threads.
 */
package com.evdedor.android.assignments;

import com.evdedor.android.assignments.model.Assignment;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class AssignmentsBus {

    private static AssignmentsBus assignmentsBus;
    private final Subject<Assignment, Assignment> bus;

    public AssignmentsBus() {
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    /**
     * Creates the shared instance lazily on first use.
     */
    public static AssignmentsBus getInstance() {

        if (assignmentsBus == null) {
            assignmentsBus = new AssignmentsBus();
        }
        return assignmentsBus;
    }

    public void assignmentStatusUpdated(Assignment updatedAssignment) {
        this.bus.onNext(updatedAssignment);
    }

    public Observable<Assignment> getObservable() {
        return bus;
    }
}
