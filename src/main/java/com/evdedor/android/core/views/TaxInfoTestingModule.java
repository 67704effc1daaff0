/*
 * Actions module that keeps the given context and, when built, has the application component
 * inject its members.
 */
package com.evdedor.android.core.views;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;

import io.palaima.debugdrawer.actions.ActionsModule;

public class TaxInfoTestingModule extends ActionsModule {
    Context context;

    public TaxInfoTestingModule(Context context) {
        this.context = context;
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }
}
