/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, see Places).
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /**
     * Only three of the SDK's Place.Field constants exist here.
     */
    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS,
        LAT_LNG
    }

    private final AddressComponents addressComponents;
    private final LatLng latLng;

    public Place(AddressComponents addressComponents, LatLng latLng) {
        this.addressComponents = addressComponents;
        this.latLng = latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{addressComponents=" + addressComponents + ", latLng=" + latLng + "}";
    }
}
