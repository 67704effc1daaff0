/*
 * Adds a debug drawer ActionsModule subclass with no members of its own.
 */
package com.evdedor.android.core.views

import io.palaima.debugdrawer.actions.ActionsModule

class CrashlyticsCrashModule : ActionsModule()
