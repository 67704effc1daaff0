/*
 * Event bus over one serialized subject: post emits each argument in order to current subscribers,
 * and register delivers to an action only events whose runtime class equals the given type
 * exactly, so subclasses are skipped.
 */
package com.evdedor.android.core;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    final Subject<Object, Object> mBusSubject;

    public RxBus() {
        mBusSubject = new SerializedSubject<>(PublishSubject.create());
    }

    public <T> Subscription register(final Class<T> type, Action1<T> action) {
        return mBusSubject
            .filter(o -> o.getClass().equals(type))
            .map(o -> (T)o)
            .subscribe(action);
    }

    public void post(Object... messages) {
        for (Object message: messages) {
            mBusSubject.onNext(message);
        }
    }
}
