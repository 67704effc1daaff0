/*
 * Declares an abstract layer over $$AutoValue_CompanyProfile whose constructor passes all 22
 * company-profile values straight up, and nests a Gson TypeAdapter that converts a CompanyProfile
 * to and from a JSON object. write visits the 22 properties in a fixed order under fixed keys and
 * hands each non-null value to a delegate adapter for its type. read accepts the same keys in any
 * order, ignores unknown keys and JSON nulls, and then builds an AutoValue_CompanyProfile from
 * what it collected. Both directions share one set of lazily fetched delegates held in volatile
 * fields. Each property type is normally looked up from the Gson instance once and then reused for
 * every property of that type and every later call.
 */
package com.evdedor.android.company.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evdedor.android.assignments.model.Location;
import com.evdedor.android.laborcloud.model.TalentPool;
import com.evdedor.android.profile.model.Skill;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Being abstract, this class can't be instantiated itself; it only contributes the nested adapter
 * and a constructor that subclasses must call with all 22 values.
 */
abstract class $AutoValue_CompanyProfile extends $$AutoValue_CompanyProfile {

    /**
     * Values are passed to the superclass by position, so the parameter order must match its
     * constructor exactly. Swapping two arguments of the same type, such as name and overview
     * (both String), would still compile but would silently exchange the two fields. Nothing is
     * checked or copied at this level: nulls and the caller's list instances are handed on as
     * given.
     */
    $AutoValue_CompanyProfile(
            final Boolean backgroundCheck,
            final Boolean drugTest,
            final List<Location> locationsServiced,
            final List<Skill> skills,
            final Boolean followedByUser,
            final String name,
            final String overview,
            final String website,
            final String avatar,
            final String avatarSmall,
            final Location location,
            final Integer yearFounded,
            final String workInviteSentToUserId,
            final Boolean inVendorSearch,
            final Scorecard vendorScorecard,
            final Scorecard companyVendorScorecard,
            final String createdOn,
            final Integer employees,
            final BuyerScorecard buyerScorecard,
            final ArrayList<TalentPool> talentPools,
            final List<TalentPool> talentPoolMemberships,
            final String avatarUUID) {
        super(
                backgroundCheck,
                drugTest,
                locationsServiced,
                skills,
                followedByUser,
                name,
                overview,
                website,
                avatar,
                avatarSmall,
                location,
                yearFounded,
                workInviteSentToUserId,
                inVendorSearch,
                vendorScorecard,
                companyVendorScorecard,
                createdOn,
                employees,
                buyerScorecard,
                talentPools,
                talentPoolMemberships,
                avatarUUID);
    }

    /**
     * Holds one cached delegate per distinct property type, not per property. The 22 properties
     * share ten delegates: 8 String, 4 Boolean, 2 Integer, 2 Scorecard, and one each for Location,
     * BuyerScorecard, List<Location>, List<Skill>, ArrayList<TalentPool> and List<TalentPool>.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CompanyProfile> {
        /**
         * Supplies every delegate adapter, so the delegates follow whatever configuration and
         * registered adapters this Gson instance carries.
         */
        private final Gson gson;
        /**
         * Volatile because write and read may run on several threads. A thread either sees null
         * and fetches the adapter itself, or sees an adapter that another thread has fully
         * published. Two threads racing on a null field each fetch and store one; this costs a
         * repeated lookup, but both store an adapter for the same type.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
        /**
         * Element types of List and ArrayList are erased at runtime. These delegates are therefore
         * requested with TypeToken.getParameterized, which lets Gson pick the element adapter for
         * Location, Skill or TalentPool.
         */
        private volatile TypeAdapter<List<Location>> list__location_adapter;
        private volatile TypeAdapter<List<Skill>> list__skill_adapter;
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Location> location_adapter;
        private volatile TypeAdapter<Integer> integer_adapter;
        /**
         * Shared by vendorScorecard and companyVendorScorecard, because both properties have type
         * Scorecard.
         */
        private volatile TypeAdapter<Scorecard> scorecard_adapter;
        private volatile TypeAdapter<BuyerScorecard> buyerScorecard_adapter;
        /**
         * ArrayList and List of TalentPool get separate delegates because they are requested under
         * different type tokens. The ArrayList one lets read produce a value that can be assigned
         * to the ArrayList-typed talentPools parameter.
         */
        private volatile TypeAdapter<ArrayList<TalentPool>> arrayList__talentPool_adapter;
        private volatile TypeAdapter<List<TalentPool>> list__talentPool_adapter;

        /**
         * Only stores the Gson instance. No delegate is fetched until the first non-null property
         * of that type is written or read, so building this adapter makes no getAdapter calls.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Visits all 22 properties in the same order, whichever getters return null. A null getter
         * result is written with nullValue(); a Gson JsonWriter with serializeNulls off drops the
         * pending name along with it, so such keys are absent from the output. Non-null values go
         * through the cached delegate for their type.
         */
        @Override
        public void write(JsonWriter jsonWriter, CompanyProfile object) throws IOException {
            // A null profile becomes a JSON null rather than an empty object, which read turns
            // back into a null profile.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("backgroundCheck");
            // Each property follows the same pattern: the name first, then either nullValue() or
            // the delegate's output. This way every name is followed by exactly one value, as
            // JsonWriter requires.
            if (object.getBackgroundCheck() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once, so the null check and the write
                // use the same adapter even if another thread stores into the field in between.
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, object.getBackgroundCheck());
            }
            jsonWriter.name("drugTest");
            if (object.getDrugTest() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, object.getDrugTest());
            }
            jsonWriter.name("locationsServiced");
            if (object.getLocationsServiced() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Location>> list__location_adapter = this.list__location_adapter;
                if (list__location_adapter == null) {
                    // getAdapter returns TypeAdapter<?> for a token built at runtime, hence the
                    // cast; the cast holds because the token describes List<Location>.
                    list__location_adapter = (TypeAdapter<List<Location>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Location.class));
                    this.list__location_adapter = list__location_adapter;
                }
                list__location_adapter.write(jsonWriter, object.getLocationsServiced());
            }
            jsonWriter.name("skills");
            if (object.getSkills() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Skill>> list__skill_adapter = this.list__skill_adapter;
                if (list__skill_adapter == null) {
                    // Same pattern as locationsServiced, with Skill as the element type.
                    list__skill_adapter = (TypeAdapter<List<Skill>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Skill.class));
                    this.list__skill_adapter = list__skill_adapter;
                }
                list__skill_adapter.write(jsonWriter, object.getSkills());
            }
            jsonWriter.name("followedByUser");
            if (object.getFollowedByUser() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, object.getFollowedByUser());
            }
            jsonWriter.name("name");
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name("overview");
            if (object.getOverview() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getOverview());
            }
            jsonWriter.name("website");
            if (object.getWebsite() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getWebsite());
            }
            jsonWriter.name("avatar");
            if (object.getAvatar() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getAvatar());
            }
            jsonWriter.name("avatarSmall");
            if (object.getAvatarSmall() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getAvatarSmall());
            }
            // A single Location, written through location_adapter, which is separate from the
            // List<Location> delegate used for locationsServiced.
            jsonWriter.name("location");
            if (object.getLocation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Location> location_adapter = this.location_adapter;
                if (location_adapter == null) {
                    location_adapter = this.gson.getAdapter(Location.class);
                    this.location_adapter = location_adapter;
                }
                location_adapter.write(jsonWriter, object.getLocation());
            }
            // Integer values are written as JSON numbers; for example, a yearFounded of 1999 gives
            // "yearFounded":1999.
            jsonWriter.name("yearFounded");
            if (object.getYearFounded() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    integer_adapter = this.gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter;
                }
                integer_adapter.write(jsonWriter, object.getYearFounded());
            }
            jsonWriter.name("workInviteSentToUserId");
            if (object.getWorkInviteSentToUserId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getWorkInviteSentToUserId());
            }
            jsonWriter.name("inVendorSearch");
            if (object.getInVendorSearch() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, object.getInVendorSearch());
            }
            jsonWriter.name("vendorScorecard");
            if (object.getVendorScorecard() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Scorecard> scorecard_adapter = this.scorecard_adapter;
                if (scorecard_adapter == null) {
                    scorecard_adapter = this.gson.getAdapter(Scorecard.class);
                    this.scorecard_adapter = scorecard_adapter;
                }
                scorecard_adapter.write(jsonWriter, object.getVendorScorecard());
            }
            // Reuses the same scorecard_adapter field as vendorScorecard, so whichever of the two
            // is written first fills the cache for the other.
            jsonWriter.name("companyVendorScorecard");
            if (object.getCompanyVendorScorecard() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Scorecard> scorecard_adapter2 = this.scorecard_adapter;
                if (scorecard_adapter2 == null) {
                    scorecard_adapter2 = this.gson.getAdapter(Scorecard.class);
                    this.scorecard_adapter = scorecard_adapter2;
                }
                scorecard_adapter2.write(jsonWriter, object.getCompanyVendorScorecard());
            }
            jsonWriter.name("createdOn");
            if (object.getCreatedOn() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getCreatedOn());
            }
            jsonWriter.name("employees");
            if (object.getEmployees() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    integer_adapter = this.gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter;
                }
                integer_adapter.write(jsonWriter, object.getEmployees());
            }
            jsonWriter.name("buyerScorecard");
            if (object.getBuyerScorecard() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BuyerScorecard> buyerScorecard_adapter = this.buyerScorecard_adapter;
                if (buyerScorecard_adapter == null) {
                    buyerScorecard_adapter = this.gson.getAdapter(BuyerScorecard.class);
                    this.buyerScorecard_adapter = buyerScorecard_adapter;
                }
                buyerScorecard_adapter.write(jsonWriter, object.getBuyerScorecard());
            }
            // Written through the ArrayList<TalentPool> delegate, while talentPoolMemberships
            // below uses the List<TalentPool> one; both produce a JSON array of TalentPool values.
            jsonWriter.name("talentPools");
            if (object.getTalentPools() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ArrayList<TalentPool>> arrayList__talentPool_adapter = this.arrayList__talentPool_adapter;
                if (arrayList__talentPool_adapter == null) {
                    arrayList__talentPool_adapter = (TypeAdapter<ArrayList<TalentPool>>) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, TalentPool.class));
                    this.arrayList__talentPool_adapter = arrayList__talentPool_adapter;
                }
                arrayList__talentPool_adapter.write(jsonWriter, object.getTalentPools());
            }
            jsonWriter.name("talentPoolMemberships");
            if (object.getTalentPoolMemberships() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TalentPool>> list__talentPool_adapter = this.list__talentPool_adapter;
                if (list__talentPool_adapter == null) {
                    list__talentPool_adapter = (TypeAdapter<List<TalentPool>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TalentPool.class));
                    this.list__talentPool_adapter = list__talentPool_adapter;
                }
                list__talentPool_adapter.write(jsonWriter, object.getTalentPoolMemberships());
            }
            jsonWriter.name("avatarUUID");
            if (object.getAvatarUUID() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getAvatarUUID());
            }
            // Closes the object after the last property. Adding a property means adding a
            // name/value block before this call and a matching case in read; otherwise the
            // property is written but silently skipped when read back.
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a new profile. Keys may arrive in any order, and each known
         * key fills its local. Explicit JSON nulls are consumed and leave the local unchanged, and
         * unknown keys are skipped together with their whole value, so extra fields don't break
         * parsing. A key that appears twice keeps its last non-null value. A token that is neither
         * null nor an object makes beginObject throw.
         */
        @Override
        @SuppressWarnings("unchecked")
        public CompanyProfile read(JsonReader in) throws IOException {
            // Holds the current JSON key. The company's own name goes into name1 so that the two
            // variables don't clash.
            String name = null;
            // A JSON null for the whole profile is consumed and returned as null, mirroring write.
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();

            // Fields missing from the JSON stay null
            Boolean backgroundCheck = null;
            Boolean drugTest = null;
            List<Location> locationsServiced = null;
            List<Skill> skills = null;
            Boolean followedByUser = null;
            String name1 = null;
            String overview = null;
            String website = null;
            String avatar = null;
            String avatarSmall = null;
            Location location = null;
            Integer yearFounded = null;
            String workInviteSentToUserId = null;
            Boolean inVendorSearch = null;
            Scorecard vendorScorecard = null;
            Scorecard companyVendorScorecard = null;
            String createdOn = null;
            Integer employees = null;
            BuyerScorecard buyerScorecard = null;
            ArrayList<TalentPool> talentPools = null;
            List<TalentPool> talentPoolMemberships = null;
            String avatarUUID = null;

            // The loop runs until the object's closing brace. hasNext is false at once for an
            // empty object {}, which yields a profile with all 22 values null.
            while (in.hasNext()) {
                name = in.nextName();
                // Nulls are consumed here, before dispatch, so delegates never see a JSON null.
                // For example, {"employees":5,"employees":null} leaves employees at 5, because the
                // second value is skipped rather than assigned.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // A String switch, so matching is exact and case-sensitive; a key such as "Name"
                // falls through to default and is skipped.
                switch (name) {
                    case "backgroundCheck":
                        // A variable declared in one case stays in scope for the later cases, so
                        // drugTest and the others reuse boolean__adapter without redeclaring it.
                        // Each case must still reload it from the field, because the case that
                        // first declared it may not have run.
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        backgroundCheck = boolean__adapter.read(in);
                        break;
                    case "drugTest":
                        boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        drugTest = boolean__adapter.read(in);
                        break;
                    case "locationsServiced":
                        TypeAdapter<List<Location>> list__location_adapter = this.list__location_adapter;
                        if (list__location_adapter == null) {
                            // The cast is needed and holds for the same reason as in write: the
                            // runtime-built token describes List<Location>.
                            list__location_adapter = (TypeAdapter<List<Location>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Location.class));
                            this.list__location_adapter = list__location_adapter;
                        }
                        locationsServiced = list__location_adapter.read(in);
                        break;
                    case "skills":
                        TypeAdapter<List<Skill>> list__skill_adapter = this.list__skill_adapter;
                        if (list__skill_adapter == null) {
                            list__skill_adapter = (TypeAdapter<List<Skill>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Skill.class));
                            this.list__skill_adapter = list__skill_adapter;
                        }
                        skills = list__skill_adapter.read(in);
                        break;
                    case "followedByUser":
                        boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        followedByUser = boolean__adapter.read(in);
                        break;
                    case "name":
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        // Goes into name1, not name, which still holds the key just read.
                        name1 = string_adapter.read(in);
                        break;
                    case "overview":
                        string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        overview = string_adapter.read(in);
                        break;
                    case "website":
                        string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        website = string_adapter.read(in);
                        break;
                    case "avatar":
                        string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        avatar = string_adapter.read(in);
                        break;
                    case "avatarSmall":
                        string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        avatarSmall = string_adapter.read(in);
                        break;
                    case "location":
                        TypeAdapter<Location> location_adapter = this.location_adapter;
                        if (location_adapter == null) {
                            location_adapter = this.gson.getAdapter(Location.class);
                            this.location_adapter = location_adapter;
                        }
                        location = location_adapter.read(in);
                        break;
                    // The Integer delegate converts the JSON number; for example,
                    // "yearFounded":1999 sets yearFounded to Integer 1999.
                    case "yearFounded":
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        yearFounded = integer_adapter.read(in);
                        break;
                    case "workInviteSentToUserId":
                        string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        workInviteSentToUserId = string_adapter.read(in);
                        break;
                    case "inVendorSearch":
                        boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        inVendorSearch = boolean__adapter.read(in);
                        break;
                    case "vendorScorecard":
                        TypeAdapter<Scorecard> scorecard_adapter = this.scorecard_adapter;
                        if (scorecard_adapter == null) {
                            scorecard_adapter = this.gson.getAdapter(Scorecard.class);
                            this.scorecard_adapter = scorecard_adapter;
                        }
                        vendorScorecard = scorecard_adapter.read(in);
                        break;
                    case "companyVendorScorecard":
                        // Shares the Scorecard delegate with vendorScorecard; the two keys differ
                        // only in which local they fill.
                        scorecard_adapter = this.scorecard_adapter;
                        if (scorecard_adapter == null) {
                            scorecard_adapter = this.gson.getAdapter(Scorecard.class);
                            this.scorecard_adapter = scorecard_adapter;
                        }
                        companyVendorScorecard = scorecard_adapter.read(in);
                        break;
                    case "createdOn":
                        string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        createdOn = string_adapter.read(in);
                        break;
                    case "employees":
                        integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        employees = integer_adapter.read(in);
                        break;
                    case "buyerScorecard":
                        TypeAdapter<BuyerScorecard> buyerScorecard_adapter = this.buyerScorecard_adapter;
                        if (buyerScorecard_adapter == null) {
                            buyerScorecard_adapter = this.gson.getAdapter(BuyerScorecard.class);
                            this.buyerScorecard_adapter = buyerScorecard_adapter;
                        }
                        buyerScorecard = buyerScorecard_adapter.read(in);
                        break;
                    case "talentPools":
                        TypeAdapter<ArrayList<TalentPool>> arrayList__talentPool_adapter = this.arrayList__talentPool_adapter;
                        if (arrayList__talentPool_adapter == null) {
                            // Requested as ArrayList so that the result can be assigned to the
                            // ArrayList-typed local.
                            arrayList__talentPool_adapter = (TypeAdapter<ArrayList<TalentPool>>) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, TalentPool.class));
                            this.arrayList__talentPool_adapter = arrayList__talentPool_adapter;
                        }
                        talentPools = arrayList__talentPool_adapter.read(in);
                        break;
                    case "talentPoolMemberships":
                        TypeAdapter<List<TalentPool>> list__talentPool_adapter = this.list__talentPool_adapter;
                        if (list__talentPool_adapter == null) {
                            // Requested as List, a different token from talentPools, so it is
                            // cached in its own field.
                            list__talentPool_adapter = (TypeAdapter<List<TalentPool>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TalentPool.class));
                            this.list__talentPool_adapter = list__talentPool_adapter;
                        }
                        talentPoolMemberships = list__talentPool_adapter.read(in);
                        break;
                    case "avatarUUID":
                        string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        avatarUUID = string_adapter.read(in);
                        break;
                    // skipValue consumes an unknown key's entire value, including nested objects
                    // or arrays. For example, "foo":[1,{"a":2}] is passed over as one unit, and
                    // the loop resumes at the next key.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Must follow the loop to consume the closing brace. This leaves the reader positioned
            // after this object for whatever encloses it, such as an array of profiles.
            in.endObject();
            // Arguments are positional and must stay in the constructor's order; name1, not the
            // key variable name, is passed as the company name.
            return new AutoValue_CompanyProfile(
                    backgroundCheck,
                    drugTest,
                    locationsServiced,
                    skills,
                    followedByUser,
                    name1,
                    overview,
                    website,
                    avatar,
                    avatarSmall,
                    location,
                    yearFounded,
                    workInviteSentToUserId,
                    inVendorSearch,
                    vendorScorecard,
                    companyVendorScorecard,
                    createdOn,
                    employees,
                    buyerScorecard,
                    talentPools,
                    talentPoolMemberships,
                    avatarUUID
            );
        }

    }

}
