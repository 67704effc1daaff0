/*
 * Converts CustomFieldPost, which holds a list of CustomFieldSet, to and from a JSON object with
 * one key, customFields. GsonTypeAdapter writes the list through a list adapter that it gets from
 * its Gson on first use and keeps for later calls. Read builds a new AutoValue_CustomFieldPost
 * from that key's value.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CustomFieldPost extends $AutoValue_CustomFieldPost {

  AutoValue_CustomFieldPost(
      List<CustomFieldSet> fields) {
    super(fields);
  }

  /**
   * The unchecked warning comes from casting the gson.getAdapter result, because
   * TypeToken.getParameterized returns a token with a wildcard type.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class GsonTypeAdapter extends TypeAdapter<CustomFieldPost> {
    private final Gson gson;
    // Filled by whichever of write or read needs it first. Both methods then reuse it.
    private volatile TypeAdapter<List<CustomFieldSet>> listCustomFieldSetAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public void write(JsonWriter jsonWriter, CustomFieldPost object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON name customFields differs from the getter getFields. Write and read must keep the
      // same literal, or posted fields are lost.
      jsonWriter.name("customFields");
      if (object.getFields() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CustomFieldSet>> tmpListCustomFieldSetAdapter = listCustomFieldSetAdapter;
        if (tmpListCustomFieldSetAdapter == null) {
          // Asks for List<CustomFieldSet> rather than a raw List, so each element is handled by
          // the CustomFieldSet adapter.
          listCustomFieldSetAdapter = tmpListCustomFieldSetAdapter = (TypeAdapter<List<CustomFieldSet>>) gson.getAdapter(TypeToken.getParameterized(List.class, CustomFieldSet.class));
        }
        tmpListCustomFieldSetAdapter.write(jsonWriter, object.getFields());
      }
      jsonWriter.endObject();
    }

    // Returns null for a JSON null. If customFields is absent or null, the post's list is null,
    // and any other keys are skipped.
    public CustomFieldPost read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<CustomFieldSet> _fields = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "customFields": {
            TypeAdapter<List<CustomFieldSet>> tmpListCustomFieldSetAdapter = listCustomFieldSetAdapter;
            if (tmpListCustomFieldSetAdapter == null) {
              listCustomFieldSetAdapter = tmpListCustomFieldSetAdapter = (TypeAdapter<List<CustomFieldSet>>) gson.getAdapter(TypeToken.getParameterized(List.class, CustomFieldSet.class));
            }
            _fields = tmpListCustomFieldSetAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CustomFieldPost(
          _fields);
    }
  }

}
