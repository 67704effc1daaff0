/*
 * Converts BigDecimal values to and from JSON for Gson, writing null as JSON null and accepting
 * numbers, numeric strings or null when reading.
 */
package com.evdedor.android.core.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

import timber.log.Timber;

public class BigDecimalTypeAdapter extends TypeAdapter<BigDecimal> {

  @Override public void write(JsonWriter out, BigDecimal value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      out.value(value);
    }
  }

  @Override public BigDecimal read(JsonReader in) throws IOException {
    switch (in.peek()) {
      case NUMBER:
        // JSON numbers pass through a double first, so 0.1 arrives as BigDecimal.valueOf(0.1).
        return BigDecimal.valueOf(in.nextDouble());
      case STRING:
        String bigDecString = in.nextString();
        try {
          return new BigDecimal(bigDecString);
        } catch (NumberFormatException nfe) {
          Timber.e(nfe, "Invalid BigDecimal: %s", bigDecString);
          return null;
        }
      case NULL:
        in.nextNull();
        return null;
      // Arrays, objects and booleans are skipped whole so the reader moves on to the next value.
      default:
        Timber.e("BigDecimal type adapter couldn't handle value.");
        in.skipValue();
        return null;
    }
  }
}
