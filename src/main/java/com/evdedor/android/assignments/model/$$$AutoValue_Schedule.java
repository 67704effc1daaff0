/*
 * Holds six nullable Long values, start and appointment, each with a window begin and a window
 * end, as an immutable value compared field by field. A Builder gathers any subset of them, and
 * build() passes them in fixed order to the AutoValue_Schedule constructor without checks. Nothing
 * here enforces an ordering, either between a window's begin and end or between a value and its
 * window. equals and hashCode both walk the six fields in declaration order.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$$AutoValue_Schedule extends Schedule {

    /**
     * Every field is boxed and may be null when not supplied; no field is validated against
     * another.
     */
    private final Long start;
    private final Long startWindowBegin;
    private final Long startWindowEnd;
    private final Long appointment;
    private final Long appointmentWindowBegin;
    private final Long appointmentWindowEnd;

    /**
     * The parameters are all Long, so a swapped argument at a call site still compiles. build()
     * must therefore pass them in exactly this declared order.
     */
    $$$AutoValue_Schedule(
        Long start,
        Long startWindowBegin,
        Long startWindowEnd,
        Long appointment,
        Long appointmentWindowBegin,
        Long appointmentWindowEnd) {
    this.start = start;
    this.startWindowBegin = startWindowBegin;
    this.startWindowEnd = startWindowEnd;
    this.appointment = appointment;
    this.appointmentWindowBegin = appointmentWindowBegin;
    this.appointmentWindowEnd = appointmentWindowEnd;
    }

    @SerializedName("start")
    @Override
    public Long getStart() {
    return start;
    }

    @SerializedName("startWindowBegin")
    @Override
    public Long getStartWindowBegin() {
    return startWindowBegin;
    }

    @SerializedName("startWindowEnd")
    @Override
    public Long getStartWindowEnd() {
    return startWindowEnd;
    }

    @SerializedName("appointment")
    @Override
    public Long getAppointment() {
    return appointment;
    }

    @SerializedName("appointmentWindowBegin")
    @Override
    public Long getAppointmentWindowBegin() {
    return appointmentWindowBegin;
    }

    @SerializedName("appointmentWindowEnd")
    @Override
    public Long getAppointmentWindowEnd() {
    return appointmentWindowEnd;
    }

    @Override
    public String toString() {
    // Unset values print as "null", for example "Schedule{start=null, ...}".
    return "Schedule{"
         + "start=" + start + ", "
         + "startWindowBegin=" + startWindowBegin + ", "
         + "startWindowEnd=" + startWindowEnd + ", "
         + "appointment=" + appointment + ", "
         + "appointmentWindowBegin=" + appointmentWindowBegin + ", "
         + "appointmentWindowEnd=" + appointmentWindowEnd
        + "}";
    }

    @Override
    public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Long.equals compares numeric values rather than references, so two schedules each with
    // start=100L are equal even if the Long objects differ.
    if (o instanceof Schedule) {
      Schedule that = (Schedule) o;
      // Each pair must match, and a null field matches only a null returned by the other object's
      // getter.
      return ((this.start == null) ? (that.getStart() == null) : this.start.equals(that.getStart()))
           && ((this.startWindowBegin == null) ? (that.getStartWindowBegin() == null) : this.startWindowBegin.equals(that.getStartWindowBegin()))
           && ((this.startWindowEnd == null) ? (that.getStartWindowEnd() == null) : this.startWindowEnd.equals(that.getStartWindowEnd()))
           && ((this.appointment == null) ? (that.getAppointment() == null) : this.appointment.equals(that.getAppointment()))
           && ((this.appointmentWindowBegin == null) ? (that.getAppointmentWindowBegin() == null) : this.appointmentWindowBegin.equals(that.getAppointmentWindowBegin()))
           && ((this.appointmentWindowEnd == null) ? (that.getAppointmentWindowEnd() == null) : this.appointmentWindowEnd.equals(that.getAppointmentWindowEnd()));
    }
    return false;
    }

    @Override
    public int hashCode() {
    // Uses the same multiply-then-XOR scheme as equals' field order. With only start=7L set:
    // 1*1000003=1000003, and 1000003 XOR 7 gives 1000004. Five more steps follow, each multiplying
    // by 1000003 with int wraparound and XORing 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (start == null) ? 0 : start.hashCode();
    h$ *= 1000003;
    h$ ^= (startWindowBegin == null) ? 0 : startWindowBegin.hashCode();
    h$ *= 1000003;
    h$ ^= (startWindowEnd == null) ? 0 : startWindowEnd.hashCode();
    h$ *= 1000003;
    h$ ^= (appointment == null) ? 0 : appointment.hashCode();
    h$ *= 1000003;
    h$ ^= (appointmentWindowBegin == null) ? 0 : appointmentWindowBegin.hashCode();
    h$ *= 1000003;
    h$ ^= (appointmentWindowEnd == null) ? 0 : appointmentWindowEnd.hashCode();
    return h$;
    }

    /**
     * Its setters accept nulls, and calling a setter again replaces the earlier value.
     */
    static final class Builder extends Schedule.Builder {
    private Long start;
    private Long startWindowBegin;
    private Long startWindowEnd;
    private Long appointment;
    private Long appointmentWindowBegin;
    private Long appointmentWindowEnd;

        @Override
        public Schedule.Builder start(Long start) {
    this.start = start;
    return this;
    }

        @Override
        public Schedule.Builder startWindowBegin(Long startWindowBegin) {
    this.startWindowBegin = startWindowBegin;
    return this;
    }

        @Override
        public Schedule.Builder startWindowEnd(Long startWindowEnd) {
    this.startWindowEnd = startWindowEnd;
    return this;
    }

        @Override
        public Schedule.Builder appointment(Long appointment) {
    this.appointment = appointment;
    return this;
    }

        @Override
        public Schedule.Builder appointmentWindowBegin(Long appointmentWindowBegin) {
    this.appointmentWindowBegin = appointmentWindowBegin;
    return this;
    }

        @Override
        public Schedule.Builder appointmentWindowEnd(Long appointmentWindowEnd) {
    this.appointmentWindowEnd = appointmentWindowEnd;
    return this;
    }

        @Override
        public Schedule build() {
        // Nothing is required, so build() never throws, and any value that was not supplied
        // becomes null in the result.
        return new AutoValue_Schedule(
            this.start,
            this.startWindowBegin,
            this.startWindowEnd,
            this.appointment,
            this.appointmentWindowBegin,
            this.appointmentWindowEnd);
    }
  }

}
