/*
 * Immutable value type for a talent pool, holding a Long id, a group identifier, a name and
 * description, two Integer counts (requirements and requirementsMet) and a Boolean eligible flag.
 * The constructor keeps all seven values exactly as passed, and the getters return them. equals
 * and hashCode both fold over these seven values in the same order, so equal objects hash alike.
 * The nested Builder gathers values through chained calls and passes them to AutoValue_TalentPool
 * in build.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TalentPool extends TalentPool {

    private final Long id;
    private final String groupIdentifier;
    private final String name;
    private final String description;
    private final Integer requirements;
    private final Integer requirementsMet;
    private final Boolean eligible;

    /**
     * Nothing is validated, so every argument may be null. No check ties requirementsMet to
     * requirements, or eligible to either count.
     */
    $$AutoValue_TalentPool(
            Long id,
            String groupIdentifier,
            String name,
            String description,
            Integer requirements,
            Integer requirementsMet,
            Boolean eligible) {
        this.id = id;
        this.groupIdentifier = groupIdentifier;
        this.name = name;
        this.description = description;
        this.requirements = requirements;
        this.requirementsMet = requirementsMet;
        this.eligible = eligible;
    }

    /**
     * The getters hand back the stored boxed values, so callers must expect null for any field
     * left unset at construction.
     */
    @SerializedName("id")
    @Override
    public Long getId() {
        return id;
    }

    @SerializedName("groupIdentifier")
    @Override
    public String getGroupIdentifier() {
        return groupIdentifier;
    }

    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("description")
    @Override
    public String getDescription() {
        return description;
    }

    @SerializedName("requirements")
    @Override
    public Integer getRequirements() {
        return requirements;
    }

    @SerializedName("requirementsMet")
    @Override
    public Integer getRequirementsMet() {
        return requirementsMet;
    }

    @SerializedName("eligible")
    @Override
    public Boolean getEligible() {
        return eligible;
    }

    /**
     * Nulls print as the text null, so an unset id shows as id=null.
     */
    @Override
    public String toString() {
        return "TalentPool{"
                + "id=" + id + ", "
                + "groupIdentifier=" + groupIdentifier + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "requirements=" + requirements + ", "
                + "requirementsMet=" + requirementsMet + ", "
                + "eligible=" + eligible
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TalentPool qualifies and is compared through its getters. A null field matches only
        // null; otherwise equals decides, so Long and Integer values compare by value, not
        // identity. For example, an id of 42L equals a 42L held in a different Long object.
        if (o instanceof TalentPool) {
            TalentPool that = (TalentPool) o;
            return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && ((this.groupIdentifier == null) ? (that.getGroupIdentifier() == null) : this.groupIdentifier.equals(that.getGroupIdentifier()))
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.requirements == null) ? (that.getRequirements() == null) : this.requirements.equals(that.getRequirements()))
                    && ((this.requirementsMet == null) ? (that.getRequirementsMet() == null) : this.requirementsMet.equals(that.getRequirementsMet()))
                    && ((this.eligible == null) ? (that.getEligible() == null) : this.eligible.equals(that.getEligible()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This runs seven rounds of multiplying by 1000003 and then XORing in one field's hash,
        // with 0 for null. An instance with every field null always hashes to 1000003 to the
        // seventh power, wrapped to int, because each XOR adds nothing.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (groupIdentifier == null) ? 0 : this.groupIdentifier.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (requirements == null) ? 0 : this.requirements.hashCode();
        h *= 1000003;
        h ^= (requirementsMet == null) ? 0 : this.requirementsMet.hashCode();
        h *= 1000003;
        h ^= (eligible == null) ? 0 : this.eligible.hashCode();
        return h;
    }

    /**
     * Each setter overwrites the pending value and returns this for chaining. Any field that was
     * never set reaches the constructor as null.
     */
    static final class Builder extends TalentPool.Builder {
        private Long id;
        private String groupIdentifier;
        private String name;
        private String description;
        private Integer requirements;
        private Integer requirementsMet;
        private Boolean eligible;
        Builder() {
        }
        @Override
        public TalentPool.Builder id(Long id) {
            this.id = id;
            return this;
        }
        @Override
        public TalentPool.Builder groupIdentifier(String groupIdentifier) {
            this.groupIdentifier = groupIdentifier;
            return this;
        }
        @Override
        public TalentPool.Builder name(String name) {
            this.name = name;
            return this;
        }
        @Override
        public TalentPool.Builder description(String description) {
            this.description = description;
            return this;
        }
        @Override
        public TalentPool.Builder requirements(Integer requirements) {
            this.requirements = requirements;
            return this;
        }
        @Override
        public TalentPool.Builder requirementsMet(Integer requirementsMet) {
            this.requirementsMet = requirementsMet;
            return this;
        }
        @Override
        public TalentPool.Builder eligible(Boolean eligible) {
            this.eligible = eligible;
            return this;
        }
        /**
         * Each call builds a new object from the builder's current values. The builder can then be
         * changed and built again without affecting earlier results.
         */
        @Override
        public TalentPool build() {
            return new AutoValue_TalentPool(
                    this.id,
                    this.groupIdentifier,
                    this.name,
                    this.description,
                    this.requirements,
                    this.requirementsMet,
                    this.eligible);
        }
    }

}
