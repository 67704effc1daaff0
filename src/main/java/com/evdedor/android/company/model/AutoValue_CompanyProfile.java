/*
 * Lets CompanyProfile values travel through an Android Parcel. writeToParcel writes the twenty-two
 * fields in constructor order, and CREATOR reads them back in that same order to rebuild the
 * object. Boxed scalars and strings use a presence flag, lists use writeList, and nested Location,
 * Scorecard and BuyerScorecard objects use writeParcelable. Because the Parcel holds no field
 * names, any change to one side's order or encoding has to be copied exactly to the other side.
 */
package com.evdedor.android.company.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedor.android.assignments.model.Location;
import com.evdedor.android.laborcloud.model.TalentPool;
import com.evdedor.android.profile.model.Skill;

import java.util.ArrayList;
import java.util.List;

final class AutoValue_CompanyProfile extends $AutoValue_CompanyProfile {

  public static final Parcelable.Creator<AutoValue_CompanyProfile> CREATOR =
      new Parcelable.Creator<AutoValue_CompanyProfile>() {
        @Override
        public AutoValue_CompanyProfile createFromParcel(Parcel in) {
          // The arguments are evaluated left to right, which is what keeps these reads in step
          // with writeToParcel. Lists and parcelables are read with CompanyProfile's class loader
          // so their element classes can be resolved, and readArrayList always produces an
          // ArrayList, which fits both the List and ArrayList parameters.
          return new AutoValue_CompanyProfile(
              (in.readInt() == 0) ? Boolean.valueOf((in.readInt() == 1)) : null,
              (in.readInt() == 0) ? Boolean.valueOf((in.readInt() == 1)) : null,
              in.readArrayList(CompanyProfile.class.getClassLoader()),
              in.readArrayList(CompanyProfile.class.getClassLoader()),
              (in.readInt() == 0) ? Boolean.valueOf((in.readInt() == 1)) : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null,
              (Location) in.readParcelable(CompanyProfile.class.getClassLoader()),
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? Boolean.valueOf((in.readInt() == 1)) : null,
              (Scorecard) in.readParcelable(CompanyProfile.class.getClassLoader()),
              (Scorecard) in.readParcelable(CompanyProfile.class.getClassLoader()),
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (BuyerScorecard) in.readParcelable(CompanyProfile.class.getClassLoader()),
              in.readArrayList(CompanyProfile.class.getClassLoader()),
              in.readArrayList(CompanyProfile.class.getClassLoader()),
              (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_CompanyProfile[] newArray(int size) {
          return new AutoValue_CompanyProfile[size];
        }
      };

  AutoValue_CompanyProfile(
      Boolean backgroundCheck,
      Boolean drugTest,
      List<Location> locationsServiced,
      List<Skill> skills,
      Boolean followedByUser,
      String name,
      String overview,
      String website,
      String avatar,
      String avatarSmall,
      Location location,
      Integer yearFounded,
      String workInviteSentToUserId,
      Boolean inVendorSearch,
      Scorecard vendorScorecard,
      Scorecard companyVendorScorecard,
      String createdOn,
      Integer employees,
      BuyerScorecard buyerScorecard,
      ArrayList<TalentPool> talentPools,
      List<TalentPool> talentPoolMemberships,
      String avatarUUID) {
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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getBackgroundCheck() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // A Boolean takes two ints: the presence flag 0, then 1 for true or 0 for false. Null writes
      // only the flag 1, and the reader maps back by comparing the second int with 1.
      dest.writeInt(((getBackgroundCheck()) ? 1 : 0));
    }
    if (getDrugTest() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(((getDrugTest()) ? 1 : 0));
    }
    // Lists are written without a separate flag, because writeList records a null list itself;
    // each element is written by its own runtime type.
    dest.writeList(getLocationsServiced());
    dest.writeList(getSkills());
    if (getFollowedByUser() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(((getFollowedByUser()) ? 1 : 0));
    }
    if (getName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getName());
    }
    if (getOverview() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getOverview());
    }
    if (getWebsite() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getWebsite());
    }
    if (getAvatar() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getAvatar());
    }
    if (getAvatarSmall() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getAvatarSmall());
    }
    // Like the other nested objects, location has no flag int, because writeParcelable records
    // null itself and readParcelable returns null in that case.
    dest.writeParcelable(getLocation(), flags);
    if (getYearFounded() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getYearFounded());
    }
    if (getWorkInviteSentToUserId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getWorkInviteSentToUserId());
    }
    if (getInVendorSearch() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(((getInVendorSearch()) ? 1 : 0));
    }
    // Both fields hold a Scorecard and are read with the same cast, so swapping these two lines
    // would silently exchange the vendor and company-vendor scorecards.
    dest.writeParcelable(getVendorScorecard(), flags);
    dest.writeParcelable(getCompanyVendorScorecard(), flags);
    if (getCreatedOn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedOn());
    }
    if (getEmployees() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getEmployees());
    }
    // The BuyerScorecard is written through its own writeToParcel, which nests its four flagged
    // fields inside this Parcel.
    dest.writeParcelable(getBuyerScorecard(), flags);
    dest.writeList(getTalentPools());
    dest.writeList(getTalentPoolMemberships());
    if (getAvatarUUID() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getAvatarUUID());
    }
  }

  /**
   * Returns 0 to report no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
