/*
 * Converts CheckoutMetadata values (a note text, a latitude, a longitude and a timestamp) to and
 * from JSON objects for Gson. AutoValue_CheckoutMetadata only passes its four values to
 * $AutoValue_CheckoutMetadata. GsonTypeAdapter writes those values under the names noteText,
 * latitude, longitude and timestamp, and builds a new AutoValue_CheckoutMetadata from what it
 * reads. The adapter gets the String, Double and Long adapters from its Gson on first use and
 * keeps them in fields that write and read share.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CheckoutMetadata extends $AutoValue_CheckoutMetadata {

  AutoValue_CheckoutMetadata(
      String noteText,
      Double latitude,
      Double longitude,
      Long timestamp) {
    super(noteText, latitude, longitude, timestamp);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class GsonTypeAdapter extends TypeAdapter<CheckoutMetadata> {
    private final Gson gson;
    // Each adapter field starts null and is filled the first time a value of its type is written
    // or read. Volatile lets one thread see an adapter that another thread stored; if two threads
    // race, both fetch from Gson and either result serves.
    private volatile TypeAdapter<String> stringAdapter;
    // Latitude and longitude share this one Double adapter, so whichever is handled first fills it
    // for both.
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<Long> longAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    // Writes all four names in a fixed order and puts a JSON null for any missing value. Whether a
    // name paired with null appears in the output depends on the writer's null-serialization
    // setting.
    public void write(JsonWriter jsonWriter, CheckoutMetadata object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("noteText");
      if (object.getNoteText() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local reads it only once, so this call keeps using the
        // same adapter even if another thread replaces the field meanwhile.
        TypeAdapter<String> tmpStringAdapter = stringAdapter;
        if (tmpStringAdapter == null) {
          stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.getNoteText());
      }
      jsonWriter.name("latitude");
      if (object.getLatitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> tmpDoubleAdapter = doubleAdapter;
        if (tmpDoubleAdapter == null) {
          doubleAdapter = tmpDoubleAdapter = gson.getAdapter(Double.class);
        }
        tmpDoubleAdapter.write(jsonWriter, object.getLatitude());
      }
      jsonWriter.name("longitude");
      if (object.getLongitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> tmpDoubleAdapter = doubleAdapter;
        if (tmpDoubleAdapter == null) {
          doubleAdapter = tmpDoubleAdapter = gson.getAdapter(Double.class);
        }
        tmpDoubleAdapter.write(jsonWriter, object.getLongitude());
      }
      jsonWriter.name("timestamp");
      if (object.getTimestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> tmpLongAdapter = longAdapter;
        if (tmpLongAdapter == null) {
          longAdapter = tmpLongAdapter = gson.getAdapter(Long.class);
        }
        tmpLongAdapter.write(jsonWriter, object.getTimestamp());
      }
      jsonWriter.endObject();
    }

    // Keys may arrive in any order, and a repeated key keeps its last value. A key that is absent
    // or null leaves its value null. For example, {"latitude":1.5,"extra":[1],"timestamp":null}
    // yields latitude 1.5 and the other three values null.
    public CheckoutMetadata read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _noteText = null;
      Double _latitude = null;
      Double _longitude = null;
      Long _timestamp = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here, before the switch, so the typed adapters below never
        // receive a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "noteText": {
            TypeAdapter<String> tmpStringAdapter = stringAdapter;
            if (tmpStringAdapter == null) {
              stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            _noteText = tmpStringAdapter.read(jsonReader);
            break;
          }
          case "latitude": {
            TypeAdapter<Double> tmpDoubleAdapter = doubleAdapter;
            if (tmpDoubleAdapter == null) {
              doubleAdapter = tmpDoubleAdapter = gson.getAdapter(Double.class);
            }
            _latitude = tmpDoubleAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            TypeAdapter<Double> tmpDoubleAdapter = doubleAdapter;
            if (tmpDoubleAdapter == null) {
              doubleAdapter = tmpDoubleAdapter = gson.getAdapter(Double.class);
            }
            _longitude = tmpDoubleAdapter.read(jsonReader);
            break;
          }
          case "timestamp": {
            TypeAdapter<Long> tmpLongAdapter = longAdapter;
            if (tmpLongAdapter == null) {
              longAdapter = tmpLongAdapter = gson.getAdapter(Long.class);
            }
            _timestamp = tmpLongAdapter.read(jsonReader);
            break;
          }
          // For an unknown key, the whole value is skipped, including any nested object or array,
          // so the reader stops on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CheckoutMetadata(
          _noteText,
          _latitude,
          _longitude,
          _timestamp);
    }
  }

}
