/*
 * Gives the Funds value type two copy-with-one-change methods. Each passes the other five values
 * from the getters, by position, to the AutoValue_Funds constructor.
 */
package com.evdedor.android.funds.model;

import java.math.BigDecimal;

abstract class $$AutoValue_Funds extends $$$AutoValue_Funds {
  /**
   * Returns a new Funds in which only the last of the six slots differs.
   */
  @Override
  public final Funds withTotalFastFundableAmount(BigDecimal totalFastFundableAmount) {
    return new AutoValue_Funds(
        this.getCurrentReceivables(),
        this.getTotalEarnings(),
        this.getPastDueReceivables(),
        this.getAvailableToWithdraw(),
        this.getCanWithdrawFunds(),
        totalFastFundableAmount);
  }

  /**
   * Replaces the fourth slot, availableToWithdraw. canWithdrawFunds is copied, not recomputed.
   */
  @Override
  public final Funds withAvailableToWithdraw(BigDecimal availableToWithdraw) {
    return new AutoValue_Funds(
        this.getCurrentReceivables(),
        this.getTotalEarnings(),
        this.getPastDueReceivables(),
        availableToWithdraw,
        this.getCanWithdrawFunds(),
        this.getTotalFastFundableAmount());
  }

  /**
   * Unlike the five BigDecimal fields, canWithdrawFunds is a primitive boolean and can never be
   * null.
   */
  $$AutoValue_Funds(
      BigDecimal currentReceivables,
      BigDecimal totalEarnings,
      BigDecimal pastDueReceivables,
      BigDecimal availableToWithdraw,
      boolean canWithdrawFunds,
      BigDecimal totalFastFundableAmount) {
    super(
        currentReceivables,
        totalEarnings,
        pastDueReceivables,
        availableToWithdraw,
        canWithdrawFunds,
        totalFastFundableAmount);
  }
}
