/*
 * Debug drawer actions module with no constructor arguments and no actions.
 */
package com.evdedor.android.core.views

import io.palaima.debugdrawer.actions.ActionsModule

class NewCounterofferToggleModule : ActionsModule() {

}
