/*
 * Actions module with only an empty constructor and no members of its own.
 */
package com.evdedor.android.core.views;

import io.palaima.debugdrawer.actions.ActionsModule;

public class TapTargetToggleModule extends ActionsModule {
    public TapTargetToggleModule() { }
}
