/*
 * Holds nine payment values in final fields behind the getters that Payment declares: minutes
 * worked, units completed, additional expenses, bonus, total, due and paid dates, and two
 * payment-terms settings. Instances come from the package-private constructor or from the nested
 * Builder, which hands its staged values to AutoValue_Payment. equals and hashCode walk the same
 * nine fields in the same order, and toString lists all of them.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Declared abstract, so it is used through subtypes such as AutoValue_Payment, which Builder.build
 * instantiates.
 */
abstract class $$AutoValue_Payment extends Payment {

  /**
   * minutesWorked is a Double while the amount fields are BigDecimal. The two kinds follow
   * different equality rules in equals below.
   */
  private final Double minutesWorked;
  private final BigDecimal unitsCompleted;
  private final BigDecimal additionalExpenses;
  private final BigDecimal bonus;
  private final BigDecimal total;
  private final Long dueDate;
  private final Long paidDate;
  private final Long paymentTermsDays;
  private final Boolean paymentTermsEnabled;

  /**
   * Arguments are stored as passed, including null. No amount is rounded, and total is not checked
   * against the other amounts.
   */
  $$AutoValue_Payment(
      Double minutesWorked,
      BigDecimal unitsCompleted,
      BigDecimal additionalExpenses,
      BigDecimal bonus,
      BigDecimal total,
      Long dueDate,
      Long paidDate,
      Long paymentTermsDays,
      Boolean paymentTermsEnabled) {
    this.minutesWorked = minutesWorked;
    this.unitsCompleted = unitsCompleted;
    this.additionalExpenses = additionalExpenses;
    this.bonus = bonus;
    this.total = total;
    this.dueDate = dueDate;
    this.paidDate = paidDate;
    this.paymentTermsDays = paymentTermsDays;
    this.paymentTermsEnabled = paymentTermsEnabled;
  }

  @SerializedName("minutesWorked")
  @Override
  public Double getMinutesWorked() {
    return minutesWorked;
  }

  @SerializedName("unitsCompleted")
  @Override
  public BigDecimal getUnitsCompleted() {
    return unitsCompleted;
  }

  @SerializedName("additionalExpenses")
  @Override
  public BigDecimal getAdditionalExpenses() {
    return additionalExpenses;
  }

  @SerializedName("bonus")
  @Override
  public BigDecimal getBonus() {
    return bonus;
  }

  @SerializedName("total")
  @Override
  public BigDecimal getTotal() {
    return total;
  }

  @SerializedName("dueDate")
  @Override
  public Long getDueDate() {
    return dueDate;
  }

  @SerializedName("paidDate")
  @Override
  public Long getPaidDate() {
    return paidDate;
  }

  @SerializedName("paymentTermsDays")
  @Override
  public Long getPaymentTermsDays() {
    return paymentTermsDays;
  }

  @SerializedName("paymentTermsEnabled")
  @Override
  public Boolean getPaymentTermsEnabled() {
    return paymentTermsEnabled;
  }

  @Override
  public String toString() {
    // Each number prints through its own toString, so a BigDecimal keeps its scale (2.50 prints as
    // 2.50). A null field prints as null.
    return "Payment{"
        + "minutesWorked=" + minutesWorked + ", "
        + "unitsCompleted=" + unitsCompleted + ", "
        + "additionalExpenses=" + additionalExpenses + ", "
        + "bonus=" + bonus + ", "
        + "total=" + total + ", "
        + "dueDate=" + dueDate + ", "
        + "paidDate=" + paidDate + ", "
        + "paymentTermsDays=" + paymentTermsDays + ", "
        + "paymentTermsEnabled=" + paymentTermsEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Payment implementation can match, because the other object is read only through its
    // getters.
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      // BigDecimal.equals also compares scale, so a total of 2.5 does not equal a total of 2.50.
      // Double.equals counts NaN as equal to NaN but treats 0.0 and -0.0 as different.
      return (this.minutesWorked == null ? that.getMinutesWorked() == null : this.minutesWorked.equals(that.getMinutesWorked()))
           && (this.unitsCompleted == null ? that.getUnitsCompleted() == null : this.unitsCompleted.equals(that.getUnitsCompleted()))
           && (this.additionalExpenses == null ? that.getAdditionalExpenses() == null : this.additionalExpenses.equals(that.getAdditionalExpenses()))
           && (this.bonus == null ? that.getBonus() == null : this.bonus.equals(that.getBonus()))
           && (this.total == null ? that.getTotal() == null : this.total.equals(that.getTotal()))
           && (this.dueDate == null ? that.getDueDate() == null : this.dueDate.equals(that.getDueDate()))
           && (this.paidDate == null ? that.getPaidDate() == null : this.paidDate.equals(that.getPaidDate()))
           && (this.paymentTermsDays == null ? that.getPaymentTermsDays() == null : this.paymentTermsDays.equals(that.getPaymentTermsDays()))
           && (this.paymentTermsEnabled == null ? that.getPaymentTermsEnabled() == null : this.paymentTermsEnabled.equals(that.getPaymentTermsEnabled()));
    }
    // Reached for null and for any object that is not a Payment.
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme and the same field order as equals, with
    // null contributing 0. BigDecimal.hashCode also depends on scale, so 2.5 and 2.50 hash
    // differently, which is consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= (minutesWorked == null) ? 0 : minutesWorked.hashCode();
    h *= 1000003;
    h ^= (unitsCompleted == null) ? 0 : unitsCompleted.hashCode();
    h *= 1000003;
    h ^= (additionalExpenses == null) ? 0 : additionalExpenses.hashCode();
    h *= 1000003;
    h ^= (bonus == null) ? 0 : bonus.hashCode();
    h *= 1000003;
    h ^= (total == null) ? 0 : total.hashCode();
    h *= 1000003;
    h ^= (dueDate == null) ? 0 : dueDate.hashCode();
    h *= 1000003;
    h ^= (paidDate == null) ? 0 : paidDate.hashCode();
    h *= 1000003;
    h ^= (paymentTermsDays == null) ? 0 : paymentTermsDays.hashCode();
    h *= 1000003;
    h ^= (paymentTermsEnabled == null) ? 0 : paymentTermsEnabled.hashCode();
    return h;
  }

  /**
   * Every field starts as null and holds whatever its setter last stored. Nothing derives total
   * from the other amounts.
   */
  static final class Builder extends Payment.Builder {
    private Double minutesWorked;
    private BigDecimal unitsCompleted;
    private BigDecimal additionalExpenses;
    private BigDecimal bonus;
    private BigDecimal total;
    private Long dueDate;
    private Long paidDate;
    private Long paymentTermsDays;
    private Boolean paymentTermsEnabled;
    Builder() {
    }
    /**
     * Each setter replaces one staged value and returns this, so calls can be chained in any
     * order.
     */
    @Override
    public Payment.Builder minutesWorked(Double minutesWorked) {
      this.minutesWorked = minutesWorked;
      return this;
    }
    @Override
    public Payment.Builder unitsCompleted(BigDecimal unitsCompleted) {
      this.unitsCompleted = unitsCompleted;
      return this;
    }
    @Override
    public Payment.Builder additionalExpenses(BigDecimal additionalExpenses) {
      this.additionalExpenses = additionalExpenses;
      return this;
    }
    @Override
    public Payment.Builder bonus(BigDecimal bonus) {
      this.bonus = bonus;
      return this;
    }
    @Override
    public Payment.Builder total(BigDecimal total) {
      this.total = total;
      return this;
    }
    @Override
    public Payment.Builder dueDate(Long dueDate) {
      this.dueDate = dueDate;
      return this;
    }
    @Override
    public Payment.Builder paidDate(Long paidDate) {
      this.paidDate = paidDate;
      return this;
    }
    @Override
    public Payment.Builder paymentTermsDays(Long paymentTermsDays) {
      this.paymentTermsDays = paymentTermsDays;
      return this;
    }
    @Override
    public Payment.Builder paymentTermsEnabled(Boolean paymentTermsEnabled) {
      this.paymentTermsEnabled = paymentTermsEnabled;
      return this;
    }
    @Override
    public Payment build() {
      // On every call, passes the nine staged values in constructor order to a new
      // AutoValue_Payment, without validating them.
      return new AutoValue_Payment(
          this.minutesWorked,
          this.unitsCompleted,
          this.additionalExpenses,
          this.bonus,
          this.total,
          this.dueDate,
          this.paidDate,
          this.paymentTermsDays,
          this.paymentTermsEnabled);
    }
  }

}
