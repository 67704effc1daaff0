/*
 * Converts GroupMembership values to and from JSON objects using Gson's streaming API; its
 * constructor only forwards the five properties to the superclass. The nested adapter writes
 * invitation, requirements, isMember, isEligible and approvalStatus in that fixed order. It hands
 * the nested invitation and the requirement list to adapters resolved from its Gson instance and
 * cached on first use. Reading gathers the recognised keys into locals, skips unknown and
 * null-valued ones, and builds an AutoValue_GroupMembership at the end.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_GroupMembership extends $$AutoValue_GroupMembership {

  $AutoValue_GroupMembership(
      GroupInvitation invitation,
      List<Requirement> requirements,
      Boolean isMember,
      Boolean isEligible,
      String approvalStatus) {
    super(invitation, requirements, isMember, isEligible, approvalStatus);
  }

  /**
   * Two of its caches hold adapters for composite values. How the invitation and requirements keys
   * look in JSON therefore depends on the adapters this Gson instance resolves for GroupInvitation
   * and List<Requirement>.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GroupMembership> {

    private final Gson gson;
    private volatile TypeAdapter<GroupInvitation> groupInvitationAdapter;
    /**
     * Keyed by the full generic type rather than List.class, so Gson handles each element with the
     * Requirement adapter instead of as an untyped object.
     */
    private volatile TypeAdapter<List<Requirement>> listRequirementAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, GroupMembership object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("invitation");
      // A null invitation is written as nullValue(). Otherwise the GroupInvitation adapter writes
      // the whole nested object at this point in the stream.
      if (object.getInvitation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<GroupInvitation> groupInvitation_adapter = this.groupInvitationAdapter;
        if (groupInvitation_adapter == null) {
          this.groupInvitationAdapter = groupInvitation_adapter = gson.getAdapter(GroupInvitation.class);
        }
        groupInvitation_adapter.write(jsonWriter, object.getInvitation());
      }
      jsonWriter.name("requirements");
      if (object.getRequirements() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Requirement>> list__requirement_adapter = this.listRequirementAdapter;
        if (list__requirement_adapter == null) {
          // getAdapter with a TypeToken built by getParameterized returns a wildcard-typed
          // adapter, hence the cast. The token describes List<Requirement>, so the cast matches
          // what Gson returns.
          this.listRequirementAdapter = list__requirement_adapter = (TypeAdapter<List<Requirement>>) gson.getAdapter(TypeToken.getParameterized(List.class, Requirement.class));
        }
        list__requirement_adapter.write(jsonWriter, object.getRequirements());
      }
      jsonWriter.name("isMember");
      if (object.getIsMember() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
        if (boolean__adapter == null) {
          this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getIsMember());
      }
      // This isEligible belongs to the membership itself and is written separately from any
      // isEligible inside the nested invitation; the two are never compared here.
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
      jsonWriter.name("approvalStatus");
      if (object.getApprovalStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getApprovalStatus());
      }
      jsonWriter.endObject();
    }

    @Override
    public GroupMembership read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Anything other than null or an object at this position makes beginObject throw.
      jsonReader.beginObject();
      GroupInvitation invitation = null;
      List<Requirement> requirements = null;
      Boolean isMember = null;
      Boolean isEligible = null;
      String approvalStatus = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value such as "requirements": null is consumed here, so requirements stays null.
        // An empty array [] instead reaches the list adapter and yields an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "invitation": {
            TypeAdapter<GroupInvitation> groupInvitation_adapter = this.groupInvitationAdapter;
            if (groupInvitation_adapter == null) {
              this.groupInvitationAdapter = groupInvitation_adapter = gson.getAdapter(GroupInvitation.class);
            }
            invitation = groupInvitation_adapter.read(jsonReader);
            break;
          }
          case "requirements": {
            TypeAdapter<List<Requirement>> list__requirement_adapter = this.listRequirementAdapter;
            if (list__requirement_adapter == null) {
              this.listRequirementAdapter = list__requirement_adapter = (TypeAdapter<List<Requirement>>) gson.getAdapter(TypeToken.getParameterized(List.class, Requirement.class));
            }
            requirements = list__requirement_adapter.read(jsonReader);
            break;
          }
          case "isMember": {
            TypeAdapter<Boolean> boolean__adapter = this.booleanAdapter;
            if (boolean__adapter == null) {
              this.booleanAdapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            isMember = boolean__adapter.read(jsonReader);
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
          case "approvalStatus": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            approvalStatus = string_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, so extra fields sent
          // alongside a membership are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys missing from the input leave their argument null, and a repeated key keeps only its
      // last value.
      return new AutoValue_GroupMembership(
          invitation,
          requirements,
          isMember,
          isEligible,
          approvalStatus);
    }
  }

}
