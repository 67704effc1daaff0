/*
 * Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
 * (Google Places SDK, see Places).
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.countries = Collections.unmodifiableList(new ArrayList<>(builder.countries));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getCountries() {
        return countries;
    }

    /**
     * This builder lacks the SDK's location bias, location restriction and origin setters.
     */
    public static final class Builder {
        private String query;
        private final List<String> countries = new ArrayList<>();

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        /** Predictions are addresses whatever the filter. */
        public Builder setTypeFilter(TypeFilter typeFilter) {
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries.clear();
            if (countries != null) {
                this.countries.addAll(Arrays.asList(countries));
            }
            return this;
        }

        /** Sessions are not billed here; the token is not kept. */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
