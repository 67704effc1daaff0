package com.evdedor.android.deleteaccount.view

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.core.analytics.AnalyticsFragment

open class DeleteAccountBaseFragment : AnalyticsFragment() {
    private var snackBarParent: View? = null
    private var snackBar: Snackbar? = null

    /**
     * Sets the snack bar root.
     * pass root view of xml.
     */
    protected fun setSnackBarRoot(snackBarId: View) {
        snackBarParent = snackBarId
    }

    /**
     * Displays snack message at bottom of screen.
     * check setSnackBarRoot() function
     */
    protected fun showSnackBar(message: String) {
        // Without a root from setSnackBarRoot, the message is silently dropped.
        val view = snackBarParent ?: return
        // Only one snackbar shows at a time. Later messages are dropped until onDismissed clears
        // the field.
        if (snackBar != null) return

        snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackBar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                snackBar = null
            }
        })

        snackBar?.show()
    }
}
