/*
 * Builds the intent that opens AutoWithdrawActivity, passing accounts under the extra key read in
 * onPostCreate.
 */
@file:JvmName("AutoWithdrawActivityKt")

package com.evdedor.android.autowithdraw

import android.content.Context
import android.content.Intent
import com.evdedor.android.funds.model.Account

fun Context.autoWithdrawActivityIntent(accounts: ArrayList<Account>) =
  Intent(this, AutoWithdrawActivity::class.java)
    .putParcelableArrayListExtra("ACCOUNTS_EXTRA_ID", accounts)
