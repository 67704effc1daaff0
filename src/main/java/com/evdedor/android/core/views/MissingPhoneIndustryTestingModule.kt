/*
 * Debug drawer actions module taking a context and adding no actions.
 */
package com.evdedor.android.core.views

import android.content.Context
import io.palaima.debugdrawer.actions.ActionsModule

class MissingPhoneIndustryTestingModule(private val context: Context) : ActionsModule() {

}
