/*
 * Holds an immutable record of a resolution text, an optional minutes override and four BigDecimal
 * amounts: units, additional expenses, override price and tax percent. Getters return the stored
 * values untouched. equals, hashCode and toString cover all six fields in declaration order. The
 * nested Builder gathers any subset of them and passes them to the AutoValue_Complete constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

abstract class $$$AutoValue_Complete extends Complete {

  private final String resolution;

  private final Long overrideMinutesWorked;

  private final BigDecimal units;

  private final BigDecimal additionalExpenses;

  private final BigDecimal overridePrice;

  private final BigDecimal taxPercent;

  /**
   * Values are stored as given. There are no null checks, no rounding or scale change to the
   * BigDecimal amounts, and no range check on taxPercent or overrideMinutesWorked.
   */
  $$$AutoValue_Complete(
      String resolution,
      Long overrideMinutesWorked,
      BigDecimal units,
      BigDecimal additionalExpenses,
      BigDecimal overridePrice,
      BigDecimal taxPercent) {
    this.resolution = resolution;
    this.overrideMinutesWorked = overrideMinutesWorked;
    this.units = units;
    this.additionalExpenses = additionalExpenses;
    this.overridePrice = overridePrice;
    this.taxPercent = taxPercent;
  }

  @SerializedName("resolution")
  @Override
  public String getResolution() {
    return resolution;
  }

  @SerializedName("overrideMinutesWorked")
  @Override
  public Long getOverrideMinutesWorked() {
    return overrideMinutesWorked;
  }

  @SerializedName("units")
  @Override
  public BigDecimal getUnits() {
    return units;
  }

  @SerializedName("additionalExpenses")
  @Override
  public BigDecimal getAdditionalExpenses() {
    return additionalExpenses;
  }

  @SerializedName("overridePrice")
  @Override
  public BigDecimal getOverridePrice() {
    return overridePrice;
  }

  @SerializedName("taxPercent")
  @Override
  public BigDecimal getTaxPercent() {
    return taxPercent;
  }

  @Override
  public String toString() {
    // Amounts print through BigDecimal.toString, which can use exponent notation; for example, new
    // BigDecimal("1E+3") prints as 1E+3, not 1000.
    return "Complete{"
        + "resolution=" + resolution + ", "
        + "overrideMinutesWorked=" + overrideMinutesWorked + ", "
        + "units=" + units + ", "
        + "additionalExpenses=" + additionalExpenses + ", "
        + "overridePrice=" + overridePrice + ", "
        + "taxPercent=" + taxPercent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Complete) {
      Complete that = (Complete) o;
      // BigDecimal.equals compares scale as well as value, so units of 1.0 and 1.00 make two
      // records unequal. Callers that need numeric equality must normalise scale before building.
      return ((this.resolution == null) ? (that.getResolution() == null) : this.resolution.equals(that.getResolution()))
           && ((this.overrideMinutesWorked == null) ? (that.getOverrideMinutesWorked() == null) : this.overrideMinutesWorked.equals(that.getOverrideMinutesWorked()))
           && ((this.units == null) ? (that.getUnits() == null) : this.units.equals(that.getUnits()))
           && ((this.additionalExpenses == null) ? (that.getAdditionalExpenses() == null) : this.additionalExpenses.equals(that.getAdditionalExpenses()))
           && ((this.overridePrice == null) ? (that.getOverridePrice() == null) : this.overridePrice.equals(that.getOverridePrice()))
           && ((this.taxPercent == null) ? (that.getTaxPercent() == null) : this.taxPercent.equals(that.getTaxPercent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // BigDecimal.hashCode also depends on scale, which keeps this hash consistent with the
    // scale-sensitive equals. Each field is folded in by multiplying by 1000003 and XOR-ing its
    // hash, with null counting as 0, and overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (resolution == null) ? 0 : this.resolution.hashCode();
    h$ *= 1000003;
    h$ ^= (overrideMinutesWorked == null) ? 0 : this.overrideMinutesWorked.hashCode();
    h$ *= 1000003;
    h$ ^= (units == null) ? 0 : this.units.hashCode();
    h$ *= 1000003;
    h$ ^= (additionalExpenses == null) ? 0 : this.additionalExpenses.hashCode();
    h$ *= 1000003;
    h$ ^= (overridePrice == null) ? 0 : this.overridePrice.hashCode();
    h$ *= 1000003;
    h$ ^= (taxPercent == null) ? 0 : this.taxPercent.hashCode();
    return h$;
  }

  /**
   * Each setter overwrites and chains. Fields left unset stay null, and build() does not require
   * any of them.
   */
  static final class Builder extends Complete.Builder {
    private String resolution;
    private Long overrideMinutesWorked;
    private BigDecimal units;
    private BigDecimal additionalExpenses;
    private BigDecimal overridePrice;
    private BigDecimal taxPercent;
    Builder() {
    }
    @Override
    public Complete.Builder resolution(String resolution) {
      this.resolution = resolution;
      return this;
    }
    @Override
    public Complete.Builder overrideMinutesWorked(Long overrideMinutesWorked) {
      this.overrideMinutesWorked = overrideMinutesWorked;
      return this;
    }
    @Override
    public Complete.Builder units(BigDecimal units) {
      this.units = units;
      return this;
    }
    @Override
    public Complete.Builder additionalExpenses(BigDecimal additionalExpenses) {
      this.additionalExpenses = additionalExpenses;
      return this;
    }
    @Override
    public Complete.Builder overridePrice(BigDecimal overridePrice) {
      this.overridePrice = overridePrice;
      return this;
    }
    @Override
    public Complete.Builder taxPercent(BigDecimal taxPercent) {
      this.taxPercent = taxPercent;
      return this;
    }
    @Override
    public Complete build() {
      // The four BigDecimal parameters share a type, so their order here must match the
      // constructor exactly. Swapping, for example, overridePrice and taxPercent would compile but
      // store each amount in the other's field.
      return new AutoValue_Complete(
          this.resolution,
          this.overrideMinutesWorked,
          this.units,
          this.additionalExpenses,
          this.overridePrice,
          this.taxPercent);
    }
  }

}
