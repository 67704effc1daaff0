/*
 * Converts TimeTrackingEntry values to and from JSON with Gson, and passes timestamp, distance and
 * createdBy up to the superclass. On write, the adapter emits the three keys in a fixed order,
 * with nullValue() for a null property. On read, it fills the matching locals, ignores explicit
 * nulls and unknown keys, and builds an AutoValue_TimeTrackingEntry. The Long adapter, shared by
 * timestamp and createdBy, and the Double adapter are fetched from Gson on first use and cached in
 * volatile fields.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_TimeTrackingEntry extends $$AutoValue_TimeTrackingEntry {

  /**
   * Both Long arguments are forwarded in their given order; swapping timestamp and createdBy would
   * compile but exchange their values.
   */
  $AutoValue_TimeTrackingEntry(final Long timestamp, final Double distance, final Long createdBy) {
    super(timestamp, distance, createdBy);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TimeTrackingEntry> {
    /**
     * A single cached adapter serves both timestamp and createdBy, so whichever is handled first
     * fetches it from Gson.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null entry becomes JSON null. With the writer's serializeNulls off, a null property drops
     * its key, e.g. only distance=2.5 set gives {"distance":2.5}.
     */
    @Override
    public void write(JsonWriter jsonWriter, TimeTrackingEntry object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("timestamp");
      if (object.getTimestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> localLongAdapter = longAdapter;
        if (localLongAdapter == null) {
          longAdapter = localLongAdapter = gson.getAdapter(Long.class);
        }
        localLongAdapter.write(jsonWriter, object.getTimestamp());
      }
      jsonWriter.name("distance");
      if (object.getDistance() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> localDoubleAdapter = doubleAdapter;
        if (localDoubleAdapter == null) {
          doubleAdapter = localDoubleAdapter = gson.getAdapter(Double.class);
        }
        localDoubleAdapter.write(jsonWriter, object.getDistance());
      }
      jsonWriter.name("createdBy");
      if (object.getCreatedBy() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> localLongAdapter = longAdapter;
        if (localLongAdapter == null) {
          longAdapter = localLongAdapter = gson.getAdapter(Long.class);
        }
        localLongAdapter.write(jsonWriter, object.getCreatedBy());
      }
      jsonWriter.endObject();
    }

    @Override
    public TimeTrackingEntry read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long timestamp = null;
      Double distance = null;
      Long createdBy = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, leaving the local at null exactly as if the
        // key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "timestamp": {
            TypeAdapter<Long> localLongAdapter = longAdapter;
            if (localLongAdapter == null) {
              longAdapter = localLongAdapter = gson.getAdapter(Long.class);
            }
            timestamp = localLongAdapter.read(jsonReader);
            break;
          }
          case "distance": {
            TypeAdapter<Double> localDoubleAdapter = doubleAdapter;
            if (localDoubleAdapter == null) {
              doubleAdapter = localDoubleAdapter = gson.getAdapter(Double.class);
            }
            distance = localDoubleAdapter.read(jsonReader);
            break;
          }
          case "createdBy": {
            TypeAdapter<Long> localLongAdapter = longAdapter;
            if (localLongAdapter == null) {
              longAdapter = localLongAdapter = gson.getAdapter(Long.class);
            }
            createdBy = localLongAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, so extra server fields never fail the
          // parse.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TimeTrackingEntry(timestamp, distance, createdBy);
    }
  }
}
