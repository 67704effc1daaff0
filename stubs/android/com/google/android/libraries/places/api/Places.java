/*
 * Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK; the served 6.x
 * line no longer has the API the app calls). Clients answer from Android's Geocoder, and where it
 * has no match, with a prediction and an address parsed from the typed text itself.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new GeocoderPlacesClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
