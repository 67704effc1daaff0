/*
 * Gives the deliverables configuration two copy-with-one-change methods. Each builds a new
 * AutoValue_DeliverablesConfiguration from the current getters in constructor order: overview,
 * hours, deadline flag, requirements. Only its own argument is replaced.
 */
package com.evdedor.android.assignments.model;

import java.util.List;

abstract class $$AutoValue_DeliverablesConfiguration extends $$$AutoValue_DeliverablesConfiguration {
  $$AutoValue_DeliverablesConfiguration(
      String overview,
      Integer hoursToComplete,
      Boolean deadlineActive,
      List<DeliverableRequirement> deliverableRequirements) {
    super(overview, hoursToComplete, deadlineActive, deliverableRequirements);
  }

  @Override
  public final DeliverablesConfiguration withDeliverableRequirements(List<DeliverableRequirement> deliverableRequirements) {
    return new AutoValue_DeliverablesConfiguration(this.getOverview(), this.getHoursToComplete(), this.getDeadlineActive(), deliverableRequirements);
  }

  @Override
  public final DeliverablesConfiguration withHoursToComplete(Integer hoursToComplete) {
    // hoursToComplete goes in the second slot. A null is passed through unchecked.
    return new AutoValue_DeliverablesConfiguration(this.getOverview(), hoursToComplete, this.getDeadlineActive(), this.getDeliverableRequirements());
  }

}
