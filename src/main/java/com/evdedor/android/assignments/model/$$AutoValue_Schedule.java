/*
 * Adds copy-with-one-change methods on top of $$$AutoValue_Schedule. withStart and
 * withStartWindowEnd each build a new AutoValue_Schedule that copies the other five values through
 * the getters and replaces one. The receiver is left unchanged.
 */
package com.evdedor.android.assignments.model;

abstract class $$AutoValue_Schedule extends $$$AutoValue_Schedule {
  $$AutoValue_Schedule(
      final Long start, 
      final Long startWindowBegin, 
      final Long startWindowEnd, 
      final Long appointment, 
      final Long appointmentWindowBegin, 
      final Long appointmentWindowEnd) {
    super(
      start, 
      startWindowBegin, 
      startWindowEnd, 
      appointment, 
      appointmentWindowBegin, 
      appointmentWindowEnd);
  }

  /**
   * The method is final, so subclasses cannot change this copy behaviour.
   */
  @Override
  public final Schedule withStart(final Long start) {
    return new AutoValue_Schedule(
        start, 
        this.getStartWindowBegin(), 
        this.getStartWindowEnd(), 
        this.getAppointment(), 
        this.getAppointmentWindowBegin(), 
        this.getAppointmentWindowEnd());
  }

  @Override
  public final Schedule withStartWindowEnd(final Long startWindowEnd) {
    return new AutoValue_Schedule(
        this.getStart(), 
        this.getStartWindowBegin(), 
        startWindowEnd, 
        this.getAppointment(), 
        this.getAppointmentWindowBegin(), 
        this.getAppointmentWindowEnd());
  }
}
