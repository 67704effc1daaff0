/*
 * Makes GroupInvitation values Parcelable by writing the eleven properties in a fixed order and
 * reading them back in the same order through CREATOR. Each property is preceded by an int flag, 0
 * for present and 1 for null, followed by the value only when present. Long fields use writeLong
 * and readLong, Integer fields use writeInt and readInt, and Booleans are stored as an int 1 or 0.
 * The reader and writer therefore must stay in step field by field.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GroupInvitation extends $AutoValue_GroupInvitation {

  /**
   * Passes all eleven values by position to the superclass. Their order must match its parameter
   * list.
   */
  AutoValue_GroupInvitation(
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
    super(requestDate, requestTime, requesterFullName, groupId, groupName, companyName, groupDescription, completedRequirements, totalRequirements, isEligible, requiresApproval);
  }

  /**
   * Android uses this object to recreate invitations from a parcel and to allocate arrays of them.
   */
  public static final Parcelable.Creator<AutoValue_GroupInvitation> CREATOR
      = new Parcelable.Creator<AutoValue_GroupInvitation>() {
    @Override
    public AutoValue_GroupInvitation createFromParcel(Parcel in) {
      // Each read depends on the preceding flag. Reading readInt where writeLong was used, or
      // changing the order, would misread every field after it.
      return new AutoValue_GroupInvitation(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readInt() == 1 : null);
    }

    @Override
    public AutoValue_GroupInvitation[] newArray(int size) {
      return new AutoValue_GroupInvitation[size];
    }
  };

  /**
   * Zero means the parcel holds no file descriptors or other special objects.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A present requestDate writes 0 followed by the string. A null requestDate writes just 1.
    if (getRequestDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getRequestDate());
    }
    // Stored as a long so the full 64-bit value survives. The matching read uses readLong.
    if (getRequestTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(getRequestTime());
    }
    if (getRequesterFullName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getRequesterFullName());
    }
    if (getGroupId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(getGroupId());
    }
    if (getGroupName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getGroupName());
    }
    if (getCompanyName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCompanyName());
    }
    if (getGroupDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getGroupDescription());
    }
    // A present count such as 3 writes 0 then 3. Null writes only 1.
    if (getCompletedRequirements() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCompletedRequirements());
    }
    if (getTotalRequirements() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getTotalRequirements());
    }
    // A three-state Boolean in two ints: true gives 0,1; false gives 0,0; null gives 1 alone.
    if (getIsEligible() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getIsEligible() ? 1 : 0);
    }
    if (getRequiresApproval() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getRequiresApproval() ? 1 : 0);
    }
  }
}
