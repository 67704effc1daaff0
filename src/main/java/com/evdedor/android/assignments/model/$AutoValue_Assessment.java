/*
 * Converts Assessment values to and from JSON objects with Gson, using the four keys id, name,
 * required and latestAttempt. The constructor only forwards values to the superclass. The nested
 * adapter writes each property through a delegate adapter fetched from the Gson instance on first
 * use, and read rebuilds an AutoValue_Assessment from whatever keys appear. The Gson instance
 * passed in supplies every delegate, including the one for AssessmentAttempt.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Assessment extends $$AutoValue_Assessment {

  $AutoValue_Assessment(
      Integer id,
      String name,
      Boolean required,
      AssessmentAttempt latestAttempt) {
    super(id, name, required, latestAttempt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Assessment> {

    private final Gson gson;
    /**
     * Delegate adapters start null and are filled lazily. They are volatile, and each use reads
     * the field once into a local, so the null check and the call use the same reference; two
     * racing threads only repeat the lookup.
     */
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<AssessmentAttempt> assessmentAttempt_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Assessment object) throws IOException {
      // A null Assessment is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All four keys are written in a fixed order. A null property is written as JSON null, and
      // whether its name stays in the output then depends on the writer's null-serialization
      // setting.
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
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("required");
      if (object.isRequired() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        // The flag is read with isRequired, unlike the get-prefixed getters used for the other
        // properties.
        boolean__adapter.write(jsonWriter, object.isRequired());
      }
      jsonWriter.name("latestAttempt");
      if (object.getLatestAttempt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AssessmentAttempt> assessmentAttempt_adapter = this.assessmentAttempt_adapter;
        if (assessmentAttempt_adapter == null) {
          this.assessmentAttempt_adapter = assessmentAttempt_adapter = gson.getAdapter(AssessmentAttempt.class);
        }
        assessmentAttempt_adapter.write(jsonWriter, object.getLatestAttempt());
      }
      jsonWriter.endObject();
    }

    @Override
    public Assessment read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Assessment. Any other token must be an object, or beginObject
      // throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys absent from the input leave these locals null, and a key that repeats keeps its last
      // occurrence.
      Integer id = null;
      String name = null;
      Boolean required = null;
      AssessmentAttempt latestAttempt = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, so its local stays null without
        // any delegate being called.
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
            id = integer_adapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            name = string_adapter.read(jsonReader);
            break;
          }
          case "required": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            required = boolean__adapter.read(jsonReader);
            break;
          }
          case "latestAttempt": {
            TypeAdapter<AssessmentAttempt> assessmentAttempt_adapter = this.assessmentAttempt_adapter;
            if (assessmentAttempt_adapter == null) {
              this.assessmentAttempt_adapter = assessmentAttempt_adapter = gson.getAdapter(AssessmentAttempt.class);
            }
            latestAttempt = assessmentAttempt_adapter.read(jsonReader);
            break;
          }
          // For an unknown key, its whole value, including nested objects or arrays, is skipped so
          // parsing can continue.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required: input of {} produces an Assessment with all four values null.
      return new AutoValue_Assessment(
          id,
          name,
          required,
          latestAttempt);
    }
  }
}
