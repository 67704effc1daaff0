/*
 * Holds one group's ten values as final fields that the constructor sets once and the getters read
 * back. Builder collects values through chained setters, and build() passes them, in constructor
 * order, to AutoValue_Group. equals, hashCode and toString all work from the same ten values, and
 * any of them may be null.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class $$AutoValue_Group extends Group {

    private final String name;
    private final String description;
    private final Integer memberCount;
    /**
     * createdOn is kept as plain text, and nothing here parses it or checks its format.
     */
    private final String createdOn;
    private final String industryName;
    private final String ownerFullName;
    private final String companyEffectiveName;
    private final String avatarLarge;
    /**
     * membership is a nested GroupMembership value, so its own equals and hashCode take part in
     * this class's equality and hash.
     */
    private final GroupMembership membership;
    /**
     * requiresApproval is a Boolean, so it has three states: true, false and null.
     */
    private final Boolean requiresApproval;

    /**
     * Stores each argument as given, with no null or range checks, so any value may be null and
     * memberCount may be zero or negative.
     */
    $$AutoValue_Group(
            final String name,
            final String description,
            final Integer memberCount,
            final String createdOn,
            final String industryName,
            final String ownerFullName,
            final String companyEffectiveName,
            final String avatarLarge,
            final GroupMembership membership,
            final Boolean requiresApproval) {
        this.name = name;
        this.description = description;
        this.memberCount = memberCount;
        this.createdOn = createdOn;
        this.industryName = industryName;
        this.ownerFullName = ownerFullName;
        this.companyEffectiveName = companyEffectiveName;
        this.avatarLarge = avatarLarge;
        this.membership = membership;
        this.requiresApproval = requiresApproval;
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

    @SerializedName("memberCount")
    @Override
    public Integer getMemberCount() {
        return memberCount;
    }

    @SerializedName("createdOn")
    @Override
    public String getCreatedOn() {
        return createdOn;
    }

    @SerializedName("industryName")
    @Override
    public String getIndustryName() {
        return industryName;
    }

    @SerializedName("ownerFullName")
    @Override
    public String getOwnerFullName() {
        return ownerFullName;
    }

    @SerializedName("companyEffectiveName")
    @Override
    public String getCompanyEffectiveName() {
        return companyEffectiveName;
    }

    @SerializedName("avatarLarge")
    @Override
    public String getAvatarLarge() {
        return avatarLarge;
    }

    @SerializedName("membership")
    @Override
    public GroupMembership getMembership() {
        return membership;
    }

    @SerializedName("requiresApproval")
    @Override
    public Boolean getRequiresApproval() {
        return requiresApproval;
    }

    /**
     * Lists all ten values in declaration order; string concatenation prints a null field as the
     * text null, so no field can make this throw.
     */
    @Override
    public String toString() {
        return "Group{"
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "memberCount=" + memberCount + ", "
                + "createdOn=" + createdOn + ", "
                + "industryName=" + industryName + ", "
                + "ownerFullName=" + ownerFullName + ", "
                + "companyEffectiveName=" + companyEffectiveName + ", "
                + "avatarLarge=" + avatarLarge + ", "
                + "membership=" + membership + ", "
                + "requiresApproval=" + requiresApproval
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The same instance skips the field-by-field comparison.
        if (o == this) {
            return true;
        }
        // Any Group passes, not only this class, and the other side is read through its getters,
        // so objects of two different Group subclasses with the same ten values compare equal;
        // null fails instanceof and returns false.
        if (o instanceof Group) {
            Group that = (Group) o;
            // Each term is null-safe: two nulls match, a null against a value does not, and
            // otherwise the value's own equals decides; && stops at the first mismatch.
            return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.memberCount == null) ? (that.getMemberCount() == null) : this.memberCount.equals(that.getMemberCount()))
                    && ((this.createdOn == null) ? (that.getCreatedOn() == null) : this.createdOn.equals(that.getCreatedOn()))
                    && ((this.industryName == null) ? (that.getIndustryName() == null) : this.industryName.equals(that.getIndustryName()))
                    && ((this.ownerFullName == null) ? (that.getOwnerFullName() == null) : this.ownerFullName.equals(that.getOwnerFullName()))
                    && ((this.companyEffectiveName == null) ? (that.getCompanyEffectiveName() == null) : this.companyEffectiveName.equals(that.getCompanyEffectiveName()))
                    && ((this.avatarLarge == null) ? (that.getAvatarLarge() == null) : this.avatarLarge.equals(that.getAvatarLarge()))
                    && ((this.membership == null) ? (that.getMembership() == null) : this.membership.equals(that.getMembership()))
                    && ((this.requiresApproval == null) ? (that.getRequiresApproval() == null) : this.requiresApproval.equals(that.getRequiresApproval()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, before each field, multiplies by 1000003 and then XORs in that field's
        // hash, using 0 for null; int overflow wraps silently. Example: after the first step h is
        // 1000003, and if name is null it stays 1000003 until the next multiply. Field order
        // matters, so swapping two values between fields usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (memberCount == null) ? 0 : memberCount.hashCode();
        h *= 1000003;
        h ^= (createdOn == null) ? 0 : createdOn.hashCode();
        h *= 1000003;
        h ^= (industryName == null) ? 0 : industryName.hashCode();
        h *= 1000003;
        h ^= (ownerFullName == null) ? 0 : ownerFullName.hashCode();
        h *= 1000003;
        h ^= (companyEffectiveName == null) ? 0 : companyEffectiveName.hashCode();
        h *= 1000003;
        h ^= (avatarLarge == null) ? 0 : avatarLarge.hashCode();
        h *= 1000003;
        h ^= (membership == null) ? 0 : membership.hashCode();
        h *= 1000003;
        h ^= (requiresApproval == null) ? 0 : requiresApproval.hashCode();
        return h;
    }

    /**
     * Mutable collector for the ten values; each field starts null and stays null unless its
     * setter is called.
     */
    static final class Builder extends Group.Builder {
        private String name;
        private String description;
        private Integer memberCount;
        private String createdOn;
        private String industryName;
        private String ownerFullName;
        private String companyEffectiveName;
        private String avatarLarge;
        private GroupMembership membership;
        private Boolean requiresApproval;

        /**
         * Each setter overwrites the earlier value, null included, and returns this builder so
         * calls can be chained.
         */
        @Override
        public Group.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Group.Builder description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public Group.Builder memberCount(Integer memberCount) {
            this.memberCount = memberCount;
            return this;
        }

        @Override
        public Group.Builder createdOn(String createdOn) {
            this.createdOn = createdOn;
            return this;
        }

        @Override
        public Group.Builder industryName(String industryName) {
            this.industryName = industryName;
            return this;
        }

        @Override
        public Group.Builder ownerFullName(String ownerFullName) {
            this.ownerFullName = ownerFullName;
            return this;
        }

        @Override
        public Group.Builder companyEffectiveName(String companyEffectiveName) {
            this.companyEffectiveName = companyEffectiveName;
            return this;
        }

        @Override
        public Group.Builder avatarLarge(String avatarLarge) {
            this.avatarLarge = avatarLarge;
            return this;
        }

        @Override
        public Group.Builder membership(GroupMembership membership) {
            this.membership = membership;
            return this;
        }

        @Override
        public Group.Builder requiresApproval(Boolean requiresApproval) {
            this.requiresApproval = requiresApproval;
            return this;
        }

        /**
         * Passes the current values in the order the constructor expects, without checking that
         * any was set; the builder keeps its state, so calling build again yields a new object
         * with the same values.
         */
        @Override
        public Group build() {
            return new AutoValue_Group(
                    this.name,
                    this.description,
                    this.memberCount,
                    this.createdOn,
                    this.industryName,
                    this.ownerFullName,
                    this.companyEffectiveName,
                    this.avatarLarge,
                    this.membership,
                    this.requiresApproval);
        }
    }

}
