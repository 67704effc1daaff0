/*
 * Lets Group values travel through an Android Parcel. writeToParcel flattens the ten properties in
 * a fixed order, and CREATOR reads them back in that same order to rebuild an AutoValue_Group.
 * Every property except membership is preceded by an int flag: 0 means a value follows, 1 means
 * null. Booleans are stored as an int 1 or 0. Membership instead goes through writeParcelable and
 * readParcelable, which record null themselves.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Group extends $AutoValue_Group {

  /**
   * Forwards all ten values by position to the superclass constructor.
   */
  AutoValue_Group(
      String name,
      String description,
      Integer memberCount,
      String createdOn,
      String industryName,
      String ownerFullName,
      String companyEffectiveName,
      String avatarLarge,
      GroupMembership membership,
      Boolean requiresApproval) {
    super(name, description, memberCount, createdOn, industryName, ownerFullName, companyEffectiveName, avatarLarge, membership, requiresApproval);
  }

  public static final Parcelable.Creator<AutoValue_Group> CREATOR
      = new Parcelable.Creator<AutoValue_Group>() {
    @Override
    public AutoValue_Group createFromParcel(Parcel in) {
      // Reads must follow writeToParcel's order and types exactly. One misplaced read would shift
      // every later field. Group's class loader is used to locate the membership class.
      return new AutoValue_Group(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readParcelable(Group.class.getClassLoader()),
          in.readInt() == 0 ? in.readInt() == 1 : null);
    }

    @Override
    public AutoValue_Group[] newArray(int size) {
      return new AutoValue_Group[size];
    }
  };

  /**
   * Zero means the parcel carries no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // For example, a name of "Crew" writes 0 then "Crew". A null name writes only 1, so the reader
    // skips readString and yields null.
    if (getName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getName());
    }
    if (getDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDescription());
    }
    if (getMemberCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getMemberCount());
    }
    if (getCreatedOn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedOn());
    }
    if (getIndustryName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getIndustryName());
    }
    if (getOwnerFullName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getOwnerFullName());
    }
    if (getCompanyEffectiveName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCompanyEffectiveName());
    }
    if (getAvatarLarge() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getAvatarLarge());
    }
    // No flag is written here, because writeParcelable marks a null membership on its own.
    dest.writeParcelable(getMembership(), flags);
    if (getRequiresApproval() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Encoding: true writes 0,1; false writes 0,0; null writes only 1.
      dest.writeInt(getRequiresApproval() ? 1 : 0);
    }
  }
}
