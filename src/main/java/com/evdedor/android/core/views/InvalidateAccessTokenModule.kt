/*
 * Debug drawer actions module without constructor arguments or added actions.
 */
package com.evdedor.android.core.views

import io.palaima.debugdrawer.actions.ActionsModule

class InvalidateAccessTokenModule : ActionsModule() {

}
