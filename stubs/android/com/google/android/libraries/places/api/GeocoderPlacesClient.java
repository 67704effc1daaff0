/*
 * Part of the stand-in for the Google Places SDK: a PlacesClient answering from Android's Geocoder.
 * Predictions are the Geocoder's matches for the query (filtered by country); fetchPlace returns
 * the address behind a prediction's place id. No Geocoder, no matches: an empty list; a Geocoder
 * error fails the task.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

class GeocoderPlacesClient implements PlacesClient {

    private static final int MAX_RESULTS = 5;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "places-geocoder");
        thread.setDaemon(true);
        return thread;
    });
    /** Addresses behind the place ids handed out in predictions */
    private static final Map<String, Address> PLACES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Context context;

    GeocoderPlacesClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        String query = request.getQuery();
        if (query == null || query.trim().isEmpty() || !Geocoder.isPresent()) {
            source.setResult(new FindAutocompletePredictionsResponse(new ArrayList<>()));
            return source.getTask();
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    source.trySetResult(toResponse(addresses, request));
                }

                @Override
                public void onError(String errorMessage) {
                    source.trySetException(new IOException(errorMessage));
                }
            });
        } else {
            EXECUTOR.execute(() -> {
                try {
                    source.setResult(toResponse(geocoder.getFromLocationName(query, MAX_RESULTS), request));
                } catch (IOException | RuntimeException e) {
                    source.setException(e);
                }
            });
        }
        return source.getTask();
    }

    private static FindAutocompletePredictionsResponse toResponse(List<Address> addresses,
            FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (addresses == null) {
            addresses = Collections.emptyList();
        }
        List<String> countries = new ArrayList<>();
        for (String country : request.getCountries()) {
            if (country != null && !country.trim().isEmpty()) {
                countries.add(country.trim().toUpperCase(Locale.ROOT));
            }
        }
        for (Address address : addresses) {
            String countryCode = address.getCountryCode();
            if (!countries.isEmpty()
                    && (countryCode == null || !countries.contains(countryCode.toUpperCase(Locale.ROOT)))) {
                continue;
            }
            String placeId = "geocoder-" + NEXT_ID.getAndIncrement();
            PLACES.put(placeId, address);
            predictions.add(toPrediction(placeId, address));
        }
        return new FindAutocompletePredictionsResponse(predictions);
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        Address address = PLACES.get(request.getPlaceId());
        if (address == null) {
            source.setException(new IllegalArgumentException("Unknown place id: " + request.getPlaceId()));
        } else {
            source.setResult(new FetchPlaceResponse(toPlace(request.getPlaceId(), address, request.getPlaceFields())));
        }
        return source.getTask();
    }

    private static String fullText(Address address) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        if (lines.isEmpty()) {
            for (String part : Arrays.asList(joinStreet(address), address.getLocality(), address.getAdminArea(),
                    address.getPostalCode(), address.getCountryName())) {
                if (part != null && !part.isEmpty()) {
                    lines.add(part);
                }
            }
        }
        return String.join(", ", lines);
    }

    private static String joinStreet(Address address) {
        String number = address.getSubThoroughfare();
        String street = address.getThoroughfare();
        if (number != null && street != null) {
            return number + " " + street;
        }
        return street != null ? street : number;
    }

    private static AutocompletePrediction toPrediction(String placeId, Address address) {
        String full = fullText(address);
        String primary = joinStreet(address);
        if (primary == null || primary.isEmpty()) {
            primary = address.getFeatureName() != null ? address.getFeatureName() : full;
        }
        String secondary = full.startsWith(primary) ? full.substring(primary.length()).replaceFirst("^,\\s*", "") : full;
        return new AutocompletePrediction(placeId, primary, secondary, full);
    }

    private static void add(List<AddressComponent> components, String name, String shortName, String... types) {
        if (name != null && !name.isEmpty()) {
            components.add(new AddressComponent(name, shortName != null ? shortName : name, Arrays.asList(types)));
        }
    }

    private static Place toPlace(String placeId, Address address, List<Place.Field> fields) {
        List<AddressComponent> components = new ArrayList<>();
        add(components, address.getSubThoroughfare(), null, "street_number");
        add(components, address.getThoroughfare(), null, "route");
        add(components, address.getSubLocality(), null, "sublocality", "political");
        add(components, address.getLocality(), null, "locality", "political");
        add(components, address.getSubAdminArea(), null, "administrative_area_level_2", "political");
        add(components, address.getAdminArea(), null, "administrative_area_level_1", "political");
        add(components, address.getCountryName() != null ? address.getCountryName() : address.getCountryCode(),
                address.getCountryCode(), "country", "political");
        add(components, address.getPostalCode(), null, "postal_code");
        boolean all = fields == null;
        return new Place(placeId,
                all || fields.contains(Place.Field.ADDRESS) ? fullText(address) : null,
                all || fields.contains(Place.Field.ADDRESS_COMPONENTS) ? AddressComponents.newInstance(components) : null,
                (all || fields.contains(Place.Field.LAT_LNG)) && address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : null);
    }
}
