package com.evdedor.android.core.views

import android.content.Context
import com.evdedor.android.EvdeDorApplication
import io.palaima.debugdrawer.actions.ActionsModule

/**
 * Debug drawer actions module injected from the application component at construction.
 */
class FeatureTogglesModule(private var context: Context) : ActionsModule() {

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }
}
