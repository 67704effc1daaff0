/*
 * Converts TalentPool values to and from JSON objects using Gson's streaming reader and writer.
 * The abstract class only passes its seven constructor values on to its superclass; the nested
 * GsonTypeAdapter does the JSON work. Writing emits the seven properties under fixed key names.
 * Reading collects the same keys in any order and builds an AutoValue_TalentPool from them.
 * Adapters for Long, String, Integer and Boolean are fetched from the supplied Gson on first use
 * and cached in fields that write and read share.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("deprecation")
abstract class $AutoValue_TalentPool extends $$AutoValue_TalentPool {

  /**
   * Arguments are passed on by position, so their order here must match the superclass
   * constructor's parameter order exactly.
   */
  $AutoValue_TalentPool(
      final Long id,
      final String groupIdentifier,
      final String name,
      final String description,
      final Integer requirements,
      final Integer requirementsMet,
      final Boolean eligible) {
    super(id, groupIdentifier, name, description, requirements, requirementsMet, eligible);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TalentPool> {

    /**
     * Used only to look up the per-type delegate adapters below; it never serializes a TalentPool
     * itself.
     */
    private final Gson gson;
    /**
     * Lazily filled cache. It is volatile so a value stored by one thread is visible to others. If
     * two threads race, each fetches an adapter for the same class and the later store simply
     * replaces the earlier one.
     */
    private volatile TypeAdapter<Long> longAdapter;
    /**
     * One String adapter serves groupIdentifier, name and description alike.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by requirements and requirementsMet.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final TalentPool object) throws IOException {
      // A null pool becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is named even when its value is null. Whether a null pair such as "name":null
      // actually appears depends on the writer's serialize-nulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same adapter.
        TypeAdapter<Long> tmpTypeAdapter = longAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Long.class);
          longAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("groupIdentifier");
      if (object.getGroupIdentifier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getGroupIdentifier());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("requirements");
      if (object.getRequirements() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Integer.class);
          integerAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getRequirements());
      }
      jsonWriter.name("requirementsMet");
      if (object.getRequirementsMet() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Integer.class);
          integerAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getRequirementsMet());
      }
      jsonWriter.name("eligible");
      if (object.getEligible() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Boolean.class);
          booleanAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getEligible());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TalentPool read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null TalentPool, and the null token is consumed so the reader stays
      // positioned correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Any key missing from the input leaves its value null in the result. For example, {"id":7}
      // produces a pool with only id set.
      Long id = null;
      String groupIdentifier = null;
      String name = null;
      String description = null;
      Integer requirements = null;
      Integer requirementsMet = null;
      Boolean eligible = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so {"name":null} reads exactly like an object
        // with no name key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly and case-sensitively. If a key appears twice, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "id": {
            TypeAdapter<Long> tmpTypeAdapter = longAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Long.class);
              longAdapter = tmpTypeAdapter;
            }
            id = tmpTypeAdapter.read(jsonReader);
            continue;
          }
          case "groupIdentifier": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            groupIdentifier = tmpTypeAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            name = tmpTypeAdapter.read(jsonReader);
            continue;
          }
          case "description": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            description = tmpTypeAdapter.read(jsonReader);
            continue;
          }
          case "requirements": {
            TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = tmpTypeAdapter;
            }
            requirements = tmpTypeAdapter.read(jsonReader);
            continue;
          }
          case "requirementsMet": {
            TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = tmpTypeAdapter;
            }
            requirementsMet = tmpTypeAdapter.read(jsonReader);
            continue;
          }
          case "eligible": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            eligible = tmpTypeAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped along with their whole value, including nested objects or
          // arrays, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are passed by position in the same order as the local variables above.
      return new AutoValue_TalentPool(
          id,
          groupIdentifier,
          name,
          description,
          requirements,
          requirementsMet,
          eligible
      );
    }
  }

}
