/*
 * Holds a negotiation's thirteen properties in final fields and returns them through the getters
 * that Negotiation declares. It also supplies value-based equals, hashCode and toString. Values
 * arrive through the package-private constructor or through the nested Builder, whose build call
 * passes every staged value to AutoValue_Negotiation. No field is validated and any of them may be
 * null. equals, hashCode and toString all walk the fields in the same fixed order, which keeps
 * equality and hashing consistent.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

/**
 * Declared abstract, so it is used through subtypes such as AutoValue_Negotiation, which
 * Builder.build instantiates. The getters here supply the accessors Negotiation leaves abstract.
 */
abstract class $$AutoValue_Negotiation extends Negotiation {

  /**
   * Each field is assigned once in the constructor and never reassigned. null is allowed for every
   * one, and each method below handles null explicitly.
   */
  private final Long id;
  private final Pricing pricing;
  private final Message message;
  private final Schedule schedule;
  private final Long expiresOn;
  private final String requestedBy;
  private final Long requestedOn;
  private final Boolean initiatedByResource;
  private final NegotiationApprovalStatus approvalStatus;
  private final String approvedBy;
  private final Long approvedOn;
  private final String type;
  private final Boolean tieredPricingAccepted;

  /**
   * Stores each argument exactly as given, with no null checks and no copies. The Pricing, Message
   * and Schedule objects are therefore the same instances the caller passed in.
   */
  $$AutoValue_Negotiation(
      Long id,
      Pricing pricing,
      Message message,
      Schedule schedule,
      Long expiresOn,
      String requestedBy,
      Long requestedOn,
      Boolean initiatedByResource,
      NegotiationApprovalStatus approvalStatus,
      String approvedBy,
      Long approvedOn,
      String type,
      Boolean tieredPricingAccepted) {
    this.id = id;
    this.pricing = pricing;
    this.message = message;
    this.schedule = schedule;
    this.expiresOn = expiresOn;
    this.requestedBy = requestedBy;
    this.requestedOn = requestedOn;
    this.initiatedByResource = initiatedByResource;
    this.approvalStatus = approvalStatus;
    this.approvedBy = approvedBy;
    this.approvedOn = approvedOn;
    this.type = type;
    this.tieredPricingAccepted = tieredPricingAccepted;
  }

  /**
   * Each SerializedName repeats its property name, so the JSON key matches the accessor name.
   * Renaming a getter leaves the key unchanged unless the annotation is edited as well.
   */
  @SerializedName("id")
  @Override
  public Long getId() {
    return id;
  }

  @SerializedName("pricing")
  @Override
  public Pricing getPricing() {
    return pricing;
  }

  @SerializedName("message")
  @Override
  public Message getMessage() {
    return message;
  }

  @SerializedName("schedule")
  @Override
  public Schedule getSchedule() {
    return schedule;
  }

  @SerializedName("expiresOn")
  @Override
  public Long getExpiresOn() {
    return expiresOn;
  }

  @SerializedName("requestedBy")
  @Override
  public String getRequestedBy() {
    return requestedBy;
  }

  @SerializedName("requestedOn")
  @Override
  public Long getRequestedOn() {
    return requestedOn;
  }

  @SerializedName("initiatedByResource")
  @Override
  public Boolean getInitiatedByResource() {
    return initiatedByResource;
  }

  @SerializedName("approvalStatus")
  @Override
  public NegotiationApprovalStatus getApprovalStatus() {
    return approvalStatus;
  }

  @SerializedName("approvedBy")
  @Override
  public String getApprovedBy() {
    return approvedBy;
  }

  @SerializedName("approvedOn")
  @Override
  public Long getApprovedOn() {
    return approvedOn;
  }

  @SerializedName("type")
  @Override
  public String getType() {
    return type;
  }

  @SerializedName("tieredPricingAccepted")
  @Override
  public Boolean getTieredPricingAccepted() {
    return tieredPricingAccepted;
  }

  /**
   * String concatenation prints null fields as the text null and calls each nested object's own
   * toString. The prefix is always Negotiation, whatever the runtime subclass is.
   */
  @Override
  public String toString() {
    return "Negotiation{"
        + "id=" + id + ", "
        + "pricing=" + pricing + ", "
        + "message=" + message + ", "
        + "schedule=" + schedule + ", "
        + "expiresOn=" + expiresOn + ", "
        + "requestedBy=" + requestedBy + ", "
        + "requestedOn=" + requestedOn + ", "
        + "initiatedByResource=" + initiatedByResource + ", "
        + "approvalStatus=" + approvalStatus + ", "
        + "approvedBy=" + approvedBy + ", "
        + "approvedOn=" + approvedOn + ", "
        + "type=" + type + ", "
        + "tieredPricingAccepted=" + tieredPricingAccepted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check skips the field-by-field comparison when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Accepts any Negotiation, not only this class, and reads the other object through its
    // getters. A different implementation holding equal values therefore compares equal.
    if (o instanceof Negotiation) {
      Negotiation that = (Negotiation) o;
      // Each term treats two nulls as equal and otherwise uses the field's own equals. The &&
      // chain stops at the first mismatch, so differing ids skip the other twelve comparisons.
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.pricing == null ? that.getPricing() == null : this.pricing.equals(that.getPricing()))
           && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()))
           && (this.schedule == null ? that.getSchedule() == null : this.schedule.equals(that.getSchedule()))
           && (this.expiresOn == null ? that.getExpiresOn() == null : this.expiresOn.equals(that.getExpiresOn()))
           && (this.requestedBy == null ? that.getRequestedBy() == null : this.requestedBy.equals(that.getRequestedBy()))
           && (this.requestedOn == null ? that.getRequestedOn() == null : this.requestedOn.equals(that.getRequestedOn()))
           && (this.initiatedByResource == null ? that.getInitiatedByResource() == null : this.initiatedByResource.equals(that.getInitiatedByResource()))
           && (this.approvalStatus == null ? that.getApprovalStatus() == null : this.approvalStatus.equals(that.getApprovalStatus()))
           && (this.approvedBy == null ? that.getApprovedBy() == null : this.approvedBy.equals(that.getApprovedBy()))
           && (this.approvedOn == null ? that.getApprovedOn() == null : this.approvedOn.equals(that.getApprovedOn()))
           && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
           && (this.tieredPricingAccepted == null ? that.getTieredPricingAccepted() == null : this.tieredPricingAccepted.equals(that.getTieredPricingAccepted()));
    }
    // Reached for null and for any argument that is not a Negotiation.
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, h is multiplied by 1000003 and then XORed with that field's hash, where null
    // counts as 0. For example, with id = 5L the first step gives 1000003 ^ 5 = 1000006. Int
    // overflow simply wraps around. The field order matches equals, so equal objects produce equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (pricing == null) ? 0 : pricing.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (schedule == null) ? 0 : schedule.hashCode();
    h *= 1000003;
    h ^= (expiresOn == null) ? 0 : expiresOn.hashCode();
    h *= 1000003;
    h ^= (requestedBy == null) ? 0 : requestedBy.hashCode();
    h *= 1000003;
    h ^= (requestedOn == null) ? 0 : requestedOn.hashCode();
    h *= 1000003;
    h ^= (initiatedByResource == null) ? 0 : initiatedByResource.hashCode();
    h *= 1000003;
    h ^= (approvalStatus == null) ? 0 : approvalStatus.hashCode();
    h *= 1000003;
    h ^= (approvedBy == null) ? 0 : approvedBy.hashCode();
    h *= 1000003;
    h ^= (approvedOn == null) ? 0 : approvedOn.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (tieredPricingAccepted == null) ? 0 : tieredPricingAccepted.hashCode();
    return h;
  }

  /**
   * A mutable staging area in which every field starts as null. build reads the fields but never
   * clears them, so one builder can be changed and built again.
   */
  static final class Builder extends Negotiation.Builder {
    private Long id;
    private Pricing pricing;
    private Message message;
    private Schedule schedule;
    private Long expiresOn;
    private String requestedBy;
    private Long requestedOn;
    private Boolean initiatedByResource;
    private NegotiationApprovalStatus approvalStatus;
    private String approvedBy;
    private Long approvedOn;
    private String type;
    private Boolean tieredPricingAccepted;
    /**
     * The constructor is package-private, so builders can only be created from code in this
     * package.
     */
    Builder() {
    }
    /**
     * Each setter overwrites one staged value and returns this for chaining. Calling it twice
     * keeps the last value, and passing null puts the field back to its unset state.
     */
    @Override
    public Negotiation.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public Negotiation.Builder pricing(Pricing pricing) {
      this.pricing = pricing;
      return this;
    }
    @Override
    public Negotiation.Builder message(Message message) {
      this.message = message;
      return this;
    }
    @Override
    public Negotiation.Builder schedule(Schedule schedule) {
      this.schedule = schedule;
      return this;
    }
    @Override
    public Negotiation.Builder expiresOn(Long expiresOn) {
      this.expiresOn = expiresOn;
      return this;
    }
    @Override
    public Negotiation.Builder requestedBy(String requestedBy) {
      this.requestedBy = requestedBy;
      return this;
    }
    @Override
    public Negotiation.Builder requestedOn(Long requestedOn) {
      this.requestedOn = requestedOn;
      return this;
    }
    @Override
    public Negotiation.Builder initiatedByResource(Boolean initiatedByResource) {
      this.initiatedByResource = initiatedByResource;
      return this;
    }
    @Override
    public Negotiation.Builder approvalStatus(NegotiationApprovalStatus approvalStatus) {
      this.approvalStatus = approvalStatus;
      return this;
    }
    @Override
    public Negotiation.Builder approvedBy(String approvedBy) {
      this.approvedBy = approvedBy;
      return this;
    }
    @Override
    public Negotiation.Builder approvedOn(Long approvedOn) {
      this.approvedOn = approvedOn;
      return this;
    }
    @Override
    public Negotiation.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public Negotiation.Builder tieredPricingAccepted(Boolean tieredPricingAccepted) {
      this.tieredPricingAccepted = tieredPricingAccepted;
      return this;
    }
    @Override
    public Negotiation build() {
      // Every call creates a new AutoValue_Negotiation from the builder's current values, in
      // constructor order. There is no required-field check, so an untouched builder passes
      // thirteen nulls.
      return new AutoValue_Negotiation(
          this.id,
          this.pricing,
          this.message,
          this.schedule,
          this.expiresOn,
          this.requestedBy,
          this.requestedOn,
          this.initiatedByResource,
          this.approvalStatus,
          this.approvedBy,
          this.approvedOn,
          this.type,
          this.tieredPricingAccepted);
    }
  }

}
