/*
 * Converts a reschedule request, made of three optional long timestamps and an optional note, to
 * and from JSON with Gson. write always emits the keys start, startWindowBegin, startWindowEnd and
 * note in that order, writing JSON null for a missing value. read matches keys by name, so key
 * order in the input does not matter, and it skips keys it does not know. The Long and String
 * adapters are looked up from the shared Gson instance the first time they are needed and kept in
 * volatile fields for later calls.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Reschedule extends $AutoValue_Reschedule {

    AutoValue_Reschedule(
            Long start,
            Long startWindowBegin,
            Long startWindowEnd,
            String note) {
        super(start, startWindowBegin, startWindowEnd, note);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Reschedule> {
        /**
         * One Long adapter serves all three timestamp fields. Whichever field first needs it
         * triggers the lookup, and the others reuse it.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Reschedule object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("start");
            if (object.getStart() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field once into a local means the null check and the write
                // use the same adapter. Concurrent first calls may each look it up, and either
                // stored result is used afterwards.
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(jsonWriter, object.getStart());
            }
            jsonWriter.name("startWindowBegin");
            if (object.getStartWindowBegin() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(jsonWriter, object.getStartWindowBegin());
            }
            jsonWriter.name("startWindowEnd");
            if (object.getStartWindowEnd() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(jsonWriter, object.getStartWindowEnd());
            }
            jsonWriter.name("note");
            if (object.getNote() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getNote());
            }
            jsonWriter.endObject();
        }

        @Override
        public Reschedule read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null instead of a Reschedule.
            JsonToken _peek = jsonReader.peek();
            if (_peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts as null and stays null if its key is missing, holds null, or
            // appears under a name the switch does not match.
            Long start = null;
            Long startWindowBegin = null;
            Long startWindowEnd = null;
            String note = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here, before the switch, so the adapters below never
                // see a JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Example: {"note":"late","start":1000,"extra":[1,2]} sets note to "late" and
                // start to 1000, skips the whole extra array, and leaves both window bounds null.
                // A repeated key keeps its last value.
                switch (_name) {
                    case "startWindowEnd": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        startWindowEnd = longAdapter.read(jsonReader);
                        break;
                    }
                    case "note": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        note = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "start": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        start = longAdapter.read(jsonReader);
                        break;
                    }
                    case "startWindowBegin": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        startWindowBegin = longAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes a whole nested object or array, so an unknown key
                        // with structured content does not throw the loop out of step.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // endObject needs the reader to be at the closing brace, which holds because the loop
            // runs until hasNext is false.
            jsonReader.endObject();
            return new AutoValue_Reschedule(start, startWindowBegin, startWindowEnd, note);
        }
    }
}
