/*
 * Converts a single-field note to and from JSON with Gson, under the key "note". write emits an
 * object with that one key. read picks the key out of any object and skips every other key, so
 * extra fields in the input do not stop parsing. The String adapter is fetched from the Gson
 * instance on first use and cached for later calls.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Note extends $AutoValue_Note {

    AutoValue_Note(
            String note) {
        super(note);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Note> {
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Note object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("note");
            if (object.getNote() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local so that the null check and the use see
                // the same reference. Two threads racing here may both fetch the adapter, and the
                // later store simply replaces the earlier one.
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
        public Note read(JsonReader jsonReader) throws IOException {
            JsonToken _peek = jsonReader.peek();
            // A JSON null at the top level yields a null Note rather than a Note with a null
            // field.
            if (_peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String note = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key with a null value is consumed and skipped, leaving that field at its
                // starting null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "note": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        note = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Note(note);
        }
    }
}
