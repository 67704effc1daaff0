/*
 * Adds withCheckIn and withCheckOut to $$$AutoValue_CheckInOutPair, each returning a new
 * AutoValue_CheckInOutPair that keeps the current id and the other entry and replaces one entry.
 */
package com.evdedor.android.assignments.model;

@SuppressWarnings("all")
abstract class $$AutoValue_CheckInOutPair extends $$$AutoValue_CheckInOutPair {

  $$AutoValue_CheckInOutPair(
      Long id,
      TimeTrackingEntry checkIn,
      TimeTrackingEntry checkOut) {
    super(
        id,
        checkIn,
        checkOut);
  }

  @Override
  public final CheckInOutPair withCheckIn(TimeTrackingEntry checkIn) {
    return new AutoValue_CheckInOutPair(
        this.getId(),
        checkIn,
        this.getCheckOut());
  }

  @Override
  public final CheckInOutPair withCheckOut(TimeTrackingEntry checkOut) {
    return new AutoValue_CheckInOutPair(
        this.getId(),
        this.getCheckIn(),
        checkOut);
  }

}
