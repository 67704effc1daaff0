/*
 * Part of the stand-in for the Google Places SDK: a PlacesClient answering from Android's Geocoder.
 * Predictions are the Geocoder's matches for the query (filtered by country). When the Geocoder
 * has none (absent, no data, an error), the answer is one prediction made from the typed text
 * itself, its address parsed from comma-separated parts [street, city, "state postal", country].
 * fetchPlace returns the address behind a prediction's place id.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        if (query == null || query.trim().isEmpty()) {
            source.setResult(new FindAutocompletePredictionsResponse(new ArrayList<>()));
            return source.getTask();
        }
        if (!Geocoder.isPresent()) {
            source.setResult(toResponse(null, request));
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
                    // A Geocoder error still succeeds, with the typed-text prediction, where the
                    // Places SDK fails the task with an ApiException.
                    source.trySetResult(toResponse(null, request));
                }
            });
        } else {
            EXECUTOR.execute(() -> {
                try {
                    source.setResult(toResponse(geocoder.getFromLocationName(query, MAX_RESULTS), request));
                } catch (IOException | RuntimeException e) {
                    source.setResult(toResponse(null, request));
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
            // Place ids are serial numbers held only in this process's static map, so fetchPlace
            // knows only ids handed out since the process started, unlike the SDK's lasting place
            // ids.
            String placeId = "geocoder-" + NEXT_ID.getAndIncrement();
            PLACES.put(placeId, address);
            predictions.add(toPrediction(placeId, address));
        }
        // With no match the Places SDK returns no predictions, but here one prediction is made
        // from the typed text: "500 Congress Ave, Austin, TX 78701" gives primary text "500
        // Congress Ave" and the whole text as full text.
        if (predictions.isEmpty()) {
            String query = request.getQuery().trim();
            String placeId = "typed-" + NEXT_ID.getAndIncrement();
            PLACES.put(placeId, parse(query, countries.size() == 1 ? countries.get(0) : null));
            int comma = query.indexOf(',');
            predictions.add(new AutocompletePrediction(placeId,
                    comma < 0 ? query : query.substring(0, comma).trim(), query));
        }
        return new FindAutocompletePredictionsResponse(predictions);
    }

    /**
     * The address in typed text: "500 Congress Ave, Austin, TX 78701, United States" gives street
     * number 500, street Congress Ave, city Austin, state TX, postal code 78701 and the country
     * name; the trailing words holding digits in the third part are the postal code.
     */
    private static Address parse(String text, String countryCode) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, text);
        address.setCountryCode(countryCode);
        String[] parts = text.split("\\s*,\\s*");
        Matcher street = Pattern.compile("(\\d\\S*)\\s+(.+)").matcher(parts[0]);
        if (street.matches()) {
            address.setSubThoroughfare(street.group(1));
            address.setThoroughfare(street.group(2));
        } else {
            address.setThoroughfare(parts[0]);
        }
        if (parts.length > 1) {
            address.setLocality(parts[1]);
        }
        if (parts.length > 2) {
            Matcher region = Pattern.compile("(.*?)\\s*((?:\\S*\\d\\S*\\s*)+)").matcher(parts[2]);
            if (region.matches()) {
                address.setAdminArea(region.group(1).isEmpty() ? null : region.group(1));
                address.setPostalCode(region.group(2).trim());
            } else {
                address.setAdminArea(parts[2]);
            }
        }
        if (parts.length > 3) {
            address.setCountryName(parts[3]);
        }
        return address;
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        Address address = PLACES.get(request.getPlaceId());
        if (address == null) {
            // An unknown id fails the task with IllegalArgumentException, where the Places SDK
            // fails it with an ApiException.
            source.setException(new IllegalArgumentException("Unknown place id: " + request.getPlaceId()));
        } else {
            source.setResult(new FetchPlaceResponse(toPlace(address, request.getPlaceFields())));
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
        return new AutocompletePrediction(placeId, primary, full);
    }

    private static void add(List<AddressComponent> components, String name, String shortName, String... types) {
        if (name != null && !name.isEmpty()) {
            components.add(new AddressComponent(name, shortName != null ? shortName : name, Arrays.asList(types)));
        }
    }

    private static Place toPlace(Address address, List<Place.Field> fields) {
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
        // Place.Field.ADDRESS is accepted but fills nothing, because this Place holds only
        // components and a LatLng, not the address text the SDK's Place returns.
        boolean all = fields == null;
        return new Place(
                all || fields.contains(Place.Field.ADDRESS_COMPONENTS) ? AddressComponents.newInstance(components) : null,
                (all || fields.contains(Place.Field.LAT_LNG)) && address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : null);
    }
}
