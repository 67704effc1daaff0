/*
 * Converts Company values to and from JSON objects through Gson's streaming API. The nested
 * GsonTypeAdapter writes id, name, customSignature, number and uuid under fixed keys. It reads
 * them back in any key order and passes them to the AutoValue_Company constructor. Both directions
 * share two adapters, one for Long and one for String, which are fetched from the Gson instance on
 * first use and kept for later calls.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Company extends $$AutoValue_Company {

  /**
   * Does no checking of its own; the five values go unchanged and in the same order to the
   * $$AutoValue_Company constructor.
   */
  $AutoValue_Company(
      Long id,
      String name,
      String customSignature,
      String number,
      String uuid) {
    super(id, name, customSignature, number, uuid);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Company> {
    private final Gson gson;
    /**
     * Volatile, so an adapter stored by one thread is seen by others. If two threads race on first
     * use, each may fetch from gson and the later store wins, which only repeats a lookup.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Company object) throws IOException {
      // A null Company becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written on each call in the order id, name, customSignatureLine, number,
      // uuid. A null property is written as a JSON null, so the output never omits a key.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.gson.getAdapter(Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      // The customSignature property travels under the JSON key customSignatureLine, and read()
      // matches the same key, so the two must change together to round-trip.
      jsonWriter.name("customSignatureLine");
      if (object.getCustomSignature() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCustomSignature());
      }
      jsonWriter.name("number");
      if (object.getNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getNumber());
      }
      jsonWriter.name("uuid");
      if (object.getUuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUuid());
      }
      jsonWriter.endObject();
    }

    @Override
    public Company read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed with nextNull so the reader moves past it, and the
      // method returns null instead of a Company.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long id = null;
      String name = null;
      String customSignature = null;
      String number = null;
      String uuid = null;
      // Keys may come in any order. A key that appears twice keeps the value read last, and a key
      // that never appears leaves its local at null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value must be consumed before the next nextName() call, or the reader would be
        // left in the middle of an entry. Skipping here keeps the property null without calling an
        // adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            id = longAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "customSignatureLine": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            customSignature = stringAdapter.read(jsonReader);
            break;
          }
          case "number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            number = stringAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            uuid = stringAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, including nested objects or arrays, so
          // extra fields in the input do not fail the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Company(id, name, customSignature, number, uuid);
    }
  }

}
