/*
 * Lets a requirement row hand its prepared intent to the screen hosting the list.
 */
package com.evdedor.android.laborcloud.requirements

import android.content.Intent

interface RequirementHolderCallback {
    fun onActionClicked(intent: Intent)
}
