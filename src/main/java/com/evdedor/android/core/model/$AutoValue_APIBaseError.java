/*
 * Adds Gson serialization for APIBaseError through a TypeAdapter. write emits an object with five
 * keys in a fixed order. read accepts the keys in any order, ignores unknown ones, and builds an
 * AutoValue_APIBaseError. The String and Long adapters are fetched lazily from the Gson instance
 * and cached in volatile fields that write and read share.
 */
package com.evdedor.android.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_APIBaseError extends $$AutoValue_APIBaseError {

    $AutoValue_APIBaseError(
        String code,
        String message,
        String resource,
        String field,
        Long tfaLockTtlSeconds) {
      super(code, message, resource, field, tfaLockTtlSeconds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<APIBaseError> {
        private final Gson gson;
        /**
         * A null value means the adapter has not been fetched yet. The first write or read that
         * needs it stores it here.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Long> long__adapter;
        public GsonTypeAdapter(Gson gson) {
        this.gson = gson;
        }
        @Override
        public void write(JsonWriter jsonWriter, APIBaseError object) throws IOException {
            // A null error becomes JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            // A null field is written as a JSON null. Whether the key survives depends on the
            // writer's serializeNulls setting, which drops it when false.
            if (object.getCode() == null) {
               jsonWriter.nullValue();
            } else {
               // Copying the volatile field into a local reads it only once. If two threads race,
               // each may call getAdapter, and either result gets stored.
               TypeAdapter<String> string_adapter = this.string_adapter;
               if (string_adapter == null) {
                  this.string_adapter = string_adapter = gson.getAdapter(String.class);
               }
               string_adapter.write(jsonWriter, object.getCode());
            }
            jsonWriter.name("message");
            if (object.getMessage() == null) {
               jsonWriter.nullValue();
            } else {
               TypeAdapter<String> string_adapter = this.string_adapter;
               if (string_adapter == null) {
                  this.string_adapter = string_adapter = gson.getAdapter(String.class);
               }
               string_adapter.write(jsonWriter, object.getMessage());
            }
            jsonWriter.name("resource");
            if (object.getResource() == null) {
               jsonWriter.nullValue();
            } else {
               TypeAdapter<String> string_adapter = this.string_adapter;
               if (string_adapter == null) {
                  this.string_adapter = string_adapter = gson.getAdapter(String.class);
               }
               string_adapter.write(jsonWriter, object.getResource());
            }
            jsonWriter.name("field");
            if (object.getField() == null) {
               jsonWriter.nullValue();
            } else {
               TypeAdapter<String> string_adapter = this.string_adapter;
               if (string_adapter == null) {
                  this.string_adapter = string_adapter = gson.getAdapter(String.class);
               }
               string_adapter.write(jsonWriter, object.getField());
            }
            jsonWriter.name("tfaLockTtlSeconds");
            if (object.getTfaLockTtlSeconds() == null) {
               jsonWriter.nullValue();
            } else {
               TypeAdapter<Long> long__adapter = this.long__adapter;
               if (long__adapter == null) {
                  this.long__adapter = long__adapter = gson.getAdapter(Long.class);
               }
               long__adapter.write(jsonWriter, object.getTfaLockTtlSeconds());
            }
            jsonWriter.endObject();
        }
        @Override
        public APIBaseError read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null error, which matches what write produces for
            // null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String code = null;
            String message = null;
            String resource = null;
            String field = null;
            Long tfaLockTtlSeconds = null;
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // An explicit null value is consumed and skipped, so that field keeps its default
                // of null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch (jsonName) {
                    case "code": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                           this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        code = string_adapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        TypeAdapter<String> string_adapter1 = this.string_adapter;
                        if (string_adapter1 == null) {
                           this.string_adapter = string_adapter1 = gson.getAdapter(String.class);
                        }
                        message = string_adapter1.read(jsonReader);
                        break;
                    }
                    case "resource": {
                        TypeAdapter<String> string_adapter2 = this.string_adapter;
                        if (string_adapter2 == null) {
                           this.string_adapter = string_adapter2 = gson.getAdapter(String.class);
                        }
                        resource = string_adapter2.read(jsonReader);
                        break;
                    }
                    case "field": {
                        TypeAdapter<String> string_adapter3 = this.string_adapter;
                        if (string_adapter3 == null) {
                           this.string_adapter = string_adapter3 = gson.getAdapter(String.class);
                        }
                        field = string_adapter3.read(jsonReader);
                        break;
                    }
                    case "tfaLockTtlSeconds": {
                        TypeAdapter<Long> long__adapter = this.long__adapter;
                        if (long__adapter == null) {
                           this.long__adapter = long__adapter = gson.getAdapter(Long.class);
                        }
                        tfaLockTtlSeconds = long__adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, nested values included. For example,
                    // {"code":"X","extra":{}} yields code X with the other fields null.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Missing keys leave their fields null, so an empty object {} yields an error whose
            // five fields are all null.
            return new AutoValue_APIBaseError(
                code,
                message,
                resource,
                field,
                tfaLockTtlSeconds);
        }
    }

}
