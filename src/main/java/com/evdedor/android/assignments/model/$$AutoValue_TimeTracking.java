/*
 * Adds copy-with-one-change methods to the time tracking model. Each with method builds a new
 * AutoValue_TimeTracking from the current getters, replaces only the argument's position, and
 * leaves the receiver untouched. Storage and getters come from the superclass, which receives the
 * eight values in the same order as this constructor.
 */
package com.evdedor.android.assignments.model;

import java.util.List;

abstract class $$AutoValue_TimeTracking extends $$$AutoValue_TimeTracking {

  /**
   * Forwards all eight values unchanged. This order must match the superclass constructor and the
   * argument order that every with method below uses.
   */
  $$AutoValue_TimeTracking(
      List<CheckInOutPair> trackingEntries,
      Boolean checkOutNoteRequired,
      Boolean showCheckOutNote,
      String checkInContactName,
      String checkInContactPhone,
      Boolean checkInCallRequired,
      Boolean checkInRequiredFlag,
      String checkOutNoteInstructions) {
    super(trackingEntries,
        checkOutNoteRequired,
        showCheckOutNote,
        checkInContactName,
        checkInContactPhone,
        checkInCallRequired,
        checkInRequiredFlag,
        checkOutNoteInstructions);
  }

  /**
   * These methods are final, so subclasses cannot change the copy behavior. For example,
   * withCheckInRequiredFlag(true) on an instance whose flag is false returns a new object whose
   * seventh constructor argument is true, while the other seven come from the getters. Calling it
   * twice gives two distinct objects holding the same values.
   */
  @Override
  public final TimeTracking withCheckInRequiredFlag(Boolean checkInRequiredFlag) {
    return new AutoValue_TimeTracking(this.getTrackingEntries(), this.getCheckOutNoteRequired(), this.getShowCheckOutNote(), this.getCheckInContactName(), this.getCheckInContactPhone(), this.getCheckInCallRequired(), checkInRequiredFlag, this.getCheckOutNoteInstructions());
  }

  @Override
  public final TimeTracking withShowCheckOutNote(Boolean showCheckOutNote) {
    return new AutoValue_TimeTracking(this.getTrackingEntries(), this.getCheckOutNoteRequired(), showCheckOutNote, this.getCheckInContactName(), this.getCheckInContactPhone(), this.getCheckInCallRequired(), this.getCheckInRequiredFlag(), this.getCheckOutNoteInstructions());
  }

  @Override
  public final TimeTracking withCheckInContactName(String checkInContactName) {
    return new AutoValue_TimeTracking(this.getTrackingEntries(), this.getCheckOutNoteRequired(), this.getShowCheckOutNote(), checkInContactName, this.getCheckInContactPhone(), this.getCheckInCallRequired(), this.getCheckInRequiredFlag(), this.getCheckOutNoteInstructions());
  }

  @Override
  public final TimeTracking withCheckInCallRequired(Boolean checkInCallRequired) {
    return new AutoValue_TimeTracking(this.getTrackingEntries(), this.getCheckOutNoteRequired(), this.getShowCheckOutNote(), this.getCheckInContactName(), this.getCheckInContactPhone(), checkInCallRequired, this.getCheckInRequiredFlag(), this.getCheckOutNoteInstructions());
  }

  @Override
  public final TimeTracking withCheckInContactPhone(String checkInContactPhone) {
    return new AutoValue_TimeTracking(this.getTrackingEntries(), this.getCheckOutNoteRequired(), this.getShowCheckOutNote(), this.getCheckInContactName(), checkInContactPhone, this.getCheckInCallRequired(), this.getCheckInRequiredFlag(), this.getCheckOutNoteInstructions());
  }

  /**
   * No null check is made on the list here, so null produces an instance whose entries are null.
   */
  @Override
  public final TimeTracking withTrackingEntries(List<CheckInOutPair> trackingEntries) {
    return new AutoValue_TimeTracking(trackingEntries, this.getCheckOutNoteRequired(), this.getShowCheckOutNote(), this.getCheckInContactName(), this.getCheckInContactPhone(), this.getCheckInCallRequired(), this.getCheckInRequiredFlag(), this.getCheckOutNoteInstructions());
  }

  @Override
  public final TimeTracking withCheckOutNoteInstructions(String checkOutNoteInstructions) {
    return new AutoValue_TimeTracking(this.getTrackingEntries(), this.getCheckOutNoteRequired(), this.getShowCheckOutNote(), this.getCheckInContactName(), this.getCheckInContactPhone(), this.getCheckInCallRequired(), this.getCheckInRequiredFlag(), checkOutNoteInstructions);
  }

}
