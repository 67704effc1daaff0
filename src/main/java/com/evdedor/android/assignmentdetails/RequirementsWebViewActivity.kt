package com.evdedor.android.assignmentdetails

import android.app.Activity

import com.evdedor.android.core.WebViewActivity

/**
 * Web page where the worker completes a requirement (test, agreement, document...). It always
 * finishes with RESULT_OK, so the requirements screen that started it reloads the requirements.
 */
class RequirementsWebViewActivity : WebViewActivity() {

    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }
}
