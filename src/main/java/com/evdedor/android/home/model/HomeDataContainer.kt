/*
 * Holds the home screen's data in one immutable value. Every field is nullable and defaults to
 * null, so a container can be built from only the parts loaded so far, and copy can fill in the
 * rest later.
 */
package com.evdedor.android.home.model

import androidx.core.util.Pair
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.funds.model.Account
import com.evdedor.android.funds.model.Funds
import com.evdedor.android.taxpayment.model.TaxInfo

data class HomeDataContainer(
    val assignmentCountInfoList: List<Pair<Int, List<Assignment>>>? = null,
    val fundsList: List<Funds>? = null,
    val numTalentPoolInvitations: Int? = null,
    val numFindWork: Int? = null,
    val taxInfo: TaxInfo? = null,
    val accountList: List<Account>? = null,
    val actionRequiredOnHold: Boolean? = null,
    val autoFastFundsEnabled: Boolean? = null,
    val fromDatabase: Boolean? = null
)
