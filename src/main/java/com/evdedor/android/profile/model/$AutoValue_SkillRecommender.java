/*
 * Defines the JSON conversion for SkillRecommender: a Gson TypeAdapter that writes the nine
 * properties as one JSON object and reads such an object back into an AutoValue_SkillRecommender.
 * The adapter pulls a String adapter and a List<String> adapter from the Gson instance it was
 * given, the first time each is needed, and then reuses them for every later call. Reading accepts
 * keys in any order, treats JSON null as an absent value, and skips unknown keys. The abstract
 * class itself only passes constructor arguments up to its parent.
 */
package com.evdedor.android.profile.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Passes all nine properties, in declaration order, straight to the parent constructor; it is the
 * class AutoValue_SkillRecommender extends, and it holds the JSON adapter.
 */
abstract class $AutoValue_SkillRecommender extends $$AutoValue_SkillRecommender {

    $AutoValue_SkillRecommender(String jobTitle, List<String> industries, List<String> removedSkills, List<String> definedSkills, List<String> selectedSkills, String offset, String limit, String assignmentTitle, String assignmentDescription) {
        super(jobTitle, industries, removedSkills, definedSkills, selectedSkills, offset, limit, assignmentTitle, assignmentDescription);
    }

    /**
     * Maps each property to the JSON key of the same name. write and read share the two cached
     * adapters below, so one instance can serve many calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SkillRecommender> {
        private final Gson gson;
        /**
         * Fetched from gson on first use and then kept. volatile makes a stored reference visible
         * to other threads; if two threads race, both call getAdapter and each stores its result.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * One adapter shared by all four list properties: industries, removedSkills, definedSkills
         * and selectedSkills.
         */
        private volatile TypeAdapter<List<String>> listStringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null object becomes a JSON null. Otherwise the nine keys are written in a fixed order.
         * A null property goes through nullValue(), which JsonWriter writes as null, or drops
         * along with its key when the writer is not set to serialize nulls.
         */
        @Override public void write(JsonWriter jsonWriter, SkillRecommender object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("jobTitle");
            if (object.getJobTitle() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the write use
                // the same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getJobTitle());
            }
            jsonWriter.name("industries");
            if (object.getIndustries() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                if (listStringAdapter == null) {
                    // getParameterized builds the List<String> type at runtime. The cast is needed
                    // because getAdapter on a TypeToken<?> returns TypeAdapter<?>.
                    listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listStringAdapter = listStringAdapter;
                }
                listStringAdapter.write(jsonWriter, object.getIndustries());
            }
            jsonWriter.name("removedSkills");
            if (object.getRemovedSkills() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                if (listStringAdapter == null) {
                    listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listStringAdapter = listStringAdapter;
                }
                listStringAdapter.write(jsonWriter, object.getRemovedSkills());
            }
            jsonWriter.name("definedSkills");
            if (object.getDefinedSkills() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                if (listStringAdapter == null) {
                    listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listStringAdapter = listStringAdapter;
                }
                listStringAdapter.write(jsonWriter, object.getDefinedSkills());
            }
            jsonWriter.name("selectedSkills");
            if (object.getSelectedSkills() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                if (listStringAdapter == null) {
                    listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listStringAdapter = listStringAdapter;
                }
                listStringAdapter.write(jsonWriter, object.getSelectedSkills());
            }
            // offset and limit are written as JSON strings, not numbers, because the properties
            // are Strings.
            jsonWriter.name("offset");
            if (object.getOffset() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getOffset());
            }
            jsonWriter.name("limit");
            if (object.getLimit() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getLimit());
            }
            jsonWriter.name("assignmentTitle");
            if (object.getAssignmentTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getAssignmentTitle());
            }
            jsonWriter.name("assignmentDescription");
            if (object.getAssignmentDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getAssignmentDescription());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null. Otherwise it consumes exactly one object and returns a new
         * instance. Any key that is missing leaves its property null.
         */
        @Override public SkillRecommender read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String jobTitle = null;
            List<String> industries = null;
            List<String> removedSkills = null;
            List<String> definedSkills = null;
            List<String> selectedSkills = null;
            String offset = null;
            String limit = null;
            String assignmentTitle = null;
            String assignmentDescription = null;
            // Keys may come in any order. If a key appears twice, the later value replaces the
            // earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed here, before the switch, so no adapter sees a NULL token
                // and the property keeps its initial null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "jobTitle": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        jobTitle = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "industries": {
                        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                        if (listStringAdapter == null) {
                            listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listStringAdapter = listStringAdapter;
                        }
                        industries = listStringAdapter.read(jsonReader);
                        break;
                    }
                    case "removedSkills": {
                        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                        if (listStringAdapter == null) {
                            listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listStringAdapter = listStringAdapter;
                        }
                        removedSkills = listStringAdapter.read(jsonReader);
                        break;
                    }
                    case "definedSkills": {
                        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                        if (listStringAdapter == null) {
                            listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listStringAdapter = listStringAdapter;
                        }
                        definedSkills = listStringAdapter.read(jsonReader);
                        break;
                    }
                    case "selectedSkills": {
                        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
                        if (listStringAdapter == null) {
                            listStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listStringAdapter = listStringAdapter;
                        }
                        selectedSkills = listStringAdapter.read(jsonReader);
                        break;
                    }
                    // Gson's String adapter also accepts a JSON number or boolean here, so
                    // "offset":20 reads as "20".
                    case "offset": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        offset = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "limit": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        limit = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "assignmentTitle": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        assignmentTitle = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "assignmentDescription": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        assignmentDescription = stringAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value of an unknown key, including nested
                    // arrays or objects, so the reader stays positioned on the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Builds the Parcelable subclass directly. Example:
            // {"jobTitle":"Dev","limit":"10","extra":[1]} gives jobTitle "Dev", limit "10", the
            // other seven properties null, and "extra" is ignored.
            return new AutoValue_SkillRecommender(jobTitle, industries, removedSkills, definedSkills, selectedSkills, offset, limit, assignmentTitle, assignmentDescription);
        }
    }
}
