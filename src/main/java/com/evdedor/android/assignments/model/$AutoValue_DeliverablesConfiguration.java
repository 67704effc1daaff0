/*
 * Converts a deliverables configuration to and from JSON for Gson. The four values are held by the
 * superclass, and the constructor passes them straight to it. The nested adapter writes them as
 * one JSON object in a fixed key order and reads them back in any order into a new
 * AutoValue_DeliverablesConfiguration. Each property type's delegate adapter is fetched from the
 * shared Gson on first use and kept in a volatile field, so later calls on the same adapter reuse
 * it.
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

abstract class $AutoValue_DeliverablesConfiguration extends $$AutoValue_DeliverablesConfiguration {

  /**
   * No null checks happen here, so each of the four values may be null.
   */
  $AutoValue_DeliverablesConfiguration(
      String overview,
      Integer hoursToComplete,
      Boolean deadlineActive,
      List<DeliverableRequirement> deliverableRequirements) {
    super(overview, hoursToComplete, deadlineActive, deliverableRequirements);
  }

  /**
   * The four delegate fields start null and are filled lazily by both write and read, so whichever
   * runs first pays the lookup.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DeliverablesConfiguration> {
    private final Gson gson;
    /**
     * Volatile lets a delegate stored by one thread be seen by another; if two threads miss at
     * once, both look it up and the later store is kept.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<List<DeliverableRequirement>> list__deliverableRequirement_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DeliverablesConfiguration object) throws IOException {
      // A null configuration becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // A null property is written as JSON null; whether its key then appears depends on the
      // writer's serializeNulls setting.
      jsonWriter.name("overview");
      if (object.getOverview() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local costs one volatile read on the common path, and
        // the local is used even after the lazy fill.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getOverview());
      }
      jsonWriter.name("hoursToComplete");
      if (object.getHoursToComplete() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getHoursToComplete());
      }
      jsonWriter.name("deadlineActive");
      if (object.getDeadlineActive() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getDeadlineActive());
      }
      jsonWriter.name("deliverableRequirements");
      if (object.getDeliverableRequirements() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DeliverableRequirement>> list__deliverableRequirement_adapter = this.list__deliverableRequirement_adapter;
        if (list__deliverableRequirement_adapter == null) {
          // getParameterized builds the type List of DeliverableRequirement, so Gson returns an
          // adapter that handles each element; the result is typed only as a wildcard, hence the
          // unchecked cast.
          list__deliverableRequirement_adapter = this.list__deliverableRequirement_adapter = (TypeAdapter<List<DeliverableRequirement>>) gson.getAdapter(TypeToken.getParameterized(List.class, DeliverableRequirement.class));
        }
        list__deliverableRequirement_adapter.write(jsonWriter, object.getDeliverableRequirements());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DeliverablesConfiguration read(JsonReader jsonReader) throws IOException {
      // The null token must be consumed with nextNull so the reader stays positioned for the
      // caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing key, or one whose value is JSON null, leaves its property null; if a key
      // repeats, the last value read wins.
      String overview = null;
      Integer hoursToComplete = null;
      Boolean deadlineActive = null;
      List<DeliverableRequirement> deliverableRequirements = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are consumed before the switch, so no delegate adapter is ever handed a null
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "overview": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            overview = string_adapter.read(jsonReader);
            continue;
          }
          case "hoursToComplete": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
            }
            hoursToComplete = integer_adapter.read(jsonReader);
            continue;
          }
          case "deadlineActive": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
            }
            deadlineActive = boolean__adapter.read(jsonReader);
            continue;
          }
          case "deliverableRequirements": {
            TypeAdapter<List<DeliverableRequirement>> list__deliverableRequirement_adapter = this.list__deliverableRequirement_adapter;
            if (list__deliverableRequirement_adapter == null) {
              list__deliverableRequirement_adapter = this.list__deliverableRequirement_adapter = (TypeAdapter<List<DeliverableRequirement>>) gson.getAdapter(TypeToken.getParameterized(List.class, DeliverableRequirement.class));
            }
            deliverableRequirements = list__deliverableRequirement_adapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key's whole value, nested objects included, is consumed so that the next
            // nextName call lands on a name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"hoursToComplete":8,"extra":[1]} gives hoursToComplete 8, the other three
      // properties null, and the extra key ignored.
      return new AutoValue_DeliverablesConfiguration(overview, hoursToComplete, deadlineActive, deliverableRequirements);
    }
  }

}
