/*
 * Converts Complete values to and from JSON objects through Gson's streaming API. A Complete
 * carries a resolution text, an override for minutes worked and four decimal amounts: units,
 * additionalExpenses, overridePrice and taxPercent. The nested GsonTypeAdapter writes each
 * property under a key equal to its name, reads keys in any order into locals and then calls the
 * AutoValue_Complete constructor. Adapters for String, Long and BigDecimal are fetched from the
 * Gson instance on first use and cached in volatile fields that write and read share.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

abstract class $AutoValue_Complete extends $$AutoValue_Complete {

  /**
   * Adds no checks; the six values go unchanged to the $$AutoValue_Complete constructor in the
   * same order.
   */
  $AutoValue_Complete(
      String resolution,
      Long overrideMinutesWorked,
      BigDecimal units,
      BigDecimal additionalExpenses,
      BigDecimal overridePrice,
      BigDecimal taxPercent) {
    super(resolution, overrideMinutesWorked, units, additionalExpenses, overridePrice, taxPercent);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Complete> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    /**
     * One BigDecimal adapter serves units, additionalExpenses, overridePrice and taxPercent, so
     * whichever of them is handled first while the cache is empty triggers the lookup.
     */
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Complete object) throws IOException {
      // A null Complete is written as a single JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All six keys are written every time, with a JSON null for each null property, so a reader
      // sees the full set even when only the resolution is filled.
      jsonWriter.beginObject();
      jsonWriter.name("resolution");
      if (object.getResolution() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getResolution());
      }
      jsonWriter.name("overrideMinutesWorked");
      if (object.getOverrideMinutesWorked() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.gson.getAdapter(Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.write(jsonWriter, object.getOverrideMinutesWorked());
      }
      jsonWriter.name("units");
      if (object.getUnits() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the cached field into a local once, so the null check and the write use the same
        // reference even if another thread stores the field in between.
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
          this.bigDecimalAdapter = bigDecimalAdapter;
        }
        bigDecimalAdapter.write(jsonWriter, object.getUnits());
      }
      jsonWriter.name("additionalExpenses");
      if (object.getAdditionalExpenses() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
          this.bigDecimalAdapter = bigDecimalAdapter;
        }
        bigDecimalAdapter.write(jsonWriter, object.getAdditionalExpenses());
      }
      jsonWriter.name("overridePrice");
      if (object.getOverridePrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
          this.bigDecimalAdapter = bigDecimalAdapter;
        }
        bigDecimalAdapter.write(jsonWriter, object.getOverridePrice());
      }
      jsonWriter.name("taxPercent");
      if (object.getTaxPercent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
          this.bigDecimalAdapter = bigDecimalAdapter;
        }
        bigDecimalAdapter.write(jsonWriter, object.getTaxPercent());
      }
      jsonWriter.endObject();
    }

    @Override
    public Complete read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null, rather than an object whose properties
      // are all null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String resolution = null;
      Long overrideMinutesWorked = null;
      BigDecimal units = null;
      BigDecimal additionalExpenses = null;
      BigDecimal overridePrice = null;
      BigDecimal taxPercent = null;
      // Example: {"units":2.5,"taxPercent":null,"note":1} gives units 2.5 through the BigDecimal
      // adapter and leaves taxPercent null through the null branch. note is skipped in the default
      // case, and the other four properties stay null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here and never reach an adapter, so a null in the input and an
        // absent key both end as null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "resolution": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            resolution = stringAdapter.read(jsonReader);
            break;
          }
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          case "overrideMinutesWorked": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            overrideMinutesWorked = longAdapter.read(jsonReader);
            break;
          }
          case "units": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
              this.bigDecimalAdapter = bigDecimalAdapter;
            }
            units = bigDecimalAdapter.read(jsonReader);
            break;
          }
          case "additionalExpenses": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
              this.bigDecimalAdapter = bigDecimalAdapter;
            }
            additionalExpenses = bigDecimalAdapter.read(jsonReader);
            break;
          }
          case "overridePrice": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
              this.bigDecimalAdapter = bigDecimalAdapter;
            }
            overridePrice = bigDecimalAdapter.read(jsonReader);
            break;
          }
          case "taxPercent": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
              this.bigDecimalAdapter = bigDecimalAdapter;
            }
            taxPercent = bigDecimalAdapter.read(jsonReader);
            break;
          }
          // Any other key has its whole value skipped, nested or not, so unknown fields do not
          // fail the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The argument order must match the constructor's parameter order. units,
      // additionalExpenses, overridePrice and taxPercent share one type, so swapping them would
      // still compile.
      return new AutoValue_Complete(
          resolution,
          overrideMinutesWorked,
          units,
          additionalExpenses,
          overridePrice,
          taxPercent);
    }
  }

}
