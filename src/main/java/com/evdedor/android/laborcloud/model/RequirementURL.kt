/*
 * Relative paths for requirement screens; each path starts with "/" and has no host.
 */
package com.evdedor.android.laborcloud.model

enum class RequirementURL(val urlString: String){
    TAX_INFO(urlString = "/account/tax"),
    PAYMENT_ACCOUNT(urlString = "/funds/accounts/new"),
    BACKGROUND_CHECK(urlString = "/screening/bkgrnd"),
    PROFILE_COUNTRY(urlString = "/profile-edit")
}
