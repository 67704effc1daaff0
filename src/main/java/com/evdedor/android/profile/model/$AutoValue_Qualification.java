/*
 * Converts Qualification values to and from JSON objects with the keys id (a long), name (a
 * string), score (a double) and type (a string). write emits all four keys in that order, writing
 * nulls as JSON null. read takes the keys in any order, skips unknown keys and JSON nulls, and
 * leaves absent properties null. Each value type has one lazily fetched Gson adapter that write
 * and read share, and name and type use the same String adapter.
 */
package com.evdedor.android.profile.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for Qualification. Missing or null keys read as null.
 */
abstract class $AutoValue_Qualification extends $$AutoValue_Qualification {

  /**
   * Passes the four values through unchanged, in the order read supplies them. The boxed types let
   * each value be null.
   */
  $AutoValue_Qualification(
      Long id,
      String name,
      Double score,
      String type) {
    super(id, name, score, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Qualification> {
    private final Gson gson;
    /**
     * Each cached adapter stays null until the first non-null value of its type is written or
     * read. After that it holds whatever the Gson instance returned.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Qualification object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // A null id is written as JSON null and never reaches the Long adapter.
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
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("score");
      if (object.getScore() == null) {
        jsonWriter.nullValue();
      } else {
        // Gson's double adapter rejects NaN and infinite scores unless the Gson instance was built
        // to allow special floating-point values.
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = this.gson.getAdapter(Double.class);
          this.doubleAdapter = doubleAdapter;
        }
        doubleAdapter.write(jsonWriter, object.getScore());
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
    public Qualification read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long id = null;
      String name = null;
      Double score = null;
      String type = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON null here means a present-but-null key and a missing key both end as null,
        // e.g. {"score":null} gives a null score.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // The Long adapter requires a whole number, so a value such as 12.5 fails with an
            // exception rather than being truncated.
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
          case "score": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            // An integer score such as 7 comes back as 7.0.
            score = doubleAdapter.read(jsonReader);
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
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace is consumed before returning, so the caller's reader sits just after
      // this object.
      jsonReader.endObject();
      return new AutoValue_Qualification(id, name, score, type);
    }
  }

}
