/*
 * Gson adapter for the one-field abandon request. write always emits a "message" key, using JSON
 * null when the message is absent. read builds a new request from an object and returns null for a
 * JSON null. Both directions share one lazily fetched String adapter.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AbandonAssignmentRequest extends $AutoValue_AbandonAssignmentRequest {

    AutoValue_AbandonAssignmentRequest(
            String message) {
        super(message);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AbandonAssignmentRequest> {
        private final Gson gson;
        /**
         * Volatile so that an adapter cached by one thread is visible to others; a race between
         * threads only repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, AbandonAssignmentRequest object) throws IOException {
            // A null request serialises as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("message");
            if (object.getMessage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getMessage());
            }
            jsonWriter.endObject();
        }

        @Override
        public AbandonAssignmentRequest read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String message = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit JSON nulls are consumed and skipped, leaving message at its initial
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "message": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        message = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, so extra fields do not break parsing. For
                    // example, {"message":"x","reason":1} yields message "x".
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AbandonAssignmentRequest(
                    message);
        }
    }
}
