/*
 * Click hooks for the CIP banner's first action button and its learn-more area.
 */
package com.evdedor.android.taxpayment.payment.controllers

interface CIPVerificationCardControllerCallBack {
    fun onActionOneClick()
    fun onCardClick()
}
