/*
 * Maps a Deliverable to and from a JSON object with fourteen keys, using a Gson TypeAdapter nested
 * in an abstract subclass of $$AutoValue_Deliverable. Thirteen of the values are boxed numbers or
 * Strings that may be null. The fourteenth, "uploading", is a primitive boolean and is always
 * written as true or false. write emits the keys in a fixed order. read accepts them in any order,
 * skips nulls and unknown keys, and passes the collected values to the AutoValue_Deliverable
 * constructor. Both methods share four lazily cached adapters for Long, String, Integer and
 * Boolean.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Deliverable extends $$AutoValue_Deliverable {

    /**
     * Hands all fourteen values to the superclass unchanged, in the same order in which read
     * passes them to AutoValue_Deliverable.
     */
    $AutoValue_Deliverable(
            final Long id,
            final String name,
            final String description,
            final String uuid,
            final String mimeType,
            final String uri,
            final Integer position,
            final String uploadedBy,
            final Long uploadDate,
            final Long rejectedDate,
            final String rejectedReason,
            final String rejectedBy,
            final String relativeUrl,
            final boolean uploading) {
        super(id, name, description, uuid, mimeType, uri, position, uploadedBy, uploadDate, rejectedDate, rejectedReason, rejectedBy, relativeUrl, uploading);
    }

    /**
     * The Gson instance is the only source of the four value adapters. Each adapter is fetched on
     * its first use, so a Gson whose adapters are never needed is never queried.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Deliverable> {

        private final Gson gson;
        /**
         * Shared by id, uploadDate and rejectedDate. Whichever of these is written or read first
         * triggers the lookup, and the other two reuse the result.
         */
        private volatile TypeAdapter<Long> longAdapter;
        /**
         * One String adapter serves all nine String keys, from name through relativeUrl.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Used only for position.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Used only for uploading. Values pass through it as a boxed Boolean and are converted to
         * and from the primitive field.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Deliverable object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            if (object.getId() == null) {
                jsonWriter.nullValue();
            } else {
                // Each branch uses the same lazy pattern: copy the volatile field to a local, fill
                // it on null, then use the local. A store by another thread therefore cannot swap
                // the adapter halfway through a call.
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
            jsonWriter.name("description");
            if (object.getDescription() == null) {
                jsonWriter.nullValue();
            } else {
                // The String lookup is repeated in every String branch because any of them may be
                // the first non-null String to be written.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getDescription());
            }
            jsonWriter.name("uuid");
            if (object.getUuid() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getUuid());
            }
            jsonWriter.name("mimeType");
            if (object.getMimeType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getMimeType());
            }
            jsonWriter.name("uri");
            if (object.getUri() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getUri());
            }
            // The null check keeps an absent position as JSON null rather than writing 0.
            jsonWriter.name("position");
            if (object.getPosition() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(jsonWriter, object.getPosition());
            }
            jsonWriter.name("uploadedBy");
            if (object.getUploadedBy() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getUploadedBy());
            }
            // uploadDate and rejectedDate go out as plain JSON numbers through the Long adapter;
            // this code does no date conversion.
            jsonWriter.name("uploadDate");
            if (object.getUploadDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                }
                longAdapter.write(jsonWriter, object.getUploadDate());
            }
            jsonWriter.name("rejectedDate");
            if (object.getRejectedDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                }
                longAdapter.write(jsonWriter, object.getRejectedDate());
            }
            jsonWriter.name("rejectedReason");
            if (object.getRejectedReason() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getRejectedReason());
            }
            // rejectedBy and rejectedReason are written independently, so a null in one does not
            // affect the other.
            jsonWriter.name("rejectedBy");
            if (object.getRejectedBy() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getRejectedBy());
            }
            jsonWriter.name("relativeUrl");
            if (object.getRelativeUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getRelativeUrl());
            }
            // There is no null check here because isUploading returns a primitive boolean, which
            // is autoboxed for the Boolean adapter. The key is therefore always present.
            jsonWriter.name("uploading");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            booleanAdapter.write(jsonWriter, object.isUploading());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Deliverable read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long id = null;
            String name = null;
            String description = null;
            String uuid = null;
            String mimeType = null;
            String uri = null;
            Integer position = null;
            String uploadedBy = null;
            Long uploadDate = null;
            Long rejectedDate = null;
            String rejectedReason = null;
            String rejectedBy = null;
            String relativeUrl = null;
            // Starts as false, so a missing or null uploading key produces false instead of an
            // error.
            boolean uploading = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping nulls here matters for uploading: it guarantees the Boolean read below
                // is never null when it is unboxed into the primitive.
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
                    case "description": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        description = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "uuid": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        uuid = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "mimeType": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        mimeType = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "uri": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        uri = stringAdapter.read(jsonReader);
                        break;
                    }
                    // A non-integer number such as 1.5 makes Gson's Integer adapter fail; the
                    // error propagates as an exception from read.
                    case "position": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        position = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "uploadedBy": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        uploadedBy = stringAdapter.read(jsonReader);
                        break;
                    }
                    // The same Long adapter fills uploadDate here and rejectedDate below; both
                    // take the number exactly as it appears in the JSON.
                    case "uploadDate": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                        }
                        uploadDate = longAdapter.read(jsonReader);
                        break;
                    }
                    case "rejectedDate": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                        }
                        rejectedDate = longAdapter.read(jsonReader);
                        break;
                    }
                    case "rejectedReason": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        rejectedReason = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "rejectedBy": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        rejectedBy = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "relativeUrl": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        relativeUrl = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "uploading": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
                        }
                        // The Boolean returned by the adapter is unboxed into the primitive local.
                        uploading = booleanAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are discarded with their whole value, nested structures
                    // included, so fields added to the JSON later do not break reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // The loop exits only when hasNext is false, so the reader is at the end of the object
            // that endObject expects.
            jsonReader.endObject();
            // The argument order must match the constructor's parameter order. All but uploading
            // are Strings or boxed numbers, so swapping two of the String arguments would still
            // compile.
            return new AutoValue_Deliverable(
                    id,
                    name,
                    description,
                    uuid,
                    mimeType,
                    uri,
                    position,
                    uploadedBy,
                    uploadDate,
                    rejectedDate,
                    rejectedReason,
                    rejectedBy,
                    relativeUrl,
                    uploading);
        }
    }
}
