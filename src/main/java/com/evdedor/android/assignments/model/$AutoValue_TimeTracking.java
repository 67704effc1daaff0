/*
 * Converts TimeTracking values to and from JSON with Gson, and passes the eight property values of
 * a new instance up to the superclass. The nested GsonTypeAdapter writes each property under a
 * fixed JSON key in a fixed order. It reads an object back by matching keys, then builds an
 * AutoValue_TimeTracking from whatever it found. The delegate adapters for String, Boolean and the
 * CheckInOutPair list are fetched from the shared Gson on first use. They are cached in volatile
 * fields that write and read both fill and reuse, so either method may be called first.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_TimeTracking extends $$AutoValue_TimeTracking {

  /**
   * Forwards the arguments in the same order as received. Three are String and four are Boolean,
   * so swapping two of the same type would still compile but would silently mix up the fields.
   */
  $AutoValue_TimeTracking(final List<CheckInOutPair> trackingEntries, final Boolean checkOutNoteRequired, final Boolean showCheckOutNote, final String checkInContactName, final String checkInContactPhone, final Boolean checkInCallRequired, final Boolean checkInRequiredFlag, final String checkOutNoteInstructions) {
    super(trackingEntries, checkOutNoteRequired, showCheckOutNote, checkInContactName, checkInContactPhone, checkInCallRequired, checkInRequiredFlag, checkOutNoteInstructions);
  }

  /**
   * Holds one Gson and three lazily filled adapter caches per instance. Each property is handled
   * by a delegate adapter for its declared type, so how a String, Boolean or CheckInOutPair is
   * encoded is decided by that Gson's configuration.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TimeTracking> {
    /**
     * Volatile, so an adapter cached by one thread is visible to others. Two threads racing on
     * first use may each fetch an adapter, and the later store simply overwrites the earlier.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<CheckInOutPair>> trackingEntriesAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * The only source of the delegate adapters; it is never replaced after construction.
     */
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null TimeTracking becomes a JSON null. Otherwise all eight keys are named in order and a
     * null property is written with nullValue(). Whether such a key then appears depends on the
     * writer's serializeNulls setting; Gson's default drops it, e.g. a value whose only non-null
     * property is showCheckOutNote=true gives {"showCheckOutNote":true}.
     */
    @Override
    public void write(JsonWriter jsonWriter, TimeTracking object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("trackingEntries");
      if (object.getTrackingEntries() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local. The null check and the write call then use
        // the same reference even if another thread stores into the field in between.
        TypeAdapter<List<CheckInOutPair>> localTrackingEntriesAdapter = trackingEntriesAdapter;
        if (localTrackingEntriesAdapter == null) {
          // getParameterized keeps CheckInOutPair as the element type, so each list element is
          // handled by that type's own adapter. The cast is needed because the token's type is
          // only known at runtime.
          trackingEntriesAdapter = localTrackingEntriesAdapter = (TypeAdapter<List<CheckInOutPair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CheckInOutPair.class));
        }
        localTrackingEntriesAdapter.write(jsonWriter, object.getTrackingEntries());
      }
      jsonWriter.name("checkOutNoteRequired");
      if (object.getCheckOutNoteRequired() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
        if (localBooleanAdapter == null) {
          // This one Boolean adapter is shared by all four Boolean properties, so whichever is
          // non-null first fetches it for the rest.
          booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
        }
        localBooleanAdapter.write(jsonWriter, object.getCheckOutNoteRequired());
      }
      jsonWriter.name("showCheckOutNote");
      if (object.getShowCheckOutNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
        if (localBooleanAdapter == null) {
          booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
        }
        localBooleanAdapter.write(jsonWriter, object.getShowCheckOutNote());
      }
      jsonWriter.name("checkInContactName");
      if (object.getCheckInContactName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> localStringAdapter = stringAdapter;
        if (localStringAdapter == null) {
          stringAdapter = localStringAdapter = gson.getAdapter(String.class);
        }
        localStringAdapter.write(jsonWriter, object.getCheckInContactName());
      }
      jsonWriter.name("checkInContactPhone");
      if (object.getCheckInContactPhone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> localStringAdapter = stringAdapter;
        if (localStringAdapter == null) {
          stringAdapter = localStringAdapter = gson.getAdapter(String.class);
        }
        localStringAdapter.write(jsonWriter, object.getCheckInContactPhone());
      }
      jsonWriter.name("checkInCallRequired");
      if (object.getCheckInCallRequired() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
        if (localBooleanAdapter == null) {
          booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
        }
        localBooleanAdapter.write(jsonWriter, object.getCheckInCallRequired());
      }
      jsonWriter.name("checkInRequiredFlag");
      if (object.getCheckInRequiredFlag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
        if (localBooleanAdapter == null) {
          booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
        }
        localBooleanAdapter.write(jsonWriter, object.getCheckInRequiredFlag());
      }
      jsonWriter.name("checkOutNoteInstructions");
      if (object.getCheckOutNoteInstructions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> localStringAdapter = stringAdapter;
        if (localStringAdapter == null) {
          stringAdapter = localStringAdapter = gson.getAdapter(String.class);
        }
        localStringAdapter.write(jsonWriter, object.getCheckOutNoteInstructions());
      }
      jsonWriter.endObject();
    }

    /**
     * A top-level JSON null yields null rather than an instance. Any other token that is not an
     * object makes beginObject throw.
     */
    @Override
    public TimeTracking read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys missing from the input leave these at null, and they are passed to the constructor as
      // such.
      List<CheckInOutPair> trackingEntries = null;
      Boolean checkOutNoteRequired = null;
      Boolean showCheckOutNote = null;
      String checkInContactName = null;
      String checkInContactPhone = null;
      Boolean checkInCallRequired = null;
      Boolean checkInRequiredFlag = null;
      String checkOutNoteInstructions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so {"checkInContactName":null} ends the
        // same as omitting the key. This also keeps the delegate adapters from ever seeing a null
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, each occurrence is read and the later value overwrites the
        // earlier.
        switch (_name) {
          case "trackingEntries": {
            TypeAdapter<List<CheckInOutPair>> localTrackingEntriesAdapter = trackingEntriesAdapter;
            if (localTrackingEntriesAdapter == null) {
              trackingEntriesAdapter = localTrackingEntriesAdapter = (TypeAdapter<List<CheckInOutPair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CheckInOutPair.class));
            }
            trackingEntries = localTrackingEntriesAdapter.read(jsonReader);
            break;
          }
          case "checkOutNoteRequired": {
            TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
            if (localBooleanAdapter == null) {
              booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            checkOutNoteRequired = localBooleanAdapter.read(jsonReader);
            break;
          }
          case "showCheckOutNote": {
            TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
            if (localBooleanAdapter == null) {
              booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            showCheckOutNote = localBooleanAdapter.read(jsonReader);
            break;
          }
          case "checkInContactName": {
            TypeAdapter<String> localStringAdapter = stringAdapter;
            if (localStringAdapter == null) {
              stringAdapter = localStringAdapter = gson.getAdapter(String.class);
            }
            checkInContactName = localStringAdapter.read(jsonReader);
            break;
          }
          case "checkInContactPhone": {
            TypeAdapter<String> localStringAdapter = stringAdapter;
            if (localStringAdapter == null) {
              stringAdapter = localStringAdapter = gson.getAdapter(String.class);
            }
            checkInContactPhone = localStringAdapter.read(jsonReader);
            break;
          }
          case "checkInCallRequired": {
            TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
            if (localBooleanAdapter == null) {
              booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            checkInCallRequired = localBooleanAdapter.read(jsonReader);
            break;
          }
          case "checkInRequiredFlag": {
            TypeAdapter<Boolean> localBooleanAdapter = booleanAdapter;
            if (localBooleanAdapter == null) {
              booleanAdapter = localBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            checkInRequiredFlag = localBooleanAdapter.read(jsonReader);
            break;
          }
          case "checkOutNoteInstructions": {
            TypeAdapter<String> localStringAdapter = stringAdapter;
            if (localStringAdapter == null) {
              stringAdapter = localStringAdapter = gson.getAdapter(String.class);
            }
            checkOutNoteInstructions = localStringAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key has its whole value skipped, nested objects and arrays included,
          // so extra fields never cause an error.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The locals are passed in the same order as the constructor's parameters; any that were
      // never set stay null.
      return new AutoValue_TimeTracking(trackingEntries, checkOutNoteRequired, showCheckOutNote, checkInContactName, checkInContactPhone, checkInCallRequired, checkInRequiredFlag, checkOutNoteInstructions);
    }
  }
}
