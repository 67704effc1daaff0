/*
 * Turns Scorecard values into JSON objects and back for Gson. GsonTypeAdapter holds one Integer
 * adapter, taken lazily from the Gson instance it was given, and both write and read use it for
 * all six fields. write emits the six keys in a fixed order, with explicit nulls for absent
 * values. read accepts the keys in any order, skips JSON nulls and unknown keys, and builds an
 * AutoValue_Scorecard from whatever it found, leaving every missing field null.
 */
package com.evdedor.android.company.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds nothing to $$AutoValue_Scorecard except a constructor that passes all six values through
 * unchanged, plus the nested JSON adapter.
 */
abstract class $AutoValue_Scorecard extends $$AutoValue_Scorecard {

  $AutoValue_Scorecard(
      final Integer workCompletedCount,
      final Integer workCancelledCount,
      final Integer workAbandonedCount,
      final Integer onTimePercentage,
      final Integer deliverableOnTimePercentage,
      final Integer satisfactionRate) {
    super(
        workCompletedCount,
        workCancelledCount,
        workAbandonedCount,
        onTimePercentage,
        deliverableOnTimePercentage,
        satisfactionRate);
  }

  /**
   * Register it through Scorecard's static typeAdapter factory or a Gson TypeAdapterFactory, so
   * that it receives the Gson whose Integer adapter it should reuse.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Scorecard> {

    private final Gson gson;
    /**
     * Starts null and is filled on first use by whichever of write or read runs first; after that,
     * every field shares the same cached adapter.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter writer, final Scorecard object) throws IOException {
      // A null Scorecard becomes a bare JSON null rather than an empty object, and read turns that
      // null back into a null Scorecard.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      // Keys are written in the same order as the constructor parameters. read does not depend on
      // this order, but the JSON output does.
      writer.name("workCompletedCount");
      if (object.getWorkCompletedCount() == null) {
        writer.nullValue();
      } else {
        // The volatile field is copied to a local so it is read once, and it is fetched from gson
        // only while still unset.
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(writer, object.getWorkCompletedCount());
      }
      writer.name("workCancelledCount");
      if (object.getWorkCancelledCount() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(writer, object.getWorkCancelledCount());
      }
      writer.name("workAbandonedCount");
      if (object.getWorkAbandonedCount() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(writer, object.getWorkAbandonedCount());
      }
      writer.name("onTimePercentage");
      if (object.getOnTimePercentage() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(writer, object.getOnTimePercentage());
      }
      writer.name("deliverableOnTimePercentage");
      if (object.getDeliverableOnTimePercentage() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(writer, object.getDeliverableOnTimePercentage());
      }
      writer.name("satisfactionRate");
      if (object.getSatisfactionRate() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(writer, object.getSatisfactionRate());
      }
      writer.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Scorecard read(final JsonReader reader) throws IOException {
      // Mirrors the null branch of write: the null token is consumed so the reader moves past it,
      // and no object is built.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      Integer workCompletedCount = null;
      Integer workCancelledCount = null;
      Integer workAbandonedCount = null;
      Integer onTimePercentage = null;
      Integer deliverableOnTimePercentage = null;
      Integer satisfactionRate = null;
      // Every field starts null, so a key that never appears, such as satisfactionRate in
      // {"workCompletedCount":5}, gives a Scorecard whose satisfactionRate is null.
      while (reader.hasNext()) {
        final String name = reader.nextName();
        // A JSON null is consumed and the field keeps its null default, so
        // {"onTimePercentage":null} reads the same as leaving the key out.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // The continue statements move on to the next key in the while loop. A repeated key
        // overwrites the earlier value, so the last occurrence wins.
        switch (name) {
          case "workCompletedCount":
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            workCompletedCount = integerAdapter.read(reader);
            continue;
          case "workCancelledCount":
            TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
              this.integerAdapter = integerAdapter1 = gson.getAdapter(Integer.class);
            }
            workCancelledCount = integerAdapter1.read(reader);
            continue;
          case "workAbandonedCount":
            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
              this.integerAdapter = integerAdapter2 = gson.getAdapter(Integer.class);
            }
            workAbandonedCount = integerAdapter2.read(reader);
            continue;
          case "onTimePercentage":
            TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
              this.integerAdapter = integerAdapter3 = gson.getAdapter(Integer.class);
            }
            onTimePercentage = integerAdapter3.read(reader);
            continue;
          case "deliverableOnTimePercentage":
            TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
            if (integerAdapter4 == null) {
              this.integerAdapter = integerAdapter4 = gson.getAdapter(Integer.class);
            }
            deliverableOnTimePercentage = integerAdapter4.read(reader);
            continue;
          case "satisfactionRate":
            TypeAdapter<Integer> integerAdapter5 = this.integerAdapter;
            if (integerAdapter5 == null) {
              this.integerAdapter = integerAdapter5 = gson.getAdapter(Integer.class);
            }
            satisfactionRate = integerAdapter5.read(reader);
            continue;
          // An unrecognised key has its value skipped whole, even when that value is a nested
          // array or object, so extra server fields do not break parsing.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // For example, {"workCompletedCount":5,"extra":[1],"satisfactionRate":90} yields 5 and 90,
      // with the other four fields null.
      return new AutoValue_Scorecard(
          workCompletedCount,
          workCancelledCount,
          workAbandonedCount,
          onTimePercentage,
          deliverableOnTimePercentage,
          satisfactionRate);
    }
  }
}
