/*
 * Describes one pending withdrawal; every field is nullable and defaults to null.
 */
package com.evdedor.android.funds.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PendingWithdrawal(val bankAccountName: String? = null,
                             val transactionType: TransactionType? = null,
                             val amount: BigDecimal? = null,
                             val bankAccountTransactionStatus: String? = null,
                             val bankAccountNumber: String? = null,
                             val id: Long? = null,
                             val transactionDate: Long? = null) {

  /**
   * Gson maps each JSON transaction-type string to the destination named by its constant; an
   * unknown string yields null.
   */
  enum class TransactionType {
    @SerializedName("removefund")
    BANK,
    @SerializedName("removefpp")
    PAYPAL,
    @SerializedName("removefgcc")
    GCC,
    @SerializedName("removefhw")
    HYPERWALLET
  }
}
