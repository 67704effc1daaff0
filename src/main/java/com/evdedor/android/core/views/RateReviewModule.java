/*
 * Debug drawer actions module that keeps a context and, once constructed, has its
 * RateReviewController field filled by the application's component.
 */
package com.evdedor.android.core.views;

import android.content.Context;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.ratereview.RateReviewController;

import javax.inject.Inject;

import io.palaima.debugdrawer.actions.ActionsModule;

public class RateReviewModule extends ActionsModule {
    private final Context context;
    @Inject RateReviewController controller;
    public RateReviewModule(Context context) {
        this.context = context;
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }
}
