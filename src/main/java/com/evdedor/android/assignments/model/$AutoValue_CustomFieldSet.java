/*
 * Converts CustomFieldSet values to and from JSON objects with the keys "id", "name" and "fields",
 * using a Gson TypeAdapter nested in an abstract subclass of $$AutoValue_CustomFieldSet. write
 * emits the three getters in a fixed order. read collects the values from an object in any key
 * order and then builds an AutoValue_CustomFieldSet. Both methods share three adapter fields; each
 * is fetched from the injected Gson instance on first use and reused afterwards.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_CustomFieldSet extends $$AutoValue_CustomFieldSet {

    /**
     * Passes the three values unchanged to the $$AutoValue_CustomFieldSet constructor; this class
     * keeps no state of its own.
     */
    $AutoValue_CustomFieldSet(
            final Long id,
            final String name,
            final List<CustomField> fields) {
        super(id, name, fields);
    }

    /**
     * Holds no conversion logic of its own for the values; it asks the Gson instance for the Long,
     * String and List<CustomField> adapters and delegates to them.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CustomFieldSet> {

        private final Gson gson;
        /**
         * Volatile so that an adapter stored by one thread is visible to the others. If two
         * threads both see null, each looks it up, and either stored result serves the same type.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Filled from TypeToken.getParameterized(List.class, CustomField.class), so the element
         * type survives erasure and Gson can choose the adapter it holds for CustomField elements.
         */
        private volatile TypeAdapter<List<CustomField>> listCustomFieldAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, CustomFieldSet object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            if (object.getId() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the write use
                // the same reference.
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                }
                longAdapter.write(jsonWriter, object.getId());
            }
            jsonWriter.name("name");
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name("fields");
            if (object.getFields() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<CustomField>> listCustomFieldAdapter = this.listCustomFieldAdapter;
                if (listCustomFieldAdapter == null) {
                    // getParameterized returns an untyped TypeToken, so this cast is unchecked;
                    // that is why the method carries SuppressWarnings.
                    this.listCustomFieldAdapter = listCustomFieldAdapter = (TypeAdapter<List<CustomField>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, CustomField.class));
                }
                listCustomFieldAdapter.write(jsonWriter, object.getFields());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public CustomFieldSet read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long id = null;
            String name = null;
            List<CustomField> fields = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The null is consumed here, before the switch, so no adapter ever receives a null
                // token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                        }
                        id = longAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        name = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "fields": {
                        TypeAdapter<List<CustomField>> listCustomFieldAdapter = this.listCustomFieldAdapter;
                        if (listCustomFieldAdapter == null) {
                            this.listCustomFieldAdapter = listCustomFieldAdapter = (TypeAdapter<List<CustomField>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, CustomField.class));
                        }
                        fields = listCustomFieldAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue discards the whole value, nested arrays and objects included,
                    // which leaves the reader at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_CustomFieldSet(
                    id,
                    name,
                    fields);
        }
    }
}
