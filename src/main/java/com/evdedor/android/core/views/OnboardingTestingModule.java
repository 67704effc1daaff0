/*
 * Debug drawer actions module that keeps a context and has the application's component inject into
 * it when constructed.
 */
package com.evdedor.android.core.views;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;

import io.palaima.debugdrawer.actions.ActionsModule;

public class OnboardingTestingModule extends ActionsModule {
    Context context;

    public OnboardingTestingModule(Context context) {
        this.context = context;
        // The application instance must already exist when this is created.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }
}
