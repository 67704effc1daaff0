package com.evdedor.android.core.views

import android.content.Context
import android.content.Intent
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.featuretoggles.FeatureTogglesDebugActivity
import io.palaima.debugdrawer.actions.ActionsModule
import io.palaima.debugdrawer.actions.ButtonAction

/**
 * Debug drawer actions module injected from the application component at construction. Its one
 * action opens the feature toggle overrides screen.
 */
class FeatureTogglesModule(private var context: Context) : ActionsModule() {

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
        addAction(ButtonAction("Feature toggles", Runnable {
            context.startActivity(Intent(context, FeatureTogglesDebugActivity::class.java))
        }))
    }
}
