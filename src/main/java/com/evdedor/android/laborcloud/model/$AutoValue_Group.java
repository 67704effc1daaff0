/*
 * Converts Group values to and from JSON objects through Gson. The abstract class only forwards
 * its ten constructor arguments to its parent in the same order; the nested GsonTypeAdapter does
 * the actual work. Its write method emits one JSON key per Group getter in a fixed order, while
 * read walks the keys of an incoming object in any order, keeps the values it recognises and
 * builds an AutoValue_Group from them. Adapters for String, Integer, GroupMembership and Boolean
 * are fetched from the shared Gson on first use and cached in volatile fields that both directions
 * reuse.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Group extends $$AutoValue_Group {
    /**
     * Argument order must match the parent constructor exactly. Several neighbouring parameters
     * share the String type, so a swap would still compile.
     */
    $AutoValue_Group(
            final String name,
            final String description,
            final Integer memberCount,
            final String createdOn,
            final String industryName,
            final String ownerFullName,
            final String companyEffectiveName,
            final String avatarLarge,
            final GroupMembership membership,
            final Boolean requiresApproval) {
        super(name, description, memberCount, createdOn, industryName, ownerFullName, companyEffectiveName, avatarLarge, membership, requiresApproval);
    }

    /**
     * The adapter keeps the Gson it was built with and resolves nested adapters through it lazily.
     * Creating this adapter therefore never triggers lookups for types it may not need.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Group> {
        private final Gson gson;
        /**
         * Each cache is volatile and filled on first need. The code reads the field once into a
         * local, fetches from Gson only if it was null, and then writes both. Two threads racing
         * here at worst fetch twice, each storing an adapter for the same type.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<GroupMembership> groupMembershipAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        /**
         * The Gson passed in supplies every nested adapter, so any custom adapters registered on
         * it apply to the fields here.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter writer, final Group object) throws IOException {
            // A null Group becomes a JSON null rather than an empty object, which matches read
            // turning a JSON null back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("name");
            // Each key is always named. A null field goes to writer.nullValue, and the writer's
            // null-serialization setting, not this code, decides whether that key then appears in
            // the output.
            if (object.getName() == null) {
                writer.nullValue();
            } else {
                // The string adapter is fetched here if it is not already cached, and the other
                // six string fields below reuse it.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getName());
            }
            writer.name("description");
            if (object.getDescription() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getDescription());
            }
            writer.name("memberCount");
            if (object.getMemberCount() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, object.getMemberCount());
            }
            writer.name("createdOn");
            if (object.getCreatedOn() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getCreatedOn());
            }
            writer.name("industryName");
            if (object.getIndustryName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getIndustryName());
            }
            writer.name("ownerFullName");
            if (object.getOwnerFullName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getOwnerFullName());
            }
            writer.name("companyEffectiveName");
            if (object.getCompanyEffectiveName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getCompanyEffectiveName());
            }
            writer.name("avatarLarge");
            if (object.getAvatarLarge() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getAvatarLarge());
            }
            // membership is written through Gson's adapter for GroupMembership, so its nested JSON
            // shape is whatever that adapter produces.
            writer.name("membership");
            if (object.getMembership() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<GroupMembership> groupMembershipAdapter = this.groupMembershipAdapter;
                if (groupMembershipAdapter == null) {
                    this.groupMembershipAdapter = groupMembershipAdapter = this.gson.getAdapter(GroupMembership.class);
                }
                groupMembershipAdapter.write(writer, object.getMembership());
            }
            writer.name("requiresApproval");
            if (object.getRequiresApproval() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(writer, object.getRequiresApproval());
            }
            // The sequence above fixes the key order in the output; read does not depend on it.
            writer.endObject();
        }

        @Override
        public Group read(final JsonReader reader) throws IOException {
            // A JSON null is consumed so the reader moves past it, and the method then falls
            // through to return null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                reader.beginObject();
                // Every field starts as null, so a key missing from the JSON leaves that field
                // null in the result. If a key repeats, the later value overwrites the earlier
                // one, because the last assignment wins.
                String name = null;
                String description = null;
                Integer memberCount = null;
                String createdOn = null;
                String industryName = null;
                String ownerFullName = null;
                String companyEffectiveName = null;
                String avatarLarge = null;
                GroupMembership membership = null;
                Boolean requiresApproval = null;

                while (reader.hasNext()) {
                    // name_ holds the JSON key. It is distinct from the local name, which holds
                    // the group's name value.
                    final String name_ = reader.nextName();
                    // A null value is consumed and skipped for every key, known or not, which
                    // leaves the local at null. For example, {"memberCount": null} yields a Group
                    // whose memberCount is null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (name_) {
                        case "name":
                            // stringAdapter is declared in this case, but its scope is the whole
                            // switch, so the later string cases assign it without redeclaring it.
                            // Each of those cases must assign it before use, because a jump
                            // straight to one of them leaves it unassigned.
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            name = stringAdapter.read(reader);
                            break;
                        case "description":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            description = stringAdapter.read(reader);
                            break;
                        case "memberCount":
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                            }
                            memberCount = integerAdapter.read(reader);
                            break;
                        case "createdOn":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            createdOn = stringAdapter.read(reader);
                            break;
                        case "industryName":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            industryName = stringAdapter.read(reader);
                            break;
                        case "ownerFullName":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            ownerFullName = stringAdapter.read(reader);
                            break;
                        case "companyEffectiveName":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            companyEffectiveName = stringAdapter.read(reader);
                            break;
                        case "avatarLarge":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            avatarLarge =  stringAdapter.read(reader);
                            break;
                        case "membership":
                            TypeAdapter<GroupMembership> groupMembershipAdapter = this.groupMembershipAdapter;
                            if (groupMembershipAdapter == null) {
                                this.groupMembershipAdapter = groupMembershipAdapter = this.gson.getAdapter(GroupMembership.class);
                            }
                            membership = groupMembershipAdapter.read(reader);
                            break;
                        case "requiresApproval":
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
                            }
                            requiresApproval = booleanAdapter.read(reader);
                            break;
                        // Unrecognised keys have their whole value skipped, including nested
                        // objects and arrays, so extra fields in the input do not break parsing.
                        // For example, {"name":"A","extra":[1,2]} gives a Group named A with every
                        // other field null.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                // Closing the object leaves the reader positioned just after it, which an
                // enclosing read needs in order to continue.
                reader.endObject();
                return new AutoValue_Group(name, description, memberCount, createdOn, industryName, ownerFullName, companyEffectiveName, avatarLarge, membership, requiresApproval);
            }
            // This is reached only through the JSON-null branch, because the object branch returns
            // directly.
            return null;
        }
    }
}
