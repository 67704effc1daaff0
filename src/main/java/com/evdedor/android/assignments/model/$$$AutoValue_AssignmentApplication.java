/*
 * Holds an immutable application record of five optional values: pricing, schedule, message,
 * expiration date and a tiered-pricing flag. The constructor stores each argument in a final
 * field, and each getter returns its field unchanged. equals, hashCode and toString all read the
 * same five fields in the same order. The nested Builder collects values through chained setters,
 * and build() passes them to the AutoValue_AssignmentApplication constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$$AutoValue_AssignmentApplication extends AssignmentApplication {

  private final Pricing pricing;

  private final Schedule schedule;

  private final String message;

  private final Long expirationDate;

  private final Boolean tieredPricingAccepted;

  /**
   * No argument is checked, so any of the five may be null, and equals, hashCode and toString each
   * handle a null field explicitly.
   */
  $$$AutoValue_AssignmentApplication(
      Pricing pricing,
      Schedule schedule,
      String message,
      Long expirationDate,
      Boolean tieredPricingAccepted) {
    this.pricing = pricing;
    this.schedule = schedule;
    this.message = message;
    this.expirationDate = expirationDate;
    this.tieredPricingAccepted = tieredPricingAccepted;
  }

  @SerializedName("pricing")
  @Override
  public Pricing getPricing() {
    return pricing;
  }

  @SerializedName("schedule")
  @Override
  public Schedule getSchedule() {
    return schedule;
  }

  @SerializedName("message")
  @Override
  public String getMessage() {
    return message;
  }

  @SerializedName("expirationDate")
  @Override
  public Long getExpirationDate() {
    return expirationDate;
  }

  @SerializedName("tieredPricingAccepted")
  @Override
  public Boolean getTieredPricingAccepted() {
    return tieredPricingAccepted;
  }

  @Override
  public String toString() {
    return "AssignmentApplication{"
        + "pricing=" + pricing + ", "
        + "schedule=" + schedule + ", "
        + "message=" + message + ", "
        + "expirationDate=" + expirationDate + ", "
        + "tieredPricingAccepted=" + tieredPricingAccepted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AssignmentApplication and reads the other side through its getters, so two
    // objects are equal when all five values match. A null field matches only null, so a null
    // tieredPricingAccepted never equals Boolean.FALSE.
    if (o instanceof AssignmentApplication) {
      AssignmentApplication that = (AssignmentApplication) o;
      return ((this.pricing == null) ? (that.getPricing() == null) : this.pricing.equals(that.getPricing()))
           && ((this.schedule == null) ? (that.getSchedule() == null) : this.schedule.equals(that.getSchedule()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.expirationDate == null) ? (that.getExpirationDate() == null) : this.expirationDate.equals(that.getExpirationDate()))
           && ((this.tieredPricingAccepted == null) ? (that.getTieredPricingAccepted() == null) : this.tieredPricingAccepted.equals(that.getTieredPricingAccepted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
    // counting as 0. Overflow wraps silently: with pricing null, h$ reaches 1000003 × 1000003 =
    // 1000006000009 before schedule is mixed in, and that is stored as -721379959.
    h$ *= 1000003;
    h$ ^= (pricing == null) ? 0 : this.pricing.hashCode();
    h$ *= 1000003;
    h$ ^= (schedule == null) ? 0 : this.schedule.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
    h$ *= 1000003;
    h$ ^= (tieredPricingAccepted == null) ? 0 : this.tieredPricingAccepted.hashCode();
    return h$;
  }

  /**
   * Each setter overwrites its field and returns this for chaining. build() validates nothing, so
   * an untouched builder yields an all-null application. The builder can be reused, and each
   * build() creates a new object from the current values.
   */
  static final class Builder extends AssignmentApplication.Builder {
    private Pricing pricing;
    private Schedule schedule;
    private String message;
    private Long expirationDate;
    private Boolean tieredPricingAccepted;
    Builder() {
    }
    @Override
    public AssignmentApplication.Builder pricing(Pricing pricing) {
      this.pricing = pricing;
      return this;
    }
    @Override
    public AssignmentApplication.Builder schedule(Schedule schedule) {
      this.schedule = schedule;
      return this;
    }
    @Override
    public AssignmentApplication.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public AssignmentApplication.Builder expirationDate(Long expirationDate) {
      this.expirationDate = expirationDate;
      return this;
    }
    @Override
    public AssignmentApplication.Builder tieredPricingAccepted(Boolean tieredPricingAccepted) {
      this.tieredPricingAccepted = tieredPricingAccepted;
      return this;
    }
    @Override
    public AssignmentApplication build() {
      return new AutoValue_AssignmentApplication(
          this.pricing,
          this.schedule,
          this.message,
          this.expirationDate,
          this.tieredPricingAccepted);
    }
  }

}
