/*
 * Converts GroupInvitation values to and from JSON objects using Gson's streaming API, with one
 * key per property in a fixed order. The constructor forwards all eleven properties to the
 * superclass unchanged and in declaration order. The nested GsonTypeAdapter writes each property
 * through a String, Long, Integer or Boolean adapter. It fetches that adapter from its Gson
 * instance on first use and keeps it in a field, so later calls reuse it. Reading collects the
 * recognised keys into locals and builds an AutoValue_GroupInvitation only after the whole object
 * has been consumed.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GroupInvitation extends $$AutoValue_GroupInvitation {

  $AutoValue_GroupInvitation(
      String requestDate,
      Long requestTime,
      String requesterFullName,
      Long groupId,
      String groupName,
      String companyName,
      String groupDescription,
      Integer completedRequirements,
      Integer totalRequirements,
      Boolean isEligible,
      Boolean requiresApproval) {
    super(
        requestDate,
        requestTime,
        requesterFullName,
        groupId,
        groupName,
        companyName,
        groupDescription,
        completedRequirements,
        totalRequirements,
        isEligible,
        requiresApproval);
  }

  /**
   * Holds one Gson instance and four adapter caches, one for each boxed property type that is
   * filled on demand. The eleven properties share these caches, so all five String properties use
   * the same stringAdapter once it is set.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GroupInvitation> {

    /**
     * Source of every property adapter; it is final, so it never changes after construction.
     */
    private final Gson gson;
    /**
     * Each cache starts null and is set on first use. Volatile makes a stored adapter visible to
     * other threads; if two threads race, both may call gson.getAdapter and the later store wins.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits keys in a fixed order, requestDate first and requiresApproval last. A null property is
     * written with nullValue(), and whether its key then survives depends on the JsonWriter's
     * serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, GroupInvitation object) throws IOException {
      // A null invitation becomes a bare JSON null rather than an empty object, and read maps that
      // back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("requestDate");
      if (object.getRequestDate() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field into a local once, so the null test and the write use the same
        // adapter even if another thread stores one in between. The same pattern repeats for every
        // property below.
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getRequestDate());
      }
      jsonWriter.name("requestTime");
      if (object.getRequestTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long__adapter = this.longAdapter;
        if (long__adapter == null) {
          this.longAdapter = long__adapter = gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getRequestTime());
      }
      jsonWriter.name("requesterFullName");
      if (object.getRequesterFullName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getRequesterFullName());
      }
      jsonWriter.name("groupId");
      if (object.getGroupId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long__adapter = this.longAdapter;
        if (long__adapter == null) {
          this.longAdapter = long__adapter = gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getGroupId());
      }
      jsonWriter.name("groupName");
      if (object.getGroupName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getGroupName());
      }
      jsonWriter.name("companyName");
      if (object.getCompanyName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCompanyName());
      }
      jsonWriter.name("groupDescription");
      if (object.getGroupDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getGroupDescription());
      }
      // completedRequirements and totalRequirements are written as two independent keys, and
      // nothing here compares one with the other.
      jsonWriter.name("completedRequirements");
      if (object.getCompletedRequirements() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getCompletedRequirements());
      }
      jsonWriter.name("totalRequirements");
      if (object.getTotalRequirements() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getTotalRequirements());
      }
      jsonWriter.name("isEligible");
      if (object.getIsEligible() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getIsEligible());
      }
      jsonWriter.name("requiresApproval");
      if (object.getRequiresApproval() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getRequiresApproval());
      }
      // Runs after every key, null ones included, so each beginObject above is matched and the
      // writer is left balanced.
      jsonWriter.endObject();
    }

    /**
     * Accepts keys in any order and ignores unknown ones. Each recognised key fills its local, and
     * keys that never appear leave their property null.
     */
    @Override
    public GroupInvitation read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null instead of an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws if the next token is neither null nor an object (for example an array), so the
      // caller gets a failure rather than a partial invitation.
      jsonReader.beginObject();
      // Every property starts as null, so an absent key and an explicit null give the same result.
      String requestDate = null;
      Long requestTime = null;
      String requesterFullName = null;
      Long groupId = null;
      String groupName = null;
      String companyName = null;
      String groupDescription = null;
      Integer completedRequirements = null;
      Integer totalRequirements = null;
      Boolean isEligible = null;
      Boolean requiresApproval = null;
      // If a key appears twice, the later value overwrites the earlier one, because each case
      // simply assigns its local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed here, before the switch, so no adapter sees it and the local
        // stays null. This applies to unknown keys as well.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "requestDate": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            requestDate = string_adapter.read(jsonReader);
            break;
          }
          // Gson's Long adapter needs a whole number in long range, and accepts it as a number or
          // a numeric string. A value such as 1.5, or text that is not a number, makes the read
          // fail rather than truncate.
          case "requestTime": {
            TypeAdapter<Long> long__adapter = this.longAdapter;
            if (long__adapter == null) {
              this.longAdapter = long__adapter = gson.getAdapter(Long.class);
            }
            requestTime = long__adapter.read(jsonReader);
            break;
          }
          case "requesterFullName": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            requesterFullName = string_adapter.read(jsonReader);
            break;
          }
          case "groupId": {
            TypeAdapter<Long> long__adapter = this.longAdapter;
            if (long__adapter == null) {
              this.longAdapter = long__adapter = gson.getAdapter(Long.class);
            }
            groupId = long__adapter.read(jsonReader);
            break;
          }
          case "groupName": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            groupName = string_adapter.read(jsonReader);
            break;
          }
          case "companyName": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            companyName = string_adapter.read(jsonReader);
            break;
          }
          case "groupDescription": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            groupDescription = string_adapter.read(jsonReader);
            break;
          }
          // Integer values must fit in int range, so 3000000000 fails here even though the same
          // number is accepted for groupId.
          case "completedRequirements": {
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            completedRequirements = integer_adapter.read(jsonReader);
            break;
          }
          case "totalRequirements": {
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            totalRequirements = integer_adapter.read(jsonReader);
            break;
          }
          case "isEligible": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            isEligible = boolean__adapter.read(jsonReader);
            break;
          }
          case "requiresApproval": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            requiresApproval = boolean__adapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value, nested objects and arrays included. An extra key
          // such as "meta": {"a": [1, 2]} therefore does not throw the loop off the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace; without it the reader would still be inside this object when
      // the caller reads the next token.
      jsonReader.endObject();
      // Example: for {"groupId": 7, "groupName": null, "extra": true}, groupId becomes 7L and
      // groupName stays null through the null check. extra is skipped, and the other nine
      // arguments are null.
      return new AutoValue_GroupInvitation(
          requestDate,
          requestTime,
          requesterFullName,
          groupId,
          groupName,
          companyName,
          groupDescription,
          completedRequirements,
          totalRequirements,
          isEligible,
          requiresApproval);
    }
  }

}
