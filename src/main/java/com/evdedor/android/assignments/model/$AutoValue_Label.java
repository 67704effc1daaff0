/*
 * Converts a label to and from JSON for Gson; the six values live in the superclass, which the
 * constructor feeds directly. The adapter writes keys id, code, description, note, workerCanUpdate
 * and colorHexCode in that order and reads them back in any order into a new AutoValue_Label.
 * Long, String and Boolean delegates are looked up from Gson on first use and cached in volatile
 * fields, and the single String delegate serves all four text properties.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Label extends $$AutoValue_Label {

  /**
   * workerCanUpdate is the only primitive argument, so unlike the others it never holds null.
   */
  $AutoValue_Label(
      Long id,
      String code,
      String description,
      String note,
      boolean workerCanUpdate,
      String colorHexCode) {
    super(id, code, description, note, workerCanUpdate, colorHexCode);
  }

  /**
   * Each cache field starts null and is filled by whichever of write or read first needs it;
   * volatile makes the stored delegate visible to other threads.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Label> {
    private final Gson gson;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Label object) throws IOException {
      // A null label is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long__adapter = this.long__adapter;
        if (long__adapter == null) {
          long__adapter = this.long__adapter = gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        // The first of the four String properties written fills the shared delegate, and the later
        // three find it already cached.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("note");
      if (object.getNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getNote());
      }
      jsonWriter.name("workerCanUpdate");
      // No null check is needed because the primitive flag is boxed to a Boolean that always has a
      // value, so true or false is always written.
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.isWorkerCanUpdate());
      jsonWriter.name("colorHexCode");
      if (object.getColorHexCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getColorHexCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public Label read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long id = null;
      String code = null;
      String description = null;
      String note = null;
      // The flag stays false when its key is missing or its value is null, because null values are
      // skipped below.
      boolean workerCanUpdate = false;
      String colorHexCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming nulls here means the delegates, including the Boolean one whose result is
        // unboxed into the flag, never receive a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = this.long__adapter = gson.getAdapter(Long.class);
            }
            id = long__adapter.read(jsonReader);
            continue;
          }
          case "code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            code = string_adapter.read(jsonReader);
            continue;
          }
          case "description": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            description = string_adapter.read(jsonReader);
            continue;
          }
          case "note": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            note = string_adapter.read(jsonReader);
            continue;
          }
          case "workerCanUpdate": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
            }
            workerCanUpdate = boolean__adapter.read(jsonReader);
            continue;
          }
          case "colorHexCode": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            colorHexCode = string_adapter.read(jsonReader);
            continue;
          }
          default: {
            // An unrecognised key's value is consumed whole, so reading resumes at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"id":5,"workerCanUpdate":null,"color":"x"} gives id 5, a false flag and null
      // for all four strings, with the color key skipped.
      return new AutoValue_Label(id, code, description, note, workerCanUpdate, colorHexCode);
    }
  }

}
