/*
 * Holds five values as final fields: an invitation, a requirement list, two flags and an approval
 * status. Values enter through Builder or through toBuilder(), which copies an existing instance
 * so single fields can be changed before build() creates a new AutoValue_GroupMembership. equals,
 * hashCode and toString use all five values, and each of them may be null.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
abstract class $$AutoValue_GroupMembership extends GroupMembership {

    private final GroupInvitation invitation;
    /**
     * The list reference is stored as given and not copied, so changes made through another
     * reference to the same list show up in getRequirements, equals and hashCode.
     */
    private final List<Requirement> requirements;
    private final Boolean isMember;
    private final Boolean isEligible;
    private final String approvalStatus;

    /**
     * No argument is checked, so any of the five may be null.
     */
    $$AutoValue_GroupMembership(
            final GroupInvitation invitation,
            final List<Requirement> requirements,
            final Boolean isMember,
            final Boolean isEligible,
            final String approvalStatus) {
        this.invitation = invitation;
        this.requirements = requirements;
        this.isMember = isMember;
        this.isEligible = isEligible;
        this.approvalStatus = approvalStatus;
    }

    @SerializedName("invitation")
    @Override
    public GroupInvitation getInvitation() {
        return invitation;
    }

    @SerializedName("requirements")
    @Override
    public List<Requirement> getRequirements() {
        return requirements;
    }

    @SerializedName("isMember")
    @Override
    public Boolean getIsMember() {
        return isMember;
    }

    @SerializedName("isEligible")
    @Override
    public Boolean getIsEligible() {
        return isEligible;
    }

    @SerializedName("approvalStatus")
    @Override
    public String getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * requirements is printed through the list's own toString, so each Requirement's text form
     * appears inside it.
     */
    @Override
    public String toString() {
        return "GroupMembership{"
                + "invitation=" + invitation + ", "
                + "requirements=" + requirements + ", "
                + "isMember=" + isMember + ", "
                + "isEligible=" + isEligible + ", "
                + "approvalStatus=" + approvalStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any GroupMembership is accepted and read through its getters; requirements is compared
        // with List.equals, which needs the same elements in the same order.
        if (o instanceof GroupMembership) {
            GroupMembership that = (GroupMembership) o;
            return ((this.invitation == null) ? (that.getInvitation() == null) : this.invitation.equals(that.getInvitation()))
                    && ((this.requirements == null) ? (that.getRequirements() == null) : this.requirements.equals(that.getRequirements()))
                    && ((this.isMember == null) ? (that.getIsMember() == null) : this.isMember.equals(that.getIsMember()))
                    && ((this.isEligible == null) ? (that.getIsEligible() == null) : this.isEligible.equals(that.getIsEligible()))
                    && ((this.approvalStatus == null) ? (that.getApprovalStatus() == null) : this.approvalStatus.equals(that.getApprovalStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as the other values: start at 1, multiply by 1000003 before each
        // field and XOR in its hash, with 0 for null; the list hash depends on element order, so
        // reordering requirements changes it.
        int h = 1;
        h *= 1000003;
        h ^= (invitation == null) ? 0 : invitation.hashCode();
        h *= 1000003;
        h ^= (requirements == null) ? 0 : requirements.hashCode();
        h *= 1000003;
        h ^= (isMember == null) ? 0 : isMember.hashCode();
        h *= 1000003;
        h ^= (isEligible == null) ? 0 : isEligible.hashCode();
        h *= 1000003;
        h ^= (approvalStatus == null) ? 0 : approvalStatus.hashCode();
        return h;
    }

    /**
     * Returns a builder pre-filled from this object; setting one field on it and calling build()
     * yields a changed copy, while this object stays as it is because its fields are final.
     */
    @Override
    public GroupMembership.Builder toBuilder() {
        return new $$AutoValue_GroupMembership.Builder(this);
    }

    static final class Builder extends GroupMembership.Builder {
        private GroupInvitation invitation;
        private List<Requirement> requirements;
        private Boolean isMember;
        private Boolean isEligible;
        private String approvalStatus;
        /**
         * Empty builder: all five fields start null.
         */
        Builder() {
        }
        /**
         * Copies each value through the getters; the requirements list and the invitation are
         * shared by reference with the source, not duplicated.
         */
        private Builder(GroupMembership source) {
            this.invitation = source.getInvitation();
            this.requirements = source.getRequirements();
            this.isMember = source.getIsMember();
            this.isEligible = source.getIsEligible();
            this.approvalStatus = source.getApprovalStatus();
        }
        @Override
        public GroupMembership.Builder invitation(GroupInvitation invitation) {
            this.invitation = invitation;
            return this;
        }
        @Override
        public GroupMembership.Builder requirements(List<Requirement> requirements) {
            this.requirements = requirements;
            return this;
        }
        @Override
        public GroupMembership.Builder isMember(Boolean isMember) {
            this.isMember = isMember;
            return this;
        }
        @Override
        public GroupMembership.Builder isEligible(Boolean isEligible) {
            this.isEligible = isEligible;
            return this;
        }
        @Override
        public GroupMembership.Builder approvalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
            return this;
        }
        /**
         * Passes the current five values in constructor order, with no check that any was set.
         */
        @Override
        public GroupMembership build() {
            return new AutoValue_GroupMembership(
                    this.invitation,
                    this.requirements,
                    this.isMember,
                    this.isEligible,
                    this.approvalStatus);
        }
    }

}
