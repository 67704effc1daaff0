/*
 * Request body for listing pending invitations; pagination may be omitted.
 */
package com.evdedor.android.laborcloud.model

import com.evdedor.android.core.model.V3PaginationRequest

data class LaborCloudPendingInvitedRequest(
        val pagination: V3PaginationRequest? = null)
