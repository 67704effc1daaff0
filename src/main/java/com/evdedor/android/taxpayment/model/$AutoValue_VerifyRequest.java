/*
 * Converts VerifyRequest values, made of two String properties amount1 and amount2, to and from
 * JSON objects with Gson's streaming API. write emits both keys, writing null for a null amount.
 * read takes the keys in any order, ignores nulls and unknown keys, and builds an
 * AutoValue_VerifyRequest. One String delegate, fetched lazily from the Gson instance, serves both
 * fields.
 */
package com.evdedor.android.taxpayment.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VerifyRequest extends $$AutoValue_VerifyRequest {

  /**
   * Passes both amounts on unchanged; since both are Strings, swapping them would compile and go
   * unnoticed.
   */
  @SuppressWarnings("unused")
  $AutoValue_VerifyRequest(
      String amount1,
      String amount2) {
    super(amount1, amount2);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VerifyRequest> {
    private final Gson gson;
    /**
     * Filled on first use by either amount and reused afterwards; volatile lets other threads see
     * the stored reference.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, VerifyRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("amount1");
      // The amounts stay strings, so "1.50" is written as the JSON string "1.50", with no numeric
      // formatting.
      if (object.amount1() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.amount1());
      }
      jsonWriter.name("amount2");
      if (object.amount2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.amount2());
      }
      jsonWriter.endObject();
    }

    @Override
    public VerifyRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String amount1 = null;
      String amount2 = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "amount1": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            // With Gson's built-in String handling, a JSON number is also accepted:
            // {"amount1":0.32} gives amount1 "0.32".
            amount1 = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "amount2": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            amount2 = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped, so extra fields do not make parsing fail.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // A key that was absent or null reaches the constructor as null.
      return new AutoValue_VerifyRequest(amount1, amount2);
    }
  }
}
