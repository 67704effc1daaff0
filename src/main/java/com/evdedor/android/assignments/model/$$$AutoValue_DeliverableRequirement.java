/*
 * Holds an id, a type text, instructions, a required file count and a list of Deliverable values
 * as an immutable value, compared field by field. Callers set any subset of these on the Builder
 * and call build(). No property is required, so an empty builder yields an object whose fields are
 * all null. equals and hashCode read the same five fields, so instances that are equal also have
 * equal hash codes.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$$AutoValue_DeliverableRequirement extends DeliverableRequirement {

    private final Long id;
    private final String type;
    private final String instructions;
    private final Integer requiredNumberOfFiles;
    /**
     * This class keeps the list reference it receives without copying it, so later changes to that
     * list show through the getter, equals and hashCode.
     */
    private final List<Deliverable> deliverables;

    $$$AutoValue_DeliverableRequirement(
        Long id,
        String type,
        String instructions,
        Integer requiredNumberOfFiles,
        List<Deliverable> deliverables) {
    this.id = id;
    this.type = type;
    this.instructions = instructions;
    this.requiredNumberOfFiles = requiredNumberOfFiles;
    this.deliverables = deliverables;
    }

    @SerializedName("id")
    @Override
    public Long getId() {
    return id;
    }

    @SerializedName("type")
    @Override
    public String getType() {
    return type;
    }

    @SerializedName("instructions")
    @Override
    public String getInstructions() {
    return instructions;
    }

    @SerializedName("requiredNumberOfFiles")
    @Override
    public Integer getRequiredNumberOfFiles() {
    return requiredNumberOfFiles;
    }

    @SerializedName("deliverables")
    @Override
    public List<Deliverable> getDeliverables() {
    return deliverables;
    }

    @Override
    public String toString() {
    return "DeliverableRequirement{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "instructions=" + instructions + ", "
         + "requiredNumberOfFiles=" + requiredNumberOfFiles + ", "
         + "deliverables=" + deliverables
        + "}";
    }

    /**
     * Accepts any DeliverableRequirement, not only this class, and reads the other object through
     * its getters. A null argument fails the instanceof test, so the method returns false.
     */
    @Override
    public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeliverableRequirement) {
      DeliverableRequirement that = (DeliverableRequirement) o;
      // A null field matches only a null on the other side. The list comparison uses List.equals,
      // which compares the Deliverable elements pairwise and in order.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && ((this.instructions == null) ? (that.getInstructions() == null) : this.instructions.equals(that.getInstructions()))
           && ((this.requiredNumberOfFiles == null) ? (that.getRequiredNumberOfFiles() == null) : this.requiredNumberOfFiles.equals(that.getRequiredNumberOfFiles()))
           && ((this.deliverables == null) ? (that.getDeliverables() == null) : this.deliverables.equals(that.getDeliverables()));
    }
    return false;
    }

    @Override
    public int hashCode() {
    // Starts at 1; for each field it multiplies by 1000003 and then XORs in the field's hash, with
    // null counting as 0, and int overflow wraps. With only id=5L set: 1*1000003=1000003, and
    // 1000003 XOR 5 gives 1000006. Four more multiply steps follow, each XORing 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (instructions == null) ? 0 : instructions.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredNumberOfFiles == null) ? 0 : requiredNumberOfFiles.hashCode();
    h$ *= 1000003;
    h$ ^= (deliverables == null) ? 0 : deliverables.hashCode();
    return h$;
    }

    static final class Builder extends DeliverableRequirement.Builder {
    private Long id;
    private String type;
    private String instructions;
    private Integer requiredNumberOfFiles;
    private List<Deliverable> deliverables;

        @Override
        public DeliverableRequirement.Builder id(Long id) {
    this.id = id;
    return this;
    }

        @Override
        public DeliverableRequirement.Builder type(String type) {
    this.type = type;
    return this;
    }

        @Override
        public DeliverableRequirement.Builder instructions(String instructions) {
    this.instructions = instructions;
    return this;
    }

        @Override
        public DeliverableRequirement.Builder requiredNumberOfFiles(Integer requiredNumberOfFiles) {
    this.requiredNumberOfFiles = requiredNumberOfFiles;
    return this;
    }

        @Override
        public DeliverableRequirement.Builder deliverables(List<Deliverable> deliverables) {
    this.deliverables = deliverables;
    return this;
    }

        /**
         * Checks nothing, so it never throws for unset values; any property that was not set stays
         * null.
         */
        @Override
        public DeliverableRequirement build() {
        return new AutoValue_DeliverableRequirement(
            this.id,
            this.type,
            this.instructions,
            this.requiredNumberOfFiles,
            this.deliverables);
    }
  }

}
