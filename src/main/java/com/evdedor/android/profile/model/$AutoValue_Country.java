/*
 * Turns a Country, made of a name, a country code and two ISO codes, to and from JSON with a Gson
 * streaming adapter. write always puts out name, countryCode, iso2 and iso3 in that order, with
 * nulls as JSON null. read takes the keys in any order, skips explicit nulls and unknown keys, and
 * builds the value from what it found. All four fields share one String adapter, which is taken
 * from Gson on first use.
 */
package com.evdedor.android.profile.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for Country. The keys match the elements of the bundled country list: name, countryCode, iso2, iso3.
 */
abstract class $AutoValue_Country extends $$AutoValue_Country {

  $AutoValue_Country(
      String name,
      String countryCode,
      String iso2,
      String iso3) {
    super(name, countryCode, iso2, iso3);
  }

  /**
   * This adapter is tied to one Gson instance. Child adapters come from that instance, so its
   * settings for strings apply here too.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Country> {
    private final Gson gson;
    /**
     * This is the only adapter cached, because every Country field is a String. It is volatile so
     * a lazily set value is seen across threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Country object) throws IOException {
      // A null Country is written as a bare JSON null, and read turns that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // All four keys are always present in the output. For example, a Country with only iso2 "TR"
      // gives {"name":null,"countryCode":null,"iso2":"TR","iso3":null}.
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        // The first string field written triggers the adapter lookup, and later fields and later
        // calls reuse it.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("countryCode");
      if (object.getCountryCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCountryCode());
      }
      jsonWriter.name("iso2");
      if (object.getIso2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getIso2());
      }
      jsonWriter.name("iso3");
      if (object.getIso3() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getIso3());
      }
      jsonWriter.endObject();
    }

    @Override
    public Country read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and gives null rather than an empty Country.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      String countryCode = null;
      String iso2 = null;
      String iso3 = null;
      // The loop goes over every key, so the keys may come in any order. A duplicate key
      // overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and the field keeps its null starting value, the same as a
        // missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key names must match exactly. For example, "iso_2" would be treated as unknown.
        switch (_name) {
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "countryCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            countryCode = stringAdapter.read(jsonReader);
            break;
          }
          case "iso2": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            iso2 = stringAdapter.read(jsonReader);
            break;
          }
          case "iso3": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            iso3 = stringAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its full value, so extra fields in the input are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Missing or null keys stay null, so an empty object {} gives a Country with all four fields
      // null.
      return new AutoValue_Country(name, countryCode, iso2, iso3);
    }
  }

}
