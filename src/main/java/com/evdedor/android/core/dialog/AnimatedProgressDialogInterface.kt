/*
 * Callback that tells a host when a dialog's completion animation has finished.
 */
package com.evdedor.android.core.dialog

interface AnimatedProgressDialogInterface {
    fun onAnimationEnd()
}
