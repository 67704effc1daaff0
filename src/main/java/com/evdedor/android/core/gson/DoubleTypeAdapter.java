/*
 * Reads and writes Double values for Gson, accepting JSON numbers, numbers written as strings, or
 * null, and turning unusable input into null.
 */
package com.evdedor.android.core.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import timber.log.Timber;

public class DoubleTypeAdapter extends TypeAdapter<Double> {

  @Override public void write(JsonWriter out, Double value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      out.value(value);
    }
  }

  @Override public Double read(JsonReader in) throws IOException {
    switch (in.peek()) {
      case NUMBER:
        return in.nextDouble();
      case STRING:
        String doubleString = in.nextString();
        try {
          // Parsing follows Java's double string rules, so "1e3" gives 1000.0; unparseable text is
          // logged and returns null.
          return new Double(doubleString);
        } catch (NumberFormatException nfe) {
          Timber.e(nfe, "Invalid Double: %s", doubleString);
          return null;
        }
      case NULL:
        in.nextNull();
        return null;
      // Booleans, arrays and objects are skipped whole so the reader stays aligned for the next
      // value.
      default:
        Timber.e("Double type adapter couldn't handle value.");
        in.skipValue();
        return null;
    }
  }
}
