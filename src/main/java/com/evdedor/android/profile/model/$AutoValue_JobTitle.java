/*
 * Converts JobTitle values to and from JSON objects with the string keys uuid, name and type.
 * write emits the three keys in that order, and read accepts them in any order, skipping unknown
 * keys and keys whose value is JSON null. Both directions use Gson's String adapter. It is fetched
 * lazily from the Gson given at construction and kept in one field that all three properties
 * share.
 */
package com.evdedor.android.profile.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for JobTitle. Missing or null keys read as null.
 */
abstract class $AutoValue_JobTitle extends $$AutoValue_JobTitle {

  /**
   * Hands the three values to the superclass in the same order that read passes them to
   * AutoValue_JobTitle.
   */
  $AutoValue_JobTitle(
      String uuid,
      String name,
      String type) {
    super(uuid, name, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JobTitle> {
    private final Gson gson;
    /**
     * Holds the cached String adapter, which stays null until first use. It is volatile so that a
     * value stored by one thread is seen by others. Two threads fetching at once each just store
     * what Gson returns.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, JobTitle object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uuid");
      // A null property is written as JSON null after its key. Whether the key then appears in the
      // output depends on the writer's serializeNulls setting.
      if (object.getUuid() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field to a local means it is read once. The same fetch-and-store
        // step repeats for every property and in read.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUuid());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.endObject();
    }

    @Override
    public JobTitle read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uuid = null;
      String name = null;
      String type = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the value at its initial null. Consuming the null with nextNull keeps
        // the reader positioned on the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key seen twice keeps its last value, e.g. {"name":"A","name":"B"} yields name B.
        switch (_name) {
          case "uuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            uuid = stringAdapter.read(jsonReader);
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
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          // Any unknown key's value is consumed whole, including nested objects or arrays, so the
          // loop stays aligned.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JobTitle(uuid, name, type);
    }
  }

}
