/*
 * Reads and writes Integer values for Gson, accepting JSON numbers, numbers written as strings, or
 * null, and turning unusable input into null.
 */
package com.evdedor.android.core.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import timber.log.Timber;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

  @Override public void write(JsonWriter out, Integer value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      out.value(value);
    }
  }

  @Override public Integer read(JsonReader in) throws IOException {
    switch (in.peek()) {
      case NUMBER:
        // Gson's nextInt throws NumberFormatException for a number such as 1.5 or 3000000000; this
        // branch does not catch it.
        return in.nextInt();
      case STRING:
        String intString = in.nextString();
        try {
          // Only plain decimal int text such as "42" parses; "4.2" or out-of-range text is logged
          // and gives null.
          return new Integer(intString);
        } catch (NumberFormatException nfe) {
          Timber.e(nfe, "Invalid Integer: %s", intString);
          return null;
        }
      case NULL:
        in.nextNull();
        return null;
      // Booleans, arrays and objects are skipped whole so parsing continues with the next value.
      default:
        Timber.e("Integer type adapter couldn't handle value.");
        in.skipValue();
        return null;
    }
  }
}
