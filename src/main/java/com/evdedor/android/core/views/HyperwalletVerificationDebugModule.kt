/*
 * Debug drawer actions module holding a context, with no actions added.
 */
package com.evdedor.android.core.views

import android.content.Context
import io.palaima.debugdrawer.actions.ActionsModule

class HyperwalletVerificationDebugModule(private val context: Context) : ActionsModule() {

}
