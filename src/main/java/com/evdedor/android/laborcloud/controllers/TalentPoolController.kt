/*
 * Base for talent pool controllers; it holds the activity and keeps the view last passed to
 * bindToUi.
 */
package com.evdedor.android.laborcloud.controllers

import android.view.View
import com.evdedor.android.laborcloud.TalentPoolActivity

abstract class TalentPoolController(val activity: TalentPoolActivity) {

    private var root: View? = null

    open fun bindToUi(view: View) {
        root = view
    }

}
