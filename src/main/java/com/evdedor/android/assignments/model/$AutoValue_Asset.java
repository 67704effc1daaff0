/*
 * Serialises an Asset to a JSON object with keys id, name, description, uuid, mimeType, uri and
 * uploading, and reads one back. Both directions share Gson adapters for Long, String and Boolean,
 * fetched lazily. read collects values into locals and then builds the asset through the
 * AutoValue_Asset constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for Asset. Missing or null keys read as null.
 */
abstract class $AutoValue_Asset extends $$AutoValue_Asset {

  $AutoValue_Asset(
      Long id,
      String name,
      String description,
      String uuid,
      String mimeType,
      String uri,
      boolean uploading) {
    super(id, name, description, uuid, mimeType, uri, uploading);
  }

  /**
   * A Gson instance must be supplied; every value is handed to whichever adapter that Gson returns
   * for its type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Asset> {
    private final Gson gson;
    /**
     * Each adapter is fetched from Gson on first use and cached. volatile makes the cached
     * reference visible to other threads, and a race between threads only means the lookup happens
     * twice.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Asset object) throws IOException {
      // A null asset is written as a bare JSON null in place of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Null fields are written with nullValue. Whether the key then appears depends on the
      // writer's serializeNulls setting, because Gson drops the pending name when nulls are not
      // serialised.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.gson.getAdapter(Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy reads the volatile field once, so the null check and the write use the
        // same adapter.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("uuid");
      if (object.getUuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUuid());
      }
      jsonWriter.name("mimeType");
      if (object.getMimeType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getMimeType());
      }
      jsonWriter.name("uri");
      if (object.getUri() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUri());
      }
      jsonWriter.name("uploading");
      // uploading is a primitive, so it is always written as true or false and needs no null
      // branch.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.isUploading());
      jsonWriter.endObject();
    }

    @Override
    public Asset read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Asset rather than an error.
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
      // These are the defaults when a key is absent or null: null for the boxed fields and false
      // for uploading.
      boolean uploading = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and skipped, leaving that field at its default.
        // This skip is also what keeps the unboxing of uploading below from receiving null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Example: {"id":5,"name":"a","extra":1} gives id 5 and name a, skips extra, and leaves
        // the other strings null and uploading false. A repeated key overwrites the earlier value.
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            id = longAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            uuid = stringAdapter.read(jsonReader);
            break;
          }
          case "mimeType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            mimeType = stringAdapter.read(jsonReader);
            break;
          }
          case "uri": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            uri = stringAdapter.read(jsonReader);
            break;
          }
          case "uploading": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // The Boolean from the adapter is unboxed here; it cannot be null because null values
            // were skipped above.
            uploading = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, including nested objects
            // or arrays.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The asset is built only once the whole object has been read, so an exception from the
      // reader before this line means no asset is returned.
      return new AutoValue_Asset(id, name, description, uuid, mimeType, uri, uploading);
    }
  }

}
