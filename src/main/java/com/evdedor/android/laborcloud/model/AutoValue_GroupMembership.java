/*
 * Makes GroupMembership values Parcelable. The invitation is nested via writeParcelable, the
 * requirement list via writeList, and the three scalar fields each get a 0/1 presence flag.
 * CREATOR reads the five values back in the same order to rebuild an AutoValue_GroupMembership.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_GroupMembership extends $AutoValue_GroupMembership {

  /**
   * Forwards the five values by position to the superclass.
   */
  AutoValue_GroupMembership(
      GroupInvitation invitation,
      List<Requirement> requirements,
      Boolean isMember,
      Boolean isEligible,
      String approvalStatus) {
    super(invitation, requirements, isMember, isEligible, approvalStatus);
  }

  public static final Parcelable.Creator<AutoValue_GroupMembership> CREATOR
      = new Parcelable.Creator<AutoValue_GroupMembership>() {
    @Override
    public AutoValue_GroupMembership createFromParcel(Parcel in) {
      // The list comes back as an ArrayList. GroupMembership's class loader is used to resolve its
      // elements and the nested invitation. A list written as null reads back as null.
      return new AutoValue_GroupMembership(
          in.readParcelable(GroupMembership.class.getClassLoader()),
          in.readArrayList(GroupMembership.class.getClassLoader()),
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_GroupMembership[] newArray(int size) {
      return new AutoValue_GroupMembership[size];
    }
  };

  /**
   * Zero means no file descriptors are present.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The invitation and the list carry their own null markers, so no flag precedes them.
    dest.writeParcelable(getInvitation(), flags);
    dest.writeList(getRequirements());
    // true writes 0,1; false writes 0,0; null writes only 1.
    if (getIsMember() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getIsMember() ? 1 : 0);
    }
    if (getIsEligible() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getIsEligible() ? 1 : 0);
    }
    if (getApprovalStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getApprovalStatus());
    }
  }
}
