/*
 * Hooks the auto-withdraw card controller calls for loading state and removal success.
 */
package com.evdedor.android.taxpayment.payment.controllers

interface AutoWithdrawInfoCardControllerCallback {
    fun setLoadingViewVisibility(isVisible: Boolean)
    fun onRemoveAutoWithdrawSuccess()
}
