/*
 * Debug drawer actions module that adds no actions of its own.
 */
package com.evdedor.android.core.views

import android.content.Context
import io.palaima.debugdrawer.actions.ActionsModule

class FirebaseInstanceIdDebugModule(private val context: Context) : ActionsModule() {

}
