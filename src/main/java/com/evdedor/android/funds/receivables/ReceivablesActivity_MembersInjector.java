/*
 * Sets a ReceivablesActivity's locationHandler field from outside the class, so a caller can
 * supply that dependency to an existing instance.
 */
package com.evdedor.android.funds.receivables;

import com.evdedor.android.location.LocationHandler;

public final class ReceivablesActivity_MembersInjector {
  public static void injectLocationHandler(ReceivablesActivity instance,
      LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
