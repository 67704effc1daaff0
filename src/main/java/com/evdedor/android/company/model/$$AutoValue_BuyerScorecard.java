/*
 * Immutable value that holds a buyer scorecard: a paid work count plus three Double averages or
 * rates, any of which may be null. The SerializedName annotations give each getter's JSON name.
 * equals and hashCode compare field by field and treat two nulls as equal, so equal scorecards
 * behave as the same key in hash collections. Builder collects fields in any order, and build
 * passes them to the AutoValue_BuyerScorecard constructor; a field that was never set stays null.
 */
package com.evdedor.android.company.model;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private and abstract; instances come from the AutoValue_BuyerScorecard subclass that the
 * Builder creates.
 */
abstract class $$AutoValue_BuyerScorecard extends BuyerScorecard {

  private final Integer paidWorkCount;
  private final Double avgTimeToApproveWorkInDays;
  private final Double avgTimeToPayWorkInDays;
  private final Double satisfactionRate;

  /**
   * Stores the arguments as given, nulls included; nothing is validated or defaulted.
   */
  $$AutoValue_BuyerScorecard(
      Integer paidWorkCount,
      Double avgTimeToApproveWorkInDays,
      Double avgTimeToPayWorkInDays,
      Double satisfactionRate) {
    this.paidWorkCount = paidWorkCount;
    this.avgTimeToApproveWorkInDays = avgTimeToApproveWorkInDays;
    this.avgTimeToPayWorkInDays = avgTimeToPayWorkInDays;
    this.satisfactionRate = satisfactionRate;
  }

  @SerializedName("paidWorkCount")
  @Override
  public Integer getPaidWorkCount() {
    return paidWorkCount;
  }

  @SerializedName("avgTimeToApproveWorkInDays")
  @Override
  public Double getAvgTimeToApproveWorkInDays() {
    return avgTimeToApproveWorkInDays;
  }

  @SerializedName("avgTimeToPayWorkInDays")
  @Override
  public Double getAvgTimeToPayWorkInDays() {
    return avgTimeToPayWorkInDays;
  }

  @SerializedName("satisfactionRate")
  @Override
  public Double getSatisfactionRate() {
    return satisfactionRate;
  }

  /**
   * Prints every field by name, nulls as "null", for example BuyerScorecard{paidWorkCount=3,
   * avgTimeToApproveWorkInDays=null, ...}.
   */
  @Override
  public String toString() {
    return "BuyerScorecard{"
         + "paidWorkCount=" + paidWorkCount + ", "
         + "avgTimeToApproveWorkInDays=" + avgTimeToApproveWorkInDays + ", "
         + "avgTimeToPayWorkInDays=" + avgTimeToPayWorkInDays + ", "
         + "satisfactionRate=" + satisfactionRate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BuyerScorecard is accepted and read through its getters, so a different implementation
    // with the same values compares as equal.
    if (o instanceof BuyerScorecard) {
      BuyerScorecard that = (BuyerScorecard) o;
      // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, and
      // hashCode follows the same rule.
      return ((this.paidWorkCount == null) ? (that.getPaidWorkCount() == null) : this.paidWorkCount.equals(that.getPaidWorkCount()))
           && ((this.avgTimeToApproveWorkInDays == null) ? (that.getAvgTimeToApproveWorkInDays() == null) : this.avgTimeToApproveWorkInDays.equals(that.getAvgTimeToApproveWorkInDays()))
           && ((this.avgTimeToPayWorkInDays == null) ? (that.getAvgTimeToPayWorkInDays() == null) : this.avgTimeToPayWorkInDays.equals(that.getAvgTimeToPayWorkInDays()))
           && ((this.satisfactionRate == null) ? (that.getSatisfactionRate() == null) : this.satisfactionRate.equals(that.getSatisfactionRate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Before each field the hash is multiplied by 1000003 and the field's hash is XORed in, with
    // null giving 0, so field order affects the result; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (paidWorkCount == null) ? 0 : this.paidWorkCount.hashCode();
    h$ *= 1000003;
    h$ ^= (avgTimeToApproveWorkInDays == null) ? 0 : this.avgTimeToApproveWorkInDays.hashCode();
    h$ *= 1000003;
    h$ ^= (avgTimeToPayWorkInDays == null) ? 0 : this.avgTimeToPayWorkInDays.hashCode();
    h$ *= 1000003;
    h$ ^= (satisfactionRate == null) ? 0 : this.satisfactionRate.hashCode();
    return h$;
  }

  /**
   * Setters return this for chaining, and each call overwrites the previous value, so the last
   * value wins.
   */
  static final class Builder extends BuyerScorecard.Builder {
    private Integer paidWorkCount;
    private Double avgTimeToApproveWorkInDays;
    private Double avgTimeToPayWorkInDays;
    private Double satisfactionRate;
    /**
     * Has no defaults: an empty builder gives a scorecard with all four fields null, because build
     * checks nothing.
     */
    Builder() {
    }
    @Override
    public BuyerScorecard.Builder paidWorkCount(Integer paidWorkCount) {
      this.paidWorkCount = paidWorkCount;
      return this;
    }
    @Override
    public BuyerScorecard.Builder avgTimeToApproveWorkInDays(Double avgTimeToApproveWorkInDays) {
      this.avgTimeToApproveWorkInDays = avgTimeToApproveWorkInDays;
      return this;
    }
    @Override
    public BuyerScorecard.Builder avgTimeToPayWorkInDays(Double avgTimeToPayWorkInDays) {
      this.avgTimeToPayWorkInDays = avgTimeToPayWorkInDays;
      return this;
    }
    @Override
    public BuyerScorecard.Builder satisfactionRate(Double satisfactionRate) {
      this.satisfactionRate = satisfactionRate;
      return this;
    }
    @Override
    public BuyerScorecard build() {
      return new AutoValue_BuyerScorecard(
          this.paidWorkCount,
          this.avgTimeToApproveWorkInDays,
          this.avgTimeToPayWorkInDays,
          this.satisfactionRate);
    }
  }

}
