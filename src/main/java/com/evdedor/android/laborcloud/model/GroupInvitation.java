/*
 * Declares the GroupInvitation model: eleven nullable getters, each bound to a JSON key by
 * @SerializedName. It also provides a chained Builder and a Gson TypeAdapter factory. Values are
 * Parcelable so they can be nested inside GroupMembership and passed between components. Numeric
 * and Boolean fields use wrapper types, so any of them can be absent.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class GroupInvitation implements Parcelable {

  @SerializedName("requestDate")
  public abstract String getRequestDate();

  /**
   * Holds a Long alongside the String requestDate. The two are separate properties and nothing
   * here converts one into the other.
   */
  @SerializedName("requestTime")
  public abstract Long getRequestTime();

  @SerializedName("requesterFullName")
  public abstract String getRequesterFullName();

  @SerializedName("groupId")
  public abstract Long getGroupId();

  @SerializedName("groupName")
  public abstract String getGroupName();

  @SerializedName("companyName")
  public abstract String getCompanyName();

  @SerializedName("groupDescription")
  public abstract String getGroupDescription();

  /**
   * Together with totalRequirements, gives a progress count such as 2 of 5. No check here keeps it
   * at or below the total.
   */
  @SerializedName("completedRequirements")
  public abstract Integer getCompletedRequirements();

  @SerializedName("totalRequirements")
  public abstract Integer getTotalRequirements();

  /**
   * The JSON key and the getter name both keep the "is" prefix.
   */
  @SerializedName("isEligible")
  public abstract Boolean getIsEligible();

  @SerializedName("requiresApproval")
  public abstract Boolean getRequiresApproval();

  /**
   * Returns an empty builder. Callers set the fields they need and then call build().
   */
  public static Builder builder() {
    return new $$AutoValue_GroupInvitation.Builder();
  }

  /**
   * Returns a new adapter tied to the given Gson for each call.
   */
  public static TypeAdapter<GroupInvitation> typeAdapter(Gson gson) {
    return new $AutoValue_GroupInvitation.GsonTypeAdapter(gson);
  }

  /**
   * Setters mirror the getters one for one and return the builder for chaining.
   */
  public abstract static class Builder {
    public abstract Builder requestDate(String requestDate);

    public abstract Builder requestTime(Long requestTime);

    public abstract Builder requesterFullName(String requesterFullName);

    public abstract Builder groupId(Long groupId);

    public abstract Builder groupName(String groupName);

    public abstract Builder companyName(String companyName);

    public abstract Builder groupDescription(String groupDescription);

    public abstract Builder completedRequirements(Integer completedRequirements);

    public abstract Builder totalRequirements(Integer totalRequirements);

    public abstract Builder isEligible(Boolean isEligible);

    public abstract Builder requiresApproval(Boolean requiresApproval);

    public abstract GroupInvitation build();
  }
}
