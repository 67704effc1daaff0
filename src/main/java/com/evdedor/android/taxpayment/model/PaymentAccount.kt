/*
 * Describes one payment account by its country, type and verification state. The List extensions
 * classify accounts as USA ACH or other and test their verification. Each extension returns true
 * as soon as any element matches and returns false for an empty list. A null field never equals
 * true, false or a status, so such an account matches only through its other conditions.
 */
package com.evdedor.android.taxpayment.model

import com.evdedor.android.funds.model.Account
import com.evdedor.android.funds.model.AchVerificationStatus
import com.evdedor.android.profile.model.Country

data class PaymentAccount(
    val country: String?,
    val type: Account.Type?,
    val verified: Boolean?,
    val achVerificationType: Account.AchVerificationType?,
    val achVerificationStatus: AchVerificationStatus?
)

/**
 * This matches a USA ACH account with verified set to true. It also matches any account with
 * achVerificationStatus VERIFIED, whatever its type or country.
 */
fun List<PaymentAccount>.hasAnyUSABankAccountVerified(): Boolean {
    return this.any { payment ->
        (payment.type == Account.Type.ACH &&
                Country.CountryMapHelper.isUSA(payment.country) &&
                payment.verified == true)
                || payment.achVerificationStatus == AchVerificationStatus.VERIFIED
    }
}

/**
 * verified must be exactly false here, so an account whose verified is null counts as neither
 * verified nor unverified.
 */
fun List<PaymentAccount>.hasAnyUSABankAccountUnVerified(): Boolean {
    return this.any { payment ->
        payment.type == Account.Type.ACH &&
                Country.CountryMapHelper.isUSA(payment.country) &&
                payment.verified == false
    }
}

/**
 * Any account other than a USA ACH account counts when verified == true.
 */
fun List<PaymentAccount>.hasAnyNonACHBankAccountVerified(): Boolean {
    return this.any { payment ->
        (payment.type != Account.Type.ACH || !Country.CountryMapHelper.isUSA(payment.country)) && payment.verified == true
    }
}

/**
 * This checks only achVerificationStatus and ignores verified, so one account can match here and
 * in hasAnyUSABankAccountUnVerified at the same time.
 */
fun List<PaymentAccount>.hasAnyUSABankAccountFailed(): Boolean {
    return this.any { payment ->
        payment.type == Account.Type.ACH &&
                Country.CountryMapHelper.isUSA(payment.country) &&
                payment.achVerificationStatus == AchVerificationStatus.FAILED
    }
}
