/*
 * Writes a time-tracking value into an Android Parcel and rebuilds it from one, field by field in
 * a fixed order. The list of check-in/out pairs goes first, and then each nullable field gets a
 * presence marker: 1 means null and nothing follows, 0 means the value follows. Booleans travel as
 * ints 1 or 0. CREATOR reads the same sequence back into the constructor, so the write order and
 * the read order must match exactly.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;

import java.util.List;

@SuppressWarnings("all")
final class AutoValue_TimeTracking extends $AutoValue_TimeTracking {

  /**
   * Passes all eight values straight to the parent in the parent's argument order, which the
   * Parcel reader below relies on.
   */
  AutoValue_TimeTracking(
      List<CheckInOutPair> trackingEntries,
      Boolean checkOutNoteRequired,
      Boolean showCheckOutNote,
      String checkInContactName,
      String checkInContactPhone,
      Boolean checkInCallRequired,
      Boolean checkInRequiredFlag,
      String checkOutNoteInstructions) {
    super(trackingEntries, checkOutNoteRequired, showCheckOutNote, checkInContactName, checkInContactPhone, checkInCallRequired, checkInRequiredFlag, checkOutNoteInstructions);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The list is written without a null marker, so it has to be read back with the matching list
    // reader.
    dest.writeList(getTrackingEntries());
    // For example, null writes just 1; FALSE writes 0 then 0; TRUE writes 0 then 1.
    if (getCheckOutNoteRequired() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCheckOutNoteRequired() ? 1 : 0);
    }
    if (getShowCheckOutNote() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getShowCheckOutNote() ? 1 : 0);
    }
    // Strings use the same marker scheme, so a null name can be told apart from an empty string.
    if (getCheckInContactName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCheckInContactName());
    }
    if (getCheckInContactPhone() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCheckInContactPhone());
    }
    if (getCheckInCallRequired() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCheckInCallRequired() ? 1 : 0);
    }
    if (getCheckInRequiredFlag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getCheckInRequiredFlag() ? 1 : 0);
    }
    if (getCheckOutNoteInstructions() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCheckOutNoteInstructions());
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because no special objects such as file descriptors are written.
    return 0;
  }

  public static final Creator<AutoValue_TimeTracking> CREATOR = new Creator<AutoValue_TimeTracking>() {
    @Override
    public AutoValue_TimeTracking createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each marker read is followed at once by its
      // value read, in the same order as writeToParcel. Reordering these lines would shift every
      // later field.
      return new AutoValue_TimeTracking(
          in.readArrayList(
              com.evdedor.android.assignments.model.TimeTracking.class
                  .getClassLoader()),
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_TimeTracking[] newArray(int size) {
      return new AutoValue_TimeTracking[size];
    }
  };
}
