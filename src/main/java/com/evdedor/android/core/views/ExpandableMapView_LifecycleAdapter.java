/*
 * Dispatches lifecycle events to the matching ExpandableMapView callbacks. callMethods tests the
 * event against five lifecycle states in turn, calls the single receiver method for it and
 * returns. ON_CREATE, ON_ANY and calls with onAny set do nothing. When a MethodCallsLogger is
 * given, each call first goes through approveCall, which refuses a name already approved, so a
 * receiver method does not run twice for one dispatch.
 */
package com.evdedor.android.core.views;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapts {@link ExpandableMapView} to {@link LifecycleObserver} instances. You should not use or override this class
 * as it is generated automatically.
 */
public class ExpandableMapView_LifecycleAdapter implements GeneratedAdapter {
  /**
   * The view whose lifecycle methods are called; it is set once at construction.
   */
  final ExpandableMapView receiver;

  ExpandableMapView_LifecycleAdapter(ExpandableMapView receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroyLifecycle", 1)) {
        receiver.onDestroyLifecycle();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPauseLifecycle", 1)) {
        receiver.onPauseLifecycle();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResumeLifecycle", 1)) {
        receiver.onResumeLifecycle();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStartLifecycle", 1)) {
        receiver.onStartLifecycle();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStopLifecycle", 1)) {
        receiver.onStopLifecycle();
      }
      return;
    }
  }
}
