/*
 * Wraps an Account for the auto-withdraw spinner. Equality and hashing delegate to the wrapped
 * account. toString supplies the row label, because ArrayAdapter shows each item's toString.
 */
package com.evdedor.android.autowithdraw

import com.evdedor.android.funds.model.Account
import com.evdedor.android.utils.FundsUtils

class AccountDropdown(val account: Account) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountDropdown) return false

    if (account != other.account) return false

    return true
  }

  override fun hashCode(): Int {
    return account.hashCode()
  }

  override fun toString(): String {
    return FundsUtils.autoWithdrawAccountDisplayName(account)
  }
}
