/*
 * Reads and writes Long values for Gson, accepting JSON numbers, numbers written as strings, or
 * null, and turning unusable input into null.
 */
package com.evdedor.android.core.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import timber.log.Timber;

public class LongTypeAdapter extends TypeAdapter<Long> {

  @Override public void write(JsonWriter out, Long value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      out.value(value);
    }
  }

  @Override public Long read(JsonReader in) throws IOException {
    switch (in.peek()) {
      case NUMBER:
        // Gson's nextLong throws NumberFormatException for a fractional number such as 2.5; this
        // branch does not catch it.
        return in.nextLong();
      case STRING:
        String longString = in.nextString();
        try {
          // Only plain decimal long text such as "9000000000" parses; "2.5" or out-of-range text
          // is logged and gives null.
          return new Long(longString);
        } catch (NumberFormatException nfe) {
          Timber.e(nfe, "Invalid Long: %s", longString);
          return null;
        }
      case NULL:
        in.nextNull();
        return null;
      // Booleans, arrays and objects are skipped whole so the reader stays aligned.
      default:
        Timber.e("Long type adapter couldn't handle value.");
        in.skipValue();
        return null;
    }
  }
}
