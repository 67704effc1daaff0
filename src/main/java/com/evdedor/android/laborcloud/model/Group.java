/*
 * Declares the Group model as an abstract type whose ten getters each bind a JSON key through
 * @SerializedName. Construction goes through the nested abstract Builder returned by builder(),
 * and JSON conversion goes through the adapter returned by typeAdapter. Group is Parcelable, so it
 * can be passed between Android components, and it embeds a GroupMembership for the current user's
 * relation to the group.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Group implements Parcelable {

  @SerializedName("name")
  public abstract String getName();

  @SerializedName("description")
  public abstract String getDescription();

  @SerializedName("memberCount")
  public abstract Integer getMemberCount();

  @SerializedName("createdOn")
  public abstract String getCreatedOn();

  @SerializedName("industryName")
  public abstract String getIndustryName();

  @SerializedName("ownerFullName")
  public abstract String getOwnerFullName();

  @SerializedName("companyEffectiveName")
  public abstract String getCompanyEffectiveName();

  @SerializedName("avatarLarge")
  public abstract String getAvatarLarge();

  /**
   * A nested object that itself carries the invitation, requirement list and approval status.
   */
  @SerializedName("membership")
  public abstract GroupMembership getMembership();

  @SerializedName("requiresApproval")
  public abstract Boolean getRequiresApproval();

  /**
   * Returns a fresh builder. Values are set with the chained setters and then build() is called.
   */
  public static Builder builder() {
    return new $$AutoValue_Group.Builder();
  }

  /**
   * Each call creates a new adapter bound to the given Gson. That Gson is used to look up adapters
   * for the field types.
   */
  public static TypeAdapter<Group> typeAdapter(Gson gson) {
    return new $AutoValue_Group.GsonTypeAdapter(gson);
  }

  /**
   * Every setter returns the builder so calls can be chained, ending with build().
   */
  public abstract static class Builder {
    public abstract Builder name(String name);

    public abstract Builder description(String description);

    public abstract Builder memberCount(Integer memberCount);

    public abstract Builder createdOn(String createdOn);

    public abstract Builder industryName(String industryName);

    public abstract Builder ownerFullName(String ownerFullName);

    public abstract Builder companyEffectiveName(String companyEffectiveName);

    public abstract Builder avatarLarge(String avatarLarge);

    public abstract Builder membership(GroupMembership membership);

    public abstract Builder requiresApproval(Boolean requiresApproval);

    public abstract Group build();
  }
}
