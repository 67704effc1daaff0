/*
 * Serializes a DeliverableRequirement to a JSON object with the keys "id", "type", "instructions",
 * "requiredNumberOfFiles" and "deliverables", and reads one back, using a Gson TypeAdapter nested
 * in an abstract subclass of $$AutoValue_DeliverableRequirement. "deliverables" is a JSON array
 * handled by a List<Deliverable> adapter that Gson resolves, so each element goes through whatever
 * Deliverable adapter the Gson instance holds. The adapters are looked up lazily and cached in
 * volatile fields that write and read share.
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

abstract class $AutoValue_DeliverableRequirement extends $$AutoValue_DeliverableRequirement {

    /**
     * Passes the five values unchanged to the $$AutoValue_DeliverableRequirement constructor.
     */
    $AutoValue_DeliverableRequirement(
            final Long id,
            final String type,
            final String instructions,
            final Integer requiredNumberOfFiles,
            final List<Deliverable> deliverables) {
        super(id, type, instructions, requiredNumberOfFiles, deliverables);
    }

    /**
     * Built around one Gson instance, from which the Long, String, Integer and List<Deliverable>
     * adapters are fetched on first use.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DeliverableRequirement> {

        private final Gson gson;
        /**
         * Volatile so that a lookup stored by one thread is seen by others. A concurrent double
         * lookup just stores an adapter for the same type twice.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Typed through TypeToken.getParameterized(List.class, Deliverable.class), so Gson keeps
         * the element type and does not treat the list as raw.
         */
        private volatile TypeAdapter<List<Deliverable>> listDeliverableAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, DeliverableRequirement object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            if (object.getId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                }
                longAdapter.write(jsonWriter, object.getId());
            }
            jsonWriter.name("type");
            if (object.getType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getType());
            }
            jsonWriter.name("instructions");
            if (object.getInstructions() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getInstructions());
            }
            jsonWriter.name("requiredNumberOfFiles");
            if (object.getRequiredNumberOfFiles() == null) {
                jsonWriter.nullValue();
            } else {
                // A null requiredNumberOfFiles stays null in the output instead of becoming 0.
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(jsonWriter, object.getRequiredNumberOfFiles());
            }
            jsonWriter.name("deliverables");
            if (object.getDeliverables() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Deliverable>> listDeliverableAdapter = this.listDeliverableAdapter;
                if (listDeliverableAdapter == null) {
                    // The cast is unchecked because getParameterized returns an untyped TypeToken;
                    // the method-level SuppressWarnings covers it.
                    this.listDeliverableAdapter = listDeliverableAdapter = (TypeAdapter<List<Deliverable>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Deliverable.class));
                }
                listDeliverableAdapter.write(jsonWriter, object.getDeliverables());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public DeliverableRequirement read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long id = null;
            String type = null;
            String instructions = null;
            Integer requiredNumberOfFiles = null;
            List<Deliverable> deliverables = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are consumed before the switch, so a null deliverables array arrives
                // as a null list rather than an empty one.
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
                    case "type": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        type = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "instructions": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        instructions = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "requiredNumberOfFiles": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        requiredNumberOfFiles = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "deliverables": {
                        TypeAdapter<List<Deliverable>> listDeliverableAdapter = this.listDeliverableAdapter;
                        if (listDeliverableAdapter == null) {
                            this.listDeliverableAdapter = listDeliverableAdapter = (TypeAdapter<List<Deliverable>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Deliverable.class));
                        }
                        // Reads the entire array in one call; each element is handed to the
                        // Deliverable adapter known to the Gson instance.
                        deliverables = listDeliverableAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with their full value, so the loop stays
                    // aligned on names.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The constructor receives the values positionally, so the order here must match its
            // parameters.
            return new AutoValue_DeliverableRequirement(
                    id,
                    type,
                    instructions,
                    requiredNumberOfFiles,
                    deliverables);
        }
    }
}
