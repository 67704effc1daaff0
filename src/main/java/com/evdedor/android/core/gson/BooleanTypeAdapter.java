/*
 * Reads and writes Boolean values for Gson, accepting real booleans, booleans written as strings,
 * or null.
 */
package com.evdedor.android.core.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import timber.log.Timber;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

  @Override public void write(JsonWriter out, Boolean value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      out.value(value);
    }
  }

  @Override public Boolean read(JsonReader in) throws IOException {
    switch (in.peek()) {
      case BOOLEAN:
        return in.nextBoolean();
      case STRING:
        String booleanString = in.nextString();
        // Boolean.valueOf returns true only for "true" in any letter case; "yes", "1" or an empty
        // string all give false without an error.
        return Boolean.valueOf(booleanString);
      case NULL:
        in.nextNull();
        return null;
      // Numbers, arrays and objects are logged and skipped whole so parsing continues with the
      // next value.
      default:
        Timber.e("Boolean type adapter couldn't handle value.");
        in.skipValue();
        return null;
    }
  }
}
