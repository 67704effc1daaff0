/*
 * Holds an overview text, an hours count, a deadline flag and a list of DeliverableRequirement
 * values as an immutable value, compared field by field. Callers set any subset of the four
 * properties on the Builder, and build() passes them unchecked to the
 * AutoValue_DeliverablesConfiguration constructor. equals and hashCode cover the same four fields.
 * Through the list's own equals and hashCode, that comparison extends to every nested requirement
 * and, in turn, to its deliverables.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$$AutoValue_DeliverablesConfiguration extends DeliverablesConfiguration {

    private final String overview;
    private final Integer hoursToComplete;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when no value was supplied.
     */
    private final Boolean deadlineActive;
    private final List<DeliverableRequirement> deliverableRequirements;

    $$$AutoValue_DeliverablesConfiguration(
        String overview,
        Integer hoursToComplete,
        Boolean deadlineActive,
        List<DeliverableRequirement> deliverableRequirements) {
    this.overview = overview;
    this.hoursToComplete = hoursToComplete;
    this.deadlineActive = deadlineActive;
    // This class stores the list reference without copying it, so the value's contents can change
    // if the caller later modifies that list.
    this.deliverableRequirements = deliverableRequirements;
    }

    @SerializedName("overview")
    @Override
    public String getOverview() {
    return overview;
    }

    @SerializedName("hoursToComplete")
    @Override
    public Integer getHoursToComplete() {
    return hoursToComplete;
    }

    @SerializedName("deadlineActive")
    @Override
    public Boolean getDeadlineActive() {
    return deadlineActive;
    }

    @SerializedName("deliverableRequirements")
    @Override
    public List<DeliverableRequirement> getDeliverableRequirements() {
    return deliverableRequirements;
    }

    @Override
    public String toString() {
    return "DeliverablesConfiguration{"
         + "overview=" + overview + ", "
         + "hoursToComplete=" + hoursToComplete + ", "
         + "deadlineActive=" + deadlineActive + ", "
         + "deliverableRequirements=" + deliverableRequirements
        + "}";
    }

    @Override
    public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reading the other object through its getters lets any DeliverablesConfiguration
    // implementation compare equal. The nested list check relies on List.equals, which calls
    // DeliverableRequirement.equals on each pair of elements in order.
    if (o instanceof DeliverablesConfiguration) {
      DeliverablesConfiguration that = (DeliverablesConfiguration) o;
      return ((this.overview == null) ? (that.getOverview() == null) : this.overview.equals(that.getOverview()))
           && ((this.hoursToComplete == null) ? (that.getHoursToComplete() == null) : this.hoursToComplete.equals(that.getHoursToComplete()))
           && ((this.deadlineActive == null) ? (that.getDeadlineActive() == null) : this.deadlineActive.equals(that.getDeadlineActive()))
           && ((this.deliverableRequirements == null) ? (that.getDeliverableRequirements() == null) : this.deliverableRequirements.equals(that.getDeliverableRequirements()));
    }
    return false;
    }

    @Override
    public int hashCode() {
    // Field order matters, because each step multiplies before XORing, so swapping two fields'
    // values generally changes the result. With all four fields null, the result is 1 multiplied
    // by 1000003 four times, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (overview == null) ? 0 : overview.hashCode();
    h$ *= 1000003;
    h$ ^= (hoursToComplete == null) ? 0 : hoursToComplete.hashCode();
    h$ *= 1000003;
    h$ ^= (deadlineActive == null) ? 0 : deadlineActive.hashCode();
    h$ *= 1000003;
    h$ ^= (deliverableRequirements == null) ? 0 : deliverableRequirements.hashCode();
    return h$;
    }

    static final class Builder extends DeliverablesConfiguration.Builder {
    private String overview;
    private Integer hoursToComplete;
    private Boolean deadlineActive;
    private List<DeliverableRequirement> deliverableRequirements;

        @Override
        public DeliverablesConfiguration.Builder overview(String overview) {
    this.overview = overview;
    return this;
    }

        @Override
        public DeliverablesConfiguration.Builder hoursToComplete(Integer hoursToComplete) {
    this.hoursToComplete = hoursToComplete;
    return this;
    }

        @Override
        public DeliverablesConfiguration.Builder deadlineActive(Boolean deadlineActive) {
    this.deadlineActive = deadlineActive;
    return this;
    }

        @Override
        public DeliverablesConfiguration.Builder deliverableRequirements(
          List<DeliverableRequirement> deliverableRequirements) {
    this.deliverableRequirements = deliverableRequirements;
    return this;
    }

        @Override
        public DeliverablesConfiguration build() {
        // Performs no validation, so calling build() on an untouched builder yields an object with
        // all four properties null.
        return new AutoValue_DeliverablesConfiguration(
            this.overview,
            this.hoursToComplete,
            this.deadlineActive,
            this.deliverableRequirements);
    }
  }

}
