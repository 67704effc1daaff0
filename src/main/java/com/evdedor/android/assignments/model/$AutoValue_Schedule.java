/*
 * Converts Schedule values to and from JSON through Gson. The abstract class only passes its six
 * Long fields (start, start window, appointment, appointment window) up to its superclass. The
 * nested GsonTypeAdapter writes a Schedule as one JSON object and reads such an object back into
 * an AutoValue_Schedule. Both directions share a single lazily fetched Long adapter. A field that
 * is missing, a field that is null and a Schedule that is null all come back as Java null.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Schedule extends $$AutoValue_Schedule {

  /**
   * Hands the six values to the superclass unchanged and in the same order, so a reordered
   * parameter list would silently swap fields such as the start and appointment bounds.
   */
  $AutoValue_Schedule(
      final Long start,
      final Long startWindowBegin,
      final Long startWindowEnd,
      final Long appointment,
      final Long appointmentWindowBegin,
      final Long appointmentWindowEnd) {
    super(start, startWindowBegin, startWindowEnd, appointment, appointmentWindowBegin, appointmentWindowEnd);
  }

  /**
   * Gson calls write and read through this adapter. It holds the Gson instance it was built with
   * and asks that instance for the Long adapter, so any Long handling registered there also
   * applies to these fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Schedule> {

    private final Gson gson;
    /**
     * Filled on first use, not in the constructor, and shared by all six fields. Each use copies
     * it into the local _t$ first, so the call always runs on a non-null adapter even if two
     * threads fetch it at the same time; at worst getAdapter runs more than once.
     */
    private volatile TypeAdapter<Long> longAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(
        final JsonWriter jsonWriter,
        final Schedule object) throws IOException {
      // A null Schedule becomes a bare JSON null rather than an object, which matches the null
      // check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all six keys every time, in a fixed order; null fields are written as explicit JSON
      // null rather than left out.
      jsonWriter.beginObject();
      jsonWriter.name("start");
      if (object.getStart() == null) {
        jsonWriter.nullValue();
      } else {
        // The Long adapter is used only when the value is non-null, so a Schedule whose fields are
        // all null never calls gson.getAdapter.
        TypeAdapter<Long> _t$ = longAdapter;
        if (_t$ == null) {
          longAdapter = _t$ = gson.getAdapter(Long.class);
        }
        _t$.write(jsonWriter, object.getStart());
      }
      jsonWriter.name("startWindowBegin");
      if (object.getStartWindowBegin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> _t$ = longAdapter;
        if (_t$ == null) {
          longAdapter = _t$ = gson.getAdapter(Long.class);
        }
        _t$.write(jsonWriter, object.getStartWindowBegin());
      }
      jsonWriter.name("startWindowEnd");
      if (object.getStartWindowEnd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> _t$ = longAdapter;
        if (_t$ == null) {
          longAdapter = _t$ = gson.getAdapter(Long.class);
        }
        _t$.write(jsonWriter, object.getStartWindowEnd());
      }
      jsonWriter.name("appointment");
      if (object.getAppointment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> _t$ = longAdapter;
        if (_t$ == null) {
          longAdapter = _t$ = gson.getAdapter(Long.class);
        }
        _t$.write(jsonWriter, object.getAppointment());
      }
      jsonWriter.name("appointmentWindowBegin");
      if (object.getAppointmentWindowBegin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> _t$ = longAdapter;
        if (_t$ == null) {
          longAdapter = _t$ = gson.getAdapter(Long.class);
        }
        _t$.write(jsonWriter, object.getAppointmentWindowBegin());
      }
      jsonWriter.name("appointmentWindowEnd");
      if (object.getAppointmentWindowEnd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> _t$ = longAdapter;
        if (_t$ == null) {
          longAdapter = _t$ = gson.getAdapter(Long.class);
        }
        _t$.write(jsonWriter, object.getAppointmentWindowEnd());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Schedule read(JsonReader jsonReader) throws IOException {
      // Consumes the null token so the reader moves past it, and returns null for the whole
      // Schedule.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long start = null;
      Long startWindowBegin = null;
      Long startWindowEnd = null;
      Long appointment = null;
      Long appointmentWindowBegin = null;
      Long appointmentWindowEnd = null;
      // Keys may come in any order. If a key appears twice, the later value overwrites the earlier
      // one in its local variable.
      while (jsonReader.hasNext()) {
        String _json_name = jsonReader.nextName();
        // An explicit null is consumed here for every key, known or not, so the local keeps its
        // initial null. For example {"start":null} reads the same as {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_json_name) {
          case "start": {
            TypeAdapter<Long> _t$ = longAdapter;
            if (_t$ == null) {
              longAdapter = _t$ = gson.getAdapter(Long.class);
            }
            start = _t$.read(jsonReader);
            break;
          }
          case "startWindowBegin": {
            TypeAdapter<Long> _t$ = longAdapter;
            if (_t$ == null) {
              longAdapter = _t$ = gson.getAdapter(Long.class);
            }
            startWindowBegin = _t$.read(jsonReader);
            break;
          }
          case "startWindowEnd": {
            TypeAdapter<Long> _t$ = longAdapter;
            if (_t$ == null) {
              longAdapter = _t$ = gson.getAdapter(Long.class);
            }
            startWindowEnd = _t$.read(jsonReader);
            break;
          }
          case "appointment": {
            TypeAdapter<Long> _t$ = longAdapter;
            if (_t$ == null) {
              longAdapter = _t$ = gson.getAdapter(Long.class);
            }
            appointment = _t$.read(jsonReader);
            break;
          }
          case "appointmentWindowBegin": {
            TypeAdapter<Long> _t$ = longAdapter;
            if (_t$ == null) {
              longAdapter = _t$ = gson.getAdapter(Long.class);
            }
            appointmentWindowBegin = _t$.read(jsonReader);
            break;
          }
          case "appointmentWindowEnd": {
            TypeAdapter<Long> _t$ = longAdapter;
            if (_t$ == null) {
              longAdapter = _t$ = gson.getAdapter(Long.class);
            }
            appointmentWindowEnd = _t$.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included. For
          // example {"start":5,"extra":{"a":1}} gives start 5 and leaves the other five fields
          // null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built only after endObject, so a truncated object throws before any Schedule exists.
      return new AutoValue_Schedule(
         start,
         startWindowBegin,
         startWindowEnd,
         appointment,
         appointmentWindowBegin,
         appointmentWindowEnd);
    }
  }
}
