/*
 * Converts ErrorResponse (a MetaData value and a list of result strings) to and from JSON objects
 * with the keys meta and results. GsonTypeAdapter gets a MetaData adapter and a List<String>
 * adapter from its Gson the first time each is needed. It keeps them in volatile fields for later
 * calls, and read builds a new AutoValue_ErrorResponse.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evdedor.android.core.model.MetaData;

import java.io.IOException;
import java.util.List;

final class AutoValue_ErrorResponse extends $AutoValue_ErrorResponse {

  AutoValue_ErrorResponse(
      MetaData metaData,
      List<String> results) {
    super(metaData, results);
  }

  /**
   * The unchecked warning comes from casting the list adapter lookups. getParameterized returns a
   * wildcard-typed token.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class GsonTypeAdapter extends TypeAdapter<ErrorResponse> {
    private final Gson gson;
    private volatile TypeAdapter<MetaData> metaDataAdapter;
    // Shared by write and read, and filled by whichever needs it first.
    private volatile TypeAdapter<List<String>> listStringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public void write(JsonWriter jsonWriter, ErrorResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is meta, not the getter's name. The read switch matches the same literal.
      jsonWriter.name("meta");
      if (object.getMetaData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MetaData> tmpMetaDataAdapter = metaDataAdapter;
        if (tmpMetaDataAdapter == null) {
          metaDataAdapter = tmpMetaDataAdapter = gson.getAdapter(MetaData.class);
        }
        tmpMetaDataAdapter.write(jsonWriter, object.getMetaData());
      }
      jsonWriter.name("results");
      if (object.getResults() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> tmpListStringAdapter = listStringAdapter;
        if (tmpListStringAdapter == null) {
          // Gets the adapter for List<String> from a parameterized token, so each element is read
          // and written as a string.
          listStringAdapter = tmpListStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        tmpListStringAdapter.write(jsonWriter, object.getResults());
      }
      jsonWriter.endObject();
    }

    // Keys are matched in any order, and unknown keys are skipped. A null or missing key leaves
    // its value null, so {"results":["a"],"meta":null} gives metaData null and results ["a"].
    public ErrorResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      MetaData _metaData = null;
      List<String> _results = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null is consumed here, so the metaData and results adapters never receive a null
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "meta": {
            TypeAdapter<MetaData> tmpMetaDataAdapter = metaDataAdapter;
            if (tmpMetaDataAdapter == null) {
              metaDataAdapter = tmpMetaDataAdapter = gson.getAdapter(MetaData.class);
            }
            _metaData = tmpMetaDataAdapter.read(jsonReader);
            break;
          }
          case "results": {
            TypeAdapter<List<String>> tmpListStringAdapter = listStringAdapter;
            if (tmpListStringAdapter == null) {
              listStringAdapter = tmpListStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            _results = tmpListStringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Reaching this line requires every value in the object to have been consumed by a case or
      // by skipValue.
      jsonReader.endObject();
      return new AutoValue_ErrorResponse(
          _metaData,
          _results);
    }
  }

}
