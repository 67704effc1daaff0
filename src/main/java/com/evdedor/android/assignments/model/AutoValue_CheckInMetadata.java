/*
 * Gson adapter for check-in metadata made of latitude, longitude and timestamp. write emits all
 * three keys in a fixed order, using JSON null for missing values. read accepts the keys in any
 * order, ignores unknown keys and explicit nulls, and passes whatever it found to the constructor.
 * Delegate adapters for Double and Long are fetched from Gson on first use and cached in volatile
 * fields shared by both directions.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CheckInMetadata extends $AutoValue_CheckInMetadata {

    AutoValue_CheckInMetadata(
            Double latitude,
            Double longitude,
            Long timestamp) {
        super(latitude, longitude, timestamp);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CheckInMetadata> {
        private final Gson gson;
        /**
         * One Double adapter serves both latitude and longitude. Volatile makes the cached adapter
         * visible across threads, and a race only repeats the lookup.
         */
        private volatile TypeAdapter<Double> doubleAdapter;
        private volatile TypeAdapter<Long> longAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CheckInMetadata object) throws IOException {
            // Null metadata is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are always written, so a missing coordinate produces "latitude":null instead of
            // an absent key; read treats both forms the same.
            jsonWriter.name("latitude");
            if (object.getLatitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    doubleAdapter = gson.getAdapter(Double.class);
                    this.doubleAdapter = doubleAdapter;
                }
                doubleAdapter.write(jsonWriter, object.getLatitude());
            }
            jsonWriter.name("longitude");
            if (object.getLongitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    doubleAdapter = gson.getAdapter(Double.class);
                    this.doubleAdapter = doubleAdapter;
                }
                doubleAdapter.write(jsonWriter, object.getLongitude());
            }
            jsonWriter.name("timestamp");
            if (object.getTimestamp() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(jsonWriter, object.getTimestamp());
            }
            jsonWriter.endObject();
        }

        @Override
        public CheckInMetadata read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null without entering an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Double latitude = null;
            Double longitude = null;
            Long timestamp = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and skipped, leaving that local at null. For
                // example, {"latitude":1.5,"longitude":null,"timestamp":42} gives latitude 1.5,
                // longitude null and timestamp 42.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "latitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        latitude = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "longitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        longitude = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "timestamp": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        timestamp = longAdapter.read(jsonReader);
                        break;
                    }
                    // An unrecognised key has its whole value skipped, nested objects included, so
                    // the reader lands on the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // No key is required; an empty {} yields metadata with all three values null.
            return new AutoValue_CheckInMetadata(
                    latitude,
                    longitude,
                    timestamp);
        }
    }
}
