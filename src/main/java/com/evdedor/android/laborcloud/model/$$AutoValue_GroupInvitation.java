/*
 * Holds the eleven values of one group invitation as final fields that the constructor sets once
 * and the getters return unchanged. Builder gathers values through chained setters, and build()
 * passes them in constructor order to AutoValue_GroupInvitation. equals, hashCode and toString use
 * all eleven values, and each of them may be null.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class $$AutoValue_GroupInvitation extends GroupInvitation {

    /**
     * The request moment is kept twice, as text in requestDate and as a Long in requestTime, and
     * nothing here keeps the two in agreement.
     */
    private final String requestDate;
    private final Long requestTime;
    private final String requesterFullName;
    /**
     * groupId is a boxed Long, so it can be null and is compared with equals rather than ==.
     */
    private final Long groupId;
    private final String groupName;
    private final String companyName;
    private final String groupDescription;
    /**
     * completedRequirements and totalRequirements are stored independently; no check ties one to
     * the other or rejects negative counts.
     */
    private final Integer completedRequirements;
    private final Integer totalRequirements;
    /**
     * isEligible and requiresApproval are Boolean, so each can be true, false or null, and equals
     * treats null as a distinct value.
     */
    private final Boolean isEligible;
    private final Boolean requiresApproval;

    /**
     * Stores each of the eleven arguments as given, in this parameter order, which build() must
     * follow; because two Long parameters and two Integer parameters sit side by side, a swapped
     * pair would still compile.
     */
    $$AutoValue_GroupInvitation(
            final String requestDate,
            final Long requestTime,
            final String requesterFullName,
            final Long groupId,
            final String groupName,
            final String companyName,
            final String groupDescription,
            final Integer completedRequirements,
            final Integer totalRequirements,
            final Boolean isEligible,
            final Boolean requiresApproval) {
        this.requestDate = requestDate;
        this.requestTime = requestTime;
        this.requesterFullName = requesterFullName;
        this.groupId = groupId;
        this.groupName = groupName;
        this.companyName = companyName;
        this.groupDescription = groupDescription;
        this.completedRequirements = completedRequirements;
        this.totalRequirements = totalRequirements;
        this.isEligible = isEligible;
        this.requiresApproval = requiresApproval;
    }

    @SerializedName("requestDate")
    @Override
    public String getRequestDate() {
        return requestDate;
    }

    @SerializedName("requestTime")
    @Override
    public Long getRequestTime() {
        return requestTime;
    }

    @SerializedName("requesterFullName")
    @Override
    public String getRequesterFullName() {
        return requesterFullName;
    }

    @SerializedName("groupId")
    @Override
    public Long getGroupId() {
        return groupId;
    }

    @SerializedName("groupName")
    @Override
    public String getGroupName() {
        return groupName;
    }

    @SerializedName("companyName")
    @Override
    public String getCompanyName() {
        return companyName;
    }

    @SerializedName("groupDescription")
    @Override
    public String getGroupDescription() {
        return groupDescription;
    }

    @SerializedName("completedRequirements")
    @Override
    public Integer getCompletedRequirements() {
        return completedRequirements;
    }

    @SerializedName("totalRequirements")
    @Override
    public Integer getTotalRequirements() {
        return totalRequirements;
    }

    /**
     * The getter is named getIsEligible, and its JSON name keeps the is prefix as isEligible.
     */
    @SerializedName("isEligible")
    @Override
    public Boolean getIsEligible() {
        return isEligible;
    }

    @SerializedName("requiresApproval")
    @Override
    public Boolean getRequiresApproval() {
        return requiresApproval;
    }

    /**
     * Prints all eleven values in declaration order; a null field is written as the text null
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "GroupInvitation{"
                + "requestDate=" + requestDate + ", "
                + "requestTime=" + requestTime + ", "
                + "requesterFullName=" + requesterFullName + ", "
                + "groupId=" + groupId + ", "
                + "groupName=" + groupName + ", "
                + "companyName=" + companyName + ", "
                + "groupDescription=" + groupDescription + ", "
                + "completedRequirements=" + completedRequirements + ", "
                + "totalRequirements=" + totalRequirements + ", "
                + "isEligible=" + isEligible + ", "
                + "requiresApproval=" + requiresApproval
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once, without reading any field.
        if (o == this) {
            return true;
        }
        // Accepts any GroupInvitation and reads the other side only through its getters, so equal
        // values in a different subclass still match; null and other types fall through to false.
        if (o instanceof GroupInvitation) {
            GroupInvitation that = (GroupInvitation) o;
            // Each clause treats two nulls as equal and a null against a value as unequal; boxed
            // Long, Integer and Boolean values use equals, so 5L matches 5L even outside the
            // small-value cache.
            return ((this.requestDate == null) ? (that.getRequestDate() == null) : this.requestDate.equals(that.getRequestDate()))
                    && ((this.requestTime == null) ? (that.getRequestTime() == null) : this.requestTime.equals(that.getRequestTime()))
                    && ((this.requesterFullName == null) ? (that.getRequesterFullName() == null) : this.requesterFullName.equals(that.getRequesterFullName()))
                    && ((this.groupId == null) ? (that.getGroupId() == null) : this.groupId.equals(that.getGroupId()))
                    && ((this.groupName == null) ? (that.getGroupName() == null) : this.groupName.equals(that.getGroupName()))
                    && ((this.companyName == null) ? (that.getCompanyName() == null) : this.companyName.equals(that.getCompanyName()))
                    && ((this.groupDescription == null) ? (that.getGroupDescription() == null) : this.groupDescription.equals(that.getGroupDescription()))
                    && ((this.completedRequirements == null) ? (that.getCompletedRequirements() == null) : this.completedRequirements.equals(that.getCompletedRequirements()))
                    && ((this.totalRequirements == null) ? (that.getTotalRequirements() == null) : this.totalRequirements.equals(that.getTotalRequirements()))
                    && ((this.isEligible == null) ? (that.getIsEligible() == null) : this.isEligible.equals(that.getIsEligible()))
                    && ((this.requiresApproval == null) ? (that.getRequiresApproval() == null) : this.requiresApproval.equals(that.getRequiresApproval()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds h with 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // or 0 for null, letting int overflow wrap. Example: with requestDate null, h is 1000003
        // after the first field, and the next step multiplies it again before mixing in
        // requestTime. A Long's hash folds its high and low halves together, so groupId values
        // beyond int range still spread.
        int h = 1;
        h *= 1000003;
        h ^= (requestDate == null) ? 0 : requestDate.hashCode();
        h *= 1000003;
        h ^= (requestTime == null) ? 0 : requestTime.hashCode();
        h *= 1000003;
        h ^= (requesterFullName == null) ? 0 : requesterFullName.hashCode();
        h *= 1000003;
        h ^= (groupId == null) ? 0 : groupId.hashCode();
        h *= 1000003;
        h ^= (groupName == null) ? 0 : groupName.hashCode();
        h *= 1000003;
        h ^= (companyName == null) ? 0 : companyName.hashCode();
        h *= 1000003;
        h ^= (groupDescription == null) ? 0 : groupDescription.hashCode();
        h *= 1000003;
        h ^= (completedRequirements == null) ? 0 : completedRequirements.hashCode();
        h *= 1000003;
        h ^= (totalRequirements == null) ? 0 : totalRequirements.hashCode();
        h *= 1000003;
        h ^= (isEligible == null) ? 0 : isEligible.hashCode();
        h *= 1000003;
        h ^= (requiresApproval == null) ? 0 : requiresApproval.hashCode();
        return h;
    }

    /**
     * Mutable collector whose eleven fields begin as null; only the setters that are called change
     * them.
     */
    static final class Builder extends GroupInvitation.Builder {
        private String requestDate;
        private Long requestTime;
        private String requesterFullName;
        private Long groupId;
        private String groupName;
        private String companyName;
        private String groupDescription;
        private Integer completedRequirements;
        private Integer totalRequirements;
        private Boolean isEligible;
        private Boolean requiresApproval;

        /**
         * Every setter replaces the stored value, null included, and returns this builder to allow
         * chaining.
         */
        @Override
        public GroupInvitation.Builder requestDate(String requestDate) {
            this.requestDate = requestDate;
            return this;
        }

        @Override
        public GroupInvitation.Builder requestTime(Long requestTime) {
            this.requestTime = requestTime;
            return this;
        }

        @Override
        public GroupInvitation.Builder requesterFullName(String requesterFullName) {
            this.requesterFullName = requesterFullName;
            return this;
        }

        @Override
        public GroupInvitation.Builder groupId(Long groupId) {
            this.groupId = groupId;
            return this;
        }

        @Override
        public GroupInvitation.Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        @Override
        public GroupInvitation.Builder companyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        @Override
        public GroupInvitation.Builder groupDescription(String groupDescription) {
            this.groupDescription = groupDescription;
            return this;
        }

        @Override
        public GroupInvitation.Builder completedRequirements(Integer completedRequirements) {
            this.completedRequirements = completedRequirements;
            return this;
        }

        @Override
        public GroupInvitation.Builder totalRequirements(Integer totalRequirements) {
            this.totalRequirements = totalRequirements;
            return this;
        }

        @Override
        public GroupInvitation.Builder isEligible(Boolean isEligible) {
            this.isEligible = isEligible;
            return this;
        }

        @Override
        public GroupInvitation.Builder requiresApproval(Boolean requiresApproval) {
            this.requiresApproval = requiresApproval;
            return this;
        }

        /**
         * Hands over whatever is currently stored, set or not, in constructor order; the builder
         * is not reset, so later setter calls followed by another build() produce a separate
         * object.
         */
        @Override
        public GroupInvitation build() {
            return new AutoValue_GroupInvitation(
                    this.requestDate,
                    this.requestTime,
                    this.requesterFullName,
                    this.groupId,
                    this.groupName,
                    this.companyName,
                    this.groupDescription,
                    this.completedRequirements,
                    this.totalRequirements,
                    this.isEligible,
                    this.requiresApproval);
        }
    }

}
