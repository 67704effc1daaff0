/*
 * Lists the verification states that Gson maps from their JSON strings.
 */
package com.evdedor.android.funds.model

import com.google.gson.annotations.SerializedName

enum class AchVerificationStatus {
    @SerializedName("Initiated")
    INITIATED,
    @SerializedName("Processing")
    PROCESSING,
    @SerializedName("Verified")
    VERIFIED,
    @SerializedName("Activated")
    ACTIVATED,
    /**
     * The JSON value "bankReject" is read as FAILED.
     */
    @SerializedName("bankReject")
    FAILED
}
