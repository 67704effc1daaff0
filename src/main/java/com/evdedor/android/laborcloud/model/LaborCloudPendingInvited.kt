/*
 * Holds one pending or invited group membership, with progress toward the group's requirements
 * used to judge eligibility.
 */
package com.evdedor.android.laborcloud.model

data class LaborCloudPendingInvited(
        val id: Long? = null,
        val groupIdentifier: String? = null,
        val uuid: String? = null,
        val name: String? = null,
        val status: LaborCloudPendingInvitedStatus? = null,
        val company: Company? = null,
        val totalRequirements: Int? = null,
        val completedRequirements: Int? = null,
        val requiresApproval: Boolean? = null) {

    /**
     * Eligible when the two counts are equal, e.g. 3 of 3 completed; 2 of 3 is not.
     */
    fun isEligible(): Boolean {
        return completedRequirements == totalRequirements
    }
}
