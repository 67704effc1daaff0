/*
 * Defines a company's profile as an abstract value type whose nullable getters each map to a JSON
 * key through SerializedName. Alongside plain fields such as name, website and yearFounded, it
 * nests Location, two Scorecard values, a BuyerScorecard, and lists of locations, skills and
 * talent pools. New instances come from builder(), Gson conversion goes through typeAdapter, and
 * the class implements Parcelable so it can pass through a Parcel. Adding a field means updating
 * the getter, the Builder setter and the constructor argument order used for parcelling.
 */
package com.evdedor.android.company.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.assignments.model.Location;
import com.evdedor.android.laborcloud.model.TalentPool;
import com.evdedor.android.profile.model.Skill;

import java.util.ArrayList;
import java.util.List;

public abstract class CompanyProfile implements Parcelable {

    @SerializedName("backgroundCheck")
    public abstract Boolean getBackgroundCheck();
    @SerializedName("drugTest")
    public abstract Boolean getDrugTest();
    @SerializedName("locationsServiced")
    public abstract List<Location> getLocationsServiced();
    @SerializedName("skills")
    public abstract List<Skill> getSkills();
    @SerializedName("followedByUser")
    public abstract Boolean getFollowedByUser();
    @SerializedName("name")
    public abstract String getName();
    @SerializedName("overview")
    public abstract String getOverview();
    @SerializedName("website")
    public abstract String getWebsite();
    @SerializedName("avatar")
    public abstract String getAvatar();
    @SerializedName("avatarSmall")
    public abstract String getAvatarSmall();
    @SerializedName("location")
    public abstract Location getLocation();
    @SerializedName("yearFounded")
    public abstract Integer getYearFounded();
    @SerializedName("workInviteSentToUserId")
    public abstract String getWorkInviteSentToUserId();
    @SerializedName("inVendorSearch")
    public abstract Boolean getInVendorSearch();
    /**
     * vendorScorecard and companyVendorScorecard share the Scorecard type and differ only in their
     * JSON key and position.
     */
    @SerializedName("vendorScorecard")
    public abstract Scorecard getVendorScorecard();
    @SerializedName("companyVendorScorecard")
    public abstract Scorecard getCompanyVendorScorecard();
    @SerializedName("createdOn")
    public abstract String getCreatedOn();
    @SerializedName("employees")
    public abstract Integer getEmployees();
    @SerializedName("buyerScorecard")
    public abstract BuyerScorecard getBuyerScorecard();
    /**
     * Unlike the other list getters, talentPools is typed as ArrayList, and its Builder setter
     * requires an ArrayList too.
     */
    @SerializedName("talentPools")
    public abstract ArrayList<TalentPool> getTalentPools();
    @SerializedName("talentPoolMemberships")
    public abstract List<TalentPool> getTalentPoolMemberships();
    @SerializedName("avatarUUID")
    public abstract String getAvatarUUID();

    /**
     * Returns a fresh $$AutoValue_CompanyProfile.Builder on each call.
     */
    public static Builder builder() {
        return new $$AutoValue_CompanyProfile.Builder();
    }

    /**
     * Creates a new $AutoValue_CompanyProfile.GsonTypeAdapter bound to the given Gson, so nested
     * types are resolved through that Gson's own adapters.
     */
    public static TypeAdapter<CompanyProfile> typeAdapter(Gson gson) {
        return new $AutoValue_CompanyProfile.GsonTypeAdapter(gson);
    }

    /**
     * It offers one chaining setter per getter, with the same name and parameter type, and build
     * produces the CompanyProfile.
     */
    public abstract static class Builder {
        public abstract Builder backgroundCheck(Boolean backgroundCheck);
        public abstract Builder drugTest(Boolean drugTest);
        public abstract Builder locationsServiced(List<Location> locationsServiced);
        public abstract Builder skills(List<Skill> skills);
        public abstract Builder followedByUser(Boolean followedByUser);
        public abstract Builder name(String name);
        public abstract Builder overview(String overview);
        public abstract Builder website(String website);
        public abstract Builder avatar(String avatar);
        public abstract Builder avatarSmall(String avatarSmall);
        public abstract Builder location(Location location);
        public abstract Builder yearFounded(Integer yearFounded);
        public abstract Builder workInviteSentToUserId(String workInviteSentToUserId);
        public abstract Builder inVendorSearch(Boolean inVendorSearch);
        public abstract Builder vendorScorecard(Scorecard vendorScorecard);
        public abstract Builder companyVendorScorecard(Scorecard companyVendorScorecard);
        public abstract Builder createdOn(String createdOn);
        public abstract Builder employees(Integer employees);
        public abstract Builder buyerScorecard(BuyerScorecard buyerScorecard);
        public abstract Builder talentPools(ArrayList<TalentPool> talentPools);
        public abstract Builder talentPoolMemberships(List<TalentPool> talentPoolMemberships);
        public abstract Builder avatarUUID(String avatarUUID);
        public abstract CompanyProfile build();
    }

}
