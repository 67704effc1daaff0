package com.evdedor.android.taxpayment.model

/**
 * Request POJO to create hyperwallet user.
 */
data class CreateHyperwalletUserRequest(
        val dateOfBirth: Long? = null
)
