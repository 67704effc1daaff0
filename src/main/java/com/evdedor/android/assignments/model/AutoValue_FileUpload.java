/*
 * Converts FileUpload (three strings: name, description and data) to and from a JSON object with
 * keys of the same names. GsonTypeAdapter uses a single String adapter for all three. It gets that
 * adapter from its Gson the first time any string is written or read and keeps it in a volatile
 * field. Read collects the three values in any order and builds a new AutoValue_FileUpload.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FileUpload extends $AutoValue_FileUpload {

  AutoValue_FileUpload(
      String name,
      String description,
      String data) {
    super(name, description, data);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class GsonTypeAdapter extends TypeAdapter<FileUpload> {
    private final Gson gson;
    // One adapter serves all three fields. Whichever string is handled first fills it, and later
    // calls reuse it.
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    // Writes all three keys in the order name, description, data, with a JSON null for any missing
    // value.
    public void write(JsonWriter jsonWriter, FileUpload object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field into a local once, so the same adapter is used even if another
        // thread stores one meanwhile.
        TypeAdapter<String> tmpStringAdapter = stringAdapter;
        if (tmpStringAdapter == null) {
          stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = stringAdapter;
        if (tmpStringAdapter == null) {
          stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("data");
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = stringAdapter;
        if (tmpStringAdapter == null) {
          stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
        }
        tmpStringAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    // Returns null for a JSON null. Otherwise every value starts null and is replaced only by a
    // non-null entry, with the last entry winning for a repeated key. So {"data":"x","name":null}
    // gives data "x" and the rest null.
    public FileUpload read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Local _name holds the value of the name key. The key text read from the stream therefore
      // goes into the separate local _name_, and swapping them would put the key's text into the
      // result.
      String _name = null;
      String _description = null;
      String _data = null;
      while (jsonReader.hasNext()) {
        String _name_ = jsonReader.nextName();
        // Null values are consumed before the switch, so the string adapter below never receives a
        // null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name_) {
          case "name": {
            TypeAdapter<String> tmpStringAdapter = stringAdapter;
            if (tmpStringAdapter == null) {
              stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            _name = tmpStringAdapter.read(jsonReader);
            break;
          }
          case "description": {
            TypeAdapter<String> tmpStringAdapter = stringAdapter;
            if (tmpStringAdapter == null) {
              stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            _description = tmpStringAdapter.read(jsonReader);
            break;
          }
          case "data": {
            TypeAdapter<String> tmpStringAdapter = stringAdapter;
            if (tmpStringAdapter == null) {
              stringAdapter = tmpStringAdapter = gson.getAdapter(String.class);
            }
            _data = tmpStringAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, however deeply nested, so the loop resumes
          // on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FileUpload(
          _name,
          _description,
          _data);
    }
  }

}
