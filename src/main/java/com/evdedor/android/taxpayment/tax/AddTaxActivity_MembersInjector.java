/*
 * Assigns the LocationHandler that AddTaxActivity hands to its controller, writing the field
 * directly.
 */
package com.evdedor.android.taxpayment.tax;

import com.evdedor.android.location.LocationHandler;

public final class AddTaxActivity_MembersInjector {
  public static void injectLocationHandler(AddTaxActivity instance, LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
