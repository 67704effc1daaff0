/*
 * Declares the GroupMembership model: the invitation, the requirement list, membership and
 * eligibility flags, and a raw approval status string. ApprovalStatus groups the raw status
 * strings into four categories. getApprovalStatusValue maps the raw string onto one of them, with
 * NONE as the fallback. Builder, toBuilder and typeAdapter provide construction, copying with
 * changes, and JSON conversion.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public abstract class GroupMembership implements Parcelable {

  /**
   * Each constant lists the exact upper-case raw strings that count as that status. DECLINED
   * covers five different raw values.
   */
  public enum ApprovalStatus {
    APPROVED(new String[]{"APPROVED"}),
    PENDING(new String[]{"PENDING"}),
    DECLINED(new String[]{"DECLINED", "NOT READY", "OPT_OUT", "PENDING_REMOVAL", "REMOVED"}),
    /**
     * The catch-all category returned when no listed string matches.
     */
    NONE(new String[]{""});

    /**
     * Set once by the constructor. The lookup compares against it.
     */
    private String[] approvalStatus;

    ApprovalStatus(String[] approvalStatus) {
      this.approvalStatus = approvalStatus;
    }

    public String[] getApprovalStatus() {
      return approvalStatus;
    }
  }

  @SerializedName("invitation")
  public abstract GroupInvitation getInvitation();

  @SerializedName("requirements")
  public abstract List<Requirement> getRequirements();

  @SerializedName("isMember")
  public abstract Boolean getIsMember();

  @SerializedName("isEligible")
  public abstract Boolean getIsEligible();

  @SerializedName("approvalStatus")
  public abstract String getApprovalStatus();

  // Maps the raw status (upper-cased) to its ApprovalStatus; NONE if nothing matches.
  public ApprovalStatus getApprovalStatusValue() {
    // Constants are tried in declaration order, and the first list containing the upper-cased
    // status wins. For example, "opt_out" becomes "OPT_OUT", which matches neither APPROVED nor
    // PENDING but is found under DECLINED.
    for (ApprovalStatus approvalStatus : ApprovalStatus.values()) {
      String approvalStatusString = null;
      // With a null status the search string stays null. No list contains null, so the loop finds
      // nothing and NONE is returned.
      if (getApprovalStatus() != null) {
        approvalStatusString = getApprovalStatus().toUpperCase();
      }
      // contains compares whole strings with equals, so "APPROVED " with a trailing space matches
      // nothing and falls through to NONE.
      if (Arrays.asList(approvalStatus.getApprovalStatus()).contains(approvalStatusString)) {
        return approvalStatus;
      }
    }
    return ApprovalStatus.NONE;
  }

  public static Builder builder() {
    return new $$AutoValue_GroupMembership.Builder();
  }

  /**
   * Returns a new adapter bound to the supplied Gson on every call.
   */
  public static TypeAdapter<GroupMembership> typeAdapter(Gson gson) {
    return new $AutoValue_GroupMembership.GsonTypeAdapter(gson);
  }

  public abstract Builder toBuilder();

  /**
   * Setters return the builder for chaining. build() produces the GroupMembership.
   */
  public abstract static class Builder {
    public abstract Builder invitation(GroupInvitation invitation);

    public abstract Builder requirements(List<Requirement> requirements);

    public abstract Builder isMember(Boolean isMember);

    public abstract Builder isEligible(Boolean isEligible);

    public abstract Builder approvalStatus(String approvalStatus);

    public abstract GroupMembership build();
  }
}
