/*
 * An ActionsModule from the debug drawer library that adds nothing of its own.
 */
package com.evdedor.android.core.views

import io.palaima.debugdrawer.actions.ActionsModule

class AssignmentRequirementsToggleModule : ActionsModule()
