/*
 * Adds withResolution and withTaxPercent to $$$AutoValue_Complete; each returns a new
 * AutoValue_Complete that copies the other five values from the getters, so the original object
 * stays the same.
 */
package com.evdedor.android.assignments.model;

import java.math.BigDecimal;

@SuppressWarnings("all")
abstract class $$AutoValue_Complete extends $$$AutoValue_Complete {

  $$AutoValue_Complete(
      String resolution,
      Long overrideMinutesWorked,
      BigDecimal units,
      BigDecimal additionalExpenses,
      BigDecimal overridePrice,
      BigDecimal taxPercent) {
    super(
        resolution,
        overrideMinutesWorked,
        units,
        additionalExpenses,
        overridePrice,
        taxPercent);
  }

  /**
   * The other four BigDecimal and Long values are copied as references, not recalculated.
   */
  @Override
  public final Complete withResolution(String resolution) {
    return new AutoValue_Complete(
        resolution,
        this.getOverrideMinutesWorked(),
        this.getUnits(),
        this.getAdditionalExpenses(),
        this.getOverridePrice(),
        this.getTaxPercent());
  }

  @Override
  public final Complete withTaxPercent(BigDecimal taxPercent) {
    return new AutoValue_Complete(
        this.getResolution(),
        this.getOverrideMinutesWorked(),
        this.getUnits(),
        this.getAdditionalExpenses(),
        this.getOverridePrice(),
        taxPercent);
  }

}
