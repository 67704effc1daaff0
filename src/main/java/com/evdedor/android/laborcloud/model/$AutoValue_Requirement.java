/*
 * Converts Requirement values to and from JSON objects using Gson's streaming API; its constructor
 * only forwards the five properties to the superclass. The nested adapter writes name, typeName,
 * url, isMet and requirementMet in that order. It uses one cached String adapter and one cached
 * Boolean adapter, each fetched from its Gson instance on first use. Reading fills locals from the
 * recognised keys and then builds an AutoValue_Requirement.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Requirement extends $$AutoValue_Requirement {

  $AutoValue_Requirement(
      String name,
      String typeName,
      String url,
      Boolean isMet,
      Boolean requirementMet) {
    super(name, typeName, url, isMet, requirementMet);
  }

  /**
   * name, typeName and url share stringAdapter, and isMet and requirementMet share booleanAdapter.
   * Each cache is filled by whichever property first needs it, in either write or read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Requirement> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Requirement object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("typeName");
      if (object.getTypeName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getTypeName());
      }
      // url is written as an ordinary JSON string through the String adapter, and its form is not
      // checked.
      jsonWriter.name("url");
      if (object.getUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUrl());
      }
      // isMet and requirementMet are written as two separate keys from two getters, so each
      // carries its own value and the two may differ.
      jsonWriter.name("isMet");
      if (object.getIsMet() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getIsMet());
      }
      jsonWriter.name("requirementMet");
      if (object.getRequirementMet() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getRequirementMet());
      }
      jsonWriter.endObject();
    }

    /**
     * Reads keys in any order. A key given with a null value and a key that is absent both leave
     * that property null.
     */
    @Override
    public Requirement read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      String typeName = null;
      String url = null;
      Boolean isMet = null;
      Boolean requirementMet = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is consumed before the switch, so a null url, for example, never reaches the
        // String adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            name = string_adapter.read(jsonReader);
            break;
          }
          case "typeName": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            typeName = string_adapter.read(jsonReader);
            break;
          }
          case "url": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            url = string_adapter.read(jsonReader);
            break;
          }
          // isMet and requirementMet are filled independently: for {"isMet": true,
          // "requirementMet": false} the two locals end up true and false.
          case "isMet": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            isMet = boolean__adapter.read(jsonReader);
            break;
          }
          case "requirementMet": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            requirementMet = boolean__adapter.read(jsonReader);
            break;
          }
          // skipValue discards the value of any other key, nested or not, so the loop stays
          // aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any of the five arguments may be null here; for input {} all five are null.
      return new AutoValue_Requirement(
          name,
          typeName,
          url,
          isMet,
          requirementMet);
    }
  }

}
