/*
 * Converts AssessmentAttempt values to and from JSON objects with Gson under the keys id, status
 * and respondedToAllItems. The constructor forwards the three values to the superclass. The nested
 * adapter serializes through delegate adapters obtained lazily from the supplied Gson instance and
 * rebuilds an AutoValue_AssessmentAttempt on read.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AssessmentAttempt extends $$AutoValue_AssessmentAttempt {

  $AutoValue_AssessmentAttempt(
      Integer id,
      String status,
      Boolean respondedToAllItems) {
    super(id, status, respondedToAllItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AssessmentAttempt> {

    private final Gson gson;
    /**
     * Cached delegates, null until first needed. Each branch reads its field once into a local, so
     * the check and the use see the same reference.
     */
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AssessmentAttempt object) throws IOException {
      // A null attempt becomes JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // For example, id 3, status null and respondedToAllItems true write
      // {"id":3,"status":null,"respondedToAllItems":true} when the writer serializes nulls;
      // otherwise the status entry is left out.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("status");
      if (object.getStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getStatus());
      }
      jsonWriter.name("respondedToAllItems");
      if (object.getRespondedToAllItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getRespondedToAllItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public AssessmentAttempt read(JsonReader jsonReader) throws IOException {
      // A JSON null token yields a null attempt, and any non-object token makes beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Integer id = null;
      String status = null;
      Boolean respondedToAllItems = null;
      // Reads name-value pairs until the object ends. Missing keys stay null, and a repeated key
      // keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null values are consumed before dispatch, so delegates see only non-null tokens.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            // If the Integer adapter cannot parse the value, it throws and no AssessmentAttempt is
            // returned.
            id = integer_adapter.read(jsonReader);
            break;
          }
          case "status": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            status = string_adapter.read(jsonReader);
            break;
          }
          case "respondedToAllItems": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            respondedToAllItems = boolean__adapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The three locals go to the constructor in declaration order. For input {"status":"open"},
      // the result has id null, status open and respondedToAllItems null.
      return new AutoValue_AssessmentAttempt(
          id,
          status,
          respondedToAllItems);
    }
  }
}
