/*
 * Holds a funds summary of five BigDecimal amounts and one boolean flag in final fields, with
 * field-wise equals, hashCode and toString, plus a Builder that gathers the same six properties.
 * The Builder keeps the flag boxed, so build can tell an unset flag from false. Build throws when
 * the flag is missing and otherwise passes all six values in declaration order to AutoValue_Funds.
 * The five amounts are optional and may be null.
 */
package com.evdedor.android.funds.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

abstract class $$$AutoValue_Funds extends Funds {

  private final BigDecimal currentReceivables;

  private final BigDecimal totalEarnings;

  private final BigDecimal pastDueReceivables;

  private final BigDecimal availableToWithdraw;

  /**
   * This is a primitive, so it is never null here, and false is a real value rather than "not
   * set".
   */
  private final boolean canWithdrawFunds;

  private final BigDecimal totalFastFundableAmount;

  $$$AutoValue_Funds(
      BigDecimal currentReceivables,
      BigDecimal totalEarnings,
      BigDecimal pastDueReceivables,
      BigDecimal availableToWithdraw,
      boolean canWithdrawFunds,
      BigDecimal totalFastFundableAmount) {
    this.currentReceivables = currentReceivables;
    this.totalEarnings = totalEarnings;
    this.pastDueReceivables = pastDueReceivables;
    this.availableToWithdraw = availableToWithdraw;
    this.canWithdrawFunds = canWithdrawFunds;
    this.totalFastFundableAmount = totalFastFundableAmount;
  }

  /**
   * Each getter carries a SerializedName equal to its own property name.
   */
  @SerializedName("currentReceivables")
  @Override
  public BigDecimal getCurrentReceivables() {
    return currentReceivables;
  }

  @SerializedName("totalEarnings")
  @Override
  public BigDecimal getTotalEarnings() {
    return totalEarnings;
  }

  @SerializedName("pastDueReceivables")
  @Override
  public BigDecimal getPastDueReceivables() {
    return pastDueReceivables;
  }

  @SerializedName("availableToWithdraw")
  @Override
  public BigDecimal getAvailableToWithdraw() {
    return availableToWithdraw;
  }

  @SerializedName("canWithdrawFunds")
  @Override
  public boolean getCanWithdrawFunds() {
    return canWithdrawFunds;
  }

  @SerializedName("totalFastFundableAmount")
  @Override
  public BigDecimal getTotalFastFundableAmount() {
    return totalFastFundableAmount;
  }

  @Override
  public String toString() {
    return "Funds{"
        + "currentReceivables=" + currentReceivables + ", "
        + "totalEarnings=" + totalEarnings + ", "
        + "pastDueReceivables=" + pastDueReceivables + ", "
        + "availableToWithdraw=" + availableToWithdraw + ", "
        + "canWithdrawFunds=" + canWithdrawFunds + ", "
        + "totalFastFundableAmount=" + totalFastFundableAmount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The amounts are compared with BigDecimal.equals, which also checks scale, so 5.0 and 5.00
    // differ. The primitive flag is compared with ==.
    if (o instanceof Funds) {
      Funds that = (Funds) o;
      return ((this.currentReceivables == null) ? (that.getCurrentReceivables() == null) : this.currentReceivables.equals(that.getCurrentReceivables()))
          && ((this.totalEarnings == null) ? (that.getTotalEarnings() == null) : this.totalEarnings.equals(that.getTotalEarnings()))
          && ((this.pastDueReceivables == null) ? (that.getPastDueReceivables() == null) : this.pastDueReceivables.equals(that.getPastDueReceivables()))
          && ((this.availableToWithdraw == null) ? (that.getAvailableToWithdraw() == null) : this.availableToWithdraw.equals(that.getAvailableToWithdraw()))
          && (this.canWithdrawFunds == that.getCanWithdrawFunds())
          && ((this.totalFastFundableAmount == null) ? (that.getTotalFastFundableAmount() == null) : this.totalFastFundableAmount.equals(that.getTotalFastFundableAmount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (currentReceivables == null) ? 0 : this.currentReceivables.hashCode();
    h *= 1000003;
    h ^= (totalEarnings == null) ? 0 : this.totalEarnings.hashCode();
    h *= 1000003;
    h ^= (pastDueReceivables == null) ? 0 : this.pastDueReceivables.hashCode();
    h *= 1000003;
    h ^= (availableToWithdraw == null) ? 0 : this.availableToWithdraw.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the constants Boolean.hashCode uses, so true and false add different,
    // non-zero bits to the hash.
    h ^= canWithdrawFunds ? 1231 : 1237;
    h *= 1000003;
    h ^= (totalFastFundableAmount == null) ? 0 : this.totalFastFundableAmount.hashCode();
    return h;
  }

  static final class Builder extends Funds.Builder {
    private BigDecimal currentReceivables;
    private BigDecimal totalEarnings;
    private BigDecimal pastDueReceivables;
    private BigDecimal availableToWithdraw;
    /**
     * Boxed in the Builder so that null can mean "never set", which build checks before it creates
     * a Funds.
     */
    private Boolean canWithdrawFunds;
    private BigDecimal totalFastFundableAmount;
    Builder() {
    }
    @Override
    public Funds.Builder currentReceivables(BigDecimal currentReceivables) {
      this.currentReceivables = currentReceivables;
      return this;
    }
    @Override
    public Funds.Builder totalEarnings(BigDecimal totalEarnings) {
      this.totalEarnings = totalEarnings;
      return this;
    }
    @Override
    public Funds.Builder pastDueReceivables(BigDecimal pastDueReceivables) {
      this.pastDueReceivables = pastDueReceivables;
      return this;
    }
    @Override
    public Funds.Builder availableToWithdraw(BigDecimal availableToWithdraw) {
      this.availableToWithdraw = availableToWithdraw;
      return this;
    }
    @Override
    public Funds.Builder canWithdrawFunds(boolean canWithdrawFunds) {
      this.canWithdrawFunds = canWithdrawFunds;
      return this;
    }
    @Override
    public Funds.Builder totalFastFundableAmount(BigDecimal totalFastFundableAmount) {
      this.totalFastFundableAmount = totalFastFundableAmount;
      return this;
    }
    @Override
    public Funds build() {
      // Each missing required property adds a space and its name, so an unset flag gives the
      // message "Missing required properties: canWithdrawFunds". The five amounts are never
      // checked and may stay null.
      String missing = "";
      if (this.canWithdrawFunds == null) {
        missing += " canWithdrawFunds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only after the null check above, so canWithdrawFunds holds true or false here.
      return new AutoValue_Funds(
          this.currentReceivables,
          this.totalEarnings,
          this.pastDueReceivables,
          this.availableToWithdraw,
          this.canWithdrawFunds,
          this.totalFastFundableAmount);
    }
  }

}
