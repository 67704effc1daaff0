/*
 * Holds two mutable flags, applying and declining, both starting as false.
 */
package com.evdedor.android.laborcloud.model

data class GroupInvitationActions(var applying: Boolean = false, var declining: Boolean = false)
