/*
 * withDeliverables returns a new AutoValue_DeliverableRequirement with the given list in last
 * place. It keeps this requirement's id, type, instructions and required file count, and leaves
 * the receiver as is.
 */
package com.evdedor.android.assignments.model;

import java.util.List;

abstract class $$AutoValue_DeliverableRequirement extends $$$AutoValue_DeliverableRequirement {
  $$AutoValue_DeliverableRequirement(
      Long id,
      String type,
      String instructions,
      Integer requiredNumberOfFiles,
      List<Deliverable> deliverables) {
    super(id, type, instructions, requiredNumberOfFiles, deliverables);
  }

  @Override
  public final DeliverableRequirement withDeliverables(List<Deliverable> deliverables) {
    return new AutoValue_DeliverableRequirement(this.getId(), this.getType(), this.getInstructions(), this.getRequiredNumberOfFiles(), deliverables);
  }

}
