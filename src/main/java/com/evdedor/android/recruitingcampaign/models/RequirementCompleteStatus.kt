/*
 * Defines three requirement completion statuses, whose ordinals follow their declaration order.
 */
package com.evdedor.android.recruitingcampaign.models

enum class RequirementCompleteStatus {
    ALL,
    MANDATORY,
    DEFAULT
}
