/*
 * Converts a CheckInOutPair to and from a JSON object with keys id, checkIn and checkOut. The id
 * goes through a Long adapter and both entries through one shared TimeTrackingEntry adapter. Each
 * adapter is taken from the supplied Gson on first use and cached. read gathers the values and
 * builds the pair through the AutoValue_CheckInOutPair constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for CheckInOutPair: the id and the two time-tracking entries.
 */
abstract class $AutoValue_CheckInOutPair extends $$AutoValue_CheckInOutPair {

  $AutoValue_CheckInOutPair(
      Long id,
      TimeTrackingEntry checkIn,
      TimeTrackingEntry checkOut) {
    super(id, checkIn, checkOut);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckInOutPair> {
    private final Gson gson;
    /**
     * These are volatile caches: a stored adapter is visible to all threads, and two threads
     * racing on first use simply both call getAdapter.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<TimeTrackingEntry> timeTrackingEntryAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CheckInOutPair object) throws IOException {
      // A null pair is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // A null id or entry is written with nullValue, so its key is left out when the writer does
      // not serialise nulls.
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
      jsonWriter.name("checkIn");
      if (object.getCheckIn() == null) {
        jsonWriter.nullValue();
      } else {
        // checkIn and checkOut reuse the same adapter, so both entries share one JSON shape.
        TypeAdapter<TimeTrackingEntry> timeTrackingEntryAdapter = this.timeTrackingEntryAdapter;
        if (timeTrackingEntryAdapter == null) {
          timeTrackingEntryAdapter = this.gson.getAdapter(TimeTrackingEntry.class);
          this.timeTrackingEntryAdapter = timeTrackingEntryAdapter;
        }
        timeTrackingEntryAdapter.write(jsonWriter, object.getCheckIn());
      }
      jsonWriter.name("checkOut");
      if (object.getCheckOut() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TimeTrackingEntry> timeTrackingEntryAdapter = this.timeTrackingEntryAdapter;
        if (timeTrackingEntryAdapter == null) {
          timeTrackingEntryAdapter = this.gson.getAdapter(TimeTrackingEntry.class);
          this.timeTrackingEntryAdapter = timeTrackingEntryAdapter;
        }
        timeTrackingEntryAdapter.write(jsonWriter, object.getCheckOut());
      }
      jsonWriter.endObject();
    }

    @Override
    public CheckInOutPair read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be reads as a null pair.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long id = null;
      TimeTrackingEntry checkIn = null;
      // Absent keys leave null, so a pair with a check-in and no check-out reads with checkOut
      // null.
      TimeTrackingEntry checkOut = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, which has the same effect as leaving the key out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Example: {"id":7,"checkIn":{...},"checkOut":null} gives id 7, a check-in entry and a
        // null check-out. A repeated key keeps its last value.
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
          case "checkIn": {
            TypeAdapter<TimeTrackingEntry> timeTrackingEntryAdapter = this.timeTrackingEntryAdapter;
            if (timeTrackingEntryAdapter == null) {
              timeTrackingEntryAdapter = this.gson.getAdapter(TimeTrackingEntry.class);
              this.timeTrackingEntryAdapter = timeTrackingEntryAdapter;
            }
            checkIn = timeTrackingEntryAdapter.read(jsonReader);
            break;
          }
          case "checkOut": {
            TypeAdapter<TimeTrackingEntry> timeTrackingEntryAdapter = this.timeTrackingEntryAdapter;
            if (timeTrackingEntryAdapter == null) {
              timeTrackingEntryAdapter = this.gson.getAdapter(TimeTrackingEntry.class);
              this.timeTrackingEntryAdapter = timeTrackingEntryAdapter;
            }
            checkOut = timeTrackingEntryAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with their full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The pair is built only once the closing brace is consumed; a reader exception earlier
      // means no pair is returned.
      return new AutoValue_CheckInOutPair(id, checkIn, checkOut);
    }
  }

}
