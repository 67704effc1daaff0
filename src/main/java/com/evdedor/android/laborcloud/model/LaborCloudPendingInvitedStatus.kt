/*
 * Gson maps the lowercase JSON strings onto these constants.
 */
package com.evdedor.android.laborcloud.model

import com.google.gson.annotations.SerializedName

enum class LaborCloudPendingInvitedStatus {
    @SerializedName("invited")
    INVITED,

    @SerializedName("pending")
    PENDING
}
