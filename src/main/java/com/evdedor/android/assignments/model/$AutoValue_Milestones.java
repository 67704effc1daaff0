/*
 * Passes six nullable Long milestone values to the superclass and converts Milestones objects to
 * and from JSON objects through Gson. The nested adapter's write emits one key per accessor in a
 * fixed order. Its read fills local variables key by key and then constructs AutoValue_Milestones
 * from them. Both directions share one Long adapter, fetched lazily from the Gson instance given
 * to the adapter's constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// CHECKSTYLE:OFF
abstract class $AutoValue_Milestones extends $$AutoValue_Milestones {

  /**
   * All six parameters share the type Long, so the order passed to super must match the superclass
   * constructor exactly; a swap would still compile.
   */
  $AutoValue_Milestones(
      Long acceptedDate,
      Long draftDate,
      Long activeDate,
      Long sentDate,
      Long createdDate,
      Long completedDate) {
    super(acceptedDate, draftDate, activeDate, sentDate, createdDate, completedDate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Milestones> {
    private final Gson gson;
    /**
     * Filled on first use by either method; volatile so an adapter stored by one thread is visible
     * to others, and a race only leads to two lookups on the same Gson.
     */
    private volatile TypeAdapter<Long> longAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public void write(JsonWriter jsonWriter, Milestones object) throws IOException {
      // A null Milestones is written as a bare JSON null rather than an empty object, and read
      // turns that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The writer is given all six names even when values are null, so an object holding only
      // sentDate=5 passes acceptedDate, draftDate and activeDate as null, then sentDate 5, then
      // the last two as null.
      jsonWriter.beginObject();
      jsonWriter.name("acceptedDate");
      if (object.getAcceptedDate() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy reads the volatile field once; the fetched adapter is stored back so
        // later fields and calls skip the lookup, and every field below repeats this block.
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getAcceptedDate());
      }
      jsonWriter.name("draftDate");
      if (object.getDraftDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getDraftDate());
      }
      jsonWriter.name("activeDate");
      if (object.getActiveDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getActiveDate());
      }
      jsonWriter.name("sentDate");
      if (object.getSentDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getSentDate());
      }
      jsonWriter.name("createdDate");
      if (object.getCreatedDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getCreatedDate());
      }
      jsonWriter.name("completedDate");
      if (object.getCompletedDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getCompletedDate());
      }
      jsonWriter.endObject();
    }

    @Override
    public Milestones read(JsonReader jsonReader) throws IOException {
      // The null token is consumed rather than only peeked, so the reader is left positioned after
      // it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long acceptedDate = null;
      Long draftDate = null;
      Long activeDate = null;
      Long sentDate = null;
      Long createdDate = null;
      Long completedDate = null;
      // Keys may come in any order and any absent key leaves its variable null; if a key repeats,
      // the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, leaving the variable null, so the Long adapter
        // is never asked to read a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "acceptedDate": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            acceptedDate = longAdapter.read(jsonReader);
            break;
          }
          case "draftDate": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            draftDate = longAdapter.read(jsonReader);
            break;
          }
          case "activeDate": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            activeDate = longAdapter.read(jsonReader);
            break;
          }
          case "sentDate": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            sentDate = longAdapter.read(jsonReader);
            break;
          }
          case "createdDate": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            createdDate = longAdapter.read(jsonReader);
            break;
          }
          case "completedDate": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            completedDate = longAdapter.read(jsonReader);
            break;
          }
          // The whole value of an unknown key is consumed, nested objects and arrays included, so
          // the loop stays aligned on the next name; {"sentDate":5,"x":{"a":1}} yields sentDate 5
          // and the other five fields null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required, so an empty object {} produces a Milestones with all six values null.
      return new AutoValue_Milestones(
          acceptedDate,
          draftDate,
          activeDate,
          sentDate,
          createdDate,
          completedDate);
    }
  }
}
