/*
 * Holds three optional string fields for a company, each defaulting to null.
 */
package com.evdedor.android.laborcloud.model

data class Company(
        val uuid: String? = null,
        val name: String? = null,
        val companyNumber: String? = null
)
