/*
 * Converts LabelPostData (a Schedule and a message string) to and from a JSON object with the keys
 * schedule and message. The nested schedule object is written and read by whatever adapter its
 * Gson returns for Schedule, so that adapter decides its layout. GsonTypeAdapter gets both
 * adapters on first use, keeps them for later calls, and read builds a new
 * AutoValue_LabelPostData.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LabelPostData extends $AutoValue_LabelPostData {

  AutoValue_LabelPostData(
      Schedule schedule,
      String message) {
    super(schedule, message);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class GsonTypeAdapter extends TypeAdapter<LabelPostData> {
    private final Gson gson;
    // Both adapter fields start null and are filled by the first write or read that needs them.
    // Volatile lets other threads see the stored adapter.
    private volatile TypeAdapter<Schedule> scheduleAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    // Writes schedule before message and puts a JSON null for either one when it is missing.
    public void write(JsonWriter jsonWriter, LabelPostData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("schedule");
      if (object.getSchedule() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field into a local so that this call reads it only once.
        TypeAdapter<Schedule> tmpScheduleAdapter = scheduleAdapter;
        if (tmpScheduleAdapter == null) {
          scheduleAdapter = tmpScheduleAdapter = gson.getAdapter(Schedule.class);
        }
        tmpScheduleAdapter.write(jsonWriter, object.getSchedule());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = stringAdapter;
        if (tmpStringAdapter == null) {
          stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    // Returns null for a JSON null. Keys can come in either order, and unknown keys are skipped.
    // {"message":"hi"} yields a null schedule and the message "hi".
    public LabelPostData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Schedule _schedule = null;
      String _message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed here, so the Schedule adapter is never asked to read a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "schedule": {
            TypeAdapter<Schedule> tmpScheduleAdapter = scheduleAdapter;
            if (tmpScheduleAdapter == null) {
              scheduleAdapter = tmpScheduleAdapter = gson.getAdapter(Schedule.class);
            }
            _schedule = tmpScheduleAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> tmpStringAdapter = stringAdapter;
            if (tmpStringAdapter == null) {
              stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            _message = tmpStringAdapter.read(jsonReader);
            break;
          }
          // Skipping the whole value of an unknown key keeps the reader positioned for the next
          // name and for endObject.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LabelPostData(
          _schedule,
          _message);
    }
  }

}
