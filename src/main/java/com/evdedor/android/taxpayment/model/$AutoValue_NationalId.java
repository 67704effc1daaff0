/*
 * Converts NationalId values to and from JSON objects with the keys country, countryId and
 * englishName. The nested GsonTypeAdapter writes each getter's value under its key, and reads keys
 * back into locals before building an AutoValue_NationalId. All three fields share one String
 * adapter, fetched from the supplied Gson on first use and cached for both write and read.
 */
package com.evdedor.android.taxpayment.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_NationalId extends $$AutoValue_NationalId {

  /**
   * Forwards the three values to the superclass in the same order.
   */
  $AutoValue_NationalId(
      final String country,
      final String countryId,
      final String englishName) {
    super(country, countryId, englishName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NationalId> {
    private final Gson gson;
    /**
     * Starts null and is filled lazily. It is volatile so a value stored by one thread is seen by
     * others.
     */
    private volatile TypeAdapter<String> stringAdapter;

    /** Constructor for GsonTypeAdapter. */
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes null for a null NationalId. Otherwise it always writes all three keys, with a JSON
     * null for any null getter value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final NationalId object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("country");
      if (object.getCountry() == null) {
        jsonWriter.nullValue();
      } else {
        // Fetches the String adapter only when the cached one is null, so it is fetched at most
        // once per adapter unless threads race on the first write.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCountry());
      }
      jsonWriter.name("countryId");
      if (object.getCountryId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCountryId());
      }
      jsonWriter.name("englishName");
      if (object.getEnglishName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEnglishName());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise it reads the keys in any order, leaving missing
     * fields null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public NationalId read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String country = null;
      String countryId = null;
      String englishName = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skips a null value before the switch, so an explicit null and an absent key both give a
        // null field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Repeated keys keep the last value read.
        switch (_name) {
          case "country":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            country = stringAdapter.read(jsonReader);
            continue;
          }
          case "countryId":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryId = stringAdapter.read(jsonReader);
            continue;
          }
          case "englishName":
          {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            englishName = stringAdapter.read(jsonReader);
            continue;
          }
          // Skips the value of any unrecognised key, so extra properties are ignored rather than
          // causing an error.
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the result only after the closing brace is consumed, passing all three fields in
      // constructor order.
      return new AutoValue_NationalId(country, countryId, englishName);
    }
  }

}
