/*
 * Lists the states a tax payment requirement can be in.
 */
package com.evdedor.android.recruitingcampaign.models

enum class TaxPaymentStatus {
    NOT_STARTED, PENDING, VERIFIED, TAX_VERIFIED, REJECTED, NONE
}
