/*
 * An immutable value type for a Scorecard holding six nullable Integer metrics. Getters return the
 * stored values, and equals and hashCode compare instances by those values. The nested Builder
 * collects the values through chained setters, and build() passes them to AutoValue_Scorecard's
 * constructor. Any metric that is never set stays null, because neither the constructor nor
 * build() checks for null or for ranges.
 */
package com.evdedor.android.company.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Scorecard extends Scorecard {

  /**
   * These are assigned once in the constructor and never change afterwards, and any of them may be
   * null.
   */
  private final Integer workCompletedCount;
  private final Integer workCancelledCount;
  private final Integer workAbandonedCount;
  private final Integer onTimePercentage;
  private final Integer deliverableOnTimePercentage;
  private final Integer satisfactionRate;

  /**
   * Stores the arguments exactly as given, so null and out-of-range values such as a percentage of
   * 150 are kept unchanged.
   */
  $$AutoValue_Scorecard(
      Integer workCompletedCount,
      Integer workCancelledCount,
      Integer workAbandonedCount,
      Integer onTimePercentage,
      Integer deliverableOnTimePercentage,
      Integer satisfactionRate) {
    this.workCompletedCount = workCompletedCount;
    this.workCancelledCount = workCancelledCount;
    this.workAbandonedCount = workAbandonedCount;
    this.onTimePercentage = onTimePercentage;
    this.deliverableOnTimePercentage = deliverableOnTimePercentage;
    this.satisfactionRate = satisfactionRate;
  }

  /**
   * The serialized key of each getter is spelled the same as the getter's field, so the JSON names
   * match the names printed by toString.
   */
  @SerializedName("workCompletedCount")
  @Override
  public Integer getWorkCompletedCount() {
    return workCompletedCount;
  }

  @SerializedName("workCancelledCount")
  @Override
  public Integer getWorkCancelledCount() {
    return workCancelledCount;
  }

  @SerializedName("workAbandonedCount")
  @Override
  public Integer getWorkAbandonedCount() {
    return workAbandonedCount;
  }

  @SerializedName("onTimePercentage")
  @Override
  public Integer getOnTimePercentage() {
    return onTimePercentage;
  }

  @SerializedName("deliverableOnTimePercentage")
  @Override
  public Integer getDeliverableOnTimePercentage() {
    return deliverableOnTimePercentage;
  }

  @SerializedName("satisfactionRate")
  @Override
  public Integer getSatisfactionRate() {
    return satisfactionRate;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as the text null, for example
    // Scorecard{workCompletedCount=3, workCancelledCount=null, ...}.
    return "Scorecard{"
        + "workCompletedCount=" + workCompletedCount + ", "
        + "workCancelledCount=" + workCancelledCount + ", "
        + "workAbandonedCount=" + workAbandonedCount + ", "
        + "onTimePercentage=" + onTimePercentage + ", "
        + "deliverableOnTimePercentage=" + deliverableOnTimePercentage + ", "
        + "satisfactionRate=" + satisfactionRate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Scorecard is accepted, not only this class, and the other side is read through its
    // getters. A different subclass with the same six values therefore compares equal. A null
    // argument fails instanceof and reaches return false.
    if (o instanceof Scorecard) {
      Scorecard that = (Scorecard) o;
      // Each comparison is null-safe: two nulls match, while one null against a value does not.
      return (this.workCompletedCount == null ? that.getWorkCompletedCount() == null : this.workCompletedCount.equals(that.getWorkCompletedCount()))
           && (this.workCancelledCount == null ? that.getWorkCancelledCount() == null : this.workCancelledCount.equals(that.getWorkCancelledCount()))
           && (this.workAbandonedCount == null ? that.getWorkAbandonedCount() == null : this.workAbandonedCount.equals(that.getWorkAbandonedCount()))
           && (this.onTimePercentage == null ? that.getOnTimePercentage() == null : this.onTimePercentage.equals(that.getOnTimePercentage()))
           && (this.deliverableOnTimePercentage == null ? that.getDeliverableOnTimePercentage() == null : this.deliverableOnTimePercentage.equals(that.getDeliverableOnTimePercentage()))
           && (this.satisfactionRate == null ? that.getSatisfactionRate() == null : this.satisfactionRate.equals(that.getSatisfactionRate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field folds into h by multiplying by 1000003 and then XORing the field's hash, with
    // null counting as 0. For example, after the first multiply h is 1000003, and a
    // workCompletedCount of 5 makes it 1000003 ^ 5 = 1000006. Overflow wraps in int arithmetic.
    // The fields are folded in the same order equals checks them, so equal objects get equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= (workCompletedCount == null) ? 0 : this.workCompletedCount.hashCode();
    h *= 1000003;
    h ^= (workCancelledCount == null) ? 0 : this.workCancelledCount.hashCode();
    h *= 1000003;
    h ^= (workAbandonedCount == null) ? 0 : this.workAbandonedCount.hashCode();
    h *= 1000003;
    h ^= (onTimePercentage == null) ? 0 : this.onTimePercentage.hashCode();
    h *= 1000003;
    h ^= (deliverableOnTimePercentage == null) ? 0 : this.deliverableOnTimePercentage.hashCode();
    h *= 1000003;
    h ^= (satisfactionRate == null) ? 0 : this.satisfactionRate.hashCode();
    return h;
  }

  /**
   * A mutable collector whose fields all start null. Each setter overwrites its field, so the last
   * call wins, and returns this so calls can be chained.
   */
  static final class Builder extends Scorecard.Builder {
    private Integer workCompletedCount;
    private Integer workCancelledCount;
    private Integer workAbandonedCount;
    private Integer onTimePercentage;
    private Integer deliverableOnTimePercentage;
    private Integer satisfactionRate;
    @Override
    public Scorecard.Builder workCompletedCount(Integer workCompletedCount) {
      this.workCompletedCount = workCompletedCount;
      return this;
    }
    @Override
    public Scorecard.Builder workCancelledCount(Integer workCancelledCount) {
      this.workCancelledCount = workCancelledCount;
      return this;
    }
    @Override
    public Scorecard.Builder workAbandonedCount(Integer workAbandonedCount) {
      this.workAbandonedCount = workAbandonedCount;
      return this;
    }
    @Override
    public Scorecard.Builder onTimePercentage(Integer onTimePercentage) {
      this.onTimePercentage = onTimePercentage;
      return this;
    }
    @Override
    public Scorecard.Builder deliverableOnTimePercentage(Integer deliverableOnTimePercentage) {
      this.deliverableOnTimePercentage = deliverableOnTimePercentage;
      return this;
    }
    @Override
    public Scorecard.Builder satisfactionRate(Integer satisfactionRate) {
      this.satisfactionRate = satisfactionRate;
      return this;
    }
    /**
     * Nothing is required before this call. It can be called repeatedly, and each call builds a
     * new Scorecard from the current values, with unset fields left null.
     */
    @Override
    public Scorecard build() {
      return new AutoValue_Scorecard(
          this.workCompletedCount,
          this.workCancelledCount,
          this.workAbandonedCount,
          this.onTimePercentage,
          this.deliverableOnTimePercentage,
          this.satisfactionRate);
    }
  }

}
